/*
 * On each call, holds an entity at the integer position stored in its X, Y and Z scores and heals
 * it on the server. It also steps a per-entity counter that triggers a quiet sound and returns to
 * 0 whenever it reaches 20. Each call ends by sending one particle burst at the passed-in position
 * when the world is a server level.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Yumaoshiti2ZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		// Whole-number scores place the entity on a block corner, such as 10.0 for a score of 10.
		// Absent objectives count as 0, so the target becomes the origin.
		_ent.teleportTo(getEntityScore("X", entity), getEntityScore("Y", entity), getEntityScore("Z", entity));
		if (_ent instanceof ServerPlayer _serverPlayer)
			_serverPlayer.connection.teleport(getEntityScore("X", entity), getEntityScore("Y", entity), getEntityScore("Z", entity), _ent.getYRot(), _ent.getXRot());
		if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
			_livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 111, (false), (false)));
		Entity _ent1 = entity;
		Scoreboard _sc = _ent1.level().getScoreboard();
		Objective _so = _sc.getObjective("\u5F85\u673A\u97F3\u6548");
		if (_so == null)
			_so = _sc.addObjective("\u5F85\u673A\u97F3\u6548", ObjectiveCriteria.DUMMY, Component.literal("\u5F85\u673A\u97F3\u6548"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so)
				.set((getEntityScore("\u5F85\u673A\u97F3\u6548", entity) + 1));
		// The counter is checked after it has been raised by one; only a value of exactly 20
		// resets it and plays the sound, so 19 becomes 20 here and then 0.
		if (getEntityScore("\u5F85\u673A\u97F3\u6548", entity) == 20) {
			Entity _ent2 = entity;
			Scoreboard _sc1 = _ent2.level().getScoreboard();
			Objective _so1 = _sc1.getObjective("\u5F85\u673A\u97F3\u6548");
			if (_so1 == null)
				_so1 = _sc1.addObjective("\u5F85\u673A\u97F3\u6548", ObjectiveCriteria.DUMMY, Component.literal("\u5F85\u673A\u97F3\u6548"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so1).set(0);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianmaodaijiyinxiao")), SoundSource.NEUTRAL, (float) 0.1, (float) 0.1);
				} else {
					// Volume 0.1 and pitch 0.1, played at the given coordinates, not at the stored
					// scores.
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianmaodaijiyinxiao")), SoundSource.NEUTRAL, (float) 0.1, (float) 0.1, false);
				}
			}
		}
		// Two particles spread 0.5, 2 and 0.5 at speed 1; client-side worlds skip this step.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), x, y, z, 2, 0.5, 2, 0.5, 1);
	}

	/**
	 * Gives the entity's score in the named objective, or 0 when no such objective exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		double _retval = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			_retval = (double) _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return (int) _retval;
	}
}
