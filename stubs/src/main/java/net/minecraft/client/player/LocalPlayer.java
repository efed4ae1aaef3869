// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** The client's copy of the player: it holds what the server sends it. */
public class LocalPlayer extends Player {
	/** The server's copy of this player, which the close-container packet reaches. */
	public Player serverPlayer;

	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	@Override
	public void sendSystemMessage(Component message) {
		System.out.println("[client chat] " + message.getString());
	}

	/** Closing on the client tells the server (which closes its menu) and leaves the screen. */
	@Override
	public void closeContainer() {
		// Minecraft sends a close packet every time; here the server's copy is closed directly,
		// and only while it has a menu other than its inventory open.
		if (serverPlayer != null && serverPlayer.containerMenu != serverPlayer.inventoryMenu)
			serverPlayer.doCloseContainerFromClient();
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		doCloseContainer();
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft != null && minecraft.screen instanceof MenuAccess<?>)
			minecraft.setScreen(null);
	}
}
