/*
 * Sends a button click from client to server as four ints and handles it there on the main thread.
 * STREAM_CODEC turns the record into bytes and back. handleData accepts only server-bound copies
 * and queues handleButtonAction. registerMessage pairs the id, codec and handler at common setup.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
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
 * A click on a button of Renwuduihuajiemian14BScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Renwuduihuajiemian14BButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * This is the id both sides match to find this codec and handler, so its path must differ from
	 * every other payload id of the mod.
	 */
	public static final Type<Renwuduihuajiemian14BButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "renwuduihuajiemian_14_b_buttons"));
	/**
	 * The record is written as four 4-byte ints, 16 bytes, with buttonID first. The reader takes
	 * them back in the same order because constructor arguments are evaluated left to right, so
	 * reordering one side alone would swap fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Renwuduihuajiemian14BButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Renwuduihuajiemian14BButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Renwuduihuajiemian14BButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Renwuduihuajiemian14BButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Renwuduihuajiemian14BButtonMessage message, final IPayloadContext context) {
		// Copies that arrive on the client are ignored; only the server acts.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The work is queued onto the main thread so the level is read there; context.player()
			// is the player who sent the message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// If the queued work throws, the sender is disconnected with the exception's
				// message as the reason.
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

	}

	/**
	 * Called once on the mod bus during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(Renwuduihuajiemian14BButtonMessage.TYPE, Renwuduihuajiemian14BButtonMessage.STREAM_CODEC, Renwuduihuajiemian14BButtonMessage::handleData);
	}
}
