package com.brilano.zensdk;

/**
 * Implemented by the game's activity: runs work on the Java (UI) thread or on the engine's GL
 * thread.
 */
public interface ZenGameListener {
	/**
	 * Callers must not assume the two threads differ. BaseMain runs both on the UI thread.
	 */
	void runOnJavaThread(Runnable action);

	void runOnGLThread(Runnable action);
}
