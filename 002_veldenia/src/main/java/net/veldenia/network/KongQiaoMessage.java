/*
 * Carries a bare key-press signal from client to server and makes the server run
 * KongQiaoAnXiaAnJianShiProcedure for the sending player. The payload has no fields, so the codec
 * writes and reads nothing. registerMessage hooks TYPE, the codec and handleData into VeldeniaMod
 * at common setup.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.KongQiaoAnXiaAnJianShiProcedure;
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
public record KongQiaoMessage() implements CustomPacketPayload {
	public static final Type<KongQiaoMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_kong_qiao"));
	public static final StreamCodec<RegistryFriendlyByteBuf, KongQiaoMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, KongQiaoMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new KongQiaoMessage());

	@Override
	public Type<KongQiaoMessage> type() {
		return TYPE;
	}

	/**
	 * Only server-bound messages act, queued onto the main thread. Unlike the button messages,
	 * nothing here disconnects the player when the queued work fails.
	 */
	public static void handleData(final KongQiaoMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	public static void pressAction(Player entity) {
		// The level is read when the queued work runs, so the procedure sees the player's
		// dimension at that time.
		Level world = entity.level();
		KongQiaoAnXiaAnJianShiProcedure.execute(world, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(KongQiaoMessage.TYPE, KongQiaoMessage.STREAM_CODEC, KongQiaoMessage::handleData);
	}
}
