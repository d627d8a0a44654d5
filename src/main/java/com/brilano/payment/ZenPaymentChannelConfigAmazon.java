/*
 * Payment config holding a device id. Its createChannel makes a fresh channel, which
 * ZenPaymentChannelManager then initializes with this config.
 */
package com.brilano.payment;

import com.brilano.paymentsmall.ZenPaymentChannelBase;
import com.brilano.paymentsmall.ZenPaymentChannelConfig;

public class ZenPaymentChannelConfigAmazon extends ZenPaymentChannelConfig {
	public String device_id;

	public ZenPaymentChannelConfigAmazon(String device_id) {
		this.device_id = device_id;
	}

	@Override
	public ZenPaymentChannelBase createChannel() {
		return new ZenPaymentChannelAmazon();
	}
}
