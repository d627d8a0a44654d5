package com.amazon.device.iap.model;

import java.util.List;

/** Stand-in for the Amazon in-app purchasing purchase updates response (see README). */
public final class PurchaseUpdatesResponse extends Response<PurchaseUpdatesResponse.RequestStatus> {
	public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

	private final List<Receipt> m_receipts;
	private final boolean m_hasMore;

	public PurchaseUpdatesResponse(RequestId requestId, RequestStatus requestStatus, UserData userData, List<Receipt> receipts, boolean hasMore) {
		super(requestId, requestStatus, userData);
		m_receipts = receipts;
		m_hasMore = hasMore;
	}

	public List<Receipt> getReceipts() {
		return m_receipts;
	}

	public boolean hasMore() {
		return m_hasMore;
	}
}
