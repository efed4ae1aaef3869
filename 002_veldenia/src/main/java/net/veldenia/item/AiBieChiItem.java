/*
 * An item with max damage 102, which also limits it to one per stack, that calls
 * AiBieChiDangShengWuShiTiBeiGaiWuPinJiZhongProcedure whenever it lands a hit on a living target,
 * passing the target's level and position, the target, the attacker and the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.AiBieChiDangShengWuShiTiBeiGaiWuPinJiZhongProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AiBieChiItem extends Item {
	public AiBieChiItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The base result is taken before the procedure runs and is returned unchanged, so nothing
		// the procedure does alters what this hit reports.
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		AiBieChiDangShengWuShiTiBeiGaiWuPinJiZhongProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, sourceentity, itemstack);
		return retval;
	}
}
