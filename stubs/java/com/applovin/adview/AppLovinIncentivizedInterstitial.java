package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

import standin.StandIn;

/**
 * Stand-in for AppLovin's rewarded video (an ad service; see README). A preload succeeds when the
 * SDK started with a key and the device is connected; a shown video plays through at once.
 */
public class AppLovinIncentivizedInterstitial {
	public static final int SDK_DISABLED = -22;
	public static final int NO_NETWORK = -103;

	private final Context m_context;
	private AppLovinAd m_ad = null;

	private AppLovinIncentivizedInterstitial(Context context) {
		m_context = context;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial(context);
	}

	public void preload(final AppLovinAdLoadListener listener) {
		StandIn.post(() -> {
			if (!AppLovinSdk.isInitialized()) {
				listener.failedToReceiveAd(SDK_DISABLED);
			} else if (!StandIn.isNetworkConnected(m_context)) {
				listener.failedToReceiveAd(NO_NETWORK);
			} else {
				m_ad = new AppLovinAd() {};
				listener.adReceived(m_ad);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		return m_ad != null;
	}

	public void show(Activity activity, final AppLovinAdRewardListener rewardListener,
			final AppLovinAdVideoPlaybackListener playbackListener, final AppLovinAdDisplayListener displayListener) {
		final AppLovinAd ad = m_ad;
		if (ad == null) {
			return;
		}
		m_ad = null;
		// No video is shown here: the ad is reported fully watched and rewarded with an empty map.
		// AppLovin plays a real video and puts the reward's currency and amount in that map.
		StandIn.post(() -> {
			displayListener.adDisplayed(ad);
			playbackListener.videoPlaybackBegan(ad);
			playbackListener.videoPlaybackEnded(ad, 100, true);
			rewardListener.userRewardVerified(ad, new HashMap<String, String>());
			displayListener.adHidden(ad);
		});
	}
}
