package com.amazon.device.iap.model;

/** Stand-in for the Amazon in-app purchasing user data response (see README). */
public final class UserDataResponse {
	public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

	private final RequestId m_requestId;
	private final RequestStatus m_requestStatus;
	private final UserData m_userData;

	public UserDataResponse(RequestId requestId, RequestStatus requestStatus, UserData userData) {
		m_requestId = requestId;
		m_requestStatus = requestStatus;
		m_userData = userData;
	}

	public RequestId getRequestId() {
		return m_requestId;
	}

	public RequestStatus getRequestStatus() {
		return m_requestStatus;
	}

	public UserData getUserData() {
		return m_userData;
	}
}
