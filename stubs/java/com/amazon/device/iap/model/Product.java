package com.amazon.device.iap.model;

/** Stand-in for an Amazon in-app purchasing product (see README). */
public final class Product {
	private final String m_sku;
	private final ProductType m_productType;
	private final String m_title;
	private final String m_price;
	private final String m_description;

	public Product(String sku, ProductType productType, String title, String price, String description) {
		m_sku = sku;
		m_productType = productType;
		m_title = title;
		m_price = price;
		m_description = description;
	}

	public String getSku() {
		return m_sku;
	}

	public ProductType getProductType() {
		return m_productType;
	}

	public String getTitle() {
		return m_title;
	}

	public String getPrice() {
		return m_price;
	}

	public String getDescription() {
		return m_description;
	}
}
