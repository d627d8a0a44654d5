/*
 * Contract a social network implements so ZenSocialManager can give it the game listener and
 * forward onCreate through onDestroy, activity results and new intents.
 */
package com.brilano.social;

import android.content.Intent;
import android.os.Bundle;

import com.brilano.zensdk.ZenGameListener;

/** A social network, handed in through ZenSDK.AddSocialManagers. */
public interface ZenSocialSDKAdapter {
	void setGameListener(ZenGameListener listener);

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);
}
