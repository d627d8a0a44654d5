package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads request (an ad service; see README). A request is answered
 * on the main looper: it loads when the unit id is not empty and the device is connected.
 */
public class AdRequest {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	static void answer(final Context context, final String adUnitId, final AdListener listener, final Runnable onLoaded) {
		StandIn.post(() -> {
			// No fill never happens here, unlike the real SDK.
			if (StandIn.isEmpty(adUnitId)) {
				listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
			} else if (!StandIn.isNetworkConnected(context)) {
				listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
			} else {
				onLoaded.run();
				listener.onAdLoaded();
			}
		});
	}
}
