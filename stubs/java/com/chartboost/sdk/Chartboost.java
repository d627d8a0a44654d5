package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

/**
 * Stand-in for the Chartboost SDK (an ad service; see README). A cache succeeds when started with
 * a non-empty app id and signature while the device is connected; a shown interstitial is closed
 * by the user at once.
 */
public class Chartboost {
	private static Activity s_activity = null;
	private static String s_appId = null;
	private static String s_appSignature = null;
	private static ChartboostDelegate s_delegate = null;
	private static final Set<String> s_cachedLocations = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		s_activity = activity;
		s_appId = appId;
		s_appSignature = appSignature;
		s_cachedLocations.clear();
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		s_delegate = delegate;
	}

	public static void cacheInterstitial(final String location) {
		StandIn.post(() -> {
			if (!StandIn.isNetworkConnected(s_activity)) {
				s_delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
			} else if (StandIn.isEmpty(s_appId) || StandIn.isEmpty(s_appSignature)) {
				s_delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_APP_ID);
			} else {
				s_cachedLocations.add(location);
				s_delegate.didCacheInterstitial(location);
			}
		});
	}

	public static void showInterstitial(final String location) {
		StandIn.post(() -> {
			if (s_cachedLocations.remove(location)) {
				s_delegate.didDismissInterstitial(location);
			} else {
				s_delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			}
		});
	}

	public static void onCreate(Activity activity) {
		s_activity = activity;
	}

	public static void onStart(Activity activity) {
		s_activity = activity;
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** A shown interstitial is closed at once, so there is none for the back key to close. */
	public static boolean onBackPressed() {
		return false;
	}
}
