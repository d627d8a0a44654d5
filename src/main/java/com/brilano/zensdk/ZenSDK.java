/*
 * Static entry point that a game host uses to set up and drive its add-on services. Initialize
 * stores the context, activity and listener in static fields that most other methods read, so it
 * has to run before them. Activity lifecycle callbacks are passed on to the tracking, social,
 * payment, rewarded-video and ad manager singletons, and any exception is printed rather than
 * thrown. Other methods register AdMob and Chartboost ad channels with the ad manager, set up
 * Parse push, and play an AppLovin rewarded video whose progress is reported to native code.
 * onStart fetches the advertising ID on a background thread, and share builds a chooser from JSON.
 */
package com.brilano.zensdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.brilano.ad.ZenAdChannelAdMob;
import com.brilano.ad.ZenAdChannelChartboost;
import com.brilano.ad.ZenAdManager;
import com.brilano.payment.v1.ZenPaymentChannelManagerConfigV1;
import com.brilano.payment.v1.ZenPaymentChannelManagerV1;
import com.brilano.paymentsmall.ZenPaymentChannelManager;
import com.brilano.paymentsmall.ZenPaymentChannelManagerConfig;
import com.brilano.pn.ZenPnUser;
import com.brilano.rewardedvideo.ZenRewardedVideoManager;
import com.brilano.social.ZenSocialManager;
import com.brilano.social.ZenSocialSDKAdapter;
import com.brilano.tracking.ITrackingProvider;
import com.brilano.tracking.ZenTrackingManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenSDK {
	private static final String TAG = "ZenSDK";
	
	/**
	 * Set by Initialize. Until then getAndroidId, getAppPackageName and getIp return an empty
	 * string, and FetchPackageInfo returns null.
	 */
	private static Context mContext = null;
	/**
	 * Set by Initialize and read directly by isNetworkConnected, share, initChartboost, the banner
	 * setup and the manifest metadata lookup, so Initialize must have run before any of them.
	 */
	private static Activity mActivity = null;
	
	/**
	 * Stays null until Initialize runs. While it is null, AsyncRunOnUiThread and
	 * AsyncRunOnGLThread log a message and drop the Runnable.
	 */
	private static ZenGameListener mListener = null;

	/**
	 * Computed once in Initialize from the GameEnvironment manifest meta-data.
	 */
	private static boolean mIsInSandBoxMode = false;

	/**
	 * The single AppLovin rewarded ad, created by InitializeRewardedVideoSdk. While it is null,
	 * IsApplovinRewardedVideoReady returns false and ShowApplovinRewardedVideo does nothing.
	 */
	private static AppLovinIncentivizedInterstitial mAppLovinIncentivizedInterstitial = null;
	/**
	 * Written only on the UI thread by the runnable that tryGetAdvertisingIdInfo posts. It stays
	 * null until the first lookup succeeds, so getGaid returns an empty string before that.
	 */
	private static AdvertisingIdClient.Info mAdInfo = null;

	//////////////------ called from ZenSDK class start ------//////////////
	
	//native callbacks reporting the rewarded video progress
	private static native void OnRewardedVideoBegin();
	/**
	 * OnRewardedVideoFinished and OnRewardedVideoEnd are both called, in that order, when the ad
	 * is hidden. The reward listener does nothing, so they fire whatever the reward outcome was.
	 */
	private static native void OnRewardedVideoFinished();
	private static native void OnRewardedVideoEnd();
	//////////////------ called from ZenSDK class end ------//////////////

    //////////////------ called all over the code start ------//////////////
    public static String getAndroidId() {
        // Before Initialize has set mContext this returns an empty string instead of null.
        if (mContext != null) {
            return Settings.Secure.getString(mContext.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        } else {
            return "";
        }
    }

	public static String getAppPackageName() {
		if (mContext != null) {
			return mContext.getPackageName();
		} else {
			return "";
		}
	}
	
	public static String getGaid() {
		String gaid = "";
		// This only reads the cached value and never blocks on a lookup of its own.
		if (null == mAdInfo) {
			ZenLog.print(TAG, "getGaid failed, empty string will be returned.");
		} else {
			gaid = mAdInfo.getId();
			ZenLog.print(TAG, "getGaid: " + gaid);
		}
		
		return gaid;
	}

	
	public static String getIp() {
		String ip = "";
		if (null == mContext) {
			return ip;
		} else {
			// Reports only the Wi-Fi connection's address, formatted as dotted IPv4. When Wi-Fi
			// has no address the integer is 0, which formats as 0.0.0.0.
			WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
		} 
		
		return ip;
	}
	
	public static boolean isNetworkConnected() {
		// Reads mActivity, so Initialize must come first.
		ConnectivityManager cm =
		        (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		 NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		 // Returns true for a network that is still connecting, not only for one that is fully
		 // connected. With no active network it returns false.
		 if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			 return true;
		 } else {
			 return false;
		 }
	}
	//////////////------ called all over the code end ------//////////////

	//////////////------ internal functions start ------//////////////
	private static boolean isInSandBoxMode() {
		String gameEnv = getManifestMetaDataString("GameEnvironment");
		ZenLog.print(TAG, "Game environment is: " + gameEnv);
		// The comparison is exact and case-sensitive. Calling equals on the literal means a
		// missing (null) value gives false instead of throwing.
		return "sandbox".equals(gameEnv);
	}
	
	private static String getManifestMetaDataString(String key) {
        // Returns null when the package lookup fails, when mActivity is null, when the app has no
        // meta-data bundle, or when the key is absent. The first three are caught and logged.
        String gameMetaData = null;
        try {
            ApplicationInfo ai = mActivity.getPackageManager()
            		.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // ai.metaData is null when the manifest declares no meta-data, and the
            // NullPointerException catch below turns that into a null result.
            gameMetaData = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
        	ZenLog.print(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
        	ZenLog.print(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
		
        return gameMetaData;
	}
	
	//////////////------ sdk function start ------//////////////
	public static boolean Initialize(Context context, Activity activity, ZenGameListener listener) {
	    // Assigned first because isInSandBoxMode reaches the manifest through mActivity.
	    mContext = context;
        mActivity = activity;
	    mListener = listener;
	    
	    mIsInSandBoxMode = isInSandBoxMode();

		// The same listener is also handed to the social manager. The method always returns true.
		ZenSocialManager.getInstance().setGameListener(listener);
		return true;
	}
	
	/**
	 * Returns null when there is no context or the package lookup fails. Otherwise it returns a
	 * new object with the version code as text and the version name.
	 */
	public static ZenPackageInfo FetchPackageInfo() {
        ZenPackageInfo zpInfo = null;
	    if (null == mContext) {
	        ZenLog.print(TAG, "FetchPackageInfo needs mContext to be valid!");
            return zpInfo;
	    }
	    
	    zpInfo = new ZenPackageInfo();
        try { 
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // String concatenation turns the int into text, so a versionCode of 12 becomes "12".
            zpInfo.VersionCode = "" + pInfo.versionCode;
            zpInfo.VersionName = pInfo.versionName;
            return zpInfo;
        } 
        catch (PackageManager.NameNotFoundException e) { 
            e.printStackTrace();
        } 
        
        // Reached only after the lookup threw. The partly filled object is discarded.
        return null;
    }
	
	/**
	 * Registers each provider with the tracking manager in list order and always returns true.
	 */
	public static boolean AddTrackingProviders(List<ITrackingProvider> aTrackingProviders) {
		for (ITrackingProvider trackingProvider : aTrackingProviders) {
			ZenTrackingManager.getInstance().RegisterTrackingProvider(trackingProvider);
		}
		
		return true;
	}
	
	/**
	 * Registers each adapter with the social manager in list order and always returns true.
	 */
	public static boolean AddSocialManagers(List<ZenSocialSDKAdapter> aSocialSDKs) {
		for (ZenSocialSDKAdapter socialSDK : aSocialSDKs) {
			ZenSocialManager.getInstance().RegisterSocialManager(socialSDK);
		}
		
		return true;
	}
	
	/**
	 * Overload picked at compile time by the config type: a V1 config goes to the V1 payment
	 * manager.
	 */
	public static boolean AddPaymentChannelsFromConfig(ZenPaymentChannelManagerConfigV1 config) {
		ZenPaymentChannelManagerV1.getInstance().createChannelsFromConfig(config);
		
		return true;
	}
	
	/**
	 * A non-V1 config goes to the other payment manager. Both managers take part in the lifecycle
	 * forwarding below.
	 */
	public static boolean AddPaymentChannelsFromConfig(ZenPaymentChannelManagerConfig config) {
		ZenPaymentChannelManager.getInstance().createChannelsFromConfig(config);
		
		return true;
	}
	
	/**
	 * Hands the action to the listener's runOnJavaThread, so the thread it runs on depends on the
	 * listener's implementation.
	 */
	public static void AsyncRunOnUiThread(Runnable action) {
		if (null == mListener) {
			ZenLog.print(TAG, "ZenSDK is not initialized correctly, no ZenGameListener exist!");
			
			return;
		}
		
		mListener.runOnJavaThread(action);
	}
	
	public static void AsyncRunOnGLThread(Runnable action) {
		if (null == mListener) {
			ZenLog.print(TAG, "ZenSDK is not initialized correctly, no ZenGameListener exist!");
			
			return;
		}
		
		mListener.runOnGLThread(action);
	}
	
	public static void AsyncRunOnUiThreadDelayed(final Runnable r, long delayMillis) {
		// Unlike the two methods above, this does not need Initialize. It posts straight to the
		// main looper, with the delay given in milliseconds.
		Handler handler = new Handler(Looper.getMainLooper());
		
		handler.postDelayed(r, delayMillis);
	}

	//LifeCycle
	public static void onCreate(Bundle savedInstanceState) {
		// Managers are called in a fixed order inside one try, so an exception from one skips the
		// managers after it for this callback only. The same pattern applies to the other
		// lifecycle methods.
		try {
			ZenTrackingManager.getInstance().onCreate(savedInstanceState);
			ZenSocialManager.getInstance().onCreate(savedInstanceState);
			ZenPaymentChannelManagerV1.getInstance().onCreate(savedInstanceState);
			ZenPaymentChannelManager.getInstance().onCreate(savedInstanceState);
            ZenRewardedVideoManager.getInstance().onCreate(savedInstanceState);
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Passes destruction to the tracking, social, both payment and ad managers.
	 */
	public static void onDestory() {
		try {
			ZenTrackingManager.getInstance().onDestroy();
			ZenSocialManager.getInstance().onDestroy();
			ZenPaymentChannelManagerV1.getInstance().onDestory();
			ZenPaymentChannelManager.getInstance().onDestory();
			ZenAdManager.getInstance().onDestroy();
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void onPause() {
		try {
			ZenTrackingManager.getInstance().onPause();
			ZenSocialManager.getInstance().onPause();
			ZenPaymentChannelManagerV1.getInstance().onPause();
			ZenPaymentChannelManager.getInstance().onPause();
            ZenRewardedVideoManager.getInstance().onPause();
            ZenAdManager.getInstance().onPause();
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void onResume() {
		try {
			ZenTrackingManager.getInstance().onResume();
			ZenSocialManager.getInstance().onResume();
			ZenPaymentChannelManagerV1.getInstance().onResume();
			ZenPaymentChannelManager.getInstance().onResume();
            ZenRewardedVideoManager.getInstance().onResume();
            ZenAdManager.getInstance().onResume();
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void onStart() {
		try {
			ZenTrackingManager.getInstance().onStart();
			ZenSocialManager.getInstance().onStart();
			ZenPaymentChannelManagerV1.getInstance().onStart();
			ZenPaymentChannelManager.getInstance().onStart();
			
			// The lookup runs on its own thread and is not awaited, so the ad manager's onStart
			// can run before mAdInfo is set.
			tryGetAdvertisingIdInfo();
			
            ZenAdManager.getInstance().onStart();
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}

	public static void onStop() {
		try {
			ZenTrackingManager.getInstance().onStop();
			ZenSocialManager.getInstance().onStop();
			ZenPaymentChannelManagerV1.getInstance().onStop();
			ZenPaymentChannelManager.getInstance().onStop();
            ZenAdManager.getInstance().onStop();
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Both payment managers see the result before the social manager, and
			// ResultOfShowingFyberRewardedVideo is called last.
			ZenPaymentChannelManagerV1.getInstance().onActivityResult(requestCode, resultCode, data);
			ZenPaymentChannelManager.getInstance().onActivityResult(requestCode, resultCode, data);
			ZenSocialManager.getInstance().onActivityResult(requestCode, resultCode, data);

			ResultOfShowingFyberRewardedVideo(requestCode, resultCode, data);

		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void onBackPressed() {
        // There is no try here, so an exception from the ad manager reaches the caller.
        ZenAdManager.getInstance().onBackPressed();
	}

	public static void onNewIntent(Intent intent) {
		try {
			ZenSocialManager.getInstance().onNewIntent(intent);
			ZenPaymentChannelManagerV1.getInstance().onNewIntent(intent);
			ZenPaymentChannelManager.getInstance().onNewIntent(intent);
		} catch (Exception ex) {
			if (ex != null) {
				ex.printStackTrace();
			}
		}
	}
	
	//PN
	public static void InitializePn(Application application, String applicationId, String clientKey) {
		// Returns without doing anything if either credential is null or empty.
		if (null == applicationId || applicationId.length()==0
				|| null == clientKey || clientKey.length()==0) {
			return;
		}
		
		// Parse requires subclass registration and enabling the local datastore before initialize,
		// which is why these lines come in this order.
		ParseObject.registerSubclass(ZenPnUser.class);
		Parse.enableLocalDatastore(application);
		Parse.initialize(application, applicationId, clientKey);
		// saveEventually queues the installation save and sends it once the network allows.
		ParseInstallation.getCurrentInstallation().saveEventually();
	}

    // Applovin
	public static void InitializeRewardedVideoSdk(Context context) {
        ZenLog.print(TAG, "initializing the rewarded video sdk.");
        // Replaces any earlier instance and starts loading at once. The load listener only logs
        // the outcome.
        mAppLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(context);
        mAppLovinIncentivizedInterstitial.preload(new ApplovinRewardedVideoLoadImplementation());
	}

	public static void InitializeRewardedVideoMediationFyberSdk(Activity activity, String appID, String securityToken) {
	}

	public static boolean IsApplovinRewardedVideoReady() {
        ZenLog.print(TAG, "IsApplovinRewardedVideoReady is called.");
        // Returns false until InitializeRewardedVideoSdk has run, and otherwise whatever AppLovin
        // reports as ready.
        if (mAppLovinIncentivizedInterstitial != null) {
            return mAppLovinIncentivizedInterstitial.isAdReadyToDisplay();
        }

        return false;
	}

	public static void ShowApplovinRewardedVideo() {
        ZenLog.print(TAG, "ShowApplovinRewardedVideo is called.");
        // If the SDK was never initialized, the activity is missing or no ad is ready, nothing
        // happens and no native callback fires. Callers therefore check
        // IsApplovinRewardedVideoReady first.
        if (mAppLovinIncentivizedInterstitial != null && mActivity != null) {
            if(mAppLovinIncentivizedInterstitial.isAdReadyToDisplay()) {
                AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                    }

                    @Override
                    public void userOverQuota(AppLovinAd appLovinAd, Map map) {
                    }

                    @Override
                    public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
                    }

                    @Override
                    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                    }

                    @Override
                    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
                    }
                };
                AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                        // Tells native code that playback has started.
                        OnRewardedVideoBegin();
                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                    }
                };

                AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        ZenLog.print(TAG, "applovin rewarded video is finished");
                        // The next ad is preloaded before completion is reported, so a later
                        // readiness check can turn true once that load finishes.
                        mAppLovinIncentivizedInterstitial.preload(new ApplovinRewardedVideoLoadImplementation());
                        //callback
                        OnRewardedVideoFinished();
                        OnRewardedVideoEnd();
                    }
                };

                mAppLovinIncentivizedInterstitial.show(mActivity, adRewardListener, adVideoPlaybackListener, adDisplayListener);
            }
        }
	}

	public static void RequestFyberRewardedVideo() {
	}

	public static boolean IsFyberRewardedVideoReady() {
		return false;
	}

	public static void ShowFyberRewardedVideo() {
	}

	public static void ResultOfShowingFyberRewardedVideo(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * getAdvertisingIdInfo blocks and must not run on the main thread, so each onStart starts a
	 * new thread for it. The result is published through runOnUiThread, which keeps every write to
	 * mAdInfo on the UI thread.
	 */
	private static void tryGetAdvertisingIdInfo() {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				AdvertisingIdClient.Info adInfo = null;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);

				} catch (GooglePlayServicesNotAvailableException e) {
					// Google Play services is not available entirely.
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					// Encountered a recoverable error connecting to Google Play services.
					e.printStackTrace();
				} catch (IOException e) {
					// Unrecoverable error connecting to Google Play services (e.g., the old version of the service doesn't support getting AdvertisingId).
					e.printStackTrace();
				} finally {
					// If the lookup failed (adInfo is null) or there is no activity, the previous
					// mAdInfo is left as it was.
					if (mActivity != null && adInfo != null) {
						// A final copy is needed because adInfo is reassigned and the anonymous
						// Runnable cannot capture it.
						final AdvertisingIdClient.Info theAdInfo = adInfo;
						mActivity.runOnUiThread(new Runnable() {
							public void run() {
								mAdInfo = theAdInfo;
							}
						});
					}
				}
			}
		});

		thread.start();
	}

    /**
     * A non-empty list of unit ids takes precedence over the single default id, for interstitials
     * and banners alike. The channel is registered, with the weight from ZenConstants, only if at
     * least one controller was inserted. If every id is empty, nothing is registered.
     */
    public static void initAdmob(String[] adUnitIds, int interstitialAdCacheStrategy, String admobInterstitialUnitsConfigs, String adUnitId, String admobInterstitialUnitConfig, String[] admobBannerUnitIds, String bannerAdUnitId) {

        ZenAdChannelAdMob adchannelAdmob = new ZenAdChannelAdMob();

        // The cache strategy is set before any interstitial controller is inserted.
        adchannelAdmob.setInterstitialAdCacheStrategy(interstitialAdCacheStrategy);

        boolean hasInitInterstitialAd = false;
        if (adUnitIds.length != 0) {
            hasInitInterstitialAd = initAdmobInterstitial(adchannelAdmob, adUnitIds, admobInterstitialUnitsConfigs);
        } else {
            hasInitInterstitialAd = initDefaultAdmobInterstitial(adchannelAdmob, adUnitId, admobInterstitialUnitConfig);
        }

        boolean hasInitBannerAd = false;
        if (admobBannerUnitIds.length != 0) {
            hasInitBannerAd = initAdmobBanner(adchannelAdmob, admobBannerUnitIds);
        } else {
            hasInitBannerAd = initDefaultAdmobBanner(adchannelAdmob, bannerAdUnitId);
        }

        if (hasInitInterstitialAd || hasInitBannerAd) {
            ZenAdManager.getInstance().registerAdChannel(adchannelAdmob, ZenConstants.getAdchannelWeightAdmob());
        }
    }

    public static void initChartboost(String chartboostAppId, String chartboostAppSignature, int chartboostAdChannelWeight) {
        // Needs mActivity from Initialize. The channel is always registered, with the weight the
        // caller gives.
        ZenAdChannelChartboost adChannelChartboost = new ZenAdChannelChartboost(mActivity, chartboostAppId, chartboostAppSignature);
        ZenAdManager.getInstance().registerAdChannel(adChannelChartboost, chartboostAdChannelWeight);
    }

    public static void initAppLovin() {
        String appLovinSdkKey = getManifestMetaDataString("applovin.sdk.key"); // if no, return null.
        // The SDK is initialized only when the manifest key is present and non-empty. Otherwise
        // this call does nothing.
        if (appLovinSdkKey != null && !appLovinSdkKey.isEmpty()) {
            AppLovinSdk.initializeSdk(mActivity);
        }
    }

    public static void share(String shareInfo) {
        try {
            // All four keys (title, content, url, image) must be present. getString throws if any
            // is missing, and the whole share is then abandoned with a log message.
            JSONObject jsonObj = new JSONObject(shareInfo);
            String subj = jsonObj.getString("title");
            String text = jsonObj.getString("content");
            String url = jsonObj.getString("url");
            String pictureName = jsonObj.getString("image");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            if (!subj.isEmpty()) {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subj);
            }
            // The text is the content, a newline, then the url. Content "Hi" with an empty url
            // gives "Hi\n".
            sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
            if (!pictureName.isEmpty()) {
                String image = "content://" + mActivity.getApplicationContext().getPackageName() + "/" + pictureName;
                Uri imageUri = Uri.parse(image);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the app the user picks read the URI.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The MIME type stays text/plain even when an image stream is attached.
            sendIntent.setType("text/plain");
            mActivity.startActivity(Intent.createChooser(sendIntent, "Share"));
        } catch (JSONException e) {
            ZenLog.print(TAG, "incorrect share info: " + shareInfo);
        }
    }

    /**
     * Writes one int per array element into outValues. If the array length differs from outValues,
     * nothing is written and it returns false. An element missing the key keeps its default and
     * still counts as parsed: for key k, [{"k":5},{}] into two slots gives [5, default] and true.
     */
    private static boolean parseIntAdmobInterstitialUnitsConfigs(String admobInterstitialUnitsConfigs, String key, int[] outValues) {
        boolean hasparsedValue = false;
        try {
            JSONArray jArray = new JSONArray(admobInterstitialUnitsConfigs);
            if (jArray.length() != outValues.length) {
                ZenLog.print(TAG, "incorrect admob interstitial units configs, check it out, please");
            } else {
                for (int i = 0; i < jArray.length(); ++i) {
                    // A non-object element throws here and is caught by the outer catch. Earlier
                    // slots are already written, but the method then returns false.
                    JSONObject jsonObj = jArray.getJSONObject(i);
                    try {
                        outValues[i] = jsonObj.getInt(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                hasparsedValue = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  hasparsedValue;
    }

    /**
     * outValue must have exactly one slot. Invalid JSON gives false. A missing key keeps the
     * default yet still returns true.
     */
    private static boolean parseIntAdmobInterstitialUnitConfig(String admobInterstitialUnitConfig, String key, int[] outValue) {
        boolean hasparsedValue = false;
        if (outValue.length != 1) {
            ZenLog.print(TAG, "we just need one value for the default admob interstitial unit.");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(admobInterstitialUnitConfig);
                try {
                    outValue[0] = jsonObj.getInt(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hasparsedValue = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return  hasparsedValue;
    }

    private static boolean initAdmobInterstitial(ZenAdChannelAdMob adChannelAdmob, String[] admobInterstitialUnitIds, String admobInterstitialUnitsConfigs) {
        // Defaults are filled in first so that any parse failure leaves usable values. The boolean
        // results of both parses are ignored.
        int[] delayToNextCacheList = new int[admobInterstitialUnitIds.length];
        for (int i = 0; i < delayToNextCacheList.length; ++i) {
            delayToNextCacheList[i] = ZenConstants.getDefaultValueDelayToNextCache();
        }
        parseIntAdmobInterstitialUnitsConfigs(admobInterstitialUnitsConfigs, ZenConstants.getKeyDelayToNextCache(), delayToNextCacheList);

        int[] tryCacheTimesList = new int[admobInterstitialUnitIds.length];
        for (int i = 0; i < tryCacheTimesList.length; ++i) {
            tryCacheTimesList[i] = ZenConstants.getDefaultValueTryCacheTimes();
        }
        parseIntAdmobInterstitialUnitsConfigs(admobInterstitialUnitsConfigs, ZenConstants.getKeyTryCacheTimes(), tryCacheTimesList);

        boolean hasInsertedValidAdmobInterstitial = false;
        int currentPriority = 0;
        // Walks from the last id to the first, so the last non-empty id gets priority 0. Empty ids
        // are skipped without using up a priority. For example, ["a","","c"] gives c priority 0
        // and a priority 1.
        for (int i = admobInterstitialUnitIds.length - 1; i >= 0; --i) {
            if (!admobInterstitialUnitIds[i].isEmpty()) {
                adChannelAdmob.insertInterstitialController(
                        mContext,
                        admobInterstitialUnitIds[i],
                        delayToNextCacheList[i],
                        tryCacheTimesList[i],
                        currentPriority);
                ++currentPriority;
                hasInsertedValidAdmobInterstitial = true;
            }
        }

        return hasInsertedValidAdmobInterstitial;
    }

    /**
     * A single id is inserted at priority 0. An empty id inserts nothing, returns false and leaves
     * the config unread.
     */
    private static boolean initDefaultAdmobInterstitial(ZenAdChannelAdMob adChannelAdmob, String admobInterstitialUnitId, String admobInterstitialUnitConfig) {
        boolean hasInsertedValidAdmobInterstitial = false;
        if (!admobInterstitialUnitId.isEmpty()) {
            int[] delayToNextCacheList = new int[1];
            delayToNextCacheList[0] = ZenConstants.getDefaultValueDelayToNextCache();
            parseIntAdmobInterstitialUnitConfig(admobInterstitialUnitConfig, ZenConstants.getKeyDelayToNextCache(), delayToNextCacheList);

            int[] tryCacheTimesList = new int[1];
            tryCacheTimesList[0] = ZenConstants.getDefaultValueTryCacheTimes();
            parseIntAdmobInterstitialUnitConfig(admobInterstitialUnitConfig, ZenConstants.getKeyTryCacheTimes(), tryCacheTimesList);

            adChannelAdmob.insertInterstitialController(
                    mContext,
                    admobInterstitialUnitId,
                    delayToNextCacheList[0],
                    tryCacheTimesList[0],
                    0);
            hasInsertedValidAdmobInterstitial = true;
        }

        return hasInsertedValidAdmobInterstitial;
    }

    /**
     * Same reverse priority order as for interstitials, but banners are built with mActivity
     * instead of mContext.
     */
    private static boolean initAdmobBanner(ZenAdChannelAdMob adChannelAdmob, String[] admobBannerUnitIds) {
        boolean hasInsertedValidAdmobBanner = false;
        int currentPriority = 0;
        for (int i = admobBannerUnitIds.length - 1; i >= 0; --i) {
            if (!admobBannerUnitIds[i].isEmpty()) {
                adChannelAdmob.insertBannerController(mActivity, admobBannerUnitIds[i], currentPriority);
                ++currentPriority;
                hasInsertedValidAdmobBanner = true;
            }
        }

        return hasInsertedValidAdmobBanner;
    }

    private static boolean initDefaultAdmobBanner(ZenAdChannelAdMob adChannelAdmob, String admobBannerUnitId) {
        boolean hasInsertedValidAdmobBanner = false;
        // An empty id inserts nothing and returns false.
        if (!admobBannerUnitId.isEmpty()) {
            adChannelAdmob.insertBannerController(mActivity, admobBannerUnitId, 0);
            hasInsertedValidAdmobBanner = true;
        }

        return hasInsertedValidAdmobBanner;
    }

    public static void onOrientationChanged() {
        // Passed straight to the ad manager with no try, so exceptions reach the caller.
        ZenAdManager.getInstance().onOrientationChanged();
    }
    //////////////////////////////////

	//////////////------ Applovin start ------//////////////
	private static class ApplovinRewardedVideoLoadImplementation implements AppLovinAdLoadListener {
        @Override
        public void adReceived(final AppLovinAd ad) {
            ZenLog.print(TAG, "preloading the applovin rewarded video is done");
        }

        @Override
        public void failedToReceiveAd(final int errorCode) {
            ZenLog.print(TAG, "preloading the applovin rewarded video failed (error code: " + errorCode + ")");
        }
    }
	//////////////------ Applovin end ------//////////////

}
