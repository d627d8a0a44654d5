package com.brilano.platform;

import android.content.Intent;
import android.net.Uri;

import com.brilano.classicvegasslots.BuildConfig;
import com.brilano.worldtourcasino.BaseMain;

/**
 * The store this build is for, named by the part of the flavor before "_".
 */
public class PlatformController {
	public static String getCurrentPlatform() {
		// Example: flavor "abc_def" gives "abc". A flavor without "_" is returned whole.
		return BuildConfig.FLAVOR.split("_")[0];
	}

	/** The store's web page of this app. */
	public static String getAppHttplink() {
		// The link is a Google Play page for every flavor.
		return "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
	}

	/** Opens this app's page in the store app. */
	public static void openAppLink() {
		// The market: URI is opened from the BaseMain instance, by whatever app handles that
		// scheme.
		BaseMain.getInstance().startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
	}
}
