/*
 * Caches and shows AdMob interstitials and places AdMob banners for the ad manager. Each
 * interstitial controller listens to its own ad and retries a failed load after a delay, up to its
 * try count, while cacheInterstitialAds decides which idle units start loading. All controllers
 * share the outer m_flag and m_isShowWhenReady: showAd and showAdWhenReady set them, and the
 * controllers' onAdLoaded and onAdClosed report through Notify_OnAdFinished and clear them.
 * Controllers must be inserted before loadAd runs (registerAdChannel calls it), and a banner
 * controller gives updateBanner its activity.
 */
package com.brilano.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zegame.ad.ZenInterstitialAdListener;
import com.brilano.types.ZEN_AD_SHOW_RESULTS;
import com.brilano.zensdk.ZenConstants;
import com.brilano.zensdk.ZenLog;
import com.brilano.zensdk.ZenSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * AdMob interstitials and banners. Each unit id has a controller; controllers are kept by
 * priority, the highest first, so a higher priority is cached and shown first. Only one pending
 * show flag is kept, as in ZenAdChannelChartboost.
 */
public class ZenAdChannelAdMob extends ZenSDKAdChannel {
	/**
	 * Equal priorities keep insertion order, so among ties the earliest-inserted loaded unit is
	 * picked.
	 */
	private final List<InterstitialController> m_interstitialControllers = new ArrayList<InterstitialController>();
	private final List<BannerController> m_bannerControllers = new ArrayList<BannerController>();

	private int m_interstitialAdCacheStrategy = ZenConstants.getAdmobInterstitialAdCacheStrategyAllAtOnce();
	/**
	 * Flag of the show in progress or awaited. Every path that reports success or failure resets
	 * it to the invalid flag, and onAdClosed reports only while it is valid.
	 */
	private int m_flag = ZenConstants.getInvalidAdFlag();
	/**
	 * Set when showAdWhenReady found no loaded unit. Whichever controller loads first clears it,
	 * then shows or fails the wait.
	 */
	private boolean m_isShowWhenReady = false;

	/**
	 * Comes from the latest insertBannerController call; while null, updateBanner shows nothing.
	 */
	private Activity m_activity = null;
	private boolean m_isBannerRequested = false;
	private boolean m_landscapeBannerAdSupported = false;
	private boolean m_portraitBannerAdSupported = false;
	/**
	 * Banner whose view is in the activity now, or null; updateBanner compares it by identity.
	 */
	private BannerController m_shownBanner = null;

	private class InterstitialController extends AdListener {
		private final InterstitialAd m_interstitialAd;
		private final String m_adUnitId;
		/**
		 * Seconds between a failed load and the retry; converted to milliseconds when scheduled.
		 */
		private final int m_delayToNextCache;
		/**
		 * Number of loads per cache round. The check runs after each failure, so every round loads
		 * at least once. With 3, failures 1 and 2 lead to retries and the third failure ends the
		 * round; 0 or 1 gives a single load.
		 */
		private final int m_tryCacheTimes;
		private final int m_priority;

		private int m_triedTimes = 0;
		/** From the first try until the load succeeds or the tries are used, waits included. */
		private boolean m_isCaching = false;
		/** Set when the tries are used; the next loadAd asks again. */
		private boolean m_hasUsedTries = false;
		/**
		 * Start of the latest attempt, so the reported load time leaves out earlier retries and
		 * waits.
		 */
		private long m_startCacheTimestamp = 0;

		InterstitialController(Context context, String adUnitId, int delayToNextCache, int tryCacheTimes, int priority) {
			m_adUnitId = adUnitId;
			m_delayToNextCache = delayToNextCache;
			m_tryCacheTimes = tryCacheTimes;
			m_priority = priority;
			m_interstitialAd = new InterstitialAd(context);
			m_interstitialAd.setAdUnitId(adUnitId);
			m_interstitialAd.setAdListener(this);
		}

		boolean isLoaded() {
			return m_interstitialAd.isLoaded();
		}

		void cache() {
			// Marked before loading so cacheInterstitialAds skips this unit for the whole round;
			// the try count restarts at zero.
			m_isCaching = true;
			m_triedTimes = 0;
			tryLoad();
		}

		private void tryLoad() {
			++m_triedTimes;
			m_startCacheTimestamp = System.currentTimeMillis();
			m_interstitialAd.loadAd(new AdRequest.Builder().build());

			ZenInterstitialAdListener.onTryLoadAd(getChannelName(), m_adUnitId);
		}

		void show() {
			m_interstitialAd.show();
		}

		@Override
		public void onAdLoaded() {
			ZenLog.print(TAG, "succeeded in loading interstitial (unit:[" + m_adUnitId + "])");
			m_isCaching = false;
			ZenInterstitialAdListener.onLoadAdSucceeded(getChannelName(), m_adUnitId,
					(int) (System.currentTimeMillis() - m_startCacheTimestamp));

			// Completes a showAdWhenReady call that found no loaded ad.
			if (m_isShowWhenReady) {
				m_isShowWhenReady = false;
				// While the game is paused, the awaited show fails instead. Both reports read
				// m_flag, so it is cleared only after them. The failed result makes ZenAdManager
				// call onShowAdFailed, which runs loadAd again.
				if (! ZenAdManager.CanShowAdImmediately()) {
					Notify_OnAdFinished(getChannelName(), m_flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_SHOW_FAILED);
					ZenInterstitialAdListener.onShowAdFailed(getChannelName(), m_flag);

					m_flag = ZenConstants.getInvalidAdFlag();
				} else {
					// m_flag stays set so onAdClosed can report success for it.
					show();
				}
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			ZenLog.print(TAG, "failed to load interstitial (unit:[" + m_adUnitId + "], error:[" + errorCode
					+ "], try:[" + m_triedTimes + "/" + m_tryCacheTimes + "])");
			ZenInterstitialAdListener.onLoadAdFailed(getChannelName(), m_adUnitId, "" + errorCode);

			// m_isCaching stays true during the wait, so no new round starts a second load on this
			// unit. With a delay of 5, the retry runs after 5000 ms.
			if (m_triedTimes < m_tryCacheTimes) {
				ZenSDK.AsyncRunOnUiThreadDelayed(new Runnable() {
					@Override
					public void run() {
						tryLoad();
					}
				}, m_delayToNextCache * 1000L);
			} else {
				// m_hasUsedTries keeps this unit out of cacheInterstitialAds until loadAd clears
				// it. The call lets the by-priority strategy move on to the next unit that still
				// has tries.
				m_isCaching = false;
				m_hasUsedTries = true;
				cacheInterstitialAds();
			}
		}

		@Override
		public void onAdClosed() {
			// A close with no pending flag reports nothing and starts no new round.
			if (m_flag != ZenConstants.getInvalidAdFlag()) {
				ZenInterstitialAdListener.onShowAdSucceeded(getChannelName(), m_flag, m_adUnitId, null);
				Notify_OnAdFinished(getChannelName(), m_flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_SHOW_SUCCEED);

				// Cleared before loadAd so the flag is reported once. The new round can cache this
				// unit again.
				m_flag = ZenConstants.getInvalidAdFlag();
				loadAd(); // cache next ad
			}
		}
	}

	/**
	 * One banner unit that listens to its own AdView. Nothing here clears m_isLoaded, so once
	 * loaded it stays a candidate for updateBanner, and loadAd stops requesting it.
	 */
	private class BannerController extends AdListener {
		private final AdView m_adView;
		private final int m_priority;
		private boolean m_isLoaded = false;

		BannerController(Activity activity, String adUnitId, int priority) {
			m_priority = priority;
			m_adView = new AdView(activity);
			m_adView.setAdSize(AdSize.SMART_BANNER);
			m_adView.setAdUnitId(adUnitId);
			m_adView.setAdListener(this);
		}

		@Override
		public void onAdLoaded() {
			m_isLoaded = true;
			// A banner that loads while one is requested appears at once and can replace a
			// lower-priority one.
			updateBanner();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// No retry here; m_isLoaded stays false, so the next loadAd requests this unit again.
			ZenLog.print(TAG, "failed to load banner, error:[" + errorCode + "]");
		}
	}

	public void setInterstitialAdCacheStrategy(int strategy) {
		// Takes effect at the next cacheInterstitialAds call; loads already running go on.
		m_interstitialAdCacheStrategy = strategy;
	}

	public void insertInterstitialController(Context context, String adUnitId, int delayToNextCache, int tryCacheTimes, int priority) {
		InterstitialController controller = new InterstitialController(context, adUnitId, delayToNextCache, tryCacheTimes, priority);
		int index = 0;
		// Steps past every controller of equal or higher priority. With [5, 3], priority 3 goes to
		// index 2 and priority 4 to index 1.
		while (index < m_interstitialControllers.size() && m_interstitialControllers.get(index).m_priority >= priority) {
			++index;
		}
		m_interstitialControllers.add(index, controller);
	}

	public void insertBannerController(Activity activity, String adUnitId, int priority) {
		// Each call replaces the host activity, so banners are added to the latest one.
		m_activity = activity;
		BannerController controller = new BannerController(activity, adUnitId, priority);
		int index = 0;
		while (index < m_bannerControllers.size() && m_bannerControllers.get(index).m_priority >= priority) {
			++index;
		}
		m_bannerControllers.add(index, controller);
	}

	@Override
	public String getChannelName() {
		return ZenConstants.getAdChannelNameAdmob();
	}

	private InterstitialController getLoadedInterstitial() {
		for (InterstitialController controller : m_interstitialControllers) {
			if (controller.isLoaded()) {
				return controller;
			}
		}
		return null;
	}

	@Override
	public boolean isAdReady() {
		return getLoadedInterstitial() != null;
	}

	@Override
	public boolean isCrossPromoteSupported() {
		return false;
	}

	/**
	 * A new round: units whose tries were used are asked again, and banners not loaded yet are
	 * requested.
	 */
	@Override
	public void loadAd() {
		// Cleared before caching so units whose last round ran out of tries become eligible again.
		for (InterstitialController controller : m_interstitialControllers) {
			controller.m_hasUsedTries = false;
		}
		cacheInterstitialAds();

		for (BannerController controller : m_bannerControllers) {
			if (! controller.m_isLoaded) {
				controller.m_adView.loadAd(new AdRequest.Builder().build());
			}
		}
	}

	/**
	 * "All at once" caches every idle unit. "By priority" caches only while no unit is loaded or
	 * caching, the first unit that still has tries, so it moves on when one has used them.
	 */
	private void cacheInterstitialAds() {
		// Example, by priority, with A (priority 5) and B (3): while A is caching or loaded,
		// nothing starts. Once A has used its tries, B is cached and the loop stops.
		boolean isByPriority = (m_interstitialAdCacheStrategy == ZenConstants.getAdmobInterstitialAdCacheStrategyByPriority());
		if (isByPriority) {
			for (InterstitialController controller : m_interstitialControllers) {
				if (controller.m_isCaching || controller.isLoaded()) {
					return;
				}
			}
		}
		for (InterstitialController controller : m_interstitialControllers) {
			if (! controller.m_isCaching && ! controller.m_hasUsedTries && ! controller.isLoaded()) {
				controller.cache();
				if (isByPriority) {
					return;
				}
			}
		}
	}

	@Override
	public void showAd(int flag) {
		// When no ad is loaded, nothing is shown and no result is sent.
		InterstitialController controller = getLoadedInterstitial();
		if (controller != null) {
			// Set only when an ad is shown; the result comes from onAdClosed.
			m_flag = flag;
			controller.show();
		}
	}

	@Override
	public void showAdWhenReady(int flag) {
		// Set first so both branches, and a later onAdLoaded, report with this flag.
		m_flag = flag;

		InterstitialController controller = getLoadedInterstitial();
		if (controller == null) {
			// NOT_READY is sent at once, yet the wait stays armed, so this flag can later also get
			// a success on close or a failure from onAdLoaded.
			Notify_OnAdFinished(getChannelName(), flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_NOT_READY);

			m_isShowWhenReady = true;

			// Units already loading are left alone and still end the wait when they load.
			loadAd();
		} else {
			// Drops a wait left by an earlier call, so a later load does not show a second ad.
			m_isShowWhenReady = false;

			controller.show();
		}
	}

	@Override
	public void showCrossPromoteAd(int flag) {
	}

	@Override
	public void onShowAdFailed(int flag) {
		// Reached through ZenAdManager.onAdFinished after a failed result.
		loadAd();
	}

	@Override
	public void showBannerAd(boolean landscapeBannerAdSupported, boolean portraitBannerAdSupported) {
		m_isBannerRequested = true;
		m_landscapeBannerAdSupported = landscapeBannerAdSupported;
		m_portraitBannerAdSupported = portraitBannerAdSupported;
		updateBanner();
	}

	@Override
	public void hideBannerAd() {
		m_isBannerRequested = false;
		updateBanner();
	}

	/** {shown, loaded}, each 1 or 0; null when the channel has no banner unit. */
	@Override
	public int[] queryBannerAdStateByChannel() {
		if (m_bannerControllers.isEmpty()) {
			return null;
		}
		boolean isLoaded = false;
		for (BannerController controller : m_bannerControllers) {
			// Loaded counts any unit, shown or not; a loaded banner while hidden gives {0, 1}.
			isLoaded |= controller.m_isLoaded;
		}
		return new int[] { m_shownBanner != null ? 1 : 0, isLoaded ? 1 : 0 };
	}

	@Override
	public void onOrientationChanged() {
		updateBanner();
	}

	/**
	 * Shows the best loaded banner at the bottom of the activity while a banner is asked for and
	 * the current orientation is allowed; hides it otherwise.
	 */
	private void updateBanner() {
		BannerController bestBanner = null;
		if (m_isBannerRequested && m_activity != null) {
			boolean isLandscape = (m_activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
			if (isLandscape ? m_landscapeBannerAdSupported : m_portraitBannerAdSupported) {
				for (BannerController controller : m_bannerControllers) {
					if (controller.m_isLoaded) {
						bestBanner = controller;
						break;
					}
				}
			}
		}
		// Same banner, or still none: the view stays in place instead of being removed and added
		// again.
		if (bestBanner == m_shownBanner) {
			return;
		}
		// The old view leaves its parent before another is added, so at most one banner is in the
		// activity.
		if (m_shownBanner != null) {
			((ViewGroup) m_shownBanner.m_adView.getParent()).removeView(m_shownBanner.m_adView);
		}
		if (bestBanner != null) {
			// Full width, pinned to the bottom center, over the existing content.
			m_activity.addContentView(bestBanner.m_adView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		}
		m_shownBanner = bestBanner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
		for (BannerController controller : m_bannerControllers) {
			// Every banner view is resumed, shown or not; onPause and onDestroy likewise reach all
			// of them.
			controller.m_adView.resume();
		}
	}

	@Override
	public void onPause() {
		for (BannerController controller : m_bannerControllers) {
			controller.m_adView.pause();
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
		for (BannerController controller : m_bannerControllers) {
			controller.m_adView.destroy();
		}
	}

	@Override
	public void onBackPressed() {
	}
}
