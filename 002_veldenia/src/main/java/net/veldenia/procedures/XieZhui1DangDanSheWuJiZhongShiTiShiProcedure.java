/*
 * Runs when a projectile hits an entity, and does nothing when the target is the shooter. It
 * passes both entities' daohen_xuedao values to ShangHaiLiuCheng1Procedure. It then gives the
 * target a XIE_DONG effect whose length comes from the shooter's stored variables and buffs, and
 * drops ten GUCAIXIANXUE items at the impact point.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class XieZhui1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure
					.execute(world, sourceentity, entity,
							(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, 50, "XueDao");
			// The effect is applied only on the logical server, so the client never gets a
			// separate copy. Duration is (int)(400 * zhoudao_shijian_baifenbi * (amplifier + 1) +
			// zhoudao_shijian + amplifier2 * 10); for example 0.5, amplifier 1, 20 and amplifier2
			// 2 give 400 + 20 + 20 = 440 ticks.
			if (entity instanceof LivingEntity _entity)
				if (!(_entity.level().isClientSide())) {
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIE_DONG, (int) (400
						 * ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi) * ((sourceentity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
							? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
							: 0) + 1) + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 0, false, false));
				}
			// Each pass spawns a separate one-item stack, giving ten entities in all; the 10-tick
			// pickup delay stops immediate collection.
			for (int index0 = 0; index0 < 10; index0++) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			}
		}
	}
}
