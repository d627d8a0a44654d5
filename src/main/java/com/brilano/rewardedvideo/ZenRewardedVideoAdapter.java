/*
 * init takes the adapter's config and activity; ZenRewardedVideoManager forwards onCreate,
 * onResume and onPause.
 */
package com.brilano.rewardedvideo;

import android.app.Activity;
import android.os.Bundle;

/** One rewarded-video network behind ZenRewardedVideoManager. */
public interface ZenRewardedVideoAdapter {
	void init(ZenRewardedVideoAdapterConfig config, Activity context);

	void onCreate(Bundle savedInstanceState);

	void onResume();

	void onPause();
}
