package com.amazon.device.iap.model;

import java.util.Map;
import java.util.Set;

/** Stand-in for the Amazon in-app purchasing product data response (see README). */
public final class ProductDataResponse extends Response<ProductDataResponse.RequestStatus> {
	public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

	private final Set<String> m_unavailableSkus;
	private final Map<String, Product> m_productData;

	public ProductDataResponse(RequestId requestId, RequestStatus requestStatus, Set<String> unavailableSkus, Map<String, Product> productData) {
		super(requestId, requestStatus, null);
		m_unavailableSkus = unavailableSkus;
		m_productData = productData;
	}

	public Set<String> getUnavailableSkus() {
		return m_unavailableSkus;
	}

	public Map<String, Product> getProductData() {
		return m_productData;
	}
}
