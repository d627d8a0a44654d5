/*
 * Checks the facts WTCJNIBridge hands the engine after launch: device and app identity, version,
 * installed apps and files, screen density, the advertising id and store links. It also checks the
 * URL opener and the rate dialog.
 */
package com.brilano.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;
import com.brilano.zensdk.ZenSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WTCJNIBridgeTest {
	private static final String STORE_PAGE = "market://details?id=com.brilano.classicfairytale";

	@Test
	public void deviceAndAppFactsForTheEngine() throws Exception {
		Main main = Games.launch().get();

		String deviceId = WTCJNIBridge.getDeviceId();
		// The device id is 32 upper-case hex digits and stays the same across calls.
		assertTrue(deviceId, deviceId.matches("[0-9A-F]{32}"));
		assertEquals(deviceId, WTCJNIBridge.getDeviceId());
		assertEquals("1.0.1", WTCJNIBridge.getVersionName());
		assertEquals(2, WTCJNIBridge.getVersionCode());
		// The same version code comes as an int from the bridge and as a string from ZenSDK.
		assertEquals("2", ZenSDK.FetchPackageInfo().VersionCode);
		assertEquals("Classic Fairytale", WTCJNIBridge.getAppDisplayName());
		assertEquals("placeholder-hockey-id", WTCJNIBridge.getHockeyAppId());
		// Installed checks return the ints 1 or 0, not booleans.
		assertEquals(1, WTCJNIBridge.isAppInstalled(main.getPackageName()));
		assertEquals(0, WTCJNIBridge.isAppInstalled("com.example.missing"));
		assertEquals(0, WTCJNIBridge.IsFileExist("missing.png"));
		assertTrue(WTCJNIBridge.getDPI() > 0);
	}

	@Test
	public void advertisingIdArrivesAfterStart() throws Exception {
		Games.launch();
		// The advertising id arrives after start, so this polls up to 500 times, 10 ms apart,
		// idling each time, until the id is non-empty.
		for (int i = 0; i < 500 && ZenSDK.getGaid().isEmpty(); ++i) {
			Thread.sleep(10);
			Games.idle();
		}
		assertEquals(36, ZenSDK.getGaid().length());
	}

	@Test
	public void storeLinksAndTheRateDialog() throws Exception {
		Main main = Games.launch().get();
		assertEquals("googleplay", WTCJNIBridge.getPlatformName());
		assertEquals("https://play.google.com/store/apps/details?id=com.brilano.classicfairytale", WTCJNIBridge.getAppHttplink());

		WTCJNIBridge.openURL("https://example.com/news");
		// Each getNextStartedActivity call takes the next started intent, so the asserts follow
		// the order of the calls.
		assertEquals("https://example.com/news", shadowOf(main).getNextStartedActivity().getDataString());
		WTCJNIBridge.openAppLink();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE_PAGE, store.getDataString());

		WTCJNIBridge.launchRate();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		// Confirming the dialog opens the same store page as openAppLink.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Games.idle();
		assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
	}
}
