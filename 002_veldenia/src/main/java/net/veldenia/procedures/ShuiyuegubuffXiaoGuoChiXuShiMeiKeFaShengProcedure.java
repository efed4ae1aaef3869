/*
 * Counts calls per entity in a scoreboard objective named 水月 and spawns rain particles on each
 * call. On every 20th call it resets the count and runs ShangHaiLiuCheng1Procedure from the entity
 * against nearby entities. The objective is created lazily as a dummy integer objective, and
 * scores are keyed by scoreboard name, so the count persists between calls and is read back
 * through getEntityScore.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ShuiyuegubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.RAIN, x, y, z, 50, 5, 0.2, 5, 0.1);
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("水月");
			if (_so == null)
				_so = _sc.addObjective("水月", ObjectiveCriteria.DUMMY, Component.literal("水月"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Writes the current score plus 1; on the first call the objective was just created,
			// so 0 becomes 1, and the 20th call reaches 20.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("水月", entity) + 1);
		}
		// Every 20th call, reset the counter and damage surrounding entities
		if (getEntityScore("水月", entity) >= 20) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("水月");
				if (_so == null)
					_so = _sc.addObjective("水月", ObjectiveCriteria.DUMMY, Component.literal("水月"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The count goes back to 0 before the damage pass, so the next burst needs another
				// 20 calls.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			final Vec3 _center = new Vec3(x, y, z);
			// The box reaches 7.5 blocks out from (x, y, z) on each axis, a cube rather than a
			// sphere, and targets are visited nearest first.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// Skips entities whose display name equals the source's 特效主人 string or the
				// source's own display name, which leaves the source itself out, along with item
				// entities and arrows.
				if (!(entityiterator.getDisplayName().getString()).equals((entity.getPersistentData().getString("特效主人")))
						&& !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString()))
						&& !(entityiterator instanceof ItemEntity || entityiterator instanceof Arrow)) {
					ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao),
							(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao), 3500, "YueDao");
				}
			}
		}
	}

	/**
	 * Returns 0 while the objective does not exist; otherwise it returns the holder's score,
	 * creating an entry for the holder if needed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
