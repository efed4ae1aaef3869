/*
 * Sends a YanWuChang screen button press to the server and runs one of three procedures there,
 * each given the level, the message's coordinates and the player. Data passes from STREAM_CODEC
 * into handleData, which queues handleButtonAction on the main thread for serverbound packets. The
 * handler refuses positions in unloaded chunks before dispatching by index.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.YanWuChangTiaoZhan1Procedure;
import net.veldenia.procedures.YanWuChangTiaoZhan2Procedure;
import net.veldenia.procedures.YanWuChangTiaoZhan3Procedure;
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
 * A click on a button of YanWuChangGuiScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record YanWuChangGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<YanWuChangGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "yan_wu_chang_gui_buttons"));
	/**
	 * Writes and reads must stay in the same order, buttonID, x, y, z, each a 4-byte int; the
	 * decoder's left-to-right argument evaluation depends on it.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, YanWuChangGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, YanWuChangGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new YanWuChangGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<YanWuChangGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final YanWuChangGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A throw inside the queued action disconnects the sender, using the exception's
			// message as the reason text. Clientbound packets are dropped before this point.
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
		// Indices 0, 1 and 2 run TiaoZhan1, 2 and 3 respectively. The x, y, z that passed the
		// chunk check are forwarded unchanged, so a click at (100, 65, -40) reaches the procedure
		// as those same ints. Other indices do nothing.
		if (buttonID == 0) {
			YanWuChangTiaoZhan1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			YanWuChangTiaoZhan2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			YanWuChangTiaoZhan3Procedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs at common setup on the mod bus, handing this payload's type, codec and handler to
	 * VeldeniaMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(YanWuChangGuiButtonMessage.TYPE, YanWuChangGuiButtonMessage.STREAM_CODEC, YanWuChangGuiButtonMessage::handleData);
	}
}
