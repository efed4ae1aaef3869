/*
 * Carries a RenWuGuiScreen button click to the server, where indexes 0 to 10 pick one of seven
 * procedures. None of them is given the coordinates, which serve only for the loaded-chunk check.
 * Encoding as four ints, serverbound filtering, main-thread queuing with disconnect on failure and
 * common-setup registration match the mod's other button messages.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.Fangqirenwu1Procedure;
import net.veldenia.procedures.Fangqirenwu2Procedure;
import net.veldenia.procedures.Fangqirenwu3Procedure;
import net.veldenia.procedures.Fangqirenwu4Procedure;
import net.veldenia.procedures.Fangqirenwu5Procedure;
import net.veldenia.procedures.RenWuGuiXuanZeProcedure;
import net.veldenia.procedures.XianshizuobiaoProcedure;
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
 * A click on a button of RenWuGuiScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record RenWuGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<RenWuGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "ren_wu_gui_buttons"));
	/**
	 * The writer and reader must list buttonID, x, y, z in the same order, each as a 4-byte int.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RenWuGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RenWuGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new RenWuGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<RenWuGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final RenWuGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If a procedure throws on the main thread, the sender is disconnected with the
			// exception's message.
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
		// Buttons 0 to 4 share one procedure and pass a 1-based slot; for example, button 2 calls
		// RenWuGuiXuanZeProcedure.execute(entity, 3).
		if (buttonID >= 0 && buttonID <= 4) {
			RenWuGuiXuanZeProcedure.execute(entity, buttonID + 1);
		}
		// Buttons 5 to 9 map in order to Fangqirenwu1 through Fangqirenwu5, so button 5 + k runs
		// the procedure numbered k + 1; for example, button 7 runs Fangqirenwu3Procedure.
		if (buttonID == 5) {
			Fangqirenwu1Procedure.execute(entity);
		}
		if (buttonID == 6) {
			Fangqirenwu2Procedure.execute(entity);
		}
		if (buttonID == 7) {
			Fangqirenwu3Procedure.execute(entity);
		}
		if (buttonID == 8) {
			Fangqirenwu4Procedure.execute(entity);
		}
		if (buttonID == 9) {
			Fangqirenwu5Procedure.execute(entity);
		}
		// Button 10 is the last mapped index; any index below 0 or above 10 falls through every
		// test and does nothing.
		if (buttonID == 10) {
			XianshizuobiaoProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(RenWuGuiButtonMessage.TYPE, RenWuGuiButtonMessage.STREAM_CODEC, RenWuGuiButtonMessage::handleData);
	}
}
