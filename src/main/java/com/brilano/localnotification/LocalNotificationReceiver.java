/*
 * Turns an alarm broadcast into a status-bar notification that uses the alert action as its title
 * and the alert text as its body, and opens Main when tapped. Sound and vibration are added only
 * during daytime hours, and the notification clears itself once tapped. It is posted with the
 * badge number as its id, so a later alert with the same badge replaces it.
 */
package com.brilano.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brilano.classicfairytale.R;
import com.brilano.log.MyLog;
import com.brilano.worldtourcasino.Main;

import java.util.Calendar;

public class LocalNotificationReceiver extends BroadcastReceiver {
	private static final String TAG = "LocalNotificationReceiver";
	
    @Override
    public void onReceive(Context context, Intent intent) {
  	
        String alertText = intent.getStringExtra("alertText");
        String alertAction = intent.getStringExtra("alertAction");
        // Defaults to -1 when the extra is missing, and the check below then skips posting.
        int badgeNumber = intent.getIntExtra("badgeNumber", -1);
        
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Set the icon, scrolling text and timestamp
        Notification notification = new Notification(R.drawable.icon, alertAction,
                System.currentTimeMillis());

        // The PendingIntent to launch our activity if the user selects this notification
        Intent mainIntent = new Intent(context, Main.class);

        // With CLEAR_TOP and SINGLE_TOP, an existing Main is brought forward and the activities
        // above it are closed, so no second copy starts.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
        		mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// This is the hour in 24-hour local time: 23 gives a silent notification, and 7 is the
		// first hour that sounds.
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// sound and vibration only between 7:00 and 22:59
		if (hour <= 22 && hour >= 7) {
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}

        // Set the info for the views that show in the notification panel.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(context, alertAction, alertText,
                        contentIntent);

        if (badgeNumber >= 0) {
            notificationManager.notify(badgeNumber, notification);
		}
       
        MyLog.i(TAG,"LocalNotificationReceiver::onReceive End.");

    }
}
