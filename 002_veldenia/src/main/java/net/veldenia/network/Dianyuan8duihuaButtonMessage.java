/*
 * Carries one button press from a client screen to the server and turns it into a call to
 * Dianyuan8ShangdianProcedure. STREAM_CODEC packs the record and TYPE tags it. registerMessage
 * enrols both at common setup. handleData moves the work to the main thread, where
 * handleButtonAction checks the position and then the index.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.Dianyuan8ShangdianProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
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

/**
 * A click on a button of Dianyuan8duihuaScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Dianyuan8duihuaButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<Dianyuan8duihuaButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "dianyuan_8duihua_buttons"));
	/**
	 * Writes four ints, 16 bytes, in field order. The reader's calls run left to right, so they
	 * fill buttonID, x, y and z in that same order; reordering either side would swap fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Dianyuan8duihuaButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Dianyuan8duihuaButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Dianyuan8duihuaButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Dianyuan8duihuaButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Dianyuan8duihuaButtonMessage message, final IPayloadContext context) {
		// Only serverbound copies act. The work is queued for the main thread, and an exception
		// from it disconnects the sender with the exception's message as the reason.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// A client may send any position, so nothing runs where no chunk is loaded (no chunk is generated for it).
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Only index 0 does anything. The position serves the chunk check alone and is not passed
		// on, so (0, 10, 64, -5) runs the procedure only while the chunk holding that block is
		// loaded.
		if (buttonID == 0) {
			Dianyuan8ShangdianProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(Dianyuan8duihuaButtonMessage.TYPE, Dianyuan8duihuaButtonMessage.STREAM_CODEC, Dianyuan8duihuaButtonMessage::handleData);
	}
}
