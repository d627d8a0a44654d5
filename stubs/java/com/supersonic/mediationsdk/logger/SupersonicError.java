package com.supersonic.mediationsdk.logger;

/** Stand-in for the Supersonic mediation SDK's error (see README). */
public class SupersonicError {
	private final int m_errorCode;
	private final String m_errorMessage;

	public SupersonicError(int errorCode, String errorMessage) {
		m_errorCode = errorCode;
		m_errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "errorCode:" + m_errorCode + ", errorMessage:" + m_errorMessage;
	}
}
