package com.brilano.payment.v1;

import com.brilano.paymentsmall.ZenPaymentChannelManager;

/** ZenPaymentChannelManager under its older name, with a singleton of its own. */
public class ZenPaymentChannelManagerV1 extends ZenPaymentChannelManager {
	/**
	 * Separate from ZenPaymentChannelManager's instance, so each singleton keeps its own list of
	 * channels.
	 */
	private static ZenPaymentChannelManagerV1 s_instance = null;

	public static synchronized ZenPaymentChannelManagerV1 getInstance() {
		if (s_instance == null) {
			s_instance = new ZenPaymentChannelManagerV1();
		}
		return s_instance;
	}
}
