package engine;

import android.util.Log;

import com.brilano.ad.ZenAdManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Engine stand-in (see README): the native callback of ZenAdManager is logged under the tag "Engine". */
@Implements(ZenAdManager.class)
public class ShadowZenAdManager {
	@Implementation
	protected static void OnAdFinished(String channelName, int flag, int result) {
		Log.i("Engine", "ZenAdManager.OnAdFinished(" + channelName + ", " + flag + ", " + result + ")");
	}
}
