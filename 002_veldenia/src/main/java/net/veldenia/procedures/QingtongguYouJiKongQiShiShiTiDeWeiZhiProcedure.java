/*
 * Turns a small zhenyuan charge into copper ingots. After checking and deducting 250 divided by
 * the jieduan/zhuanshu divisor, it queues a task that gives the player copper, picks a particle
 * type by zhuanshu and passes 5 to GuChongCDProcedure. The number of ingots grows with the
 * amplifier of WEI_LI_FAN_BEI.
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

public class QingtongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// essence cost shrinks as stage and rank rise
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (250 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// With jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so 250 is charged;
				// with jieduan 0 and zhuanshu 2 the divisor is 16, so 15.625 is charged.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (250 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The lambda body, including the Player check and the effect lookup, is evaluated when
			// VeldeniaMod.queueServerWork runs it with 5, not during this call.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.COPPER_INGOT).copy();
					// The count is the amplifier + 1 while WEI_LI_FAN_BEI is active, and 1
					// otherwise; for example, amplifier 2 gives 3 ingots.
					_setstack.setCount(1
							* ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
									? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0)
									+ 1));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// The five checks are exclusive: each zhuanshu from 1 to 5 picks one particle type,
			// and any other value sends none. All of these particles are server-only.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			// This runs after the charge on every successful activation, with 5 as its last
			// argument.
			GuChongCDProcedure.execute(entity, itemstack, 5);
		}
	}
}
