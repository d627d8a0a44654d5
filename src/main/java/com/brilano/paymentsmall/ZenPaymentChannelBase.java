/*
 * Base for a store channel. ZenPaymentChannelManager calls init right after createChannel, then
 * forwards the activity lifecycle, activity results and new intents. The engine's product,
 * purchase, consume and receipt requests go only to the first channel.
 */
package com.brilano.paymentsmall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * One store behind ZenPaymentChannelManager. Results go to the ZenPaymentListener given to init.
 */
public abstract class ZenPaymentChannelBase {
	/**
	 * Stays 0 until SetPaymentChannel is called; the manager logs this value when it creates a
	 * channel.
	 */
	private int m_paymentChannel = 0;

	public void SetPaymentChannel(int paymentChannel) {
		m_paymentChannel = paymentChannel;
	}

	public int GetPaymentChannel() {
		return m_paymentChannel;
	}

	public abstract void init(ZenPaymentChannelConfig config, Activity context, ZenPaymentListener listener);

	public abstract ZenPaymentChannelConfig getConfig();

	public abstract String getPaymentChannelName();

	public abstract void onCreate(Bundle savedInstanceState);

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onNewIntent(Intent intent);

	public abstract void requestProducts(String[] skuArray);

	public abstract void purchase(String strSku);

	public abstract void consume(String purchaseId);

	public abstract void getUnverifiedReceiptList();
}
