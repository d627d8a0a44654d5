package com.amazon.device.iap.model;

/** Stand-in for what the Amazon in-app purchasing responses share (see README). */
abstract class Response<S> {
	private final RequestId m_requestId;
	private final S m_requestStatus;
	private final UserData m_userData;

	Response(RequestId requestId, S requestStatus, UserData userData) {
		m_requestId = requestId;
		m_requestStatus = requestStatus;
		m_userData = userData;
	}

	public RequestId getRequestId() {
		return m_requestId;
	}

	public S getRequestStatus() {
		return m_requestStatus;
	}

	public UserData getUserData() {
		return m_userData;
	}
}
