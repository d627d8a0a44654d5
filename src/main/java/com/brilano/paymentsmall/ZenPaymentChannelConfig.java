package com.brilano.paymentsmall;

public abstract class ZenPaymentChannelConfig {
	/** Makes the channel that this config configures. */
	public abstract ZenPaymentChannelBase createChannel();
}
