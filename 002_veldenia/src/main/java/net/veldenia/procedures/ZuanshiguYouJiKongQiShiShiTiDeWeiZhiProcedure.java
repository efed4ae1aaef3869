/*
 * Charges a player's zhenyuan in exchange for diamonds. If the stored zhenyuan covers a cost
 * worked out from jieduan and zhuanshu, the code subtracts that cost, queues a diamond grant,
 * sends a particle burst for the current zhuanshu at the given position, and calls
 * GuChongCDProcedure with the stack and 10. Every read and the write go through the same
 * PLAYER_VARIABLES attachment, and markSyncDirty flags the change for syncing. If the balance is
 * short, nothing happens.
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

public class ZuanshiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 3.154315e7 divided by (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
		// jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 31543150. With
		// zhuanshu 2 it is 512*6/96 = 32, so the cost is about 985723, and higher tiers get
		// cheaper fast.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (3.154315e+7 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same cost expression is evaluated again, so exactly the amount the check
				// tested is subtracted, and since the balance was at least the cost it does not
				// drop below zero here.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (3.154315e+7 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96));
				_vars.markSyncDirty();
			}
			// The grant goes through the server work queue with a delay of 5, and the captured
			// entity is checked as a Player only when the task runs.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _stktoadd = new ItemStack(Items.DIAMOND).copy();
					// The count is 1 plus the WEI_LI_FAN_BEI amplifier: with no effect or
					// amplifier 0 the player gets 1 diamond, and amplifier 2 gives 3.
					_stktoadd.setCount((1 * (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0))));
					// giveItemToPlayer puts the stack in the inventory and drops whatever does not
					// fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
				}
			});
			// The particle type is chosen by zhuanshu from 1 to 5, and any other value sends none;
			// each burst is 15 particles with spread 1 on every axis and speed 1, sent only on a
			// server level.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1 && world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2 && world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5 && world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
			// This runs only after a successful charge.
			GuChongCDProcedure.execute(entity, itemstack, 10);
		}
	}
}
