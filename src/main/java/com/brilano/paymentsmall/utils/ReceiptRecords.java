package com.brilano.paymentsmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A channel's receipts, kept in the SharedPreferences file of the given name.
 */
public class ReceiptRecords {
	private final SharedPreferences m_preferences;

	public ReceiptRecords(Context context, String name) {
		// The same name gives the same file in every run; MODE_PRIVATE keeps the file to this app.
		m_preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
