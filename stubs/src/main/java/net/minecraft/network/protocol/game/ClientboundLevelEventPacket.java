// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): vanilla packets are recorded, not sent.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean globalEvent) implements Packet<Object> {
}
