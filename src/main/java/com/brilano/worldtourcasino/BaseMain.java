/*
 * Activity that sets up the native bridge and ZenSDK, passes each lifecycle, intent, back-press
 * and configuration event on to ZenSDK, and serves as the listener that ZenSDK and the payment
 * manager call back into. onCreate publishes the instance before the bridge and ZenSDK start. Main
 * calls super.onCreate first, so all of this happens before Main registers any channel. Payment
 * results go only to the debug log under the BaseMain tag, and the payment tests read them back
 * from there.
 */
package com.brilano.worldtourcasino;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brilano.jni.WTCJNIBridge;
import com.brilano.paymentsmall.ZenPaymentListener;
import com.brilano.paymentsmall.ZenPaymentPurchaseData;
import com.brilano.paymentsmall.ZenPaymentSkuData;
import com.brilano.zensdk.ZenGameListener;
import com.brilano.zensdk.ZenLog;
import com.brilano.zensdk.ZenSDK;

import java.util.List;

/**
 * The game's activity: wires the bridge and ZenSDK and forwards the lifecycle to ZenSDK. Without
 * the engine there is no GL thread, so GL work runs on the UI thread too.
 */
public class BaseMain extends Activity implements ZenGameListener, ZenPaymentListener {
	private static final String TAG = "BaseMain";

	/**
	 * The activity that last ran onCreate, or null until one has.
	 */
	private static BaseMain s_instance = null;

	public static BaseMain getInstance() {
		return s_instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;

		WTCJNIBridge.initialize(this);
		ZenSDK.Initialize(getApplicationContext(), this, this);
	}

	@Override
	protected void onStart() {
		// ZenSDK is told after the framework on start and resume, and before the framework on
		// pause, stop and destroy, so it sees the activity still live in each case.
		super.onStart();
		ZenSDK.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZenSDK.onResume();
	}

	@Override
	protected void onPause() {
		ZenSDK.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		ZenSDK.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		ZenSDK.onDestory();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZenSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZenSDK.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// ZenSDK sees the press before the default handling, which finishes the activity.
		ZenSDK.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Every configuration change is reported to ZenSDK as an orientation change, whatever
		// actually changed.
		ZenSDK.onOrientationChanged();
	}

	@Override
	public void runOnJavaThread(Runnable action) {
		// runOnUiThread runs the action at once when called on the UI thread, and otherwise posts
		// it.
		runOnUiThread(action);
	}

	@Override
	public void runOnGLThread(Runnable action) {
		runOnUiThread(action);
	}

	// The engine's handling of payment results is not part of this program; they are logged.
	@Override
	public void onReceiveProducts(int code, List<ZenPaymentSkuData> products, String message) {
		// Each SKU is followed by a space and a null list adds none, so SKUs a and b log as
		// "skus=a b message=".
		StringBuilder skus = new StringBuilder();
		if (products != null) {
			for (ZenPaymentSkuData product : products) {
				skus.append(product.sku).append(' ');
			}
		}
		ZenLog.print(TAG, "onReceiveProducts code=" + code + " skus=" + skus + "message=" + message);
	}

	@Override
	public void onPurchaseFinished(int code, ZenPaymentPurchaseData purchase, String message) {
		// Fields may be null, as for a canceled receipt, and then print as "null".
		ZenLog.print(TAG, "onPurchaseFinished code=" + code + " sku=" + purchase.productId + " receipt="
				+ purchase.purchaseId + " user=" + purchase.signature + " message=" + message);
	}

	@Override
	public void onGetUnverifiedReceiptList(List<ZenPaymentPurchaseData> purchases, String message) {
		StringBuilder receipts = new StringBuilder();
		for (ZenPaymentPurchaseData purchase : purchases) {
			receipts.append(purchase.purchaseId).append(' ');
		}
		ZenLog.print(TAG, "onGetUnverifiedReceiptList receipts=" + receipts + "message=" + message);
	}
}
