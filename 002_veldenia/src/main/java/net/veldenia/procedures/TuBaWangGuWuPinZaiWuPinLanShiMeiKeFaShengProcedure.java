/*
 * While the stack holds the veldenia:qi_yong enchantment, each call advances a per-entity counter
 * that wears the stack one point every 200 counts. It then either pays a zhenyuan cost to refresh
 * a one-second TU_BA_WANG effect or, when zhenyuan falls short, strips qi_yong to stop the drain.
 * BenminggutudaoProcedure runs last on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;

public class TuBaWangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean ce = false;
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
			ce = true;
		}
		if (ce == true) {
			entity.getPersistentData().putDouble("土霸王ke", (entity.getPersistentData().getDouble("土霸王ke") + 1));
			// Example: the 200th enchanted call costs one durability point (server only) and
			// resets the counter to 0. The counter sits in the entity's persistent data, so every
			// stack handled for this entity shares it.
			if (entity.getPersistentData().getDouble("土霸王ke") >= 200) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkbrk -> {
					});
				entity.getPersistentData().putDouble("土霸王ke", 0);
			}
			// Cost = 1,536,000 / (2^(jieduan + 4·zhuanshu) · 3·zhuanshu / 96). With jieduan 1 and
			// zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 1,536,000, and jieduan 2
			// halves it. A zhuanshu of 0 makes the divisor 0.0 and the cost infinite, so the check
			// fails.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1024 * 1500) / (Math
					.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TU_BA_WANG, 20, 45, false, false));
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Recomputes the same formula, so exactly the amount just checked is deducted.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - ((1024 * 1500) / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96));
					_vars.markSyncDirty();
				}
			} else {
				EnchantmentHelper.updateEnchantments(itemstack, mutableEnchantments -> mutableEnchantments
						.removeIf(enchantment -> enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))));
			}
		}
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}
}
