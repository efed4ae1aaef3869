/*
 * Counts calls in the entity's persistent "积水ke" value, and on every twentieth call deals damage
 * and drains zhenyuan, both scaled by the JI_SHUI effect amplifier. If zhenyuan cannot cover the
 * drain, it is set to 0 and zuida_zhenyuan is lowered instead.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class JiShuiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing key reads as 0, so the first call stores 1.
		entity.getPersistentData().putDouble("积水ke", (entity.getPersistentData().getDouble("积水ke") + 1));
		if (entity.getPersistentData().getDouble("积水ke") >= 20) {
			// The damage is generic and equals 500 times the amplifier, so it is 0 without the
			// effect or at amplifier 0.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (500 * ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.JI_SHUI))
					? _livEnt0.getEffect(VeldeniaModMobEffects.JI_SHUI).getAmplifier()
					: 0)));
			// Resetting the counter here makes the next trigger come 20 calls later.
			entity.getPersistentData().putDouble("积水ke", 0);
			// The cost is 7.68E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) times the
			// amplifier. For example, jieduan 1, zhuanshu 1 and amplifier 2 give 32*1*3/96 = 1, so
			// the cost is 1.536E7.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (7.68E6 / (Math
					.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) *
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) * ((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.JI_SHUI))
							? _livEnt2.getEffect(VeldeniaModMobEffects.JI_SHUI).getAmplifier()
							: 0)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (7.68E6 / (Math
							.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) *
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))
							* ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.JI_SHUI))
									? _livEnt0.getEffect(VeldeniaModMobEffects.JI_SHUI).getAmplifier()
									: 0);
					_vars.markSyncDirty();
				}
			} else {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = 0;
					// zuida_zhenyuan drops by exactly the amplifier, for example by 2 at amplifier
					// 2.
					_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan - (1 * ((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.JI_SHUI))
							? _livEnt2.getEffect(VeldeniaModMobEffects.JI_SHUI).getAmplifier()
							: 0));
					_vars.markSyncDirty();
				}
			}
		}
	}
}
