/*
 * Singleton list of rewarded-video adapters in registration order; it forwards onCreate, onResume
 * and onPause to each. Registering an adapter twice adds it twice, and an adapter registered after
 * onCreate has run does not get that call.
 */
package com.brilano.rewardedvideo;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ZenRewardedVideoManager {
	private static ZenRewardedVideoManager s_instance = null;

	private final List<ZenRewardedVideoAdapter> m_adapters = new ArrayList<ZenRewardedVideoAdapter>();

	public static synchronized ZenRewardedVideoManager getInstance() {
		if (s_instance == null) {
			s_instance = new ZenRewardedVideoManager();
		}
		return s_instance;
	}

	public void RegisterRewardedVideoAdapter(ZenRewardedVideoAdapter adapter) {
		m_adapters.add(adapter);
	}

	public void onCreate(Bundle savedInstanceState) {
		for (ZenRewardedVideoAdapter adapter : m_adapters) {
			adapter.onCreate(savedInstanceState);
		}
	}

	public void onResume() {
		for (ZenRewardedVideoAdapter adapter : m_adapters) {
			adapter.onResume();
		}
	}

	public void onPause() {
		for (ZenRewardedVideoAdapter adapter : m_adapters) {
			adapter.onPause();
		}
	}
}
