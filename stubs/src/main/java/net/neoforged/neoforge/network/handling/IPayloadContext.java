// Stand-in for NeoForge 21.1 (the host, not rebuilt): payloads are delivered in-process to the other side.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	PacketFlow flow();

	void enqueueWork(Runnable work);
}
