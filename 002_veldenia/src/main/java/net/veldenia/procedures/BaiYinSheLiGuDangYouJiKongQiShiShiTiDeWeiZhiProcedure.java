/*
 * Unless the entity has the CHENMO effect, this spends zhenyuan on a cost that falls as jieduan
 * and zhuanshu rise, may raise jieduan by one, plays a sound, spawns particle bursts, removes one
 * BAI_YIN_SHE_LI_GU item and triggers the cuidongguchong2 animation. Two near-identical branches
 * split on the JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect: one needs the effect and the other needs it
 * absent, so at most one runs per call. They differ only in the jieduan cap, below 5 versus below
 * 4. All state lives in the PLAYER_VARIABLES attachment and is marked for sync after each write.
 * On every path, a ServerPlayer is then granted the veldenia:baiyinshelkiguchengjiu advancement.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class BaiYinSheLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With CHENMO active, everything up to the advancement grant is skipped, including the
		// animation.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Cost = 38400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For zhuanshu 3 and
			// jieduan 1, 2^13 = 8192, times 9 is 73728, and over 96 that is 768, so the cost is
			// 50. With zhuanshu 0 the divisor is 0.0, so the cost is infinite and the check fails
			// for any finite zhenyuan.
			if (entity instanceof LivingEntity _livEnt36 && _livEnt36.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (38400 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
				double _cost = 38400 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
				// jieduan rises by one only for zhuanshu 3 and zhongzu other than 1, and it must
				// start below 5, so this branch never takes it past 5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
						_vars.markSyncDirty();
					}
				}
				// On the server the sound is played with no excluded player, so nearby clients
				// hear it. On the client it is only played locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// One burst fires now, then three chained ones follow. Each nested queueServerWork
				// call with delay 10 is scheduled only when the previous one runs. The first
				// delayed burst sends SZ particles without a FLASH.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
				}
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					}
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						}
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							}
						});
					});
				});
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get());
					// Removes at most one matching item and also searches the crafting grid. If
					// none is held, nothing is removed, but the zhenyuan charge below still
					// applies.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost checked above is deducted, even if jieduan was raised since.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- _cost;
					_vars.markSyncDirty();
				}
			}
			// The animation runs whenever CHENMO is absent, even if neither branch passed its
			// zhenyuan check. On the server the message goes to every player in the entity's
			// dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if ((!(entity instanceof LivingEntity _livEnt76 && _livEnt76.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)))
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (38400 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
				double _cost = 38400 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
				// Matches the first branch, except that jieduan can only reach 4 here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
						_vars.markSyncDirty();
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
				}
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					}
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						}
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							}
						});
					});
				});
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- _cost;
					_vars.markSyncDirty();
				}
			}
		}
		// Awarding every remaining criterion completes the advancement, and the isDone check makes
		// later calls do nothing. An unknown advancement id is skipped.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:baiyinshelkiguchengjiu"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String s : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, s);
				}
			}
		}
	}
}
