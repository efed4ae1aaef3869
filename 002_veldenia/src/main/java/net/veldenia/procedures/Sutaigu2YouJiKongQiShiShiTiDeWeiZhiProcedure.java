/*
 * Lets an entity without the CHENMO effect use the stack in one of two ways per call. With
 * SHIKEJUN in the offhand, one item is eaten to lower the stack's damage by 10. Otherwise, if
 * damage is at most 100 and a health snapshot exists, health, zhenyuan, jingli and hunpo are set
 * back to the values saved in the scoreboard, and a zhenyuan cost is paid. Only zhuanshu 4 or 3
 * can restore, with different base costs and wear. getEntityScore supplies every snapshot read,
 * giving 0 for a missing objective.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;

public class Sutaigu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as not having CHENMO, so it gets past this check.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// Non-living entities yield ItemStack.EMPTY here, so they can never take this branch.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) == true) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 10));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							// On the server the sound is broadcast with no excluded player. On the
							// client it plays only locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
									1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
				}
			}
			// This runs only when no SHIKEJUN was used above, so a call either repairs or restores,
			// even with the last one. A health snapshot of 0 (none taken yet) or -1 (non-living)
			// blocks the restore.
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) == false
					&& itemstack.getDamageValue() <= 100 && getEntityScore("溯态蛊生命", entity) > 0) {
				// restore the stored snapshot, then pay the zhenyuan cost
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 5100000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The branch is entered only if current zhenyuan covers the cost. Cost is
					// 5100000 / (2^(jieduan+16) * 4 * 3 / 96), in double arithmetic. For jieduan 1
					// that is 5100000 / 16384 ≈ 311.28, and each further jieduan halves it.
					GuChongCDProcedure.execute(entity, itemstack, 200);
					// The client starts the animation itself, while the server sends the same
					// animation message to all players in the entity's dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					// Adding 40 damage feeds the damage ≤ 100 gate. If the full amount applies,
					// damage goes 0→40→80→120: the third restore is still allowed, then two
					// SHIKEJUN feeds are needed to get back to 100.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(40, _level, null, _stkbrk -> {
						});
					{
						Level _level = world instanceof Level _l ? _l : null;
						if (_level != null) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// The order matters. The stored values overwrite the live ones first, and the
					// cost is then subtracted from the restored zhenyuan, not from the amount
					// checked above.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) getEntityScore("溯态蛊生命", entity));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = getEntityScore("溯态蛊真元", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli = getEntityScore("溯态蛊精力", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = getEntityScore("溯态蛊魂魄", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 5100000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// zhuanshu is never changed by the branch above, so at most one of the two
				// branches runs per call. Any other zhuanshu value restores nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// Here the cost is 100000 / (2^(jieduan+12) * 3 * 3 / 96). For jieduan 1 that
					// is 100000 / 768 ≈ 130.21.
					GuChongCDProcedure.execute(entity, itemstack, 200);
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					// This tier wears the stack by 10 instead of 40, so from 0 damage it allows
					// eleven restores (0→110) before the ≤ 100 gate closes.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(10, _level, null, _stkbrk -> {
						});
					{
						Level _level = world instanceof Level _l ? _l : null;
						if (_level != null) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// As in the branch above, the cost comes off the restored zhenyuan after the
					// snapshot is applied.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) getEntityScore("溯态蛊生命", entity));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = getEntityScore("溯态蛊真元", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli = getEntityScore("溯态蛊精力", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = getEntityScore("溯态蛊魂魄", entity);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 100000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * The 0 returned for a missing objective is what keeps restores blocked until the first
	 * snapshot has been taken.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
