/*
 * Handles a hit by sourceentity on entity and ignores self-hits. It runs the shared damage routine
 * with both sides' daohen_yudao values, stacks the KONGJIANWENDINGCHENGDU effect, and sometimes
 * adds SUIJIA.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class KongsuotanshewuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			// Starting from no effect, the amplifier becomes 1, not 0; amplifier 2 becomes 3. Each
			// hit sets the duration to 60 ticks, on the server only.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 8, "YuDao");
			// each hit raises the current amplifier by one
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) + 1, true, true));
			// Mth.nextInt includes both ends, so matching 1 in 1-50 is a 2% chance, and SUIJIA
			// then lasts 200 ticks at amplifier 1.
			if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 200, 1, false, false));
			}
		}
	}
}
