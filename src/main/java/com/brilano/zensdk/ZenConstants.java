package com.brilano.zensdk;

public class ZenConstants {
	/** Flag of a show request that is not pending. */
	public static int getInvalidAdFlag() {
		return -1;
	}

	public static String getAdChannelNameChartboost() {
		return "Chartboost";
	}

	public static String getAdChannelNameAdmob() {
		return "AdMob";
	}

	public static String getChartboostCrossPromoteLocation() {
		return "CrossPromote";
	}

	public static String getChartboostAdmobMediationLocation() {
		return "AdmobMediation";
	}

	/**
	 * Half of the Chartboost weight of 100 that Main passes.
	 */
	public static int getAdchannelWeightAdmob() {
		return 50;
	}

	/** Seconds to wait before a failed AdMob interstitial load is tried again. */
	public static int getDefaultValueDelayToNextCache() {
		return 30;
	}

	/**
	 * Key in the AdMob unit config JSON, e.g. {"tryCacheTimes": 2, "delayToNextCache": 5}.
	 */
	public static String getKeyDelayToNextCache() {
		return "delayToNextCache";
	}

	/**
	 * Load attempts per AdMob unit when its config has no tryCacheTimes.
	 */
	public static int getDefaultValueTryCacheTimes() {
		return 3;
	}

	public static String getKeyTryCacheTimes() {
		return "tryCacheTimes";
	}

	/** Every AdMob interstitial unit is cached at once. */
	public static int getAdmobInterstitialAdCacheStrategyAllAtOnce() {
		return 0;
	}

	/** One AdMob interstitial unit is cached at a time, the highest priority first. */
	public static int getAdmobInterstitialAdCacheStrategyByPriority() {
		return 1;
	}
}
