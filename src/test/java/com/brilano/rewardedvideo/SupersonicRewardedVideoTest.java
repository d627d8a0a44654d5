/*
 * Checks the rewarded video path by reading the engine callback lines: offline, no video is ready
 * and a show gives no callback; online after a relaunch, a show gives Begin, Finished and End and
 * a video is ready again; a show that fails offline still gives End, and a second adapter cannot
 * be made.
 */
package com.brilano.rewardedvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brilano.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupersonicRewardedVideoTest {
	private static final String ENGINE = "SupersonicRewardedVideo.OnRewardedVideo";

	/**
	 * Keeps each line of Games.engine() that starts with the prefix, minus the prefix, so
	 * SupersonicRewardedVideo.OnRewardedVideoBegin becomes Begin.
	 */
	private static List<String> videoCallbacks() {
		List<String> lines = new ArrayList<String>();
		for (String line : Games.engine()) {
			if (line.startsWith(ENGINE)) {
				lines.add(line.substring(ENGINE.length()));
			}
		}
		return lines;
	}

	@Test
	public void videoFromMainPlaysThroughToTheEngineAndAFailedShowStillEnds() throws Exception {
		Games.setNetworkConnected(false);
		Games.launch();
		assertFalse(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		SupersonicRewardedVideo.Native_showRewardedVideo();
		Games.idle();
		assertTrue(videoCallbacks().isEmpty());

		Games.setNetworkConnected(true);
		Games.launch();
		assertTrue(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		SupersonicRewardedVideo.Native_showRewardedVideo();
		Games.idle();
		assertEquals(Arrays.asList("Begin", "Finished", "End"), videoCallbacks());
		assertTrue(SupersonicRewardedVideo.Native_IsRewardedVideoReady());

		// The Robolectric log is cleared before the failing show, and the next assertion expects
		// End alone.
		ShadowLog.clear();
		Games.setNetworkConnected(false);
		SupersonicRewardedVideo.Native_showRewardedVideo();
		Games.idle();
		assertEquals(Arrays.asList("End"), videoCallbacks());

		// Any Exception from the constructor passes; returning normally fails the test.
		try {
			new SupersonicRewardedVideo();
			fail("a second adapter was made");
		} catch (Exception expected) {
		}
	}
}
