package engine;

import android.util.Log;

import com.zegame.ad.ZenInterstitialAdListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (see README): each native callback of ZenInterstitialAdListener is logged under
 * the tag "Engine".
 */
@Implements(ZenInterstitialAdListener.class)
public class ShadowZenInterstitialAdListener {
	@Implementation
	protected static void onTryLoadAd(String channelName, String location) {
		Log.i("Engine", "onTryLoadAd(" + channelName + ", " + location + ")");
	}

	@Implementation
	protected static void onLoadAdSucceeded(String channelName, String location, int cacheDuration) {
		Log.i("Engine", "onLoadAdSucceeded(" + channelName + ", " + location + ")");
	}

	@Implementation
	protected static void onLoadAdFailed(String channelName, String location, String error) {
		Log.i("Engine", "onLoadAdFailed(" + channelName + ", " + location + ", " + error + ")");
	}

	@Implementation
	protected static void onShowAdSucceeded(String channelName, int flag, String location, String extra) {
		Log.i("Engine", "onShowAdSucceeded(" + channelName + ", " + flag + ", " + location + ")");
	}

	@Implementation
	protected static void onShowAdFailed(String channelName, int flag) {
		Log.i("Engine", "onShowAdFailed(" + channelName + ", " + flag + ")");
	}
}
