// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no textures.
package net.minecraft.client.particle;

/**
 * Empty here; Minecraft's SpriteSet hands out sprites.
 */
public interface SpriteSet {
}
