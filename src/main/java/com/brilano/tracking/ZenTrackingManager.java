/*
 * Singleton that keeps tracking providers in registration order and forwards each activity
 * lifecycle call to all of them, in that order. Nothing removes a provider, and a provider
 * registered twice gets every call twice.
 */
package com.brilano.tracking;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ZenTrackingManager {
	private static ZenTrackingManager s_instance = null;

	private final List<ITrackingProvider> m_providers = new ArrayList<ITrackingProvider>();

	public static synchronized ZenTrackingManager getInstance() {
		if (s_instance == null) {
			s_instance = new ZenTrackingManager();
		}
		return s_instance;
	}

	/**
	 * A provider added after onCreate or onStart has already run does not get those calls
	 * replayed.
	 */
	public void RegisterTrackingProvider(ITrackingProvider provider) {
		m_providers.add(provider);
	}

	public void onCreate(Bundle savedInstanceState) {
		for (ITrackingProvider provider : m_providers) {
			provider.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (ITrackingProvider provider : m_providers) {
			provider.onStart();
		}
	}

	public void onResume() {
		for (ITrackingProvider provider : m_providers) {
			provider.onResume();
		}
	}

	public void onPause() {
		for (ITrackingProvider provider : m_providers) {
			provider.onPause();
		}
	}

	public void onStop() {
		for (ITrackingProvider provider : m_providers) {
			provider.onStop();
		}
	}

	public void onDestroy() {
		for (ITrackingProvider provider : m_providers) {
			provider.onDestroy();
		}
	}
}
