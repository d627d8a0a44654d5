/*
 * Checks the Chartboost channel through ZenAdManager. A cached Default interstitial is shown and
 * recached, a show-when-ready request waits for the cache, pausing turns that request into a
 * failure, a failed load is reported, and the AdMob mediation path drives the custom-event
 * listener. Launching online lets the channel cache Default during launch, while launching offline
 * leaves nothing cached.
 */
package com.brilano.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZenAdChannelChartboostTest {
	@Test
	public void cachedInterstitialIsShownAndDismissalReportsSucceedThenRecaches() throws Exception {
		Games.launch();
		assertTrue(ZenAdManager.getInstance().isAdReady());
		ShadowLog.clear();

		// Flag 7 comes back on every show line; 0 is ZEN_AD_SHOW_SUCCEED's ordinal.
		ZenAdManager.getInstance().showInterstitialAd(7);
		Games.idle();

		assertEquals(Arrays.asList("onShowAdSucceeded(Chartboost, 7, Default)", "ZenAdManager.OnAdFinished(Chartboost, 7, 0)",
				"onTryLoadAd(Chartboost, Default)", "onLoadAdSucceeded(Chartboost, Default)"), Games.engine());
	}

	@Test
	public void showWhenReadyReportsNotReadyThenShowsOnCache() throws Exception {
		Games.setNetworkConnected(false);
		Games.launch();
		Games.setNetworkConnected(true);
		ShadowLog.clear();

		ZenAdManager.getInstance().showInterstitialAdWhenReady(3);
		Games.idle();

		// NOT_READY (2) is reported at once, then Default and CrossPromote load. Once Default is
		// cached, the same flag 3 is shown from it and reports 0, and Default is recached.
		assertEquals(Arrays.asList("ZenAdManager.OnAdFinished(Chartboost, 3, 2)", "onTryLoadAd(Chartboost, Default)",
				"onTryLoadAd(Chartboost, CrossPromote)", "onLoadAdSucceeded(Chartboost, Default)",
				"onLoadAdSucceeded(Chartboost, CrossPromote)", "onShowAdSucceeded(Chartboost, 3, Default)",
				"ZenAdManager.OnAdFinished(Chartboost, 3, 0)", "onTryLoadAd(Chartboost, Default)",
				"onLoadAdSucceeded(Chartboost, Default)"), Games.engine());
	}

	@Test
	public void showWhenReadyWhilePausedReportsFailed() throws Exception {
		Games.setNetworkConnected(false);
		ActivityController<Main> controller = Games.launch();
		controller.pause();
		Games.setNetworkConnected(true);
		ShadowLog.clear();

		ZenAdManager.getInstance().showInterstitialAdWhenReady(4);
		Games.idle();

		// Only the first line's place is fixed. The failure (1) and onShowAdFailed are checked by
		// presence, and the ad that was never shown stays ready.
		List<String> engine = Games.engine();
		assertEquals("ZenAdManager.OnAdFinished(Chartboost, 4, 2)", engine.get(0));
		assertTrue(engine.contains("ZenAdManager.OnAdFinished(Chartboost, 4, 1)"));
		assertTrue(engine.contains("onShowAdFailed(Chartboost, 4)"));
		assertTrue(ZenAdManager.getInstance().isAdReady());
	}

	@Test
	public void failedLoadIsReportedAndCrossPromoteNotCachedAsksAgain() throws Exception {
		Games.setNetworkConnected(false);
		Games.launch();
		// Offline, the Default load during launch fails with this reason.
		assertTrue(Games.engine().contains("onLoadAdFailed(Chartboost, Default, INTERNET_UNAVAILABLE)"));
		ShadowLog.clear();

		ZenAdManager.getInstance().showCrossPromoteAd(5);

		// No idling here: the not-ready report, the show failure and new tries for both locations
		// all happen inside showCrossPromoteAd.
		assertEquals(Arrays.asList("ZenAdManager.OnAdFinished(Chartboost, 5, 2)", "onShowAdFailed(Chartboost, 5)",
				"onTryLoadAd(Chartboost, Default)", "onTryLoadAd(Chartboost, CrossPromote)"), Games.engine());
	}

	@Test
	public void admobMediationGetsReceivedPresentDismissAndLateRequestIsReplayed() throws Exception {
		Main main = Games.launch().get();
		final List<String> calls = new ArrayList<String>();
		// The proxy records the name of each listener method called, in order.
		CustomEventInterstitialListener admob = (CustomEventInterstitialListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { CustomEventInterstitialListener.class },
				(proxy, method, args) -> calls.add(method.getName()));

		ZenAdChannelChartboost channel = new ZenAdChannelChartboost(main, "app", "signature");
		channel.setAdmobChartboostCustomEvent(admob);
		channel.requestInterstitialFromAdmob();
		Games.idle();
		channel.showAdmobMediationAd();
		Games.idle();
		assertEquals(Arrays.asList("onReceivedAd", "onPresentScreen", "onDismissScreen"), calls);

		channel.loadAd();
		Games.idle();
		calls.clear();
		channel.setAdmobChartboostCustomEvent(admob);
		channel.requestInterstitialFromAdmob();
		// After loadAd caches an ad, a new request answers onReceivedAd at once, without idling,
		// unlike the first request.
		assertEquals(Arrays.asList("onReceivedAd"), calls);
	}
}
