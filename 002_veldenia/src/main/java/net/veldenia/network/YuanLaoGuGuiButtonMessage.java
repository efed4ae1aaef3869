/*
 * Sends a YuanLaoGu screen button press to the server and maps its index to one of six procedures,
 * Ylg6 through Ylg11, each given only the player. STREAM_CODEC encodes the index and the menu's
 * position, and handleData queues handleButtonAction on the main thread for serverbound packets.
 * The position serves only to check that its chunk is loaded.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.Ylg10Procedure;
import net.veldenia.procedures.Ylg11Procedure;
import net.veldenia.procedures.Ylg6Procedure;
import net.veldenia.procedures.Ylg7Procedure;
import net.veldenia.procedures.Ylg8Procedure;
import net.veldenia.procedures.Ylg9Procedure;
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
 * A click on a button of YuanLaoGuGuiScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record YuanLaoGuGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<YuanLaoGuGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "yuan_lao_gu_gui_buttons"));
	/**
	 * Four 4-byte ints written and read in the same order. The decoder relies on left-to-right
	 * argument evaluation to keep buttonID, x, y, z aligned.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, YuanLaoGuGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, YuanLaoGuGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new YuanLaoGuGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<YuanLaoGuGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final YuanLaoGuGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A failure in the queued work disconnects the sender with the exception's message.
			// Packets flowing to the client are ignored.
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
		// Indices are offset by six from the procedure names: 0 runs Ylg6, 3 runs Ylg9 and 5 runs
		// Ylg11. Any index outside 0 to 5 runs nothing, and the coordinates are not passed to any
		// procedure.
		if (buttonID == 0) {
			Ylg6Procedure.execute(entity);
		}
		if (buttonID == 1) {
			Ylg7Procedure.execute(entity);
		}
		if (buttonID == 2) {
			Ylg8Procedure.execute(entity);
		}
		if (buttonID == 3) {
			Ylg9Procedure.execute(entity);
		}
		if (buttonID == 4) {
			Ylg10Procedure.execute(entity);
		}
		if (buttonID == 5) {
			Ylg11Procedure.execute(entity);
		}
	}

	/**
	 * Common-setup listener on the mod bus. It registers this payload through
	 * VeldeniaMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(YuanLaoGuGuiButtonMessage.TYPE, YuanLaoGuGuiButtonMessage.STREAM_CODEC, YuanLaoGuGuiButtonMessage::handleData);
	}
}
