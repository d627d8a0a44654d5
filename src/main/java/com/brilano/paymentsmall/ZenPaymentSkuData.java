/*
 * One store product as reported to ZenPaymentListener.onReceiveProducts; all four strings are
 * fixed at construction, price included.
 */
package com.brilano.paymentsmall;

public class ZenPaymentSkuData {
	public final String sku;
	public final String title;
	public final String price;
	public final String description;

	public ZenPaymentSkuData(String sku, String title, String price, String description) {
		this.sku = sku;
		this.title = title;
		this.price = price;
		this.description = description;
	}
}
