/*
 * Builds on BaseMain's setup to register the ad channels, the rewarded video SDKs, the payment
 * channel and push, taking keys and unit ids from string resources. ZenSDK.onCreate is called only
 * after all of this. Work that may run once per process sits behind a static flag, so a recreated
 * activity repeats only the rest.
 */
package com.brilano.worldtourcasino;

import android.os.Bundle;

import com.brilano.classicfairytale.R;
import com.brilano.payment.ZenPaymentChannelConfigAmazon;
import com.brilano.paymentsmall.ZenPaymentChannelConfig;
import com.brilano.paymentsmall.ZenPaymentChannelManagerConfig;
import com.brilano.rewardedvideo.SupersonicRewardedVideo;
import com.brilano.rewardedvideo.ZenRewardedVideoAdapterConfig;
import com.brilano.rewardedvideo.ZenRewardedVideoManager;
import com.brilano.zensdk.ZenConstants;
import com.brilano.zensdk.ZenLog;
import com.brilano.zensdk.ZenSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: registers the ad channels, the rewarded videos, the payment channel and push from
 * the app's resources and manifest meta-data, then starts ZenSDK.
 */
public class Main extends BaseMain {
	private static final String TAG = "Main";

	private static final int CHARTBOOST_AD_CHANNEL_WEIGHT = 100;

	/** The Supersonic adapter and Parse may be started once per process only. */
	private static boolean s_isProcessStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ZenSDK.initChartboost(getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature),
				CHARTBOOST_AD_CHANNEL_WEIGHT);
		// Passes the interstitial unit ids with a JSON array of per-unit configs, then a single
		// unit id with its own config, then the banner ids and a single banner id. The AdMob tests
		// show that the single id is cached alone when the array is empty, and that the
		// by-priority strategy caches one unit at a time.
		ZenSDK.initAdmob(getResources().getStringArray(R.array.admob_interstitial_unit_ids),
				ZenConstants.getAdmobInterstitialAdCacheStrategyByPriority(),
				getString(R.string.admob_interstitial_units_configs),
				getString(R.string.admob_interstitial_unit_id),
				getString(R.string.admob_interstitial_unit_config),
				getResources().getStringArray(R.array.admob_banner_unit_ids),
				getString(R.string.admob_banner_unit_id));

		ZenSDK.initAppLovin();
		ZenSDK.InitializeRewardedVideoSdk(this);

		if (! s_isProcessStarted) {
			// The flag is set before the attempt, so a Supersonic adapter that throws is only
			// logged and not tried again in this process, and push is still initialized.
			s_isProcessStarted = true;
			try {
				SupersonicRewardedVideo supersonicRewardedVideo = new SupersonicRewardedVideo();
				supersonicRewardedVideo.init(new ZenRewardedVideoAdapterConfig(getString(R.string.supersonic_app_key)), this);
				ZenRewardedVideoManager.getInstance().RegisterRewardedVideoAdapter(supersonicRewardedVideo);
			} catch (Exception e) {
				ZenLog.print(TAG, "failed to create the supersonic rewarded video: " + e.getMessage());
			}

			ZenSDK.InitializePn(getApplication(), getString(R.string.parse_application_id), getString(R.string.parse_client_key));
		}

		List<ZenPaymentChannelConfig> paymentChannelConfigs = new ArrayList<ZenPaymentChannelConfig>();
		paymentChannelConfigs.add(new ZenPaymentChannelConfigAmazon(ZenSDK.getAndroidId()));
		ZenSDK.AddPaymentChannelsFromConfig(new ZenPaymentChannelManagerConfig(this, this, paymentChannelConfigs));

		ZenSDK.onCreate(savedInstanceState);
	}
}
