package engine;

import android.util.Log;

import com.brilano.rewardedvideo.SupersonicRewardedVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (see README): each native callback of SupersonicRewardedVideo is logged under
 * the tag "Engine".
 */
@Implements(SupersonicRewardedVideo.class)
public class ShadowSupersonicRewardedVideo {
	@Implementation
	protected static void OnRewardedVideoBegin() {
		Log.i("Engine", "SupersonicRewardedVideo.OnRewardedVideoBegin");
	}

	@Implementation
	protected static void OnRewardedVideoFinished() {
		Log.i("Engine", "SupersonicRewardedVideo.OnRewardedVideoFinished");
	}

	@Implementation
	protected static void OnRewardedVideoEnd() {
		Log.i("Engine", "SupersonicRewardedVideo.OnRewardedVideoEnd");
	}
}
