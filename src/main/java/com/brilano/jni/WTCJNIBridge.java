/*
 * Static helpers that report device, app and screen details and open links, rate dialogs or other
 * platform actions, each returning a plain string, int, long or nothing. initialize stores a
 * shared Context that most helpers read, so it must run before them, and getDPI further needs that
 * Context to be an Activity. Device identity comes from getDeviceId, which joins the IMEI, the
 * build-derived short id, ANDROID_ID and the Wi-Fi MAC and hashes them with MD5. Many lookups
 * catch their failure and return a fallback such as "", "null", -1 or 0 instead of throwing.
 * openAppByRewardKey is declared native, so its body is not Java.
 */
package com.brilano.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.brilano.classicfairytale.R;
import com.brilano.log.MyLog;
import com.brilano.platform.PlatformController;
import com.brilano.worldtourcasino.BaseMain;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.codechimp.apprater.AppRater;

public class WTCJNIBridge {
	/**
	 * Shared by every helper that needs system services, assets, resources or package data; it
	 * stays null until initialize is called.
	 */
	private static Context mContext = null;

	private static String TAG = "SlotssagaBridge";

	public static void initialize(Context context) {
		mContext = context;
	}

	/**
	 * Reads the MAC from the current Wi-Fi connection. If that is null, it turns Wi-Fi on if it
	 * was off, polls ten times with 1 ms sleeps keeping the last read, and restores the earlier
	 * Wi-Fi state. It returns "" if the MAC is still null or any step throws.
	 */
	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		String wifiAddress = wifi.getConnectionInfo().getMacAddress();
		if (wifiAddress == null) {
			try {
				boolean isWifiEnable = wifi.isWifiEnabled();
				if (!isWifiEnable) {
					wifi.setWifiEnabled(true);
				}
				for (int i = 0; i < 10; i++) {
					try {
						Thread.sleep(1);
						wifiAddress = wifi.getConnectionInfo().getMacAddress();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Wi-Fi is switched back off only when this method switched it on, so a radio the
				// user had enabled stays enabled.
				if (!isWifiEnable) {
					wifi.setWifiEnabled(false);
				}
				if (wifiAddress == null) {
					wifiAddress = "";
				}
			} catch (Exception e) {
				wifiAddress = "";
			}
		}
		return wifiAddress;
	}

	public static String getAndroidID() {
		return Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Builds a 15-digit string: "35" followed by the last digit of the length of 13 Build fields
	 * in fixed order. For example a BRAND of "google" (length 6) adds 6, and a MODEL of length 12
	 * adds 2.
	 */
	public static String getDevIDShort() {
		return "35" + (Build.BOARD.length() % 10)
				+ (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
				+ (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
				+ (Build.HOST.length() % 10) + (Build.ID.length() % 10)
				+ (Build.MANUFACTURER.length() % 10)
				+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
				+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
				+ (Build.USER.length() % 10);
	}

	public static String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			return telephonyManager.getDeviceId();
		}
		return "";
	}

	/**
	 * Concatenates the four identifiers in fixed order and returns the MD5 of that text as 32
	 * uppercase hex characters. An empty IMEI or MAC just shortens the input, and any change to a
	 * part or to the order gives a different id.
	 */
	public static String getDeviceId() {
		String longId = getIMEI() + getDevIDShort() + getAndroidID()
				+ getMacAddress();
		// compute md5
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		md5.update(longId.getBytes(), 0, longId.length());
		// get md5 bytes
		byte md5Data[] = md5.digest();
		// create a hex string
		String uniqueId = "";
		for (int i = 0; i < md5Data.length; i++) {
			// Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as "ff"
			// rather than a negative number. A byte of 10 is padded to "0a" and ends as "0A".
			int b = (0xFF & md5Data[i]);
			// if it is a single digit, make sure it have 0 in front (proper
			// padding)
			if (b <= 0xF)
				uniqueId += "0";
			// add number to string
			uniqueId += Integer.toHexString(b);
		}
		// hex string to uppercase
		return uniqueId.toUpperCase();
	}

	/**
	 * Returns the bytes this app can currently use on the data partition, not the partition's
	 * total size.
	 */
	static long getCacheAvailableSize() {
		File dir = Environment.getDataDirectory();
		return dir.getUsableSpace();
	}

	/**
	 * Returns 1 if the asset opens and 0 on IOException, so the result is an int flag for the
	 * native side. The opened stream is closed again.
	 */
	static int IsFileExist(String pathToFile) {
		int bResult = 0;
		try (InputStream in = mContext.getAssets().open(pathToFile)) {
			in.available();
			bResult = 1;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bResult;
	}

	/**
	 * The dialog is shown on the UI thread of the BaseMain instance. Any exception it throws is
	 * only logged, so nothing reaches the caller.
	 */
	static void launchRate() {
		MyLog.v(TAG, "=====================Enter launchRate(), from JNI");
		BaseMain.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					AppRater.showRateDialog(mContext);
				} catch (Exception e) {
					MyLog.e("launchRate", e.toString());
				}
			}
		});
	}

	static void openAppLink() {
		PlatformController.openAppLink();
	}

	/**
	 * Hands the parsed URI to whichever activity handles ACTION_VIEW for it.
	 */
	static void openURL(String strHttp) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(strHttp)));
	}

	static String getPlatformName() {
		return PlatformController.getCurrentPlatform();
	}

	// 返回系统的开机时间
	static long getSysUpTime() {
		// Counts milliseconds since boot including deep sleep, so changes to the wall clock do not
		// affect it.
		return SystemClock.elapsedRealtime();
	}

	static String getAppHttplink() {
		return PlatformController.getAppHttplink();
	}

	/**
	 * Looks up this package's own ApplicationInfo and returns the label the package manager gives
	 * for it.
	 */
	static String getAppDisplayName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = mContext.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager
				.getApplicationLabel(applicationInfo);
	}

	// 获取手机分辨率
	static int getDPI() {
		// mContext must be an Activity here, or the cast throws ClassCastException. Only
		// densityDpi is returned; width and height are only logged.
		Activity activity = (Activity) mContext;
		int screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth(); // 屏幕宽（像素，如：480px）
		int screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight(); // 屏幕高（像素，如：800px）

		MyLog.e(TAG + "  getDefaultDisplay", "screenWidth=" + screenWidth
				+ "; screenHeight=" + screenHeight);

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return dm.densityDpi; // 屏幕密度（每寸像素：120/160/240/320）
	}

	// 获取hockey id
	static String getHockeyAppId() {
		return mContext.getString(R.string.hockey_id);
	}

	// 取得包名
	static String getPackageName() {
		return mContext.getPackageName();
	}

	// 获得apk 版本名

	static String getVersionName() {
		// If the lookup throws, the method returns the text "null", so callers get a string rather
		// than a null reference.
		String strVersionName = "null";
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),
					0);
			strVersionName = info.versionName;
		} catch (Exception e) {
		}
		return strVersionName;
	}

	// 获得apk 版本号

	static int getVersionCode() {
		// -1 marks a failed lookup, since real version codes are positive.
		int iVersionCode = -1;
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),
					0);
			iVersionCode = info.versionCode;
		} catch (Exception e) {
		}
		return iVersionCode;
	}

	// 获取OS版本
	static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	// 获取机型
	static String getModel() {
		return Build.MODEL;
	}

	// 获取硬件制造商
	static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	// 获取apk是否安装
	static int isAppInstalled(String appId) {
		// Returns 1 when the package manager knows appId and 0 when it throws
		// NameNotFoundException, and logs the result either way.
		PackageInfo packageInfo;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo(appId, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
			e.printStackTrace();
		}
		int isInstalled = (packageInfo == null ? 0 : 1);
		MyLog.i(TAG, "appId = " + appId + "  " + isInstalled);
		return isInstalled;
	}
	
	/**
	 * Has no Java body; the call needs a registered native implementation or it throws
	 * UnsatisfiedLinkError.
	 */
	public static native void openAppByRewardKey(String key);

}
