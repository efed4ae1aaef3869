// Stand-in for NeoForge 21.1 (the host, not rebuilt): the providers that RegisterCapabilitiesEvent registered, by item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
	private final ResourceLocation name;
	final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

	private ItemCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
		return new ItemCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	@Nullable
	public T getCapability(ItemStack stack, @Nullable C context) {
		ICapabilityProvider<ItemStack, C, T> provider = providers.get(stack.getItem());
		// One provider per item; the host keeps a list per item and tries each until one gives
		// something.
		return provider == null || stack.isEmpty() ? null : provider.getCapability(stack, context);
	}
}
