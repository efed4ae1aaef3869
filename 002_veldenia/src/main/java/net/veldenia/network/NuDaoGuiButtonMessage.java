/*
 * Carries a click on one of nine buttons of the NuDaoGui screen, with the block position of its
 * menu, from the client to the server. Index 0 moves the player to the NuDaiGui22 menu at the same
 * position, the reverse of NuDaiGui22ButtonMessage's index 0. Indices 1 to 8 each run one
 * procedure with the level, the position and the player. The codec writes four ints in record
 * order, registerMessage registers with VeldeniaMod at common setup, and handleData queues
 * handleButtonAction for server-bound messages only.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.NuDao11Procedure;
import net.veldenia.procedures.NuDao21Procedure;
import net.veldenia.procedures.NuDao31Procedure;
import net.veldenia.procedures.NuDao41Procedure;
import net.veldenia.procedures.NuDao51Procedure;
import net.veldenia.procedures.NuDaoFanZhiProcedure;
import net.veldenia.procedures.NuDaoQingChuProcedure;
import net.veldenia.procedures.NuDaoShengJiProcedure;
import net.veldenia.world.inventory.NuDaiGui22Menu;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A click on a button of NuDaoGuiScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record NuDaoGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<NuDaoGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "nu_dao_gui_buttons"));
	/**
	 * The wire order is buttonID, x, y, z. The reader depends on left-to-right argument evaluation
	 * to rebuild the fields, so both lambdas must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, NuDaoGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, NuDaoGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new NuDaoGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<NuDaoGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final NuDaoGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// An exception thrown by the queued action, including one from opening the menu,
			// disconnects the sending player with the exception's message as the reason.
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
		if (buttonID == 0) {
			// Opens the NuDaiGui22 GUI at the same position.
			if (entity instanceof ServerPlayer _ent) {
				// With int arguments, containing yields the same block as new BlockPos(x, y, z).
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						// The menu title is this fixed literal text, not a translation key.
						return Component.literal("NuDaiGui22");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new NuDaiGui22Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		// Indices 1 to 5 run NuDao11 through NuDao51 in that order. Indices 6 to 8 run the same
		// QingChu, ShengJi and FanZhi procedures as NuDaiGui22ButtonMessage, so changing those
		// affects both screens. Values below 0 or above 8 do nothing.
		if (buttonID == 1) {
			NuDao11Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			NuDao21Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			NuDao31Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			NuDao41Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			NuDao51Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			NuDaoQingChuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			NuDaoShengJiProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			NuDaoFanZhiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(NuDaoGuiButtonMessage.TYPE, NuDaoGuiButtonMessage.STREAM_CODEC, NuDaoGuiButtonMessage::handleData);
	}
}
