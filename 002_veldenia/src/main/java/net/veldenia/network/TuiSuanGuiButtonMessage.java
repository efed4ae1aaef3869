/*
 * Carries a TuiSuanGui button press to the server and maps its index, 0 to 15, to one procedure
 * each, every one given only the sending player. STREAM_CODEC moves buttonID and the position as
 * four ints. registerMessage hands TYPE, codec and handleData to VeldeniaMod at common setup, and
 * handleData queues handleButtonAction on the game thread for server-bound packets. The position
 * is used only for the loaded-chunk check and is never passed on.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.BianhuadaotuisuanProcedure;
import net.veldenia.procedures.BingxuedaoshazhaoProcedure;
import net.veldenia.procedures.FengdaotuisuanProcedure;
import net.veldenia.procedures.GudaoshazhaoProcedure;
import net.veldenia.procedures.HundaoshazhaoProcedure;
import net.veldenia.procedures.JiandaodaodaoshazhaoProcedure;
import net.veldenia.procedures.JindaoshazhaoProcedure;
import net.veldenia.procedures.LeidaoshazhaoProcedure;
import net.veldenia.procedures.LiandaogufangtuisuanProcedure;
import net.veldenia.procedures.MudaotuisuanProcedure;
import net.veldenia.procedures.ShuidaoshazhaoProcedure;
import net.veldenia.procedures.XuedaoshazhaoProcedure;
import net.veldenia.procedures.YandaoshazhaoProcedure;
import net.veldenia.procedures.YudaotuisuanProcedure;
import net.veldenia.procedures.YuedaoshazhaoProcedure;
import net.veldenia.procedures.ZhouDaotuisuanProcedure;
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
 * A click on a button of TuiSuanGuiScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record TuiSuanGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<TuiSuanGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "tui_suan_gui_buttons"));
	/**
	 * Four ints in the order buttonID, x, y, z; the decoder's reads must stay in that order, since
	 * the record's parameters are filled by position.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TuiSuanGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TuiSuanGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new TuiSuanGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TuiSuanGuiButtonMessage> type() {
		// Returning TYPE lets the network layer find the codec registered under that id.
		return TYPE;
	}

	public static void handleData(final TuiSuanGuiButtonMessage message, final IPayloadContext context) {
		// Packets flowing server to client fall through untouched.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Queued onto the game thread, the only place the world may be touched; a throw
			// disconnects the sender with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The sender's level; a position in an unloaded chunk returns before any procedure runs,
		// whichever index was sent.
		Level world = entity.level();
		// A client may send any position, so nothing runs where no chunk is loaded (no chunk is generated for it).
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each test is independent, not else-if, but buttonID holds one value, so at most one
		// procedure runs. For example, 12 runs ShuidaoshazhaoProcedure, and 16 or -1 run none.
		if (buttonID == 0) {
			BianhuadaotuisuanProcedure.execute(entity);
		}
		if (buttonID == 1) {
			FengdaotuisuanProcedure.execute(entity);
		}
		if (buttonID == 2) {
			MudaotuisuanProcedure.execute(entity);
		}
		if (buttonID == 3) {
			YudaotuisuanProcedure.execute(entity);
		}
		if (buttonID == 4) {
			ZhouDaotuisuanProcedure.execute(entity);
		}
		if (buttonID == 5) {
			LiandaogufangtuisuanProcedure.execute(entity);
		}
		if (buttonID == 6) {
			BingxuedaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 7) {
			GudaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 8) {
			HundaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 9) {
			JiandaodaodaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 10) {
			JindaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 11) {
			LeidaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 12) {
			ShuidaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 13) {
			XuedaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 14) {
			YandaoshazhaoProcedure.execute(entity);
		}
		if (buttonID == 15) {
			YuedaoshazhaoProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(TuiSuanGuiButtonMessage.TYPE, TuiSuanGuiButtonMessage.STREAM_CODEC, TuiSuanGuiButtonMessage::handleData);
	}
}
