package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's errors (see README). */
public class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE,
		INVALID_APP_ID,
		NO_AD_FOUND
	}
}
