/*
 * Connects the app's payment layer to the Amazon in-app purchasing service and turns its
 * asynchronous callbacks into calls on a ZenPaymentListener. init stores the activity, the
 * listener and a receipt store, and builds the inner AmazonPurchasingListener. onCreate then
 * registers that listener, so init must run first. requestProducts, purchase and
 * getUnverifiedReceiptList return at once, and their results come back later through the inner
 * listener. That listener reports 0 for success, 1 for a failed product request and 2 for a failed
 * or canceled purchase. The inner class reads and writes the outer fields, sharing the current
 * user id, the marketplace and the products-received flag with the outer methods.
 */
package com.brilano.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.brilano.paymentsmall.ZenPaymentChannelBase;
import com.brilano.paymentsmall.ZenPaymentChannelConfig;
import com.brilano.paymentsmall.ZenPaymentListener;
import com.brilano.paymentsmall.ZenPaymentPurchaseData;
import com.brilano.paymentsmall.ZenPaymentSkuData;
import com.brilano.paymentsmall.utils.ReceiptRecords;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Channel implementation whose state is filled in partly by the host lifecycle calls and partly by
 * callbacks arriving on the inner listener.
 */
public class ZenPaymentChannelAmazon extends ZenPaymentChannelBase {

	public static String 	TAG = "ZenPaymentChannelAmazon";

	private static String KEY = "#4ku589s*n$3bh-";

	protected Activity					m_activity;

	protected ZenPaymentListener        m_listener;


	
	/**
	 * Marketplace from the last successful user data response; stays null until one arrives.
	 */
	String 								m_strCurrentMarketplace;
	/**
	 * User id from the last successful user data response, and the fallback when a purchase
	 * response carries no user id.
	 */
	String 								m_strCurrentUser;
	String 								m_strAndroidId;
	/**
	 * Created in init and registered with the purchasing service in onCreate.
	 */
	AmazonPurchasingListener 			m_amazonListener;

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * posted work runs on that thread.
	 */
	protected Handler m_handler = new Handler();
		
	/**
	 * Receipt store opened in init under the name "amazon_receipts"; null before init.
	 */
	protected ReceiptRecords 			m_receipts = null; 
	
	protected ZenPaymentChannelConfigAmazon m_config;

	/**
	 * Set only in onCreate, and false there whenever the service runs in sandbox mode.
	 */
	protected boolean mSetupDone = false;
	
	public ZenPaymentChannelAmazon() {
		// assign payment channel id
		SetPaymentChannel(10001);
	}
	
	@Override
	public void init(ZenPaymentChannelConfig config, Activity context, ZenPaymentListener listener) {
		m_config = (ZenPaymentChannelConfigAmazon)config;
		m_strAndroidId = m_config.device_id;
		m_activity = context;
		m_listener = listener;
		// The receipt store needs the activity as its context, which is why it is built here and
		// not at field initialisation.
		m_receipts = new ReceiptRecords (context, "amazon_receipts");
		// The inner listener also assigns the outer m_listener, with the same value set just
		// above.
		m_amazonListener = new AmazonPurchasingListener(listener);

	}

	@Override
	public ZenPaymentChannelConfig getConfig() {
		return null;
	}

	@Override
	public String getPaymentChannelName() {
		return null;
	}

	public String GetTitle() {
		return "Amazon App Store";
	}

	/**
	 * Becomes true after the first successful product data response and is never reset.
	 */
	boolean mReceivedProducts = false;
	public boolean IsValid() {
		return mReceivedProducts;
	}

	/**
	 * Depends on init having set m_activity and m_amazonListener; registering a null listener
	 * would leave no one to receive the service callbacks.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		PurchasingService.registerListener(m_activity, m_amazonListener);
		// In sandbox mode setup counts as not done, so requestProducts logs an error, but it still
		// sends the request.
		mSetupDone = ! PurchasingService.IS_SANDBOX_MODE;

		Log.i(TAG, "onCreate: sandbox mode is:" + PurchasingService.IS_SANDBOX_MODE);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}
	
	@Override
	public void onStart() {
		Log.d(TAG, "onStart: call getUserData");
		// The answer arrives in onUserDataResponse and fills m_strCurrentUser, which
		// onPurchaseResponse later uses as a fallback.
		PurchasingService.getUserData();

		/**
		 * Get purchase updates
		 * On start, call the getPurchaseUpdates API to retrieve information on any
		 * entitlements the user has purchased or revoked.
		 */
		Log.d(TAG, "onStart: getPurchaseUpdates");
		// Passing false asks only for changes since the last sync rather than the full history;
		// results reach onPurchaseUpdatesResponse.
		PurchasingService.getPurchaseUpdates(false);
	}

	@Override
	public void onStop() {
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void requestProducts(final String[] skuArray) {
		// Only logs; the request below runs whether or not setup is done.
		if (!mSetupDone) {
			Log.e(TAG, "Not setup done, Amazon");
		}
		Log.e(TAG, "RequestProducts");
		// The SKU set is built and sent on the handler's thread; the product data arrives later in
		// onProductDataResponse.
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				// A set drops duplicates, so {"a", "b", "a"} sends two SKUs.
				Set<String> skuSet = new HashSet<String>();
				for( int i=0; i<skuArray.length; i++ ){
					skuSet.add(skuArray[i]);
				}
				PurchasingService.getProductData(skuSet);
			}
		});
	}

	@Override
	public void purchase(String strSku) {
		// The request id is used only for logging; the outcome arrives in onPurchaseResponse.
		String requestId = PurchasingService.purchase(strSku).toString();
		Log.v(TAG,	"New request " + requestId + " for purchase sku: " + strSku);
	}

	@Override
	public void consume(String purchaseId) {
		Log.e(TAG, "amazon consume: " + purchaseId);
		// purchaseId must be a receipt id, as carried in ReceiptData, because the service marks
		// that receipt as fulfilled.
		PurchasingService.notifyFulfillment(purchaseId, FulfillmentResult.FULFILLED);
	}

	/**
	 * Flattened view of a receipt handed to PurchaseDataAmazon; receiptData is always a copy of
	 * receiptId in both filled constructors.
	 */
	public class ReceiptData {
		public String userId;
		public String receiptId;
		public String sku;
		public String receiptData;

		ReceiptData(PurchaseResponse purchase) {
			userId = purchase.getUserData().getUserId();
			receiptId = purchase.getReceipt().getReceiptId();
			sku = purchase.getReceipt().getSku();
			receiptData = receiptId;
		}
		ReceiptData(String _userId, Receipt receipt) {
			userId = _userId;
			receiptId = receipt.getReceiptId();
			sku = receipt.getSku();
			receiptData = receiptId;
		}
		/**
		 * Leaves every field null.
		 */
		ReceiptData() {
		}

		public String getReceiptId() { return receiptId; }
	}

	/**
	 * Results are delivered asynchronously through onGetUnverifiedReceiptList, in one call per
	 * page of updates.
	 */
	@Override
	public void getUnverifiedReceiptList() {
		PurchasingService.getPurchaseUpdates(false);
	}

	/**
	 * Receives the responses of the Amazon purchasing service for user data,
	 * product data, purchase updates and purchases.
	 */
	protected class AmazonPurchasingListener implements PurchasingListener {

		/**
		 * Writes the enclosing channel's listener field, not a field of this class.
		 */
		public AmazonPurchasingListener(ZenPaymentListener listener) {
			m_listener = listener;
		}

		@Override
		public void onUserDataResponse(final UserDataResponse response) {
			Log.d(TAG, "onGetUserDataResponse: requestId (" + response.getRequestId()
					+ ") userIdRequestStatus: " + response.getRequestStatus()
					+ ")");

			final UserDataResponse.RequestStatus status = response.getRequestStatus();
			switch (status) {
				case SUCCESSFUL:
					// These two fields stay unchanged on FAILED or NOT_SUPPORTED, so earlier
					// values or null remain.
					m_strCurrentUser = response.getUserData().getUserId();
					m_strCurrentMarketplace = response.getUserData().getMarketplace();

					Log.d(TAG, "onUserDataResponse: get user id (" + m_strCurrentUser + ", marketplace ("
							+ m_strCurrentMarketplace + ") ");
					break;

				case FAILED:
				case NOT_SUPPORTED:
					Log.d(TAG, "onUserDataResponse failed, status code is " + status);
					break;
			}
		}


		@Override
		public void onProductDataResponse(final ProductDataResponse response) {
			final ProductDataResponse.RequestStatus status = response.getRequestStatus();
			Log.d(TAG,
					"onProductDataResponse: RequestStatus (" + status + ")");

			switch (status) {
				case SUCCESSFUL:
					Log.d(TAG, "onProductDataResponse: successful.  The item data map in this response includes the valid SKUs");

					// Unavailable SKUs are only logged and are left out of the list sent to the
					// listener.
					final Set<String> unavailableSkus = response.getUnavailableSkus();
					if( !unavailableSkus.isEmpty() ) {
						Log.d(TAG, "onProductDataResponse: " +unavailableSkus.size()+" unavailable skus");

						for(String s : unavailableSkus) {
							Log.v(TAG, "Unavailable SKU:" + s);
						}
					}

					final Map<String, Product> products = response.getProductData();
					for (final String key : products.keySet()) {
						final Product product = products.get(key);

						Log.v(TAG, String.format(
								"Product: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n",
								product.getTitle(), product.getProductType(), product.getSku(),
								product.getPrice(), product.getDescription()));
					}

					// Each product in the response becomes one ZenPaymentSkuData, keeping the
					// service's formatted price string as it is.
					List<ZenPaymentSkuData> skuDatas = new ArrayList<>();
					Iterator<Map.Entry<String, Product>> productEntries = products.entrySet().iterator();
					while (productEntries.hasNext()) {
						Map.Entry<String, Product> entry = productEntries.next();
						Log.d(TAG, "onQueryInventoryFinished: sku:" + entry.getKey());
						Product p = entry.getValue();
						skuDatas.add(new ZenPaymentSkuData(p.getSku(), p.getTitle(), p.getPrice(), p.getDescription()));
					}
					// Code 0 marks success; the flag is set only after the listener returns.
					m_listener.onReceiveProducts(0, skuDatas, "");
					mReceivedProducts = true;
					break;

				case FAILED:
					Log.i(TAG, "onProductDataResponse: failed, should retry request");
					// Failure is reported as code 1 with a null list, so the listener must handle
					// null.
					m_listener.onReceiveProducts(1, null, "");
					break;

				case NOT_SUPPORTED:
					Log.d(TAG, "onProductDataResponse: not supported, should retry request");
					m_listener.onReceiveProducts(1, null, "");
					break;
				default:
					break;
			}
		}

		@Override
		public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
			// The user id of the response is attached to every receipt built below.
			final String userId = response.getUserData().getUserId();
			final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();

			Log.d(TAG, "onPurchaseUpdatesResponse: requestId (" + response.getRequestId()
					+ ") purchaseUpdatesResponseStatus (" + status
					+ ") userId (" + userId + ")");

			switch (status) {
				case SUCCESSFUL:
					Log.d(TAG, "receipts count: " + response.getReceipts().size());
					final String requestId = response.getRequestId().toString();
					List<ZenPaymentPurchaseData> purchaseDatas = new ArrayList<>();
					for(final Receipt receipt : response.getReceipts()) {
						Log.d(TAG, "onPurchaseUpdatesResponse receipt request id:"	+ receipt.getReceiptId());
						// Canceled receipts are reported one by one as failed purchases with code
						// 2 and left out of the list.
						if(receipt.isCanceled()) {
							Log.i(TAG, "Canceled receipt: " + requestId);
							m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "receipt canceled");
						}
						else {
							ReceiptData purchase = new ReceiptData(userId, receipt);

							ZenPaymentPurchaseData data = new PurchaseDataAmazon(purchase);
							purchaseDatas.add(data);
						}
					}

					// Called even when the list is empty, for example when every receipt was
					// canceled.
					m_listener.onGetUnverifiedReceiptList(purchaseDatas, "");

					// Each further page triggers another request, so a long history reaches the
					// listener as several separate lists.
					if (response.hasMore()) {
						/**
						 *  Initiate another getPurchaseUpdates if the response has more data.
						 */
						PurchasingService.getPurchaseUpdates(false);
					}
					break;

				case FAILED:
					// Failures are only logged; the listener gets no callback, so a pending
					// receipt list request never completes.
					Log.d(TAG, "onProductDataResponse: failed, should retry request");
					break;

				case NOT_SUPPORTED:
					Log.d(TAG, "onProductDataResponse: not supported, should retry request");
					break;
				default: break;
			}
		}

		/**
		 * Every status ends in exactly one onPurchaseFinished call: 0 with receipt data on
		 * success, 2 with empty purchase data otherwise.
		 */
		@Override
		public void onPurchaseResponse(final PurchaseResponse response) {
			final PurchaseResponse.RequestStatus status = response.getRequestStatus();
			Log.d(TAG, "onPurchaseResponse status " + status);
			switch (status) {
				case SUCCESSFUL: {
					final String userId = response.getUserData().getUserId();
					final String requestId = response.getRequestId().toString();
					final Receipt receipt = response.getReceipt();

					Log.d(TAG, "onPurchaseResponse: requestId (" + requestId
							+ ") userId (" + userId + ") purchaseRequestStatus ("
							+ status + ") sku (" + receipt.getSku() + ")");
					Log.d(TAG, "onPurchaseResponse: userInfo:" + response.getUserData().toJSON());

					if (receipt.isCanceled()) {
						Log.i(TAG, "Canceled receipt: " + requestId);
						m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "receipt canceled");
					} else {
						// Builds user, receipt id and SKU from the response before the user id
						// check.
						final ReceiptData data = new ReceiptData(response);

						// If the response has an empty user id and no user data has arrived yet,
						// the id stays null.
						if(data.userId == null || data.userId.isEmpty()) {
							// fall back to the user id from the last user data response
							data.userId = m_strCurrentUser;
						}

						m_listener.onPurchaseFinished(0, new PurchaseDataAmazon(data), "");
					}
					break;
				}
				// Reported like any other failure, with code 2 and a message.
				case ALREADY_PURCHASED:
					Log.d(TAG,
							"onPurchaseResponse: already purchased, should never get here for a consumable.");
					m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "purchase already purchased");
					break;

				case INVALID_SKU:
					Log.d(TAG, "onPurchaseResponse: invalid SKU!");
					m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "purchase invalid SKU");
					break;

				case FAILED:
					Log.d(TAG, "onPurchaseResponse: failed");
					m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "purchase failed");
					break;

				case NOT_SUPPORTED:
					Log.d(TAG, "onPurchaseResponse: not supported");
					m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "purchase not supported");
					break;
				// Any status not listed above still gets code 2, with an empty message.
				default:
					m_listener.onPurchaseFinished(2, new PurchaseDataAmazon(null), "");
					break;
			}
		}
	}
}
