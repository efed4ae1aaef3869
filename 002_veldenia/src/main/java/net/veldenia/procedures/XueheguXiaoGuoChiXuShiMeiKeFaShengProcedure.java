/*
 * Once the entity has at least 10 health, raises its zhenyuan, heals it by 5 plus the XUEHEGU
 * amplifier, and sprays 100 particles around it on the server. A non-living entity reads as -1
 * health and is skipped.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XueheguXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Gain is 4000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96); jieduan 1 and
				// zhuanshu 1 give 2^5 · 3 / 96 = 1, so the gain is 4000.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						+ 4000 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				// With 12 health and XUEHEGU amplifier 2, health becomes 19; setHealth clamps it
				// to the maximum.
				final float _value = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) + (5)
						+ (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.XUEHEGU)
								? _livEnt2.getEffect(VeldeniaModMobEffects.XUEHEGU).getAmplifier()
								: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth(_value);
			}
			// Particles spread 5 blocks horizontally and 0.2 vertically at speed 0.1.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 100, 5, (0.2), 5, 0.1);
		}
	}
}
