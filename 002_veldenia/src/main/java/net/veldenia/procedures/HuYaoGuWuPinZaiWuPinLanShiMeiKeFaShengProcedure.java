/*
 * Treats the qi_yong enchantment on a stack as an on-switch for the HU_YAO_BIAO effect. While
 * qi_yong is present and the user wears the HUYAO helmet and leggings, each call charges a
 * zhenyuan cost and refreshes the effect for 20 ticks. If the cost can't be paid or either piece
 * is missing, the effect is removed and the enchantment stripped. BenminggubianhuadaoProcedure
 * runs after every call, whatever the outcome.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;

public class HuYaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
			// The cost is 50 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), so higher stages
			// pay less. Example: jieduan 1 and zhuanshu 1 give 32·3/96 = 1, a cost of 50, and
			// jieduan 2 halves it to 25. With zhuanshu 0 the divisor is 0, so the cost is infinite
			// in double arithmetic and this check fails.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= ((50) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4D) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3D / 96)))) {
				// Both pieces are required. The chest and feet slots are not checked.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUYAO_HELMET.get())) == (true) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUYAO_LEGGINGS.get())) == (true)) {
					// The 20-tick effect lapses unless a later call refreshes it.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HU_YAO_BIAO, 20, 0, false, false));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Deducts exactly the cost that was checked above.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- ((50) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4D) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3D / 96));
						_vars.markSyncDirty();
					}
				} else {
					// Once the enchantment is gone, later calls skip straight to
					// BenminggubianhuadaoProcedure until qi_yong is added again.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.HU_YAO_BIAO);
					EnchantmentHelper.updateEnchantments(itemstack, mutable -> mutable.removeIf(enchantment -> enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))));
				}
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HU_YAO_BIAO);
				EnchantmentHelper.updateEnchantments(itemstack, mutable -> mutable.removeIf(enchantment -> enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))));
			}
		}
		BenminggubianhuadaoProcedure.execute(world, entity, itemstack);
	}
}
