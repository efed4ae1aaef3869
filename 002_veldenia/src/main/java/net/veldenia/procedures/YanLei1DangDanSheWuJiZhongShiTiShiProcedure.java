/*
 * Handles a projectile hitting an entity other than its shooter. It runs
 * ShangHaiLiuCheng1Procedure with both entities' daohen_shuidao values and the "ShuiDao" tag, then
 * raises the target's YAN_LEI_3 stack by one. A shot that hits its own shooter does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class YanLei1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			// The extra value is 1000 times the target's current YAN_LEI_3 amplifier, read before
			// it is raised. A first hit with no effect adds 0, and a hit on amplifier 2 adds 2000.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao, 1000 * (entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.YAN_LEI_3)
							? _livEnt18.getEffect(VeldeniaModMobEffects.YAN_LEI_3).getAmplifier()
							: 0), "ShuiDao");
			// The effect is reapplied for 400 ticks at one amplifier level higher, not ambient and
			// with no particles, so each hit grows the stack.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YAN_LEI_3, 400,
							(entity instanceof LivingEntity _livEnt34 && _livEnt34.hasEffect(VeldeniaModMobEffects.YAN_LEI_3)
									? _livEnt34.getEffect(VeldeniaModMobEffects.YAN_LEI_3).getAmplifier()
									: 0) + 1,
							(false), (false)));
		}
	}
}
