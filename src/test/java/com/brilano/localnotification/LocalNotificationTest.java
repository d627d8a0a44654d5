/*
 * Schedules a local notification and checks the wake-up alarm and its intent. It then delivers
 * that intent to the receiver by hand and checks that unscheduling clears both alarms and shown
 * notifications.
 */
package com.brilano.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brilano.Games;
import com.brilano.worldtourcasino.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
	@Test
	public void scheduledAlarmPostsTheNotificationUnderItsBadgeAndUnscheduleCancels() throws Exception {
		Main main = Games.launch().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

		long now = ShadowSystem.currentTimeMillis();
		LocalNotification.scheduleNotification(3600, "Your bonus is ready", "Collect", 3);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The delay is in seconds: 3600 gives an alarm 3,600,000 ms after now.
		assertEquals(now + 3600 * 1000L, alarm.getTriggerAtMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("Your bonus is ready", fired.getStringExtra("alertText"));
		assertEquals(3, fired.getIntExtra("badgeNumber", -1));

		new LocalNotificationReceiver().onReceive(main, fired);
		// The badge number, 3, is the id the notification is posted under.
		assertNotNull(shadowOf(notifications).getNotification(3));
		new LocalNotificationReceiver().onReceive(main, new Intent().putExtra("alertText", "no badge"));
		// An intent without a badge leaves the count at one.
		assertEquals(1, shadowOf(notifications).size());

		LocalNotification.scheduleNotification(60, "Spin again", "Spin", 5);
		LocalNotification.unscheduleNotification();
		// Unscheduling removes the pending alarm and also cancels the notification posted earlier.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(0, shadowOf(notifications).size());
	}
}
