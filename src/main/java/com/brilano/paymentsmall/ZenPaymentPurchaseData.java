/*
 * Mutable fields for one purchase, as handed to ZenPaymentListener callbacks.
 */
package com.brilano.paymentsmall;

public class ZenPaymentPurchaseData {
	public String purchaseId;
	public String signature;
	public String productId;
	public String receipt;
}
