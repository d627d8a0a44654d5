package com.amazon.device.iap.model;

/** Stand-in for the Amazon in-app purchasing fulfillment result (see README). */
public enum FulfillmentResult {
	FULFILLED,
	UNAVAILABLE
}
