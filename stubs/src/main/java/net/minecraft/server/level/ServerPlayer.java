// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	/** What the player's chat shows: every system message sent to this player, in order. */
	public final List<Component> receivedMessages = new ArrayList<>();
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private int containerCounter;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private BlockPos respawnPosition;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public boolean hasDisconnected() {
		// Always false here; Minecraft reports true once the player has disconnected.
		return false;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public void sendSystemMessage(Component message) {
		receivedMessages.add(message);
		System.out.println("[chat] " + message.getString());
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		// Action-bar text is only printed, never added to receivedMessages.
		if (actionBar)
			System.out.println("[action bar] " + message.getString());
		else
			sendSystemMessage(message);
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		return true;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), serverLevel(), server.getProfilePermissions(this), getName().getString(), getDisplayName(), server, this);
	}

	// menus

	/**
	 * Opens a menu as the host does: the server's menu from the provider, then on the client the menu type's own
	 * copy made from the extra data, and the screen registered for that type.
	 */
	@Override
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
		extraData.accept(buf);
		menu.remoteCopy = MenuScreens.openFromServer(menu.getType(), containerCounter, provider.getDisplayName(), buf);
		menu.broadcastChanges();
		return OptionalInt.of(containerCounter);
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, buf -> {
		});
	}

	/** Closes the menu here and, as the close packet does, the client's screen. */
	@Override
	public void closeContainer() {
		boolean open = containerMenu != inventoryMenu;
		doCloseContainer();
		if (open)
			MenuScreens.closeFromServer();
	}

	// dimensions and respawn

	/** Teleports the player; into another level it moves there and PlayerChangedDimensionEvent is posted. */
	public void teleportTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
		ResourceKey<Level> from = level().dimension();
		if (destination != level())
			changeDimension(destination, x, y, z);
		moveTo(x, y, z, yRot, xRot);
		if (from != destination.dimension())
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, destination.dimension()));
	}

	@Override
	public Entity changeDimension(ServerLevel destination, double x, double y, double z) {
		super.changeDimension(destination, x, y, z);
		return this;
	}

	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		// angle, forced and sendMessage are ignored here; Minecraft keeps the angle and forced
		// flag and can tell the player the spawn was set.
		respawnDimension = dimension;
		respawnPosition = pos;
	}

	public ResourceKey<Level> getRespawnDimension() {
		return respawnDimension;
	}

	public BlockPos getRespawnPosition() {
		return respawnPosition;
	}
}
