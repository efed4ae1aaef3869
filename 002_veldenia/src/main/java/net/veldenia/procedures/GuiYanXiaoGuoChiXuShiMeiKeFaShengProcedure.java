/*
 * Applies one pulse of GUI_YAN harm, scaled by the effect's amplifier. Non-players take generic
 * damage. Players first pay from their hunpo_kangxing pool, and once that pool can't cover the
 * cost they pay from hunpo instead. Players then take a token hit and show particles.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GuiYanXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity instanceof Player)) {
			// The amplifier counts from 0, so amplifier 0 deals 10 damage and amplifier 2 deals 10
			// × 3 = 30. Without the effect the factor falls back to 1.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (1 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.GUI_YAN))
					? _livEnt.getEffect(VeldeniaModMobEffects.GUI_YAN).getAmplifier()
					: 0)))));
		} else if (entity instanceof Player) {
			// The cost is amplifier × 0.1 + 1. With kangxing 1.5 and amplifier 2, the cost is 1.2,
			// so kangxing becomes 0.3.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing
					- ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.GUI_YAN))
							? _livEnt.getEffect(VeldeniaModMobEffects.GUI_YAN).getAmplifier()
							: 0)) * 0.1 + 1)) >= 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo_kangxing = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing - ((((entity instanceof LivingEntity _livEnt
							&& _livEnt.hasEffect(VeldeniaModMobEffects.GUI_YAN)) ? _livEnt.getEffect(VeldeniaModMobEffects.GUI_YAN).getAmplifier() : 0)) * 0.1 + 1);
					_vars.markSyncDirty();
				}
			} else {
				{
					// When kangxing can't cover the cost, hunpo pays all of it. With kangxing 0.3
					// and a cost of 1.2, hunpo drops by 1.2 and the leftover 0.3 kangxing is
					// zeroed rather than used.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - ((((entity instanceof LivingEntity _livEnt
							&& _livEnt.hasEffect(VeldeniaModMobEffects.GUI_YAN)) ? _livEnt.getEffect(VeldeniaModMobEffects.GUI_YAN).getAmplifier() : 0)) * 0.1 + 1);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo_kangxing = 0;
					_vars.markSyncDirty();
				}
			}
			// Players take only 0.1 damage whichever pool paid.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 0.1);
			// The call sends 50 particles with spread 0.1, 1, 0.1 and speed 1, and only on a
			// server level.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50, 0.1, 1, 0.1, 1);
		}
	}
}
