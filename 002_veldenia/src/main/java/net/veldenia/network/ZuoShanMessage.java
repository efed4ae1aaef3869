/*
 * Carries a key press to the server as an empty payload. There, pressAction runs
 * ZzuoshanLIUCHENGProcedure at the sending player's current position. handleData ignores
 * clientbound packets and queues the action on the main server thread.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.ZzuoshanLIUCHENGProcedure;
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
public record ZuoShanMessage() implements CustomPacketPayload {
	public static final Type<ZuoShanMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_zuo_shan"));
	/**
	 * Empty encoder and decoder: the packet body is zero bytes, and decoding makes a new record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ZuoShanMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ZuoShanMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new ZuoShanMessage());

	@Override
	public Type<ZuoShanMessage> type() {
		return TYPE;
	}

	public static void handleData(final ZuoShanMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	/**
	 * The coordinates are the server-side player's exact double position, such as (8.3, 70.0,
	 * 15.9), not rounded to a block. The level is the one the player is in when the queued work
	 * runs.
	 */
	public static void pressAction(Player entity) {
		Level world = entity.level();
		ZzuoshanLIUCHENGProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	/**
	 * Mod-bus listener for common setup that hands this payload to VeldeniaMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(ZuoShanMessage.TYPE, ZuoShanMessage.STREAM_CODEC, ZuoShanMessage::handleData);
	}
}
