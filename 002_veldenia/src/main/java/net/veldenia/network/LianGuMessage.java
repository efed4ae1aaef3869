/*
 * Carries a bare key-press signal from client to server and makes the server run
 * LianGuAnXiaAnJianShiProcedure for the sending player. The payload has no fields, so the codec
 * writes and reads nothing. registerMessage hooks TYPE, the codec and handleData into VeldeniaMod
 * at common setup.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.LianGuAnXiaAnJianShiProcedure;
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
public record LianGuMessage() implements CustomPacketPayload {
	public static final Type<LianGuMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_lian_gu"));
	public static final StreamCodec<RegistryFriendlyByteBuf, LianGuMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, LianGuMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new LianGuMessage());

	@Override
	public Type<LianGuMessage> type() {
		return TYPE;
	}

	/**
	 * Only server-bound messages act, queued onto the main thread. Unlike the button messages,
	 * nothing here disconnects the player when the queued work fails.
	 */
	public static void handleData(final LianGuMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	public static void pressAction(Player entity) {
		// The level is read when the queued work runs, so the procedure sees the player's
		// dimension at that time.
		Level world = entity.level();
		LianGuAnXiaAnJianShiProcedure.execute(world, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(LianGuMessage.TYPE, LianGuMessage.STREAM_CODEC, LianGuMessage::handleData);
	}
}
