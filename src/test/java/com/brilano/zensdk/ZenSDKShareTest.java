/*
 * Checks ZenSDK.share, which takes its data as a JSON string. With a url, it starts a chooser
 * around a send intent. That intent has the title as subject, the content and url joined by a
 * newline as text, and the image through a content URI that reads back the bytes written here.
 * Without a url, no activity starts.
 */
package com.brilano.zensdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZenSDKShareTest {
	@Test
	public void shareSendsTextAndAnImageTheProviderServes() throws Exception {
		Main main = Games.launch().get();
		byte[] picture = { 1, 2, 3, 4 };
		// Mode 0 is MODE_PRIVATE, so the file lands in the app's own files directory, where the
		// share is expected to find win.png by name.
		try (FileOutputStream out = main.openFileOutput("win.png", 0)) {
			out.write(picture);
		}

		ZenSDK.share("{\"title\": \"Big win\", \"content\": \"I won\", \"url\": \"https://example.com\", \"image\": \"win.png\"}");

		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Big win", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I won\nhttps://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.brilano.classicfairytale/win.png", image.toString());
		// Reading the URI through the ContentResolver proves the provider serves the same four
		// bytes, not just a well-formed URI.
		try (InputStream in = main.getContentResolver().openInputStream(image)) {
			assertArrayEquals(picture, in.readAllBytes());
		}
	}

	@Test
	public void shareInfoWithoutUrlSharesNothing() throws Exception {
		Main main = Games.launch().get();

		// There is no url key and the image is empty, so no chooser may start.
		ZenSDK.share("{\"title\": \"Big win\", \"content\": \"I won\", \"image\": \"\"}");

		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
