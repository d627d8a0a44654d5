package engine;

import android.util.Log;

import com.brilano.jni.WTCJNIBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Engine stand-in (see README): the native call of WTCJNIBridge is logged under the tag "Engine". */
@Implements(WTCJNIBridge.class)
public class ShadowWTCJNIBridge {
	@Implementation
	protected static void openAppByRewardKey(String key) {
		Log.i("Engine", "WTCJNIBridge.openAppByRewardKey(" + key + ")");
	}
}
