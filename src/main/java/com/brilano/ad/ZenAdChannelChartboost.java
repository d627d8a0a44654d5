/*
 * Wraps the Chartboost SDK as an interstitial ad channel that tracks a separate cache state for
 * three locations: "Default", a cross-promote location and an AdMob mediation location. loadAd
 * starts caching every location still in its initial state, and the ChartboostListener callbacks
 * move each state to succeeded or back to initial. Those callbacks report outcomes to
 * ZenInterstitialAdListener, or to the AdMob custom event listener for the mediation location. The
 * show methods display only a location that has finished caching, while m_flag carries the pending
 * show request's flag until dismissal or a deferred show reports it. The constructor must run
 * first, because it starts the SDK and installs the delegate; the lifecycle methods then forward
 * Activity events to Chartboost.
 */
package com.brilano.ad;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zegame.ad.ZenInterstitialAdListener;
import com.brilano.types.ZEN_AD_SHOW_RESULTS;
import com.brilano.zensdk.ZenConstants;
import com.brilano.zensdk.ZenLog;

public class ZenAdChannelChartboost extends ZenSDKAdChannel {
	/**
	 * Per-location cache lifecycle: INITIAL lets loadAd start a request, CACHING blocks a
	 * duplicate request until a callback arrives, and SUCCEEDED means the location can be shown.
	 */
	private enum AD_CACHE_STATE {
		AD_CACHE_STATE_INITIAL,
		AD_CACHE_STATE_CACHING,
		AD_CACHE_STATE_SUCCEEDED
	};
	
	private static final String DEBUG_CB_APP_ID = "YOUR_DEBUG_CHARTBOOST_APP_ID";
	private static final String DEBUG_CB_APP_SIG = "YOUR_DEBUG_CHARTBOOST_APP_SIGNATURE";
	
	/**
	 * Flag of the show request still awaiting an outcome; the invalid flag means none is pending,
	 * and dismissal reports a result only when a flag is set.
	 */
	private int m_flag = ZenConstants.getInvalidAdFlag();
	
	private String m_appId = null;
	private String m_appSignature = null;
	private CustomEventInterstitialListener m_admobCustomEventInterstitialDelegate = null;
	/**
	 * Set when showAdWhenReady found Default uncached, so the next Default cache success shows the
	 * ad right away.
	 */
	private boolean m_isShowWhenReady = false;
	
	private AD_CACHE_STATE m_defaultLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
	private AD_CACHE_STATE m_crossPromoteLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
	private AD_CACHE_STATE m_admobMediationLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
	/**
	 * Start times of the latest cache request, used for the load duration reported on success; a
	 * start at 1000 ms and a success at 3500 ms report 2500. The mediation location keeps no
	 * timestamp.
	 */
	private long m_defaultLocationStartCacheTimestamp = 0;
	private long m_crossPromoteLocationStartCacheTimestamp = 0;
	
	private Activity m_activity = null;
	private ChartboostListener m_chartboostListener = null;
	
	private boolean m_isDebug = false;
	
	public ZenAdChannelChartboost(Activity activity, String appId, String appSignature) {
		m_activity = activity;
		
		if (m_isDebug) {
			ZenLog.print(TAG, "initialize chartboost ad channel in debug mode, using debug app id && app signature");
			m_appId = DEBUG_CB_APP_ID;
			m_appSignature = DEBUG_CB_APP_SIG;
		} else {
			m_appId = appId;
			m_appSignature = appSignature;
		}
		
		// Starts the SDK and registers ChartboostListener as the delegate, so that cache and
		// dismiss callbacks update this channel's state.
		Chartboost.startWithAppId(activity, m_appId, m_appSignature);
		Chartboost.onCreate(activity);
		
		m_chartboostListener = new ChartboostListener();
		Chartboost.setDelegate(m_chartboostListener);
		Chartboost.onStart(m_activity);
	}
	
	@Override
	public String getChannelName() {
		return ZenConstants.getAdChannelNameChartboost();
	}

	@Override
	public boolean isAdReady() {
		// Only the Default location counts here; cross-promote and mediation readiness are not
		// considered.
		return (m_defaultLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED);
	}
	
	@Override
	public boolean isCrossPromoteSupported() {
		return true;
	}
	
	public final class ChartboostListener extends ChartboostDelegate {
		@Override
		public void didCacheInterstitial(String location) {
			ZenLog.print(TAG, "succeeded in loading interstitial (location:[" + location + "])");
			
			long endCacheTimestamp = System.currentTimeMillis();
			// Stays -1 for a location that none of the branches below match.
			int cacheDuration = -1;
			if (location.equals("Default")) {
				m_defaultLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED;
				
				cacheDuration = (int) (endCacheTimestamp - m_defaultLocationStartCacheTimestamp);
				m_defaultLocationStartCacheTimestamp = 0;
			} else if (location.equals(ZenConstants.getChartboostCrossPromoteLocation())) {
				m_crossPromoteLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED;
				
				cacheDuration = (int) (endCacheTimestamp - m_crossPromoteLocationStartCacheTimestamp);
				m_crossPromoteLocationStartCacheTimestamp = 0;
			} else if (location.equals(ZenConstants.getChartboostAdmobMediationLocation())) {
				m_admobMediationLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED;
				
				if (m_admobCustomEventInterstitialDelegate != null) {
					m_admobCustomEventInterstitialDelegate.onReceivedAd();
				}
			}
			
			// Mediation successes go only to the AdMob delegate above and are never reported to
			// ZenInterstitialAdListener.
			if (! location.equals(ZenConstants.getChartboostAdmobMediationLocation())) {
				ZenInterstitialAdListener.onLoadAdSucceeded(ZenConstants.getAdChannelNameChartboost(), location, cacheDuration);
				
				if (location.equals("Default") && m_isShowWhenReady) {
					// Cleared before deciding, so a later Default cache does not trigger the
					// deferred show again. If the manager forbids showing now, the pending flag is
					// reported as failed and cleared. Otherwise it stays set and is reported on
					// dismissal.
					m_isShowWhenReady = false;
					if (! ZenAdManager.CanShowAdImmediately()) {
						Notify_OnAdFinished(ZenConstants.getAdChannelNameChartboost(), 
								m_flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_SHOW_FAILED);
						ZenInterstitialAdListener.onShowAdFailed(ZenConstants.getAdChannelNameChartboost(), 							
								m_flag);
						
						m_flag = ZenConstants.getInvalidAdFlag();
					} else {
						Chartboost.showInterstitial("Default");
					}
				}
			}
		}
		
		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			if (location.equals("Default")) {
				// Back to INITIAL, so the next loadAd retries this location instead of waiting
				// forever in CACHING.
				m_defaultLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			} else if (location.equals(ZenConstants.getChartboostCrossPromoteLocation())) {
				m_crossPromoteLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			} else if (location.equals(ZenConstants.getChartboostAdmobMediationLocation())) {
				m_admobMediationLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			}
			
			if (location.equals(ZenConstants.getChartboostAdmobMediationLocation())) {
				if (m_admobCustomEventInterstitialDelegate != null) {
					m_admobCustomEventInterstitialDelegate.onFailedToReceiveAd();
				}
			} else {
				ZenLog.print(TAG, "failed to load interstitial (location:["
						+ location + "], error:[" + error.toString() + "])");
				
				ZenInterstitialAdListener.onLoadAdFailed(ZenConstants.getAdChannelNameChartboost(), location, error.toString());
			}
		}
		
		@Override
		public void didDismissInterstitial(String location) {
			if (location.equals("Default")) {
				// A shown and dismissed ad is no longer cached; resetting lets loadAd request a
				// fresh one.
				m_defaultLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			} else if (location.equals(ZenConstants.getChartboostCrossPromoteLocation())) {
				m_crossPromoteLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			} else if (location.equals(ZenConstants.getChartboostAdmobMediationLocation())) {
				m_admobMediationLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_INITIAL;
			}
			
			if (location.equals(ZenConstants.getChartboostAdmobMediationLocation())) { // admob mediation ad, close ad view
				if (m_admobCustomEventInterstitialDelegate != null) {
					m_admobCustomEventInterstitialDelegate.onDismissScreen();
					// Dropped after dismissal, so later mediation callbacks do not reach a
					// finished AdMob event until a new listener is set.
					m_admobCustomEventInterstitialDelegate = null;
				}
			} else {
				// Dismissals with no pending flag report nothing. Otherwise success is reported
				// once, the flag is cleared, and loadAd re-caches every location that was just
				// reset.
				if (m_flag != ZenConstants.getInvalidAdFlag()) {
					ZenInterstitialAdListener.onShowAdSucceeded(ZenConstants.getAdChannelNameChartboost(), m_flag, location, null);
					Notify_OnAdFinished(ZenConstants.getAdChannelNameChartboost(), 
							m_flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_SHOW_SUCCEED);

					m_flag = ZenConstants.getInvalidAdFlag();
					loadAd(); // cache next ad
				}
			}
		}
	}
	
	@Override
	public void showAd(int flag) {
		// When Default is not cached this silently does nothing: no notification, and m_flag keeps
		// its previous value.
		if (m_defaultLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED) {
			Chartboost.showInterstitial("Default");
			
			m_flag = flag;
		}
	}
	
	@Override
	public void showAdWhenReady(int flag) {
		// Stored before branching, so the deferred show in didCacheInterstitial can report this
		// flag later.
		m_flag = flag;

		if (m_defaultLocationCacheState != AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED) {
			// The caller hears NOT_READY at once, yet the ad may still appear when the Default
			// cache completes.
			Notify_OnAdFinished(ZenConstants.getAdChannelNameChartboost(), 
					flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_NOT_READY);
			
			m_isShowWhenReady = true;
			
			loadAd();
		} else {
			m_isShowWhenReady = false;
			
			Chartboost.showInterstitial("Default");
		}
	}
	
	@Override
	public void showCrossPromoteAd(int flag) {
		// Unlike showAd, a miss here is reported both as NOT_READY and as a show failure, and it
		// also starts caching again.
		if (m_crossPromoteLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED) {
			Chartboost.showInterstitial(ZenConstants.getChartboostCrossPromoteLocation());
			m_flag = flag;
		} else {
			Notify_OnAdFinished(ZenConstants.getAdChannelNameChartboost(), 
					flag, ZEN_AD_SHOW_RESULTS.ZEN_AD_NOT_READY);
			ZenInterstitialAdListener.onShowAdFailed(ZenConstants.getAdChannelNameChartboost(), flag);
			
			loadAd();
		}
	}
	
	public void showAdmobMediationAd() {
		// Tells the AdMob listener that the screen is being presented before asking Chartboost to
		// show the mediation location; nothing happens if it is not cached.
		if (m_admobMediationLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED) {
			if (m_admobCustomEventInterstitialDelegate != null) {
				m_admobCustomEventInterstitialDelegate.onPresentScreen();
			}
			
			Chartboost.showInterstitial(ZenConstants.getChartboostAdmobMediationLocation());
		}
	}

	@Override
	public void loadAd() {
		// Each location is guarded by INITIAL, so calls while CACHING or SUCCEEDED are no-ops.
		// Only Default and cross-promote report onTryLoadAd.
		if (m_defaultLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_INITIAL) {
			m_defaultLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_CACHING;
			m_defaultLocationStartCacheTimestamp = System.currentTimeMillis();
			
			Chartboost.cacheInterstitial("Default");
			
			ZenInterstitialAdListener.onTryLoadAd(ZenConstants.getAdChannelNameChartboost(), "Default");
		}
		
		if (m_crossPromoteLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_INITIAL) {
			m_crossPromoteLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_CACHING;
			m_crossPromoteLocationStartCacheTimestamp = System.currentTimeMillis();
			
			Chartboost.cacheInterstitial(ZenConstants.getChartboostCrossPromoteLocation());
			
			ZenInterstitialAdListener.onTryLoadAd(ZenConstants.getAdChannelNameChartboost(), ZenConstants.getChartboostCrossPromoteLocation());
		}
		
		if (m_admobMediationLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_INITIAL) {
			m_admobMediationLocationCacheState = AD_CACHE_STATE.AD_CACHE_STATE_CACHING;
			Chartboost.cacheInterstitial(ZenConstants.getChartboostAdmobMediationLocation());
		}
	}

	@Override
	public void showBannerAd(boolean landscapeBannerAdSupported, boolean portraitBannerAdSupported) {	
	}
	
	@Override
	public void hideBannerAd() {
	}
	
	@Override
	public int[] queryBannerAdStateByChannel() {
		return null;
	}
	
	@Override
	public void onOrientationChanged() {
	}
	
	@Override
	public void onShowAdFailed(int flag) {
		// Recovers by requesting any location left in INITIAL.
		loadAd();
	}
	
	/**
	 * The following functions are for admob mediation
	 */
	public void setAdmobChartboostCustomEvent(CustomEventInterstitialListener admobCustomEventInterstitialDelegate) {
		// Receives the AdMob listener that the mediation callbacks notify; null disables those
		// notifications.
		m_admobCustomEventInterstitialDelegate = admobCustomEventInterstitialDelegate;
	}
	
	public void requestInterstitialFromAdmob() {
		// An already cached mediation ad replays the success callback so AdMob still gets
		// onReceivedAd. INITIAL starts loading, which also requests the other locations. CACHING
		// simply waits for the real callback.
		if (m_admobMediationLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_SUCCEEDED) {
			m_chartboostListener.didCacheInterstitial(ZenConstants.getChartboostAdmobMediationLocation());
		} else if (m_admobMediationLocationCacheState == AD_CACHE_STATE.AD_CACHE_STATE_INITIAL) {
			loadAd();
		}
	}

	@Override
	public void onStart() {
		// The lifecycle methods below forward the stored activity's events to the SDK, keeping it
		// in step with the host activity.
		Chartboost.onStart(m_activity);
	}

	@Override
	public void onResume() {
		Chartboost.onResume(m_activity);
	}

	@Override
	public void onPause() {
		Chartboost.onPause(m_activity);
	}

	@Override
	public void onStop() {
		Chartboost.onStop(m_activity);
	}

	@Override
	public void onDestroy() {
		Chartboost.onDestroy(m_activity);
	}

	@Override
	public void onBackPressed() {
		Chartboost.onBackPressed();
	}
}
