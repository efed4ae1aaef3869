/*
 * Spends one of the held item and a zhenyuan cost for an entity without the CHENMO effect. A
 * scoreboard objective then acts as a once-only flag: the first successful use adds to
 * daohen_yudao and liupai_yudao, raises a second objective by 6 and plays extra effects.
 * getEntityScore returns 0 for a missing objective, so a new objective counts as not yet used.
 * Every successful use ends with the same sound.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhanjuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// The cost is 87000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), for example
			// 87000 / 0.5 = 174000 at jieduan 0 and zhuanshu 1. With zhuanshu 0 the divisor is 0,
			// so the cost is infinite and the check fails for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 87000 / (Math
					.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D)) {
				// The stack shrinks before GuChongCDProcedure is called, so that call gets the
				// reduced stack, which is empty if only one item was held.
				itemstack.shrink(1);
				GuChongCDProcedure.execute(entity, itemstack, 100);
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 87000
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
					_vars.markSyncDirty();
				}
				// A score of 0 means the objective is missing or this holder still scores 0, so
				// the bonus runs once per holder. Setting the score to 1 below closes the flag.
				if (getEntityScore("\u5c55\u8ddd\u86casy", entity) == 0) {
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u5c55\u8ddd\u86casy");
					// The objective is made on first use as a dummy integer objective. Scores are
					// keyed by the entity's scoreboard name.
					if (_so == null)
						_so = _sc.addObjective("\u5c55\u8ddd\u86casy", ObjectiveCriteria.DUMMY, Component.literal("\u5c55\u8ddd\u86casy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao + 10;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 3;
						_vars.markSyncDirty();
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 5, 1, 2, 1, 0.2);
					Entity _entity2 = entity;
					Scoreboard _sc2 = _entity2.level().getScoreboard();
					Objective _so2 = _sc2.getObjective("\u653b\u51fb\u8ddd\u79bb");
					if (_so2 == null)
						_so2 = _sc2.addObjective("\u653b\u51fb\u8ddd\u79bb", ObjectiveCriteria.DUMMY, Component.literal("\u653b\u51fb\u8ddd\u79bb"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The objective exists by now, so getEntityScore returns the live score, and a
					// score of 3 becomes 9.
					_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity2.getScoreboardName()), _so2).set(getEntityScore("\u653b\u51fb\u8ddd\u79bb", entity) + 6);
					// The lambda keeps the original x, y, z, so the sound plays 5 ticks later at
					// the use position, even if the entity has moved.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
					});
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
				}
				// This sound sits outside the flag block, so it plays on every use that pays the
				// cost.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
		}
	}

	/**
	 * getOrCreatePlayerScore adds an entry for the holder if the objective has none yet, so
	 * reading a score can create one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
