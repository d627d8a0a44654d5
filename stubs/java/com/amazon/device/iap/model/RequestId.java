package com.amazon.device.iap.model;

import java.util.UUID;

/** Stand-in for the Amazon in-app purchasing request id (see README). */
public final class RequestId {
	private final String m_id = UUID.randomUUID().toString();

	@Override
	public String toString() {
		return m_id;
	}
}
