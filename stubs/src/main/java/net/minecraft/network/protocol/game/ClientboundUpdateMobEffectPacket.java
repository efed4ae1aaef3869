// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): vanilla packets are recorded, not sent.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public record ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect, boolean blend) implements Packet<Object> {
}
