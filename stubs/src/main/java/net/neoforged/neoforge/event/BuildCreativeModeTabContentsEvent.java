// Stand-in for NeoForge 21.1 (the host, not rebuilt): posted once per tab; what is accepted is the tab's contents.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final CreativeModeTab tab;
	private final ResourceKey<CreativeModeTab> tabKey;
	public final List<ItemStack> added = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
		this.tab = tab;
		this.tabKey = tabKey;
	}

	public CreativeModeTab getTab() {
		return tab;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	/**
	 * Kept as given, repeats too; Minecraft throws on a count other than 1 or a repeated stack.
	 */
	public void accept(ItemStack stack) {
		added.add(stack);
	}

	public void accept(ItemLike item) {
		accept(new ItemStack(item));
	}
}
