/*
 * Carries a bare key-press signal from client to server and makes the server run
 * FfffffAnXiaAnJianShiProcedure for the sending player. The payload has no fields, so the codec
 * writes and reads nothing and every message is equal. registerMessage hooks TYPE, the codec and
 * handleData into VeldeniaMod at common setup.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.FfffffAnXiaAnJianShiProcedure;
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
public record FfffffMessage() implements CustomPacketPayload {
	public static final Type<FfffffMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_ffffff"));
	public static final StreamCodec<RegistryFriendlyByteBuf, FfffffMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FfffffMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new FfffffMessage());

	@Override
	public Type<FfffffMessage> type() {
		return TYPE;
	}

	/**
	 * Client-bound copies are dropped, and a server-bound one is queued onto the main thread.
	 * Unlike the button messages, nothing here disconnects the player when the queued work fails.
	 */
	public static void handleData(final FfffffMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	public static void pressAction(Player entity) {
		// The level is read when the queued work runs, so the procedure acts in whichever
		// dimension the player is in at that moment.
		Level world = entity.level();
		// Nothing hands the procedure its reach and damage, so the key uses 5 blocks and 5 damage.
		FfffffAnXiaAnJianShiProcedure.execute(world, entity, 5, 5);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(FfffffMessage.TYPE, FfffffMessage.STREAM_CODEC, FfffffMessage::handleData);
	}
}
