/*
 * Carries an empty payload from client to server and, when it arrives, runs
 * ShanbiwAnXiaAnJianShiProcedure for the player who sent it. registerMessage binds the type, the
 * codec and handleData during common setup. handleData keeps only serverbound packets and queues
 * pressAction onto the game thread.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.ShanbiwAnXiaAnJianShiProcedure;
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
public record ShanbiwMessage() implements CustomPacketPayload {
	/**
	 * Both sides look up this payload by this identifier, so client and server must use the same
	 * path.
	 */
	public static final Type<ShanbiwMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_shanbiw"));
	/**
	 * The encoder writes no bytes and the decoder builds a fresh empty record, so the packet
	 * arriving at all is the whole message.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ShanbiwMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ShanbiwMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new ShanbiwMessage());

	@Override
	public Type<ShanbiwMessage> type() {
		return TYPE;
	}

	/**
	 * A packet flowing the other way is ignored. enqueueWork defers pressAction from the network
	 * thread to the game thread.
	 */
	public static void handleData(final ShanbiwMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	/**
	 * The player's level and coordinates are read when the queued work runs, not when the packet
	 * was decoded.
	 */
	public static void pressAction(Player entity) {
		Level world = entity.level();
		ShanbiwAnXiaAnJianShiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	/**
	 * The mod-bus subscription runs this once during common setup; until then handleData is not
	 * attached to TYPE.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(ShanbiwMessage.TYPE, ShanbiwMessage.STREAM_CODEC, ShanbiwMessage::handleData);
	}
}
