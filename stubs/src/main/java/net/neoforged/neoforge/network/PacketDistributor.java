// Stand-in for NeoForge 21.1 (the host, not rebuilt): payloads are delivered in-process to the other side.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends a payload to the other side of this one-process host: it is encoded, decoded and handed to the handler registered for its type. */
public final class PacketDistributor {
	/** The server player whose connection carries what the client sends. */
	public static ServerPlayer serverPlayer;

	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... others) {
		deliver(payload, PacketFlow.SERVERBOUND, serverPlayer);
		for (CustomPacketPayload other : others)
			deliver(other, PacketFlow.SERVERBOUND, serverPlayer);
	}

	/**
	 * Only the player held in serverPlayer can receive anything here: sendToPlayer drops payloads
	 * meant for any other player, and sendToAllPlayers and sendToPlayersInDimension reach just
	 * that one player, where NeoForge sends to every matching connected player.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... others) {
		if (player != serverPlayer)
			return;
		deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance() == null ? null : Minecraft.getInstance().player);
		for (CustomPacketPayload other : others)
			deliver(other, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... others) {
		sendToPlayer(serverPlayer, payload, others);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... others) {
		if (serverPlayer != null && serverPlayer.level() == level)
			sendToPlayer(serverPlayer, payload, others);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.REGISTERED.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		if (registration.flow() != null && registration.flow() != flow)
			throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent " + flow);
		if (receiver == null)
			return;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), serverPlayer == null ? null : serverPlayer.server.registryAccess());
		registration.codec().encode(buffer, payload);
		CustomPacketPayload received = (CustomPacketPayload) registration.codec().decode(buffer);
		registration.handler().handle(received, new IPayloadContext() {
			@Override
			public Player player() {
				return receiver;
			}

			@Override
			public PacketFlow flow() {
				return flow;
			}

			@Override
			public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable work) {
				try {
					work.run();
					return java.util.concurrent.CompletableFuture.completedFuture(null);
				} catch (RuntimeException e) {
					return java.util.concurrent.CompletableFuture.failedFuture(e);
				}
			}

			// Each call builds a new Connection, unlike NeoForge, where this is the connection the
			// payload arrived on.
			@Override
			public net.minecraft.network.Connection connection() {
				return new net.minecraft.network.Connection();
			}
		});
	}
}
