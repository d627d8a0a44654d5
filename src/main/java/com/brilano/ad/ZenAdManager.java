/*
 * Holds the ad channels in a singleton, ordered by weight, and routes the engine's interstitial,
 * cross-promote and banner requests to them. Each request picks its channel inside a runnable
 * handed to ZenSDK.AsyncRunOnUiThread. Channels report their shows through Notify_OnAdFinished,
 * which reaches onAdFinished and then the engine through the native OnAdFinished. onResume and
 * onPause keep the flag that channels read through CanShowAdImmediately.
 */
package com.brilano.ad;

import com.brilano.types.ZEN_AD_SHOW_RESULTS;
import com.brilano.zensdk.ZenLog;
import com.brilano.zensdk.ZenSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad channels, the heaviest first, and is the engine's way to them. The engine's calls
 * are moved to the UI thread; finished shows go back to the engine on the GL thread.
 */
public class ZenAdManager {
	private static final String TAG = "ZenAdManager";

	private static ZenAdManager s_instance = null;
	/**
	 * Static, so channels read it without the instance; false until the first onResume.
	 */
	private static boolean s_isResumed = false;

	/**
	 * Parallel lists: index i of m_weights holds the weight of channel i, in descending order.
	 */
	private final List<ZenSDKAdChannel> m_channels = new ArrayList<ZenSDKAdChannel>();
	private final List<Integer> m_weights = new ArrayList<Integer>();

	/**
	 * Receives the result as the enum's ordinal, so the native side depends on the declaration
	 * order of ZEN_AD_SHOW_RESULTS.
	 */
	private static native void OnAdFinished(String channelName, int flag, int result);

	public static synchronized ZenAdManager getInstance() {
		if (s_instance == null) {
			s_instance = new ZenAdManager();
		}
		return s_instance;
	}

	/** True only while the game is resumed, between onResume and onPause. */
	public static boolean CanShowAdImmediately() {
		return s_isResumed;
	}

	/**
	 * A channel of a name already kept (from an activity made again) replaces the old one.
	 * Registering starts the channel's caching.
	 */
	public void registerAdChannel(ZenSDKAdChannel channel, int weight) {
		for (int i = 0; i < m_channels.size(); ++i) {
			if (m_channels.get(i).getChannelName().equals(channel.getChannelName())) {
				// Removed from both lists at the same index to keep them aligned.
				m_channels.remove(i);
				m_weights.remove(i);
				break;
			}
		}
		int index = 0;
		// A new channel goes after existing ones of the same weight; with weights [10, 5], a new 5
		// lands at index 2.
		while (index < m_weights.size() && m_weights.get(index) >= weight) {
			++index;
		}
		m_channels.add(index, channel);
		m_weights.add(index, weight);
		ZenLog.print(TAG, "registered ad channel " + channel.getChannelName() + " with weight " + weight);

		channel.loadAd();
	}

	void onAdFinished(ZenSDKAdChannel channel, final String channelName, final int flag, final ZEN_AD_SHOW_RESULTS result) {
		ZenLog.print(TAG, "ad finished (channel:[" + channelName + "], flag:[" + flag + "], result:[" + result + "])");
		// A failed show lets the channel start reloading before the engine hears of it.
		if (result == ZEN_AD_SHOW_RESULTS.ZEN_AD_SHOW_FAILED) {
			channel.onShowAdFailed(flag);
		}
		// flag and result are captured as finals for the runnable handed to
		// ZenSDK.AsyncRunOnGLThread.
		ZenSDK.AsyncRunOnGLThread(new Runnable() {
			@Override
			public void run() {
				OnAdFinished(channelName, flag, result.ordinal());
			}
		});
	}

	//////////////------ called from the engine start ------//////////////
	/** Shows the best-weighted ready interstitial, else waits on the heaviest channel. */
	public void showInterstitialAd(final int flag) {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The first ready channel in weight order shows the ad. Only when none is ready
				// does the heaviest channel wait.
				for (ZenSDKAdChannel channel : m_channels) {
					if (channel.isAdReady()) {
						channel.showAd(flag);
						return;
					}
				}
				// With no channels, nothing happens and the engine gets no result.
				if (! m_channels.isEmpty()) {
					m_channels.get(0).showAdWhenReady(flag);
				}
			}
		});
	}

	public void showInterstitialAdWhenReady(final int flag) {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (! m_channels.isEmpty()) {
					// No readiness check: the heaviest channel always takes the request, even when
					// a lighter one is ready.
					m_channels.get(0).showAdWhenReady(flag);
				}
			}
		});
	}

	public void showCrossPromoteAd(final int flag) {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (ZenSDKAdChannel channel : m_channels) {
					// If no channel supports cross promotion, no result is sent.
					if (channel.isCrossPromoteSupported()) {
						channel.showCrossPromoteAd(flag);
						return;
					}
				}
			}
		});
	}

	public void showBannerAd(final boolean landscapeBannerAdSupported, final boolean portraitBannerAdSupported) {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (ZenSDKAdChannel channel : m_channels) {
					// Every channel that has banner units gets the request, not only the first.
					if (channel.queryBannerAdStateByChannel() != null) {
						channel.showBannerAd(landscapeBannerAdSupported, portraitBannerAdSupported);
					}
				}
			}
		});
	}

	public void hideBannerAd() {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (ZenSDKAdChannel channel : m_channels) {
					if (channel.queryBannerAdStateByChannel() != null) {
						channel.hideBannerAd();
					}
				}
			}
		});
	}

	/**
	 * Runs on the caller's thread, unlike the show calls above.
	 */
	public boolean isAdReady() {
		for (ZenSDKAdChannel channel : m_channels) {
			if (channel.isAdReady()) {
				return true;
			}
		}
		return false;
	}
	//////////////------ called from the engine end ------//////////////

	//LifeCycle
	public void onStart() {
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onStart();
		}
	}

	public void onResume() {
		// Set before the channels are told; onPause clears it the same way.
		s_isResumed = true;
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onResume();
		}
	}

	public void onPause() {
		s_isResumed = false;
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onPause();
		}
	}

	public void onStop() {
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onStop();
		}
	}

	public void onDestroy() {
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onDestroy();
		}
	}

	public void onBackPressed() {
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onBackPressed();
		}
	}

	public void onOrientationChanged() {
		for (ZenSDKAdChannel channel : m_channels) {
			channel.onOrientationChanged();
		}
	}
}
