/*
 * Notifies the server of a key press with an empty payload. On receipt the server runs
 * ZhanDouMoShiAnXiaAnJianShiProcedure with the player's level and the player. handleData drops
 * clientbound packets and queues pressAction on the main thread.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.ZhanDouMoShiAnXiaAnJianShiProcedure;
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
public record ZhanDouMoShiMessage() implements CustomPacketPayload {
	public static final Type<ZhanDouMoShiMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_zhan_dou_mo_shi"));
	/**
	 * The payload has no fields: nothing is written, and each decode yields a new empty record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ZhanDouMoShiMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ZhanDouMoShiMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new ZhanDouMoShiMessage());

	@Override
	public Type<ZhanDouMoShiMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound packets are handled, and the work is queued so that it runs on the main
	 * server thread.
	 */
	public static void handleData(final ZhanDouMoShiMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	/**
	 * No position is passed here, unlike the YouShan and ZuoShan key messages. The procedure gets
	 * only the level the player is in when the work runs, plus the player.
	 */
	public static void pressAction(Player entity) {
		Level world = entity.level();
		ZhanDouMoShiAnXiaAnJianShiProcedure.execute(world, entity);
	}

	/**
	 * Registers TYPE, the codec and the handler with VeldeniaMod.addNetworkMessage at common
	 * setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(ZhanDouMoShiMessage.TYPE, ZhanDouMoShiMessage.STREAM_CODEC, ZhanDouMoShiMessage::handleData);
	}
}
