/*
 * Defines an item that, when it hits a living entity, passes the target's level, the target and
 * the attacker to a procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.DadahuiguShengWuBeiGongJuJiZhongShiProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DadahuiguItem extends Item {
	public DadahuiguItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The level comes from the target entity, and the base result is kept and returned after
		// the procedure runs.
		DadahuiguShengWuBeiGongJuJiZhongShiProcedure.execute(entity.level(), entity, sourceentity);
		return retval;
	}
}
