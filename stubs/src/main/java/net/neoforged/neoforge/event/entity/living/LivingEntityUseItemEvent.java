// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;

	protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
		super(entity);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	/** The entity finished using an item (eating, drinking). */
	public static class Finish extends LivingEntityUseItemEvent {
		private ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, ItemStack result) {
			super(entity, item);
			this.result = result;
		}

		public ItemStack getResultStack() {
			return result;
		}

		public void setResultStack(ItemStack result) {
			this.result = result;
		}
	}
}
