/*
 * Lets the game ask its host to toggle banner ads and the app wall.
 */
package com.dalrotix.chain.color.reaction;

public interface AdsActivityControl {

		public void showAds(boolean show);
		public void showWall(boolean show);
}
