package com.brilano.ad;

import com.brilano.types.ZEN_AD_SHOW_RESULTS;

/**
 * One ad network behind ZenAdManager. A channel caches its ads in loadAd and reports every
 * finished show through Notify_OnAdFinished.
 */
public abstract class ZenSDKAdChannel {
	/**
	 * The concrete subclass's name, so log lines tell channels apart.
	 */
	protected final String TAG = getClass().getSimpleName();

	public abstract String getChannelName();

	public abstract boolean isAdReady();

	public abstract boolean isCrossPromoteSupported();

	public abstract void loadAd();

	public abstract void showAd(int flag);

	public abstract void showAdWhenReady(int flag);

	public abstract void showCrossPromoteAd(int flag);

	/**
	 * ZenAdManager calls this for a ZEN_AD_SHOW_FAILED result, before the engine is told.
	 */
	public abstract void onShowAdFailed(int flag);

	public abstract void showBannerAd(boolean landscapeBannerAdSupported, boolean portraitBannerAdSupported);

	public abstract void hideBannerAd();

	/** Null when the channel has no banners. */
	public abstract int[] queryBannerAdStateByChannel();

	public abstract void onOrientationChanged();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void onBackPressed();

	/**
	 * Passes this channel along, so the manager can call onShowAdFailed on it.
	 */
	protected void Notify_OnAdFinished(String channelName, int flag, ZEN_AD_SHOW_RESULTS result) {
		ZenAdManager.getInstance().onAdFinished(this, channelName, flag, result);
	}
}
