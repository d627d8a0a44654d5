package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads interstitial (an ad service; see README). A shown ad is
 * closed by the user at once.
 */
public final class InterstitialAd {
	private final Context m_context;
	private String m_adUnitId = null;
	private AdListener m_listener = new AdListener() {};
	private boolean m_isLoaded = false;

	public InterstitialAd(Context context) {
		m_context = context;
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(m_context, m_adUnitId, m_listener, () -> m_isLoaded = true);
	}

	public boolean isLoaded() {
		return m_isLoaded;
	}

	public void show() {
		if (!m_isLoaded) {
			return;
		}
		m_isLoaded = false;
		StandIn.post(() -> {
			m_listener.onAdOpened();
			m_listener.onAdClosed();
		});
	}
}
