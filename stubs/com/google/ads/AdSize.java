// Stand-in for the AdMob banner size: only the constant Start uses.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
