/*
 * Defines an empty client-to-server payload; when it arrives on the server, it runs
 * RenWuAnXiaAnJianShiProcedure for the sender in the sender's current level. During common setup,
 * VeldeniaMod.addNetworkMessage is handed the type id, codec and handleData.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.RenWuAnXiaAnJianShiProcedure;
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
public record RenWuMessage() implements CustomPacketPayload {
	public static final Type<RenWuMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "key_ren_wu"));
	/**
	 * The encoder writes nothing and the decoder makes a new instance, so only the "key_ren_wu"
	 * type id distinguishes this packet.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RenWuMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RenWuMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new RenWuMessage());

	@Override
	public Type<RenWuMessage> type() {
		return TYPE;
	}

	public static void handleData(final RenWuMessage message, final IPayloadContext context) {
		// Client-bound copies are dropped. The server call is deferred with enqueueWork so the
		// procedure runs on the main thread rather than the network thread.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player()));
	}

	public static void pressAction(Player entity) {
		Level world = entity.level();
		RenWuAnXiaAnJianShiProcedure.execute(world, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(RenWuMessage.TYPE, RenWuMessage.STREAM_CODEC, RenWuMessage::handleData);
	}
}
