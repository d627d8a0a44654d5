/*
 * Adds no state or behavior. Its constructor hands the activity, listener and per-channel configs
 * straight to the base, so it works wherever a ZenPaymentChannelManagerConfig is expected.
 */
package com.brilano.payment.v1;

import android.app.Activity;

import com.brilano.paymentsmall.ZenPaymentChannelConfig;
import com.brilano.paymentsmall.ZenPaymentChannelManagerConfig;
import com.brilano.paymentsmall.ZenPaymentListener;

import java.util.List;

/** ZenPaymentChannelManagerConfig under its older name. */
public class ZenPaymentChannelManagerConfigV1 extends ZenPaymentChannelManagerConfig {
	public ZenPaymentChannelManagerConfigV1(Activity activity, ZenPaymentListener listener, List<ZenPaymentChannelConfig> channelConfigs) {
		super(activity, listener, channelConfigs);
	}
}
