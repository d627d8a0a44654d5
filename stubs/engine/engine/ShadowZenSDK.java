package engine;

import android.util.Log;

import com.brilano.zensdk.ZenSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (see README): the C++ engine is not part of this program, so each native
 * callback of ZenSDK is logged under the tag "Engine".
 */
@Implements(ZenSDK.class)
public class ShadowZenSDK {
	@Implementation
	protected static void OnRewardedVideoBegin() {
		Log.i("Engine", "ZenSDK.OnRewardedVideoBegin");
	}

	@Implementation
	protected static void OnRewardedVideoFinished() {
		Log.i("Engine", "ZenSDK.OnRewardedVideoFinished");
	}

	@Implementation
	protected static void OnRewardedVideoEnd() {
		Log.i("Engine", "ZenSDK.OnRewardedVideoEnd");
	}
}
