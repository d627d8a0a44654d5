/*
 * Checks the AdMob channel through ZenSDK.initAdmob: which unit ids are used, how per-unit configs
 * set the number and spacing of load attempts, both cache strategies, interstitial showing and
 * banner visibility by orientation. Most tests turn the network off so that every load fails and
 * the engine log records each attempt. They then move the main-looper clock forward to reach the
 * timed retries.
 */
package com.brilano.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;
import com.brilano.zensdk.ZenConstants;
import com.brilano.zensdk.ZenSDK;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZenAdChannelAdMobTest {
	private static final String[] NONE = new String[0];
	private static final int BY_PRIORITY = ZenConstants.getAdmobInterstitialAdCacheStrategyByPriority();

	/**
	 * Advances the main-looper clock, running every task due in that span.
	 */
	private static void waitSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String tried(String unit) {
		return "onTryLoadAd(AdMob, " + unit + ")";
	}

	private static String failed(String unit) {
		return "onLoadAdFailed(AdMob, " + unit + ", 2)";
	}

	private static List<String> attempts(String unit, int times) {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < times; ++i) {
			lines.add(tried(unit));
			lines.add(failed(unit));
		}
		return lines;
	}

	@Test
	public void firstIdWinsEmptyIdIsSkippedAndByPriorityMovesOnWhenTriesAreUsed() throws Exception {
		Games.launch();
		Games.setNetworkConnected(false);
		ShadowLog.clear();

		// Three ids and three configs. "" is skipped along with its config. a tries once and
		// fails, then by-priority moves straight to c, which may try twice, 5 seconds apart. a's
		// 9-second delay never applies.
		ZenSDK.initAdmob(new String[] { "a", "", "c" }, BY_PRIORITY,
				"[{\"tryCacheTimes\": 1, \"delayToNextCache\": 9}, {\"tryCacheTimes\": 9}, {\"tryCacheTimes\": 2, \"delayToNextCache\": 5}]",
				"", "", NONE, "");
		Games.idle();
		assertEquals(Arrays.asList(tried("a"), failed("a"), tried("c"), failed("c")), Games.engine());

		// At 4 seconds c's retry, due at 5, has not run yet. By 64 seconds it has, and with both
		// tries used nothing follows.
		waitSeconds(4);
		assertEquals(4, Games.engine().size());
		waitSeconds(60);
		assertEquals(Arrays.asList(tried("a"), failed("a"), tried("c"), failed("c"), tried("c"), failed("c")), Games.engine());
	}

	@Test
	public void wrongConfigLengthKeepsDefaultsAndMissingKeyKeepsThatDefault() throws Exception {
		Games.launch();
		Games.setNetworkConnected(false);
		ShadowLog.clear();

		// Two configs for one id do not match, so all configs are ignored and the defaults hold: 3
		// tries 30 seconds apart, i.e. attempts at 0, 30 and 60 seconds and none after.
		ZenSDK.initAdmob(new String[] { "a" }, BY_PRIORITY, "[{\"tryCacheTimes\": 1}, {}]", "", "", NONE, "");
		Games.idle();
		waitSeconds(29);
		assertEquals(attempts("a", 1), Games.engine());
		waitSeconds(1);
		assertEquals(attempts("a", 2), Games.engine());
		waitSeconds(300);
		assertEquals(attempts("a", 3), Games.engine());
		ShadowLog.clear();

		// With no ids the single id d is used; its config sets only the delay, so tries keep the
		// default of 3.
		ZenSDK.initAdmob(NONE, BY_PRIORITY, "", "d", "{\"delayToNextCache\": 5}", NONE, "");
		waitSeconds(300);
		assertEquals(attempts("d", 3), Games.engine());
	}

	@Test
	public void allAtOnceCachesEveryUnit() throws Exception {
		Games.launch();
		ShadowLog.clear();

		ZenSDK.initAdmob(new String[] { "a", "b" }, ZenConstants.getAdmobInterstitialAdCacheStrategyAllAtOnce(), "", "", "", NONE, "");

		// All-at-once tries every unit inside initAdmob itself, so the lines are there without
		// idling.
		assertEquals(Arrays.asList(tried("a"), tried("b")), Games.engine());
	}

	@Test
	public void everyIdEmptyRegistersNoChannel() throws Exception {
		Games.launch();
		ShadowLog.clear();

		// Empty ids in both lists leave both the engine and ZenAdManager silent.
		ZenSDK.initAdmob(new String[] { "", "" }, BY_PRIORITY, "", "", "", new String[] { "" }, "");
		Games.idle();

		assertTrue(Games.engine().isEmpty());
		assertTrue(Games.logs("ZenAdManager").isEmpty());
	}

	@Test
	public void loadedInterstitialIsShownAndCloseReportsSucceed() throws Exception {
		// Offline at launch, Chartboost's load fails, so after going online unit a is the only
		// ready ad and the show goes to AdMob.
		Games.setNetworkConnected(false);
		Games.launch();
		Games.setNetworkConnected(true);
		ZenSDK.initAdmob(new String[] { "a" }, BY_PRIORITY, "", "", "", NONE, "");
		Games.idle();
		ShadowLog.clear();

		ZenAdManager.getInstance().showInterstitialAd(9);
		Games.idle();

		// The code after the flag is a ZEN_AD_SHOW_RESULTS ordinal, so 0 is ZEN_AD_SHOW_SUCCEED;
		// the unit is then loaded again.
		assertEquals(Arrays.asList("onShowAdSucceeded(AdMob, 9, a)", "ZenAdManager.OnAdFinished(AdMob, 9, 0)",
				tried("a"), "onLoadAdSucceeded(AdMob, a)"), Games.engine());
	}

	private static int shownBanners(Main main) {
		int count = 0;
		ViewGroup content = main.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); ++i) {
			View child = content.getChildAt(i);
			count += (child instanceof AdView) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void bannerShowsOnlyInAllowedOrientationAndFollowsChanges() throws Exception {
		ActivityController<Main> controller = Games.launch();
		ZenSDK.initAdmob(NONE, BY_PRIORITY, "", "", "", new String[] { "b1", "b2" }, "");
		Games.idle();

		ZenAdManager.getInstance().showBannerAd(false, true);
		assertEquals(1, shownBanners(controller.get()));

		// Landscape removes the shown banner and portrait brings it back.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals(0, shownBanners(controller.get()));

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(1, shownBanners(controller.get()));

		ZenAdManager.getInstance().hideBannerAd();
		assertEquals(0, shownBanners(controller.get()));
	}
}
