/*
 * Lets tests launch Main the way an installed app would run, drain the main looper, switch the
 * reported network on or off, and read back log lines by tag. Calls from the ad channels to the
 * engine appear under the Engine tag, so tests compare against those lines in order.
 */
package com.brilano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.brilano.worldtourcasino.Main;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the game as an install would and reads what reached the engine. */
public final class Games {
	/**
	 * The active network seen on the first switch, kept so that turning the network back on
	 * restores it.
	 */
	private static NetworkInfo s_network = null;

	/** Grants the manifest's permissions, then runs Main to resumed. */
	public static ActivityController<Main> launch() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// Every permission the manifest requests is granted up front.
		shadowOf(application).grantPermissions(application.getPackageManager().getPackageInfo(
				application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		// Idling runs what the activity's start posted, before the test looks.
		idle();
		return controller;
	}

	public static void idle() {
		// Runs only the tasks already due; delayed tasks need the clock moved forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The engine stand-in's log: one line a native call. */
	public static List<String> engine() {
		return logs("Engine");
	}

	public static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	public static void setNetworkConnected(boolean isConnected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (s_network == null) {
			s_network = cm.getActiveNetworkInfo();
		}
		shadowOf(cm).setActiveNetworkInfo(isConnected ? s_network : null);
	}
}
