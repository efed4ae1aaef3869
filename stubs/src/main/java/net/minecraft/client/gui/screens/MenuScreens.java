// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the screen each menu type opens, and the client's side of opening and closing a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		// A second registration for a type replaces the first here, where the game throws.
		SCREENS.put(type, constructor);
	}

	/**
	 * The client's side of the open-screen packet: the menu type makes the client's copy of the menu from the extra
	 * data, the player holds it, and the screen registered for the type opens. Returns that copy, or null without a client.
	 */
	@Nullable
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static AbstractContainerMenu openFromServer(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null)
			return null;
		AbstractContainerMenu menu = type.create(containerId, minecraft.player.getInventory(), extraData);
		// The player holds the menu even when no screen is registered below; in the game the menu
		// is set only with its screen.
		minecraft.player.containerMenu = menu;
		ScreenConstructor constructor = SCREENS.get(type);
		if (constructor == null)
			System.out.println("[host] no screen registered for menu " + type);
		else
			minecraft.setScreen(constructor.create(menu, minecraft.player.getInventory(), title));
		return menu;
	}

	/** The client's side of the close-container packet. */
	public static void closeFromServer() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null)
			return;
		minecraft.player.clientSideCloseContainer();
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		U create(T menu, Inventory inventory, Component title);
	}
}
