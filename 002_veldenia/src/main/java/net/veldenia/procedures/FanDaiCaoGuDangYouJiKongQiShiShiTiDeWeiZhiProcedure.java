/*
 * Spends zhenyuan to grant the player MI_FAN items, then sends a particle burst chosen by
 * zhuanshu. The cost is checked against and deducted from the entity's PLAYER_VARIABLES data at
 * once. The item grant is queued through VeldeniaMod.queueServerWork and reaches only Player
 * entities. If zhenyuan falls short, nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FanDaiCaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// zhenyuan cost depends on jieduan and zhuanshu; the item count grows with the WEI_LI_FAN_BEI amplifier
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				// Worked cost: jieduan 1 and zhuanshu 1 give 2^5 = 32, then 32 * 1 * 3 / 96 = 1,
				// so 50 / 1 = 50 zhenyuan. With zhuanshu 0 the divisor is 0.0, the cost is
				// Infinity, and the check above fails for any finite zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The formula is recomputed here, so the amount deducted matches the amount just
				// checked.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 50 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The stack size is worked out when the queued task runs, so WEI_LI_FAN_BEI is read
			// then, not at payment time.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.MI_FAN.get()).copy();
					// Count is amplifier + 1, or 1 without the effect; amplifier 2 yields 3
					// MI_FAN.
					_setstack.setCount(1
							* ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// Only zhuanshu values 1 to 5 pick a particle type, and only on a ServerLevel; each
			// burst is 15 particles with spread 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
		}
	}
}
