/*
 * Copies an Amazon receipt into the shared purchase-data fields and stores the Amazon user id in
 * signature; a null receipt leaves every field at its default.
 */
package com.brilano.payment;

import com.brilano.paymentsmall.ZenPaymentPurchaseData;

public class PurchaseDataAmazon extends ZenPaymentPurchaseData {
	public PurchaseDataAmazon(ZenPaymentChannelAmazon.ReceiptData purchase) {
		if (purchase != null) {
			this.purchaseId = purchase.receiptId;
			this.signature = purchase.userId;
			this.productId = purchase.sku;
			this.receipt = purchase.receiptData;
		}
	}
}
