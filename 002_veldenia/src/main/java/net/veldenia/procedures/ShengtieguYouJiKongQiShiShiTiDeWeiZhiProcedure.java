/*
 * Spends zhenyuan to produce raw iron for a player. When zhenyuan covers a cost derived from
 * jieduan and zhuanshu, the cost is subtracted and the cooldown procedure runs with 5. Queued
 * server work with delay 5 then hands the player raw iron. A particle burst whose type follows
 * zhuanshu marks the position. If zhenyuan falls short, nothing happens.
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

public class ShengtieguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// zhenyuan cost depends on jieduan and zhuanshu
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1250
				/ (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				// The cost is 1250 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) and must match
				// the check above. For zhuanshu 1 and jieduan 0, the divisor is 16*1*3/96 = 0.5,
				// so the cost is 2500. For zhuanshu 2 and jieduan 1, it is 512*2*3/96 = 32, so the
				// cost is 39.0625. With zhuanshu 0 the divisor is 0.0 and the cost is positive
				// infinity, so the check never passes for a finite zhenyuan.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 1250 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 5);
			// The amount is computed when the queued task runs, so the WEI_LI_FAN_BEI amplifier is
			// read then, not at use time. Amplifier 1 gives 2 raw iron; no effect gives 1.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((Items.RAW_IRON)).copy();
					_setstack.setCount((1 * ((entity instanceof LivingEntity _livEnt
							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0) + 1));
					// ItemHandlerHelper.giveItemToPlayer places the iron in the inventory and
					// drops whatever does not fit near the player.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// Only zhuanshu values 1 to 5 choose a particle type, and any other value spends
			// zhenyuan with no particles. Each burst is 15 particles, spread 1 on each axis at
			// speed 1, sent only on a server level.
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
