/*
 * Handles one entity hitting another. It passes both entities' daohen_guangdao values to
 * ShangHaiLiuCheng1Procedure, with a larger numeric argument in daytime. It then gives the target
 * four level-10 hidden effects that share one duration, computed from the target's zhoudao_shijian
 * variables and two buff effects. Finally it queues the spawn of a GUANGZHA_1 entity at the
 * target. The effects are added only on the server side. The spawn runs later through
 * VeldeniaMod.queueServerWork, so it reads the target's position when the queued task runs rather
 * than at the moment of the hit.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GuangZhaDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Self-hits are skipped along with missing entities, so an entity never passes through
		// this method as both attacker and target.
		if (entity == null || sourceentity == null || entity == sourceentity)
			return;
		// The argument is 2 * 60 = 120 when the world is a Level reporting daytime, and 60
		// otherwise, including when the world is only a LevelAccessor. The source's
		// daohen_guangdao value is passed first and the target's second.
		if (world instanceof Level _1lvl && _1lvl.isDay()) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, 2 * 60, "GuangDao");
		} else {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao, 60, "GuangDao");
		}
		// Duration in ticks is 600 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
		// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10. A missing buff
		// counts as amplifier 0, so an absent buff and a level-0 buff give the same result.
		// Example: baifenbi 0.5, no first buff, zhoudao_shijian 40 and a second buff at amplifier
		// 2 give 300 + 40 + 20 = 360. The int cast truncates any fraction. The amplifier is 10,
		// with ambient and visible both false.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (600.0 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 10, false, false));
		// Uses the same duration formula and amplifier as the slowdown above, recomputed here from
		// the target's current data.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, (int) (600.0 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 10, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, (int) (600.0 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 10, false, false));
		// The mod's own GUANGZHA_2 effect gets the same duration and amplifier as the three
		// vanilla effects.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUANGZHA_2, (int) (600.0 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 10, false, false));
		// The lambda captures world and entity and passes 20 as the delay. It reads the entity's
		// coordinates only when it runs, so the spawn follows the target if it has moved in the
		// meantime.
		VeldeniaMod.queueServerWork(20, () -> {
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors each coordinate; for example, x = -3.2 gives block
				// -4.
				Entity entityToSpawn = VeldeniaModEntities.GUANGZHA_1.get().spawn(_level, BlockPos.containing((entity.getX()), (entity.getY()), (entity.getZ())), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// spawn can return null, and then nothing is rotated; otherwise the yaw is a
					// random angle in [0, 360).
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
		});
	}
}
