/*
 * Holds the app key that a rewarded-video adapter receives in init.
 */
package com.brilano.rewardedvideo;

public class ZenRewardedVideoAdapterConfig {
	public String appKey;

	public ZenRewardedVideoAdapterConfig(String appKey) {
		this.appKey = appKey;
	}
}
