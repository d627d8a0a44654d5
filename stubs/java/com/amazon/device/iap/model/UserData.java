package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Amazon in-app purchasing user data (see README). */
public final class UserData {
	private final String m_userId;
	private final String m_marketplace;

	public UserData(String userId, String marketplace) {
		m_userId = userId;
		m_marketplace = marketplace;
	}

	public String getUserId() {
		return m_userId;
	}

	public String getMarketplace() {
		return m_marketplace;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", m_userId).put("marketplace", m_marketplace);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}
}
