/*
 * Sends one named text or checkbox value of an open menu, in either direction. write and read
 * encode the element type, the name, then a value whose form the type decides. handleData applies
 * length limits, then on the main thread either passes the update to VeldeniaModScreens on the
 * client or stores it in the state of the server player's open menu. The stored key joins type and
 * name, so a text field and a checkbox with the same name stay separate.
 */
package net.veldenia.network;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * One entry of a menu's state map (see VeldeniaModMenus.MenuAccessor), sent to the other side.
 * Element type 0 carries a String (a text field), 1 a Boolean (a checkbox).
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {

	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "menu_state_update"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of(MenuStateUpdateMessage::write, MenuStateUpdateMessage::read);

	public static void write(RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) {
		// For types other than 0 and 1 only the type and name go on the wire. elementState must
		// match its type, or the cast throws.
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		if (message.elementType == 0)
			buffer.writeUtf((String) message.elementState);
		else if (message.elementType == 1)
			buffer.writeBoolean((Boolean) message.elementState);
	}

	public static MenuStateUpdateMessage read(RegistryFriendlyByteBuf buffer) {
		int elementType = buffer.readInt();
		String name = buffer.readUtf();
		// For an unknown type the value stays null, matching write, which sent nothing after the
		// name.
		Object elementState = null;
		if (elementType == 0)
			elementState = buffer.readUtf();
		else if (elementType == 1)
			elementState = buffer.readBoolean();
		return new MenuStateUpdateMessage(elementType, name, elementState);
	}

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		// A client may send anything: overlong names and texts are dropped.
		if (message.name.length() > 256 || message.elementState instanceof String string && string.length() > 8192)
			return;
		context.enqueueWork(() -> {
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				VeldeniaModScreens.handleMenuStateUpdate(message);
			} else if (context.player().containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Example: type 0 with name "note" gives the key "0:note", and a later update with
				// the same key replaces the value. A player whose open menu is not a MenuAccessor
				// is ignored.
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
			}
		}).exceptionally(e -> {
			// A failure while applying the update disconnects, with the exception's message as the
			// reason.
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
		});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleData);
	}
}
