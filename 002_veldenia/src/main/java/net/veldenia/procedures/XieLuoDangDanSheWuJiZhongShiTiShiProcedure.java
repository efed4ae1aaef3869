/*
 * Unless the target is the source entity itself, passes the source and target, both entities'
 * daohen_xuedao values, 440 and "XueDao" to ShangHaiLiuCheng1Procedure, then gives a living target
 * NING_XIE.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XieLuoDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, 440, "XueDao");
			// Applied only on the server: 30 × 20 = 600 ticks, 30 seconds, at amplifier 0, not
			// ambient and with hidden particles.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NING_XIE, 30 * 20, 0, false, false));
		}
	}
}
