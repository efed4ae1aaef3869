/*
 * Spends zhenyuan to swap one GUROUTUANYUANGU held by a player for one GUROUTUANYUANGULV and one
 * GUROUTUANYUANGUHONG, with sound and particles. It runs only when the entity lacks CHENMO and has
 * at least a cost derived from jieduan and zhuanshu. That cost is computed again and subtracted at
 * the end. The two new items come from a task queued with delay 2, after the removal has already
 * run.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuroutuanyuanguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is 614400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double
		// arithmetic because Math.pow returns a double. With jieduan 1 and zhuanshu 1: 2^5 = 32,
		// and 32*1*3/96 = 1, so the cost is 614400. With zhuanshu 0 the divisor is 0.0 and the
		// cost is positive infinity, so a finite zhenyuan never passes. A non-living entity counts
		// as lacking CHENMO.
		if (!(entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 614400
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to everyone nearby; the client
					// branch only plays it locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
			}
			// Each nested task waits another 10 after the one before, giving SIZ bursts at delays
			// 0, 10, 20 and 30 and FLASH at 0, 20 and 30.
			VeldeniaMod.queueServerWork(10, () -> {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
				}
				VeldeniaMod.queueServerWork(10, () -> {
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					}
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						}
					});
				});
			});
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUROUTUANYUANGU.get());
				// Removes at most one matching item, searching the inventory and the player's
				// crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			VeldeniaMod.queueServerWork(2, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUROUTUANYUANGULV.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUROUTUANYUANGUHONG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed from fields that have not changed since the check, so it
				// equals the amount checked above. It is taken from any entity that passed, player
				// or not, and markSyncDirty flags the data for syncing.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 614400
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}
}
