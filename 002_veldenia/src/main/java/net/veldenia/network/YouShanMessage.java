/*
 * Signals a key press to the server with an empty payload. There, pressAction runs
 * YyoushanliuchengProcedure for the sending player at the player's current position. handleData
 * accepts only serverbound packets and queues the action on the main thread.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.YyoushanliuchengProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record YouShanMessage() implements CustomPacketPayload {
	public static final Type<YouShanMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_you_shan"));
	/**
	 * The record has no fields, so the encoder writes nothing and the decoder builds a fresh empty
	 * record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, YouShanMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, YouShanMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new YouShanMessage());

	@Override
	public Type<YouShanMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing to the client are ignored. The action always runs on the main thread, never
	 * on the network thread.
	 */
	public static void handleData(final YouShanMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	/**
	 * The position comes from the server's own copy of the player as exact doubles, not from the
	 * client. A player standing at (12.5, 64.0, -3.7) passes those values rather than block
	 * coordinates.
	 */
	public static void pressAction(Player entity) {
		Level world = entity.level();
		YyoushanliuchengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	/**
	 * Registered at common setup on the mod bus through VeldeniaMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(YouShanMessage.TYPE, YouShanMessage.STREAM_CODEC, YouShanMessage::handleData);
	}
}
