/*
 * Carries a UIKONGQIAO button press to the server. Indices 0 to 3 switch the sender to another GUI
 * (UISHAZHAO, UIKONGQIAO itself, UIshuhishuxingjiemian, Uishuxingjingjie) anchored at the sent
 * position, and index 4 runs UIxiuliananjianProcedure with the level, the position and the sender.
 * STREAM_CODEC moves the four ints, and registerMessage links TYPE, codec and handleData at common
 * setup. handleData queues handleButtonAction on the game thread for server-bound packets.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.UIxiuliananjianProcedure;
import net.veldenia.world.inventory.UIKONGQIAOMenu;
import net.veldenia.world.inventory.UISHAZHAOMenu;
import net.veldenia.world.inventory.UIshuhishuxingjiemianMenu;
import net.veldenia.world.inventory.UishuxingjingjieMenu;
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
 * A click on a button of UIKONGQIAOScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record UIKONGQIAOButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<UIKONGQIAOButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "uikongqiao_buttons"));
	/**
	 * Writes buttonID, x, y, z as ints; the reader consumes them in the same order, 16 bytes per
	 * packet.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, UIKONGQIAOButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, UIKONGQIAOButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new UIKONGQIAOButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<UIKONGQIAOButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final UIKONGQIAOButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Queued because opening menus and running procedures belong on the game thread, not
			// the network thread; an exception disconnects the sender with its message.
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
		// Each index is its own if, but only one can match the single buttonID; values outside 0
		// to 4 do nothing.
		if (buttonID == 0) {
			// Opens the UISHAZHAO GUI at the same position.
			if (entity instanceof ServerPlayer _ent) {
				// BlockPos.containing on whole numbers gives exactly (x, y, z); for example, (3,
				// 70, -8) stays (3, 70, -8).
				BlockPos _bpos = BlockPos.containing(x, y, z);
				// The second argument to openMenu sends the position to the client, which builds
				// its copy of the menu from it. createMenu gives the server copy the same position
				// in a fresh buffer, so both copies see one block.
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("UISHAZHAO");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new UISHAZHAOMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		// Index 1 reopens this same GUI, giving it a new menu id.
		if (buttonID == 1) {
			// Opens the UIKONGQIAO GUI at the same position.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("UIKONGQIAO");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new UIKONGQIAOMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		if (buttonID == 2) {
			// Opens the UIshuhishuxingjiemian GUI at the same position.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("UIshuhishuxingjiemian");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new UIshuhishuxingjiemianMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		if (buttonID == 3) {
			// Opens the Uishuxingjingjie GUI at the same position.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("Uishuxingjingjie");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new UishuxingjingjieMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		if (buttonID == 4) {
			// Unlike the menu buttons, this one passes the position on to the procedure, alongside
			// the level and the sender.
			UIxiuliananjianProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs once on the mod bus during common setup.
		VeldeniaMod.addNetworkMessage(UIKONGQIAOButtonMessage.TYPE, UIKONGQIAOButtonMessage.STREAM_CODEC, UIKONGQIAOButtonMessage::handleData);
	}
}
