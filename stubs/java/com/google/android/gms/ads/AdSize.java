package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner size (see README): the height in dp. */
public final class AdSize {
	/**
	 * Always 50 dp here; the real smart banner is 32, 50 or 90 dp by screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int m_heightDp;

	private AdSize(int heightDp) {
		m_heightDp = heightDp;
	}
}
