/*
 * Spends a player's zhenyuan for a gold-ingot reward. If the stored zhenyuan covers a cost
 * computed from jieduan and zhuanshu, the cost is subtracted and gold ingots are handed over
 * through queued server work. A particle burst picked by zhuanshu is then sent at the given
 * position, and GuChongCDProcedure runs with the item stack and 10. Everything reads and writes
 * the PLAYER_VARIABLES attachment on the entity, and when the check fails nothing changes at all.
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

public class HuangjinguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The zhenyuan cost scales with the player's stage (jieduan) and rank (zhuanshu)
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1.54315E6 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
				* 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			{
				// The cost is 1.54315E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), the same
				// value the check above used. For jieduan 1 and zhuanshu 2 the divisor is
				// 512*2*3/96 = 32, giving 48223.4375. With zhuanshu 0 the divisor is 0, so the
				// cost is Infinity and the check fails for any finite zhenyuan.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1.54315E6 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player player) {
					ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
					// The count is one ingot plus the WEI_LI_FAN_BEI amplifier, so no effect gives
					// 1 and amplifier 2 gives 3.
					_setstack.setCount(1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0));
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
			});
			// Only zhuanshu values 1 to 5 pick a particle type, and any other value sends none.
			// Each burst is 15 particles with spread 1 on every axis and speed 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
			}
			GuChongCDProcedure.execute(entity, itemstack, 10);
		}
	}
}
