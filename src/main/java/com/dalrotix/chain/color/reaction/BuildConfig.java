package com.dalrotix.chain.color.reaction;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
