/*
 * Callbacks run later on the main looper and use the activity last given to initRewardedVideo or
 * onResume.
 */
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

import standin.StandIn;

/**
 * Stand-in for the Supersonic mediation agent (an ad service; see README). A video loads when the
 * app key is not empty and the device is connected; a shown video plays through at once, and
 * the next one then loads.
 */
public class Supersonic {
	public static final int ERROR_CODE_INIT_FAILED = 501;
	public static final int ERROR_CODE_SHOW_FAILED = 509;

	private RewardedVideoListener m_listener = null;
	private Activity m_activity = null;
	private boolean m_isAvailable = false;

	Supersonic() {
	}

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		m_listener = listener;
	}

	public void initRewardedVideo(Activity activity, final String appKey, String userId) {
		m_activity = activity;
		StandIn.post(() -> {
			if (StandIn.isEmpty(appKey) || !StandIn.isNetworkConnected(m_activity)) {
				m_listener.onRewardedVideoInitFail(new SupersonicError(ERROR_CODE_INIT_FAILED, "init failed"));
			} else {
				m_listener.onRewardedVideoInitSuccess();
				setAvailable(true);
			}
		});
	}

	public boolean isRewardedVideoAvailable() {
		return m_isAvailable;
	}

	public void showRewardedVideo() {
		StandIn.post(() -> {
			if (!m_isAvailable || !StandIn.isNetworkConnected(m_activity)) {
				m_listener.onRewardedVideoShowFail(new SupersonicError(ERROR_CODE_SHOW_FAILED, "show failed"));
				return;
			}
			setAvailable(false);
			m_listener.onRewardedVideoAdOpened();
			m_listener.onVideoStart();
			m_listener.onVideoEnd();
			// Unlike the Supersonic SDK, which reports the placement configured for the app, this
			// reward is always the same.
			m_listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo", 1));
			m_listener.onRewardedVideoAdClosed();
			StandIn.post(() -> setAvailable(StandIn.isNetworkConnected(m_activity)));
		});
	}

	private void setAvailable(boolean isAvailable) {
		if (m_isAvailable != isAvailable) {
			m_isAvailable = isAvailable;
			m_listener.onVideoAvailabilityChanged(isAvailable);
		}
	}

	public void onResume(Activity activity) {
		m_activity = activity;
	}

	public void onPause(Activity activity) {
	}
}
