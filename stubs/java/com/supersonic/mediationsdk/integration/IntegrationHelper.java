package com.supersonic.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Supersonic mediation SDK's integration check (see README): it only logs. */
public class IntegrationHelper {
	public static void validateIntegration(Activity activity) {
		Log.i("IntegrationHelper", "integration of " + activity.getPackageName() + " checked by the stand-in");
	}
}
