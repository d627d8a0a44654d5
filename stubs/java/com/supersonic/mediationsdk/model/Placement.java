package com.supersonic.mediationsdk.model;

/** Stand-in for the Supersonic mediation SDK's placement (see README). */
public class Placement {
	private final String m_rewardName;
	private final int m_rewardAmount;

	public Placement(String rewardName, int rewardAmount) {
		m_rewardName = rewardName;
		m_rewardAmount = rewardAmount;
	}

	public String getRewardName() {
		return m_rewardName;
	}

	public int getRewardAmount() {
		return m_rewardAmount;
	}
}
