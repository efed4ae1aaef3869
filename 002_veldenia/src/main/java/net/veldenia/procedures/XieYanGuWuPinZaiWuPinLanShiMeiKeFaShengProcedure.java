/*
 * Runs upkeep for an entity holding this stack. When the entity is not under CHENMO_2 and the
 * stack carries the `veldenia:qi_yong` enchantment, night vision stays on while `zhenyuan` covers
 * a cost derived from `jieduan` and `zhuanshu`. Every 20 calls that cost, one durability point and
 * one point of `daode` are charged. BenMingGuXieDaoProcedure then runs on every call, silenced or
 * not.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * <p>中文名: 物品栏每刻处理-血眼蛊</p>
 * <p>描述: 启用时消耗真元维持夜视效果，每20刻损耗耐久、扣除真元并降低道德；未启用或真元不足时移除夜视</p>
 * <p>动作: 最后调用本命蛊血道处理</p>
 */
public class XieYanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// 沉默状态下不生效
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
				// The cost is 2 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), so jieduan 1 and
				// zhuanshu 1 give 2 / (32 * 3 / 96) = 2. With zhuanshu 0 the divisor is 0 and the
				// cost is infinite, so the else branch removes night vision.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The counter is stored in persistent data as a double, stops at 20, and
					// resets when the charge below is taken.
					if (entity.getPersistentData().getDouble("血眼蛊ke") < 20) {
						entity.getPersistentData().putDouble("血眼蛊ke", (entity.getPersistentData().getDouble("血眼蛊ke") + 1));
					}
					if (entity.getPersistentData().getDouble("血眼蛊ke") >= 20) {
						entity.getPersistentData().putDouble("血眼蛊ke", 0);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, onBroken -> {
							});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (2 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 1;
							_vars.markSyncDirty();
						}
					}
					// Night vision lasts 200 ticks as an ambient effect without particles and is
					// added only on the server.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 200, 0, true, false));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.NIGHT_VISION);
				}
			}
			if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.NIGHT_VISION);
			}
		}
		BenMingGuXieDaoProcedure.execute(world, entity, itemstack);
	}
}
