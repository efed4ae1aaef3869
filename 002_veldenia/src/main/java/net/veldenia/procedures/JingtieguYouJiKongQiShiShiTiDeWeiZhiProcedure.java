/*
 * Spends zhenyuan from the entity's player variables to give iron ingots, at a cost that falls as
 * jieduan and zhuanshu rise. When the entity can pay, the cost is deducted and marked for sync,
 * and GuChongCDProcedure is called with 5. A task queued for 5 server ticks later then hands over
 * the ingots, and a particle burst chosen by zhuanshu is sent at the given position. If the entity
 * cannot pay, nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JingtieguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 43150 divided by (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
		// floating point because of Math.pow. For jieduan 1 and zhuanshu 1 the divisor is 32*3/96
		// = 1, so the cost is 43150; jieduan 2 doubles the divisor and halves the cost to 21575.
		// With zhuanshu 0 the divisor is 0.0, so the cost is infinite and no finite zhenyuan
		// passes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 43150 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The deduction repeats the check's formula on the same unchanged values, so the
				// amount removed equals the amount checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 43150 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 5);
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
					// The count is one ingot plus the WEI_LI_FAN_BEI amplifier. Without the
					// effect, or at level I (amplifier 0), it stays 1; amplifier 1 gives 2. The
					// effect is read when the task runs, 5 ticks after use.
					_setstack.setCount(
							1 * (1 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0))));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// Each zhuanshu value from 1 to 5 has its own particle type: 15 particles with spread
			// 1 and speed 1. Other values send no particles, and only a ServerLevel sends any.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
		}
	}
}
