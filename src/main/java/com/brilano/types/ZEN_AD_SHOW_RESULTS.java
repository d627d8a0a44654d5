package com.brilano.types;

/**
 * Result of a show request, handed to the engine by its ordinal.
 */
public enum ZEN_AD_SHOW_RESULTS {
	/**
	 * The engine receives the ordinal, so this order is the contract: 0 succeed, 1 failed, 2 not
	 * ready.
	 */
	ZEN_AD_SHOW_SUCCEED,
	ZEN_AD_SHOW_FAILED,
	ZEN_AD_NOT_READY
}
