/*
 * Spends a player's zhenyuan on a cost scaled by jieduan and zhuanshu, then, five ticks later
 * through the server work queue, gives the player one or more JIU items, and right away sends two
 * particle types chosen by zhuanshu at the given position. Nothing happens when the entity is null
 * or cannot afford the cost. The check and the deduction use the same expression, so they always
 * agree.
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

public class JiuNangHuaGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// zhenyuan cost depends on the player's jieduan and zhuanshu
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 50 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double: jieduan 1 and zhuanshu 1 give 2^5 = 32, then 32*1*3/96 = 1, so the cost
				// is 50; jieduan 0 halves the divisor and the cost becomes 100. With zhuanshu 0
				// the divisor is 0.0, the cost is positive infinity, and the check above fails for
				// any finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 50 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
				_vars.markSyncDirty();
			}
			// Only the item reward waits five ticks; the zhenyuan deduction and the particles
			// happen immediately in this call.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU.get()).copy();
					// Stack size is the WEI_LI_FAN_BEI amplifier plus one, or 1 without that
					// effect: an amplifier of 2 gives 3 items.
					_setstack.setCount(1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// zhuanshu values 1 to 5 each pick a pair of particle types, sending 15 of the first
			// and 5 of the second; any other value sends none. Particles go out only when the
			// world is a ServerLevel.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 1, 1, 1, 1);
			}
		}
	}
}
