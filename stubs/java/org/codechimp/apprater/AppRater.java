package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the app rater library (see README): a dialog whose Rate opens the app's store
 * page; Later and No thanks close it.
 */
public class AppRater {
	public static void showRateDialog(final Context context) {
		// Unlike the library, No thanks saves no choice to stop later prompts.
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this game, please take a moment to rate it.")
				.setPositiveButton("Rate", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + context.getPackageName()))))
				.setNeutralButton("Later", null)
				.setNegativeButton("No thanks", null)
				.show();
	}
}
