/*
 * Carries one button press from a client screen to the server and turns it into a call to
 * DuShiFangDianYuan3Procedure. STREAM_CODEC packs the record and TYPE tags it. registerMessage
 * enrols both at common setup. handleData moves the work to the main thread, where
 * handleButtonAction checks the position and then the index.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.procedures.DuShiFangDianYuan3Procedure;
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
 * A click on a button of DuShiFangDianYuanShangDianScreen: the button's index and the menu's position. The server runs
 * the button's action; the screen runs it on the client as well.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record DuShiFangDianYuanShangDianButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The identifier's path must differ from every other payload in the mod and be the same on
	 * client and server, or the message cannot be matched.
	 */
	public static final Type<DuShiFangDianYuanShangDianButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "du_shi_fang_dian_yuan_shang_dian_buttons"));
	/**
	 * Four ints, 16 bytes, written in field order. The reads run left to right, so they refill
	 * buttonID, x, y and z in that order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DuShiFangDianYuanShangDianButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, DuShiFangDianYuanShangDianButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new DuShiFangDianYuanShangDianButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<DuShiFangDianYuanShangDianButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final DuShiFangDianYuanShangDianButtonMessage message, final IPayloadContext context) {
		// Messages flowing to the client are ignored. The action is queued onto the main thread,
		// and if it throws, the sending connection is dropped with the exception's message as the
		// reason.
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
		// Index 0 is the only one with an action; any other index returns quietly after the chunk
		// check. The procedure receives only the level and the player, never x, y, z.
		if (buttonID == 0) {
			DuShiFangDianYuan3Procedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(DuShiFangDianYuanShangDianButtonMessage.TYPE, DuShiFangDianYuanShangDianButtonMessage.STREAM_CODEC, DuShiFangDianYuanShangDianButtonMessage::handleData);
	}
}
