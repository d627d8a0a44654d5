/*
 * Drives the Amazon payment channel that Main registers, against a sandbox store holding one
 * consumable SKU, and checks what reaches the game's payment listener. Each test reads results
 * from BaseMain's log lines, so clearing the log first keeps launch output out.
 */
package com.brilano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.device.iap.SandboxStore;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.brilano.Games;
import com.brilano.paymentsmall.ZenPaymentChannelManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZenPaymentChannelAmazonTest {
	private final ZenPaymentChannelManager m_manager = ZenPaymentChannelManager.getInstance();

	@Before
	public void launch() throws Exception {
		SandboxStore.addProduct(new Product("coins100", ProductType.CONSUMABLE, "100 coins", "$0.99", "A bag of coins"));
		// Purchases fail until a test sets the sandbox to paid.
		SandboxStore.setPaid(false);
		Games.launch();
	}

	/** What the game's listener (BaseMain) received, a line a result. */
	private static List<String> results() {
		// Idles first so that callbacks posted to the main looper run, and clears the log so the
		// next call returns only new lines.
		Games.idle();
		List<String> lines = Games.logs("BaseMain");
		ShadowLog.clear();
		return lines;
	}

	@Test
	public void startAsksForUserDataAndUpdates() {
		assertTrue(Games.logs("ZenPaymentChannelAmazon").stream().anyMatch(line -> line.startsWith("onUserDataResponse: get user id (local-")));
		assertEquals("onGetUnverifiedReceiptList receipts=message=", results().get(0));
	}

	@Test
	public void productsOfKnownSkusArriveWithDuplicatesDropped() {
		ShadowLog.clear();
		// Two copies of coins100 and an unknown SKU yield coins100 once.
		m_manager.requestProducts(new String[] { "coins100", "coins100", "unknown" });
		assertEquals("[onReceiveProducts code=0 skus=coins100 message=]", results().toString());
	}

	@Test
	public void unpaidAndUnknownPurchasesFail() {
		ShadowLog.clear();
		m_manager.purchase("coins100");
		m_manager.purchase("gems");
		List<String> results = results();
		// Both results have code 2; the unpaid and unknown-SKU cases differ only in the message.
		assertTrue(results.get(0), results.get(0).matches("onPurchaseFinished code=2 .* message=purchase failed"));
		assertTrue(results.get(1), results.get(1).matches("onPurchaseFinished code=2 .* message=purchase invalid SKU"));
	}

	@Test
	public void paidReceiptStaysUnverifiedUntilConsumedAndARefundIsReportedAndLeftOut() {
		SandboxStore.setPaid(true);
		ShadowLog.clear();
		m_manager.purchase("coins100");
		Matcher purchase = Pattern.compile("onPurchaseFinished code=0 sku=coins100 receipt=(\\S+) user=local-\\S+ message=")
				.matcher(results().get(0));
		assertTrue(purchase.matches());
		String receipt = purchase.group(1);

		m_manager.getUnverifiedReceiptList();
		assertEquals("[onGetUnverifiedReceiptList receipts=" + receipt + " message=]", results().toString());
		m_manager.consume(receipt);
		m_manager.getUnverifiedReceiptList();
		// Consuming the receipt drops it from the unverified list.
		assertEquals("[onGetUnverifiedReceiptList receipts=message=]", results().toString());

		m_manager.purchase("coins100");
		// reset with the new line, and matches() must run before group(1) can be read.
		purchase.reset(results().get(0)).matches();
		SandboxStore.cancel(purchase.group(1));
		m_manager.getUnverifiedReceiptList();
		// A refunded receipt is reported as a code-2 result with null fields and is left out of
		// the list.
		assertEquals("[onPurchaseFinished code=2 sku=null receipt=null user=null message=receipt canceled, "
				+ "onGetUnverifiedReceiptList receipts=message=]", results().toString());
	}
}
