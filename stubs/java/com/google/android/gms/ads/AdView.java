package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (an ad service; see README): a loaded banner is
 * a plain blue bar.
 */
public class AdView extends View {
	private String m_adUnitId = null;
	private AdListener m_listener = new AdListener() {};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		setMinimumHeight((int) (adSize.m_heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/**
	 * An unset unit id gives a listener error here; the real AdView throws.
	 */
	public void loadAd(AdRequest request) {
		AdRequest.answer(getContext(), m_adUnitId, m_listener, () -> setBackgroundColor(Color.rgb(40, 90, 200)));
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
