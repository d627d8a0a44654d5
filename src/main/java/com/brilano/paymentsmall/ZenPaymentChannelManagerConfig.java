/*
 * Final fields holding what createChannelsFromConfig needs: the activity and listener shared by
 * all channels, and one config per channel in creation order.
 */
package com.brilano.paymentsmall;

import android.app.Activity;

import java.util.List;

public class ZenPaymentChannelManagerConfig {
	public final Activity activity;
	public final ZenPaymentListener listener;
	public final List<ZenPaymentChannelConfig> channelConfigs;

	public ZenPaymentChannelManagerConfig(Activity activity, ZenPaymentListener listener, List<ZenPaymentChannelConfig> channelConfigs) {
		this.activity = activity;
		this.listener = listener;
		this.channelConfigs = channelConfigs;
	}
}
