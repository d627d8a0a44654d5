package com.google.ads.mediation.customevent;

/** Stand-in for AdMob mediation's listener, which AdMob hands to a custom event (see README). */
public interface CustomEventInterstitialListener {
	void onReceivedAd();

	void onFailedToReceiveAd();

	void onPresentScreen();

	void onDismissScreen();
}
