package com.amazon.device.iap.model;

import java.util.Map;
import java.util.Set;

/** Stand-in for the Amazon in-app purchasing product data response (see README). */
public final class ProductDataResponse {
	public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

	private final RequestId m_requestId;
	private final RequestStatus m_requestStatus;
	private final Set<String> m_unavailableSkus;
	private final Map<String, Product> m_productData;

	public ProductDataResponse(RequestId requestId, RequestStatus requestStatus, Set<String> unavailableSkus, Map<String, Product> productData) {
		m_requestId = requestId;
		m_requestStatus = requestStatus;
		m_unavailableSkus = unavailableSkus;
		m_productData = productData;
	}

	public RequestId getRequestId() {
		return m_requestId;
	}

	public RequestStatus getRequestStatus() {
		return m_requestStatus;
	}

	public Set<String> getUnavailableSkus() {
		return m_unavailableSkus;
	}

	public Map<String, Product> getProductData() {
		return m_productData;
	}
}
