// Stand-in for NeoForge 21.1 (the host, not rebuilt): payloads are delivered in-process to the other side.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

/**
 * Offers only four of NeoForge's context methods; reply and disconnect are absent here.
 */
public interface IPayloadContext {
	Player player();

	PacketFlow flow();

	/** Runs the work at once (both sides live in one thread); a failure completes the future exceptionally. */
	CompletableFuture<Void> enqueueWork(Runnable work);

	Connection connection();
}
