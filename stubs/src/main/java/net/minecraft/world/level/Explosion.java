// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): explosions are printed, not simulated.
package net.minecraft.world.level;

/**
 * Empty, unlike Minecraft's Explosion.
 */
public class Explosion {
}
