package com.amazon.device.iap.model;

/** Stand-in for the Amazon in-app purchasing user data response (see README). */
public final class UserDataResponse extends Response<UserDataResponse.RequestStatus> {
	public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

	public UserDataResponse(RequestId requestId, RequestStatus requestStatus, UserData userData) {
		super(requestId, requestStatus, userData);
	}
}
