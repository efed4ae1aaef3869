// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	/**
	 * Returns false in this stub, while Minecraft declares it abstract.
	 */
	public boolean isFood(ItemStack stack) {
		return false;
	}
}
