// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike NeoForge, this does not extend MenuType.MenuSupplier and has no two-argument create.
 */
public interface IContainerFactory<T extends AbstractContainerMenu> {
	T create(int windowId, Inventory inv, RegistryFriendlyByteBuf data);
}
