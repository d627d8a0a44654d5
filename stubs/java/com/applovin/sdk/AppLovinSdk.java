package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import standin.StandIn;

/**
 * Stand-in for the AppLovin SDK (an ad service; see README). It starts only with the non-empty
 * applovin.sdk.key of the manifest, as the real one reads it there.
 */
public class AppLovinSdk {
	private static boolean s_isInitialized = false;

	public static void initializeSdk(Context context) {
		try {
			Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			s_isInitialized = metaData != null && !StandIn.isEmpty(metaData.getString("applovin.sdk.key"));
		} catch (PackageManager.NameNotFoundException e) {
			s_isInitialized = false;
		}
	}

	public static boolean isInitialized() {
		return s_isInitialized;
	}
}
