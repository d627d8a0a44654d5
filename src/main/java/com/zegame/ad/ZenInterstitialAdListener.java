/*
 * Native callbacks through which channels tell the engine about each load attempt, its result, and
 * each show result, by channel name.
 */
package com.zegame.ad;

/**
 * Interstitial load and show events, reported to the engine.
 */
public class ZenInterstitialAdListener {
	public static native void onTryLoadAd(String channelName, String location);

	public static native void onLoadAdSucceeded(String channelName, String location, int cacheDuration);

	public static native void onLoadAdFailed(String channelName, String location, String error);

	/**
	 * flag is the show request's own number.
	 */
	public static native void onShowAdSucceeded(String channelName, int flag, String location, String extra);

	public static native void onShowAdFailed(String channelName, int flag);
}
