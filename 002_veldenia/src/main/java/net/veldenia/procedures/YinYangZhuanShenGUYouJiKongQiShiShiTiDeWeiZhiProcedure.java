/*
 * Spends zhenyuan to exchange one YIN_YANG_ZHUAN_SHEN_GU for a YANG_GU and a YIN_GU, with a sound
 * and particle bursts at the given position. The PLAYER_VARIABLES attachment on the entity
 * supplies zhenyuan, jieduan and zhuanshu. The cost is computed once for the gate and again for
 * the deduction, from the same unchanged values. Later particle bursts and the item grant are
 * queued through VeldeniaMod.queueServerWork, so they finish after execute returns, while the item
 * removal and the zhenyuan change happen at once.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YinYangZhuanShenGUYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Needs no silence effect and enough zhenyuan for the cost scaled by jieduan and zhuanshu
		if ((!((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO))) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 614400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
				/ 96)))) {
			// On the server the sound is played for nearby listeners with no excluded player. On
			// the client it is played only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// A flash plus 100 SIZ particles, spread 1 block on each axis at speed 0.05, make up
			// the first of four bursts.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
			// Each later burst is queued from inside the previous one with a delay of 10, so the
			// bursts run at cumulative delays of 10, 20 and 30. The burst at 10 sends particles
			// only, with no flash.
			VeldeniaMod.queueServerWork(10, () -> {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
				VeldeniaMod.queueServerWork(10, () -> {
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					});
				});
			});
			// At most one matching item is removed, searching the inventory and the crafting grid.
			// The grant below does not depend on whether one was found. A non-player entity pays
			// the cost but neither loses nor gains items.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YIN_YANG_ZHUAN_SHEN_GU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// The delay of 2 puts the grant after the removal. giveItemToPlayer inserts each stack
			// into the inventory and drops it near the player if there is no room.
			VeldeniaMod.queueServerWork(2, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YANG_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// Stores a random whole number from 1 to 99999 inclusive, held as a double, under this
			// persistent-data key. The value is replaced on each successful use.
			entity.getPersistentData().putDouble("\u9634\u9633\u8F6C\u8EAB\u86CA", Mth.nextInt(RandomSource.create(), 1, 99999));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 614400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in
				// double arithmetic. For example, jieduan 1 and zhuanshu 1 give 32*1*3/96 = 1, so
				// the cost is 614400. Jieduan 2 with zhuanshu 1 gives 307200. With zhuanshu 0 the
				// divisor is 0 and the cost is positive infinity, so the gate above fails for any
				// finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 614400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				// Flags the attachment so the reduced zhenyuan is synchronised.
				_vars.markSyncDirty();
			}
		}
	}
}
