// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): how an item in use is shown; nothing is drawn.
package net.minecraft.world.item;

public enum UseAnim {
	/**
	 * Only three of Minecraft's kinds; BLOCK, BOW, SPEAR and the rest are missing.
	 */
	NONE, EAT, DRINK
}
