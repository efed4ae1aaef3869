// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted while an entity uses an item over time (see LivingEntity.startUsingItem); duration is the ticks left. */
public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private int duration;

	protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/** The entity starts using an item; cancelling it stops the use from starting. */
	public static class Start extends LivingEntityUseItemEvent implements ICancellableEvent {
		public Start(LivingEntity entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	/** Every tick of the use; cancelling it stops the use. */
	public static class Tick extends LivingEntityUseItemEvent implements ICancellableEvent {
		public Tick(LivingEntity entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	/** The entity finished using an item (eating, drinking); the item is a copy of the stack as it was before. */
	public static class Finish extends LivingEntityUseItemEvent {
		private ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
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
