package com.amazon.device.iap;

import android.content.Context;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the Amazon in-app purchasing service (a billing service; see README), in sandbox
 * mode. It answers on the main looper from SandboxStore, for one local user: unpaid purchases
 * fail.
 */
public final class PurchasingService {
	/**
	 * Fixed at true here, while in the Amazon SDK this flag reports whether the app runs in
	 * sandbox mode.
	 */
	public static final boolean IS_SANDBOX_MODE = true;

	private static final UserData s_user = new UserData("local-" + UUID.randomUUID(), "US");
	private static PurchasingListener s_listener = null;

	public static void registerListener(Context context, PurchasingListener listener) {
		s_listener = listener;
	}

	public static RequestId getUserData() {
		final RequestId requestId = new RequestId();
		StandIn.post(() -> s_listener.onUserDataResponse(
				new UserDataResponse(requestId, UserDataResponse.RequestStatus.SUCCESSFUL, s_user)));
		return requestId;
	}

	public static RequestId getProductData(Set<String> skus) {
		final RequestId requestId = new RequestId();
		final Map<String, Product> products = new HashMap<String, Product>();
		final Set<String> unavailableSkus = new HashSet<String>();
		for (String sku : skus) {
			if (SandboxStore.s_catalog.containsKey(sku)) {
				products.put(sku, SandboxStore.s_catalog.get(sku));
			} else {
				unavailableSkus.add(sku);
			}
		}
		StandIn.post(() -> s_listener.onProductDataResponse(new ProductDataResponse(requestId,
				ProductDataResponse.RequestStatus.SUCCESSFUL, unavailableSkus, products)));
		return requestId;
	}

	public static RequestId purchase(String sku) {
		final RequestId requestId = new RequestId();
		PurchaseResponse.RequestStatus status = PurchaseResponse.RequestStatus.FAILED;
		Receipt receipt = null;
		if (!SandboxStore.s_catalog.containsKey(sku)) {
			status = PurchaseResponse.RequestStatus.INVALID_SKU;
		} else if (SandboxStore.s_isPaid) {
			status = PurchaseResponse.RequestStatus.SUCCESSFUL;
			receipt = new Receipt(UUID.randomUUID().toString(), sku, false);
			SandboxStore.s_unfulfilledReceipts.add(receipt);
		}
		final PurchaseResponse response = new PurchaseResponse(requestId, status, s_user, receipt);
		StandIn.post(() -> s_listener.onPurchaseResponse(response));
		return requestId;
	}

	/**
	 * The reset flag is ignored: each call returns every receipt still unfulfilled, with hasMore
	 * false. The Amazon SDK uses reset to choose between all purchases and only those since the
	 * last call.
	 */
	public static RequestId getPurchaseUpdates(boolean reset) {
		final RequestId requestId = new RequestId();
		final PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(requestId,
				PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, s_user,
				new ArrayList<Receipt>(SandboxStore.s_unfulfilledReceipts), false);
		StandIn.post(() -> s_listener.onPurchaseUpdatesResponse(response));
		return requestId;
	}

	public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
		if (result == FulfillmentResult.FULFILLED) {
			SandboxStore.s_unfulfilledReceipts.removeIf(receipt -> receipt.getReceiptId().equals(receiptId));
		}
	}
}
