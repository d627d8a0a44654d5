package com.amazon.device.iap.model;

/** Stand-in for the Amazon in-app purchasing purchase response (see README). */
public final class PurchaseResponse extends Response<PurchaseResponse.RequestStatus> {
	public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED }

	private final Receipt m_receipt;

	public PurchaseResponse(RequestId requestId, RequestStatus requestStatus, UserData userData, Receipt receipt) {
		super(requestId, requestStatus, userData);
		m_receipt = receipt;
	}

	public Receipt getReceipt() {
		return m_receipt;
	}
}
