// Stand-in for NeoForge 21.1 (the host, not rebuilt): posted on the mod buses at start; what is registered is what getCapability finds.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
	/**
	 * Here, as in registerBlock, a later provider for the same item or block replaces the earlier;
	 * NeoForge keeps both and asks them in registration order.
	 */
	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike item : items)
			capability.providers.put(item.asItem(), provider);
	}

	@SuppressWarnings("unchecked")
	public <T, C, E extends Entity> void registerEntity(EntityCapability<T, C> capability, EntityType<E> type, ICapabilityProvider<? super E, C, T> provider) {
		capability.providers.computeIfAbsent(type, t -> new java.util.ArrayList<>()).add((ICapabilityProvider<Entity, C, T>) provider);
	}

	public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
		for (Block block : blocks)
			capability.providers.put(block, provider);
	}

	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
		capability.blockEntityProviders.add((level, pos, state, be, context) -> be != null && be.getType() == type ? ((ICapabilityProvider<BE, C, T>) provider).getCapability((BE) be, context) : null);
	}

	public boolean isEntityRegistered(EntityCapability<?, ?> capability, EntityType<?> type) {
		return capability.providers.containsKey(type);
	}
}
