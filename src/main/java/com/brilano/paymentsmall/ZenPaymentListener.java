package com.brilano.paymentsmall;

import java.util.List;

/**
 * The game's side of a payment channel. A code of 0 means success.
 */
public interface ZenPaymentListener {
	void onReceiveProducts(int code, List<ZenPaymentSkuData> products, String message);

	void onPurchaseFinished(int code, ZenPaymentPurchaseData purchase, String message);

	/**
	 * Unlike the other two callbacks, this one has no result code.
	 */
	void onGetUnverifiedReceiptList(List<ZenPaymentPurchaseData> purchases, String message);
}
