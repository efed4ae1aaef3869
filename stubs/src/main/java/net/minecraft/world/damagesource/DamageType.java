// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a damage type is a data-driven entry, read from data/<namespace>/damage_type/.
package net.minecraft.world.damagesource;

/**
 * The host's record also holds scaling, effects and a death message type.
 */
public record DamageType(String msgId, float exhaustion) {
}
