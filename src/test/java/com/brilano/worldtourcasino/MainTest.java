/*
 * Checks that launching Main starts the SDK and passes each activity callback to the registered
 * tracking providers and social managers in order. Recording proxies take the place of one
 * provider and one manager. Their calls and the GL-thread tasks all go into one shared list, which
 * the test compares with the expected order at the end.
 */
package com.brilano.worldtourcasino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilano.Games;
import com.brilano.social.ZenSocialSDKAdapter;
import com.brilano.tracking.ITrackingProvider;
import com.brilano.zensdk.ZenSDK;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Each call on the proxy appends name.method, such as social.onResume. The handler returns the
	 * Boolean from List.add, which a void method ignores.
	 */
	private static <T> T recorder(Class<T> type, final String name, final List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> calls.add(name + "." + method.getName())));
	}

	@Test
	public void mainStartsTheSdkAndForwardsTheLifecycle() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// Posted before launch, and the expected list has no entry for it, so a task queued before
		// Initialize must be dropped rather than run later.
		ZenSDK.AsyncRunOnGLThread(() -> calls.add("dropped before Initialize"));
		ZenSDK.AddTrackingProviders(Arrays.asList(recorder(ITrackingProvider.class, "tracking", calls)));
		ZenSDK.AddSocialManagers(Arrays.asList(recorder(ZenSocialSDKAdapter.class, "social", calls)));

		ActivityController<Main> controller = Games.launch();
		assertSame(controller.get(), BaseMain.getInstance());
		// Queued after launch, so it must run and appear as GL after the onResume calls and before
		// onActivityResult.
		ZenSDK.AsyncRunOnGLThread(() -> calls.add("GL"));
		controller.get().startActivityForResult(new Intent("pick"), 1);
		// Hands the started activity its OK result. Only the social recorder is expected to see
		// it, since no tracking.onActivityResult is listed.
		shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivity(), Activity.RESULT_OK, null);
		controller.newIntent(new Intent("push"));
		controller.pause().stop().destroy();

		// At every stage tracking comes before social, and setGameListener comes first of all.
		assertEquals(Arrays.asList("social.setGameListener", "tracking.onCreate", "social.onCreate",
				"tracking.onStart", "social.onStart", "tracking.onResume", "social.onResume", "GL",
				"social.onActivityResult", "social.onNewIntent", "tracking.onPause", "social.onPause", "tracking.onStop", "social.onStop",
				"tracking.onDestroy", "social.onDestroy"), calls);
	}
}
