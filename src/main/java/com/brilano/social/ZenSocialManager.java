/*
 * Singleton that keeps social adapters in registration order, hands each one the game listener,
 * and forwards activity lifecycle calls, activity results and new intents to all of them.
 */
package com.brilano.social;

import android.content.Intent;
import android.os.Bundle;

import com.brilano.zensdk.ZenGameListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the social adapters; the game listener reaches every adapter, registered before or after
 * it is set.
 */
public class ZenSocialManager {
	private static ZenSocialManager s_instance = null;

	private final List<ZenSocialSDKAdapter> m_adapters = new ArrayList<ZenSocialSDKAdapter>();
	/**
	 * Last listener set, kept so adapters registered later still get it. It is null until
	 * setGameListener runs; a null passed in is stored and forwarded too.
	 */
	private ZenGameListener m_listener = null;

	public static synchronized ZenSocialManager getInstance() {
		if (s_instance == null) {
			s_instance = new ZenSocialManager();
		}
		return s_instance;
	}

	public void setGameListener(ZenGameListener listener) {
		m_listener = listener;
		// Adapters already registered get the new listener at once, replacing any earlier one.
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.setGameListener(listener);
		}
	}

	/**
	 * An adapter registered twice is kept twice and gets every call twice.
	 */
	public void RegisterSocialManager(ZenSocialSDKAdapter adapter) {
		m_adapters.add(adapter);
		// Only a non-null listener is handed over here; an adapter registered before any listener
		// gets it from setGameListener.
		if (m_listener != null) {
			adapter.setGameListener(m_listener);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onStart();
		}
	}

	public void onResume() {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onResume();
		}
	}

	public void onPause() {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onPause();
		}
	}

	public void onStop() {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onStop();
		}
	}

	public void onDestroy() {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onDestroy();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onNewIntent(Intent intent) {
		for (ZenSocialSDKAdapter adapter : m_adapters) {
			adapter.onNewIntent(intent);
		}
	}
}
