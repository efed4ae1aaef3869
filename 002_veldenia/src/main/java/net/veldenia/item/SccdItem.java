/*
 * Melee item: each hit it lands on a living entity runs the base hit handling first, then passes
 * only the struck target, not the attacker, to the procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.SccdShengWuBeiGaiWuPinJiZhongProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SccdItem extends Item {
	public SccdItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		SccdShengWuBeiGaiWuPinJiZhongProcedure.execute(entity);
		// The base result goes back as it is.
		return retval;
	}
}
