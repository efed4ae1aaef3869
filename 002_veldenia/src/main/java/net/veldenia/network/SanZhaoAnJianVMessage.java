/*
 * Carries an empty payload from client to server and, when it arrives, runs
 * SanZhaoAnJianVAnXiaAnJianShiProcedure for the player who sent it. registerMessage binds the
 * type, the codec and handleData during common setup. handleData keeps only serverbound packets
 * and queues pressAction onto the game thread.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.SanZhaoAnJianVAnXiaAnJianShiProcedure;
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
public record SanZhaoAnJianVMessage() implements CustomPacketPayload {
	/**
	 * Both sides look up this payload by this identifier, so client and server must use the same
	 * path or the packet is not recognised.
	 */
	public static final Type<SanZhaoAnJianVMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_san_zhao_an_jian_v"));
	/**
	 * The encoder writes no bytes and the decoder builds a fresh empty record, so the packet
	 * arriving at all is the whole message.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SanZhaoAnJianVMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SanZhaoAnJianVMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new SanZhaoAnJianVMessage());

	@Override
	public Type<SanZhaoAnJianVMessage> type() {
		return TYPE;
	}

	/**
	 * A packet flowing the other way is ignored. enqueueWork defers pressAction from the network
	 * thread to the game thread, where the level may be read and changed.
	 */
	public static void handleData(final SanZhaoAnJianVMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	/**
	 * The player's level and coordinates are read when the queued work runs, not when the packet
	 * was decoded.
	 */
	public static void pressAction(Player entity) {
		Level world = entity.level();
		SanZhaoAnJianVAnXiaAnJianShiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	/**
	 * The class annotation subscribes this to the mod bus, so it runs once during common setup;
	 * until then handleData is not attached to TYPE.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(SanZhaoAnJianVMessage.TYPE, SanZhaoAnJianVMessage.STREAM_CODEC, SanZhaoAnJianVMessage::handleData);
	}
}
