/*
 * Carries one button press from a client screen to the server. There, index 0 runs
 * FengYuLou3Procedure and then opens FengYuLouGuiMenu at the sent position. STREAM_CODEC packs the
 * record, TYPE tags it, and registerMessage enrols both at common setup. handleData moves the work
 * to the main thread, where handleButtonAction checks the position and then the index.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.FengYuLou3Procedure;
import net.veldenia.world.inventory.FengYuLouGuiMenu;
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
 * A click on a button of FengYuLouGui1Screen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record FengYuLouGui1ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final Type<FengYuLouGui1ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "feng_yu_lou_gui_1_buttons"));
	/**
	 * Writes four ints, 16 bytes, in field order. The reader's calls run left to right, so they
	 * fill buttonID, x, y and z in that same order; reordering either side would swap fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FengYuLouGui1ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FengYuLouGui1ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new FengYuLouGui1ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FengYuLouGui1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final FengYuLouGui1ButtonMessage message, final IPayloadContext context) {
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
		// Only index 0 does anything; any other index returns after the chunk check with no
		// effect.
		if (buttonID == 0) {
			FengYuLou3Procedure.execute(world, entity);
			// Then opens the FengYuLouGui GUI (the quest board, whose quests give the token FengYuLou3 takes) at the same position.
			if (entity instanceof ServerPlayer _ent) {
				// With int arguments this is exactly the block at x, y, z; for example 10, 64, -5
				// gives block 10, 64, -5.
				BlockPos _bpos = BlockPos.containing(x, y, z);
				// The same position is given as the second argument, which is sent with the open
				// request so the client's copy of the menu is built for that block too.
				_ent.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("FengYuLouGui");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Each call builds a fresh buffer holding only the block position and
						// hands it to the server-side menu as its extra data.
						return new FengYuLouGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(FengYuLouGui1ButtonMessage.TYPE, FengYuLouGui1ButtonMessage.STREAM_CODEC, FengYuLouGui1ButtonMessage::handleData);
	}
}
