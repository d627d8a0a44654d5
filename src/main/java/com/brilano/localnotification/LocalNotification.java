/*
 * Schedules and cancels alarms that later broadcast to LocalNotificationReceiver, carrying the
 * alert text, action and badge number as extras. Each alarm's PendingIntent uses request code
 * badgeNumber + 1000, so scheduling the same badge again replaces the earlier alarm.
 * unscheduleNotification clears shown notifications and cancels request codes 1000 to 1031. The
 * Activity is taken from BaseMain.getInstance() when the class loads, so that instance must exist
 * first.
 */
package com.brilano.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brilano.log.MyLog;
import com.brilano.worldtourcasino.BaseMain;

public class LocalNotification {
	private static final String TAG = "LocalNotification";
	private static Activity mActivity = BaseMain.getInstance();

	// 设置notification
	public static void scheduleNotification(int timeFromNow,
			String alertText,
			String alertAction,
			int badgeNumber) {
		MyLog.i(TAG, "scheduleNotification begin, timeFromNow=" + timeFromNow
				+ ", alertText=" + alertText + ", alertAction=" + alertAction
				+ ", badgeNumber=" + badgeNumber);

		AlarmManager am = (AlarmManager) mActivity
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(mActivity,
				LocalNotificationReceiver.class);
		
		intent.putExtra("alertText", alertText);
		intent.putExtra("alertAction", alertAction);
		intent.putExtra("badgeNumber", badgeNumber);
		
		PendingIntent alarmSender = PendingIntent.getBroadcast(mActivity,
				badgeNumber +1000, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		// The cast to long comes before the multiply so large delays do not overflow int:
		// 3,000,000 seconds is 3,000,000,000 ms, above the int maximum. A value of 3600 fires one
		// hour later.
		long timeFromNowMillis = (long)timeFromNow * 1000;
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeFromNowMillis,
				alarmSender);
	}

	// 取消notifications
	public static void unscheduleNotification() {
		MyLog.i(TAG, "unScheduleNotification start");
		NotificationManager nm = (NotificationManager) mActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();

		AlarmManager am = (AlarmManager) mActivity
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(mActivity,
				LocalNotificationReceiver.class);
		
		// Covers only badge numbers 0 to 31, and alarms scheduled with any other badge are left in
		// place.
		for (int i=0; i<32;i++){
			PendingIntent alarmSender = PendingIntent.getBroadcast(mActivity,
					i +1000, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(alarmSender);
		}
	}
}
