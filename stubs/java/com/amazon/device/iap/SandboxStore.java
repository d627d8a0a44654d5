package com.amazon.device.iap;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store behind the Amazon purchasing service (a billing service; see README).
 * It answers unpaid: its catalog is empty and nothing is paid until a test's own call sets them,
 * and only a test's call cancels (refunds) a receipt. The app never calls these.
 */
public final class SandboxStore {
	static final Map<String, Product> s_catalog = new HashMap<String, Product>();
	static final List<Receipt> s_unfulfilledReceipts = new ArrayList<Receipt>();
	static boolean s_isPaid = false;

	public static void addProduct(Product product) {
		s_catalog.put(product.getSku(), product);
	}

	public static void setPaid(boolean isPaid) {
		s_isPaid = isPaid;
	}

	public static void cancel(String receiptId) {
		for (int i = 0; i < s_unfulfilledReceipts.size(); ++i) {
			Receipt receipt = s_unfulfilledReceipts.get(i);
			if (receipt.getReceiptId().equals(receiptId)) {
				s_unfulfilledReceipts.set(i, new Receipt(receiptId, receipt.getSku(), true));
			}
		}
	}
}
