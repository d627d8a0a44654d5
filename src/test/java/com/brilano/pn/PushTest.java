/*
 * Checks that push initialization with an empty client key sets nothing up, and that launching
 * Main registers the ZenPnUser subclass and queues a save of the installation.
 */
package com.brilano.pn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brilano.Games;
import com.brilano.zensdk.ZenSDK;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void mainRegistersThePushUserAndQueuesTheInstallationButAnEmptyKeyStartsNothing() throws Exception {
		ZenSDK.InitializePn(RuntimeEnvironment.getApplication(), "application", "");
		assertThrows(RuntimeException.class, () -> ParseInstallation.getCurrentInstallation());

		Games.launch();

		assertTrue(ParseObject.create("ZenPnUser") instanceof ZenPnUser);
		ParseQuery<ParseObject> queued = ParseQuery.getQuery("_EventuallyPin").fromPin("_eventuallyPin");
		// The save is queued off the test thread, so this polls up to 250 times, 20 ms apart.
		for (int i = 0; i < 250 && queued.count() == 0; ++i) {
			Thread.sleep(20);
		}
		assertEquals(1, queued.count());
		assertEquals("_Installation", queued.getFirst().getParseObject("object").getClassName());
	}
}
