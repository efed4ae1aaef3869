/*
 * Either repairs the held item or spends the snapshot written by the 800-count procedure, and does
 * neither while a living entity has the CHENMO effect. With a NILVHUA block item in the offhand,
 * one is eaten, the item's damage drops by 10 and a sound plays. Otherwise a restore needs damage
 * of at most 100, a health snapshot above 0 and a zhenyuan threshold for zhuanshu 5 or 4. The
 * restore starts a 400 cooldown, plays an animation and damages the item. It then sets health,
 * zhenyuan, jingli and hunpo back to the snapshot and charges a zhenyuan cost.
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

public class GuihenguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only a living entity can carry CHENMO, so a non-living entity always passes this check.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.NILVHUA.get()).asItem()) {
				{
					// A lower damage value means a repair. The offhand stack then shrinks by one,
					// so each call repairs 10 for one eaten item until the stack runs out.
					ItemStack _ist = itemstack;
					_ist.setDamageValue((_ist.getDamageValue() - 10));
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On a server the sound goes to nearby players with no source entity; on a client
				// it plays only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when the repair above did not, so eating the last item does not also
			// restore. The restore needs damage at most 100 and snapshot health above 0. That
			// excludes no snapshot (0) and a non-living snapshot (-1).
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.NILVHUA.get()).asItem()) == false
					&& (itemstack.getDamageValue() <= 100 && getEntityScore("归痕蛊生命", entity) > 0)) {
				// At most one tier block runs per call, because neither block changes zhuanshu.
				// Math.pow makes the threshold a double. With jieduan 0 the divisor is 2^20 * 5 *
				// 3 / 96 = 163840, so the threshold is 78100000 / 163840 ≈ 476.68. Each step of
				// jieduan doubles the divisor and halves the threshold.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 78100000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The animation is set directly on a client, while a server sends it to every
					// player in the entity's dimension.
					GuChongCDProcedure.execute(entity, itemstack, 400);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), (false)));
					// Here the item takes 40 damage, against 10 in the tier 4 block. This happens
					// only on a server level, with no player and an empty break callback.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(40, _level, null, item -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Health is set to the stored snapshot, not to any value derived from current
					// health.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) (getEntityScore("归痕蛊生命", entity)));
					{
						// The three variables are first overwritten by the snapshot, so the cost
						// below is taken from the snapshot zhenyuan, not from the value tested
						// above. With jieduan 0 the cost is 38100000 / 163840 ≈ 232.54, about half
						// the threshold.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = getEntityScore("归痕蛊真元", entity);
						_vars.jingli = getEntityScore("归痕蛊精力", entity);
						_vars.hunpo = getEntityScore("归痕蛊魂魄", entity);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 38100000
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
				}
				// Tier 4 uses 5100000 both for the threshold and for the cost. With jieduan 0 the
				// divisor is 2^16 * 4 * 3 / 96 = 8192, so both come to about 622.56.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 5100000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// The sequence is the same as in tier 5, except that the item takes 10 damage
					// and the cost constant differs.
					GuChongCDProcedure.execute(entity, itemstack, 400);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), (false)));
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(10, _level, null, item -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) (getEntityScore("归痕蛊生命", entity)));
					{
						// As in tier 5, the cost comes out of the snapshot. A snapshot zhenyuan of
						// 1000 at jieduan 0 leaves about 377.44.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = getEntityScore("归痕蛊真元", entity);
						_vars.jingli = getEntityScore("归痕蛊精力", entity);
						_vars.hunpo = getEntityScore("归痕蛊魂魄", entity);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 5100000
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * The objectives read here are the ones the 800-count procedure writes. An objective that has
	 * not been written yet reads as 0 instead of being created.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
