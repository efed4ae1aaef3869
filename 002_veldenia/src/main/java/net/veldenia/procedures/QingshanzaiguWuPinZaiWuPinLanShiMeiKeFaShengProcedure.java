/*
 * Runs the shared BenmingguliandaoProcedure handler for the stack. Then, on the server only, it
 * gives the holder a 60-tick effect at amplifier 1 when the offhand holds the same item type as
 * the stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class QingshanzaiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Runs before the offhand check, so it happens whichever hand holds the item.
		BenmingguliandaoProcedure.execute(world, entity, itemstack);
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1, false, false));
	}
}
