/*
 * Handles a hit from a thrown or fired projectile: nothing happens when the struck entity is the
 * shooter, non-players take generic damage, and players lose a resource stored in their
 * PLAYER_VARIABLES data. All scaling uses the shooter's WEI_LI_FAN_BEI amplifier plus one, or 1
 * when the effect is absent. Every struck entity that is not the shooter gets a short GUI_YAN
 * effect on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GuijiaotanshewuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			if (!(entity instanceof Player)) {
				// Damage is 25 × (amplifier + 1): no effect gives 25, amplifier 1 gives 50.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
						(float) (25
								* (((sourceentity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0)
								+ 1)));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_YAN, 10, 1, true, false));
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_YAN, 10, 1, true, false));
				// Player cost is 30 × (amplifier + 1), taken from hunpo_kangxing when it covers
				// the whole cost, including landing exactly on 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing
						- 30
								* (((sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
										? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0)
								+ 1) >= 0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo_kangxing = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing - 30
								* (((sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
										? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0)
								+ 1);
						_vars.markSyncDirty();
					}
				} else {
					{
						// When hunpo_kangxing is short, the whole cost comes off hunpo, not just
						// the excess, and hunpo_kangxing is then zeroed. Kangxing 20 and cost 30
						// leave hunpo 30 lower and kangxing 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - 30
								* (((sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
										? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0)
								+ 1);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo_kangxing = 0;
						_vars.markSyncDirty();
					}
				}
				// A token 0.1 generic damage follows the resource change, and 50 GUIYAN_2
				// particles are sent only when a ServerLevel is present.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.1f);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50, 0.3, 1, 0.3, 1);
			}
		}
	}
}
