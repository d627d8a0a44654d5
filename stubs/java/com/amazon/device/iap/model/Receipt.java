package com.amazon.device.iap.model;

/** Stand-in for an Amazon in-app purchasing receipt (see README). */
public final class Receipt {
	private final String m_receiptId;
	private final String m_sku;
	private final boolean m_isCanceled;

	public Receipt(String receiptId, String sku, boolean isCanceled) {
		m_receiptId = receiptId;
		m_sku = sku;
		m_isCanceled = isCanceled;
	}

	public String getReceiptId() {
		return m_receiptId;
	}

	public String getSku() {
		return m_sku;
	}

	public boolean isCanceled() {
		return m_isCanceled;
	}
}
