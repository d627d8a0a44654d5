package com.supersonic.mediationsdk.sdk;

/** Stand-in for the Supersonic mediation SDK's factory (an ad service; see README). */
public class SupersonicFactory {
	private static Supersonic s_instance = null;

	public static synchronized Supersonic getInstance() {
		if (s_instance == null) {
			s_instance = new Supersonic();
		}
		return s_instance;
	}
}
