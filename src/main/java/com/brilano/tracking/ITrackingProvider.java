package com.brilano.tracking;

import android.os.Bundle;

/** A tracking service, handed in through ZenSDK.AddTrackingProviders. */
public interface ITrackingProvider {
	/**
	 * ZenTrackingManager makes these calls in registration order.
	 */
	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();
}
