package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LianguchenggonglvtishengZhuangTaiXiaoGuoKaiShiYingYongShiProcedure {
	/**
	 * Stores the sum of both effects' amplifiers. An absent effect and a level-I effect (amplifier
	 * 0) both add 0, so only level II or higher raises the value; both at level II give 2.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv = (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG)
				? _livEnt0.getEffect(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG).getAmplifier()
				: 0)
				+ (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU)
						? _livEnt1.getEffect(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU).getAmplifier()
						: 0);
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}
