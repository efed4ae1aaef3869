/*
 * On a melee hit, passes the struck entity's level, the struck entity and the attacker to
 * XiaohuiguShengWuBeiGongJuJiZhongShiProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.XiaohuiguShengWuBeiGongJuJiZhongShiProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class XiaohuiguItem extends Item {
	public XiaohuiguItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The base result is taken first and returned unchanged, so the procedure does not affect
		// what hurtEnemy reports.
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The level comes from the entity that was hit, and sourceentity is the wielder.
		XiaohuiguShengWuBeiGongJuJiZhongShiProcedure.execute(entity.level(), entity, sourceentity);
		return retval;
	}
}
