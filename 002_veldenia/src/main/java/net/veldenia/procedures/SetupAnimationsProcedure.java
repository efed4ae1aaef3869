/*
 * Defines and registers one network payload that tells a client which animation a given player
 * should play. The client applies it by writing two persistent-data keys on that player.
 * setAnimationClientside is the shared writer, handleData calls it for clientbound messages, and
 * registerMessage hooks the payload up during common setup.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/*
 * Player animations: the procedures start one on the client that runs them, and send the others
 * a VeldeniaModAnimationMessage. The animation playing is kept in the player's persistent data.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD)
public class SetupAnimationsProcedure {
	public static void setAnimationClientside(Player player, String animation, boolean override) {
		// Without override, asking for the animation already stored changes nothing, so repeated
		// calls leave both keys untouched. With override, the keys are always rewritten.
		if (!override && player.getPersistentData().getString("PlayerCurrentAnimation").equals(animation))
			return;
		player.getPersistentData().putString("PlayerCurrentAnimation", animation);
		player.getPersistentData().putBoolean("OverrideCurrentAnimation", override);
	}

	public record VeldeniaModAnimationMessage(String animation, int target, boolean override) implements CustomPacketPayload {
		public static final Type<VeldeniaModAnimationMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "setup_animations"));
		/**
		 * The decoder reads the string, int and boolean in the same order the encoder writes them.
		 * Changing one side without the other corrupts every message.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, VeldeniaModAnimationMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, VeldeniaModAnimationMessage message) -> {
			buffer.writeUtf(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}, (RegistryFriendlyByteBuf buffer) -> new VeldeniaModAnimationMessage(buffer.readUtf(), buffer.readInt(), buffer.readBoolean()));

		@Override
		public Type<VeldeniaModAnimationMessage> type() {
			return TYPE;
		}

		public static void handleData(final VeldeniaModAnimationMessage message, final IPayloadContext context) {
			// Only clientbound messages are acted on. enqueueWork moves the change from the
			// network thread to the main thread.
			if (context.flow() == PacketFlow.CLIENTBOUND)
				context.enqueueWork(() -> {
					// target is an entity id looked up in the client level. An unknown id or a
					// non-player entity is ignored.
					Entity target = Minecraft.getInstance().level.getEntity(message.target);
					if (target instanceof Player player)
						setAnimationClientside(player, message.animation, message.override);
				});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VeldeniaMod.addNetworkMessage(VeldeniaModAnimationMessage.TYPE, VeldeniaModAnimationMessage.STREAM_CODEC, VeldeniaModAnimationMessage::handleData);
	}
}
