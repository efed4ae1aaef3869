/*
 * Drives a guard mob on each call: after running NanGuXiuZaiShiTiKeGengXinShiProcedure, it scans
 * every entity within 25 blocks of the point, nearest first, and reacts to each player. Players
 * with a 通缉 score of at least 1 become the mob's target. For other players it walks between two
 * patrol points kept in its persistent data, chosen by the 巡逻1 and 巡逻2 flags.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class WuZhuanChengZhenXunLuoZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		NanGuXiuZaiShiTiKeGengXinShiProcedure.execute(world, x, y, z, entity);
		Vec3 _center = new Vec3(x, y, z);
		// inflate(25.0) on a zero-size box gives a 50-block cube around the point, and sorting by
		// squared distance means later loop steps see farther entities.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof Player) {
				// Each wanted player replaces the previous target, so with wanted players at 4 and
				// 12 blocks the one at 12 ends up targeted.
				if (getEntityScore("通缉", entityiterator) >= 1 && entity instanceof Mob _mob && entityiterator instanceof LivingEntity _ent)
					_mob.setTarget(_ent);
				if (!(getEntityScore("通缉", entityiterator) >= 1)) {
					if (!((entity instanceof Mob _mobEnt && _mobEnt.getTarget() == entityiterator))) {
						// A point whose X, Y and Z all read 0 counts as unset, which is also what
						// getDouble returns for a missing key.
						if (!((entity.getPersistentData().getDouble("巡逻1X")) == (0) && (entity.getPersistentData().getDouble("巡逻1Y")) == (0) && (entity.getPersistentData().getDouble("巡逻1Z")) == (0))) {
							if (entity.getPersistentData().getDouble("巡逻1") == 1) {
								if (entity.getPersistentData().getDouble("巡逻2") == (0)) {
									if (entity instanceof Mob _entity)
										_entity.getNavigation().moveTo(((entity.getPersistentData().getDouble("巡逻1X"))), ((entity.getPersistentData().getDouble("巡逻1Y"))),
												((entity.getPersistentData().getDouble("巡逻1Z"))), (0.5));
								}
							}
						}
						if (!((entity.getPersistentData().getDouble("巡逻2X")) == (0) && (entity.getPersistentData().getDouble("巡逻2Y")) == (0) && (entity.getPersistentData().getDouble("巡逻2Z")) == (0))) {
							if (entity.getPersistentData().getDouble("巡逻1") == (0)) {
								if (entity.getPersistentData().getDouble("巡逻2") == 1) {
									if (entity instanceof Mob _entity)
										_entity.getNavigation().moveTo(((entity.getPersistentData().getDouble("巡逻2X"))), ((entity.getPersistentData().getDouble("巡逻2Y"))),
												((entity.getPersistentData().getDouble("巡逻2Z"))), (0.5));
								}
							}
						}
						// With both flags 0 the mob switches to point 2, but the move only starts
						// at the next player checked or the next call, since the branches above
						// already ran.
						if (entity.getPersistentData().getDouble("巡逻1") == (0) && entity.getPersistentData().getDouble("巡逻2") == (0)) {
							entity.getPersistentData().putDouble("巡逻1", (0));
							entity.getPersistentData().putDouble("巡逻2", 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective is absent, so without a 通缉 objective no player is treated as
	 * wanted.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		if (_obj != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return 0;
	}
}
