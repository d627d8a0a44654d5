/*
 * Checks that without the meta-data key the AppLovin rewarded video never becomes ready. It then
 * checks that, with the key restored and the SDK initialized again, a video plays and another is
 * preloaded.
 */
package com.brilano.rewardedvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;
import com.brilano.zensdk.ZenSDK;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLovinRewardedVideoTest {
	@Test
	public void noKeyLeavesTheSdkUninitializedThenAKeyedVideoPlaysAndPreloadsAgain() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		Bundle metaData = shadowOf(application.getPackageManager())
				.getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData;
		String key = metaData.getString("applovin.sdk.key");
		// The key is removed before launch so that Main's initialization runs without it.
		metaData.remove("applovin.sdk.key");
		Main main = Games.launch().get();
		assertFalse(ZenSDK.IsApplovinRewardedVideoReady());

		metaData.putString("applovin.sdk.key", key);
		ZenSDK.initAppLovin();
		ZenSDK.InitializeRewardedVideoSdk(main);
		Games.idle();
		assertTrue(ZenSDK.IsApplovinRewardedVideoReady());
		ShadowLog.clear();

		ZenSDK.ShowApplovinRewardedVideo();
		// Showing clears readiness at once. After idling, the engine gets begin, finished and end
		// in order, and readiness returns.
		assertFalse(ZenSDK.IsApplovinRewardedVideoReady());
		Games.idle();
		assertEquals(Arrays.asList("ZenSDK.OnRewardedVideoBegin", "ZenSDK.OnRewardedVideoFinished", "ZenSDK.OnRewardedVideoEnd"),
				Games.engine());
		assertTrue(ZenSDK.IsApplovinRewardedVideoReady());
	}
}
