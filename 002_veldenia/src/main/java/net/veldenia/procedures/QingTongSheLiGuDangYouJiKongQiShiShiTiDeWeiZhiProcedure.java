/*
 * Consumes one QING_TONG_SHE_LI_GU to spend zhenyuan and, for eligible entities, raise jieduan,
 * with a sound, staggered particle bursts and an animation, then grants an advancement. Unless the
 * entity has CHENMO, one of two near-identical branches runs, picked by whether
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN is active; both read and write the entity's PLAYER_VARIABLES
 * attachment. The branches differ in the jieduan cap and in the second also raising liupai_rendao
 * when zhuanshu is 2. The advancement step sits outside both branches, so it runs after either one
 * or neither.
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

public class QingTongSheLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A CHENMO entity skips every cost and effect below but still reaches the advancement
		// award at the end.
		if (entity instanceof LivingEntity _entity ? _entity.hasEffect(VeldeniaModMobEffects.CHENMO) : false) {
		} else {
			// Cost is 50 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), evaluated in double.
			// Example: zhuanshu 1, jieduan 1 gives 2^5 = 32, then 32*1*3/96 = 1, so the cost is
			// 50; jieduan 0 gives 0.5 and a cost of 100. With zhuanshu 0 the divisor is 0 and the
			// cost is infinite, so the check fails for any finite zhenyuan.
			if ((entity instanceof LivingEntity _entity ? _entity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN) : false) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				// Computed from the jieduan value before any rank-up, so it has to stay ahead of
				// the increment below.
				double _cost = 50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				// Rank-up needs zhongzu other than 1 and zhuanshu exactly 1 (the double negation);
				// in this branch jieduan can climb no higher than 5.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 1 && !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu != 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 1;
						_vars.markSyncDirty();
					}
				}
				// On the server the sound goes to nearby players with none excluded; a client-side
				// call plays it only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The first burst fires at once.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
				// Three more bursts follow, each queued 10 after the previous one through
				// queueServerWork, so the visuals are staggered.
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
						});
					});
				});
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get());
					// Removes at most one matching item and searches the crafting grid as well.
					// Nothing above requires the item to be held, so with none present the charge
					// and rank-up still apply.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost checked above is charged, even if jieduan has just risen.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - _cost;
					_vars.markSyncDirty();
				}
			}
			// Runs whether or not a branch fired: the client starts the animation itself, and the
			// server broadcasts it to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// Reached only when the effect is absent. The first branch needs it present and
			// nothing in between changes effects, so at most one branch runs per call.
			if (!(entity instanceof LivingEntity _entity ? _entity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN) : false) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				double _cost = 50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				// The cap here is one lower: jieduan rises only while it is below 4, so it stops
				// at 4.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 1 && !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu != 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 1;
						_vars.markSyncDirty();
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 100, 1, 1, 1, 0.05);
						});
					});
				});
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Charged at the rate computed before the rank-up, as in the first branch.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - _cost;
					_vars.markSyncDirty();
				}
				// Checked after the charge. zhuanshu is not changed anywhere here, so this is the
				// same value the cost used.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_rendao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Completes the advancement for every server player that gets here, including CHENMO
		// entities and those without enough zhenyuan, by awarding each remaining criterion. An
		// unknown advancement id is skipped.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiuqingtongsheligu"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Progress that is already done is left untouched.
				if (!_ap.isDone()) {
					for (String _criterion : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, _criterion);
				}
			}
		}
	}
}
