/*
 * Keeps a singleton list of payment channels built from a config. The engine's product, purchase,
 * consume and receipt requests go to the first channel only, and every activity callback goes to
 * every channel in config order. The protected constructor lets ZenPaymentChannelManagerV1 extend
 * it. That subclass's getInstance keeps its own instance, separate from the one here, each with
 * its own channel list.
 */
package com.brilano.paymentsmall;

import android.content.Intent;
import android.os.Bundle;

import com.brilano.zensdk.ZenLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the payment channels and forwards the lifecycle to them. The engine's requests go to the
 * first channel.
 */
public class ZenPaymentChannelManager {
	private static final String TAG = "ZenPaymentChannelManager";

	private static ZenPaymentChannelManager s_instance = null;

	/**
	 * Kept in config order; index 0 serves every engine request.
	 */
	private final List<ZenPaymentChannelBase> m_channels = new ArrayList<ZenPaymentChannelBase>();

	protected ZenPaymentChannelManager() {
	}

	public static synchronized ZenPaymentChannelManager getInstance() {
		if (s_instance == null) {
			s_instance = new ZenPaymentChannelManager();
		}
		return s_instance;
	}

	/**
	 * The config names every channel, so the channels of an earlier config (an activity made
	 * again) are replaced.
	 */
	public void createChannelsFromConfig(ZenPaymentChannelManagerConfig config) {
		// Cleared first, so only this config's channels remain.
		m_channels.clear();
		for (ZenPaymentChannelConfig channelConfig : config.channelConfigs) {
			ZenPaymentChannelBase channel = channelConfig.createChannel();
			// init runs before the channel is listed, so no lifecycle call reaches an
			// uninitialized channel.
			channel.init(channelConfig, config.activity, config.listener);
			m_channels.add(channel);
			// Logs GetPaymentChannel, which is 0 unless SetPaymentChannel was called by then.
			ZenLog.print(TAG, "created payment channel " + channel.GetPaymentChannel());
		}
	}

	/**
	 * With no channels, each engine request is logged here and dropped, with no listener callback.
	 */
	private ZenPaymentChannelBase getFirstChannel() {
		if (m_channels.isEmpty()) {
			ZenLog.print(TAG, "no payment channel exists!");
			return null;
		}
		return m_channels.get(0);
	}

	//////////////------ called from the engine start ------//////////////
	public void requestProducts(String[] skuArray) {
		ZenPaymentChannelBase channel = getFirstChannel();
		if (channel != null) {
			channel.requestProducts(skuArray);
		}
	}

	public void purchase(String strSku) {
		ZenPaymentChannelBase channel = getFirstChannel();
		if (channel != null) {
			channel.purchase(strSku);
		}
	}

	public void consume(String purchaseId) {
		ZenPaymentChannelBase channel = getFirstChannel();
		if (channel != null) {
			channel.consume(purchaseId);
		}
	}

	public void getUnverifiedReceiptList() {
		ZenPaymentChannelBase channel = getFirstChannel();
		if (channel != null) {
			channel.getUnverifiedReceiptList();
		}
	}
	//////////////------ called from the engine end ------//////////////

	//LifeCycle
	public void onCreate(Bundle savedInstanceState) {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onStart();
		}
	}

	public void onResume() {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onResume();
		}
	}

	public void onPause() {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onPause();
		}
	}

	public void onStop() {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onStop();
		}
	}

	public void onDestory() {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onDestroy();
		}
	}

	/**
	 * Every channel gets every result, whatever earlier channels return.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onNewIntent(Intent intent) {
		for (ZenPaymentChannelBase channel : m_channels) {
			channel.onNewIntent(intent);
		}
	}
}
