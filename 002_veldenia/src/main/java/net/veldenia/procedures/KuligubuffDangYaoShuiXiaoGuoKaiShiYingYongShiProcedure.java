/*
 * Sorts an entity's health into ten bands and writes two scoreboard values for the band it falls
 * in. The ratio is health times ten over max health, worked out in float. Each band (k-1, k] adds
 * a fixed amount to the entity's "gjl" score and overwrites a second objective with a level from
 * 10 down to 1, so lower health gives larger values. The bands do not overlap, so one call changes
 * at most one pair of scores. Each block creates its objective on first use, and getEntityScore
 * reads the current "gjl" value just before the new total is written.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds no fields; every result lives on the level's scoreboard, keyed by the entity's scoreboard
 * name, so values persist between calls.
 */
public class KuligubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	/**
	 * Accepts any entity, but only a LivingEntity has health to read. For anything else each
	 * ternary yields -1, and -1 * 10 / -1 = 10, which lands in the last band (9, 10], so such an
	 * entity still gets +100 on gjl and level 1.
	 */
	public static void execute(Entity entity) {
		// Every block below calls level() on the entity, so a null entity must return here.
		if (entity == null)
			return;
		// Band (0, 1], health at most a tenth of max. Example: 1.5 of 20 gives 1.5 * 10 / 20 =
		// 0.75, so gjl grows by 1000 and the level becomes 10. Health 0 gives 0, which fails the >
		// 0 test, so an entity at zero health changes nothing. The ratio is recomputed in every
		// condition, not stored.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 1
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 0) {
			{
				Entity _ent = entity;
				// Scores are held on the scoreboard of the entity's current level under
				// getScoreboardName(), not on the entity itself.
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				// A missing objective is created as a dummy integer objective titled with its own
				// name, so the set() below always has a target; later calls find it and skip this
				// branch.
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Cumulative: the stored gjl value plus 1000 is written back, so every call that
				// lands in this band raises it again and nothing here caps it.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 1000);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is looked up and created the same way, but its value is
				// overwritten rather than added to, so it reflects only the latest band.
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Across all bands the level equals the gjl increment divided by 100: 1000 pairs
				// with 10, 900 with 9, down to 100 with 1.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(10);
			}
		}
		// Band (1, 2]. Example: 6 of 40 gives 60 / 40 = 1.5, so gjl rises by 900 and the level
		// becomes 9. A ratio of exactly 1 stays in the band above because this lower test is
		// strict.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 2
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 1) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getEntityScore runs after the objective is ensured, so it reads the stored score
				// rather than falling back to 0 for a missing objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 900);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(9);
			}
		}
		// Band (2, 3]. Example: 5 of 20 gives 2.5, so +800 and level 8.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 3
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 2) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 800);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(8);
			}
		}
		// Band (3, 4]. Example: 7 of 20 gives 3.5, so +700 and level 7.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 4
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 3) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 700);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(7);
			}
		}
		// Band (4, 5]. Exactly half health, 10 of 20, gives 5.0 and lands here rather than in the
		// next band, so +600 and level 6.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 5
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 4) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 600);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(6);
			}
		}
		// Band (5, 6]. Example: 11 of 20 gives 5.5, so +500 and level 5.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 6
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 5) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 500);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(5);
			}
		}
		// Band (6, 7]. Example: 13 of 20 gives 6.5, so +400 and level 7 drops to 4.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 7
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 6) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Three calls at 13 of 20 health, starting from a gjl of 0, leave it at 400, then
				// 800, then 1200, while the level stays 4 each time.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 400);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(4);
			}
		}
		// Band (7, 8]. Example: 15 of 20 gives 7.5, so +300 and level 3.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 8
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 7) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 300);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(3);
			}
		}
		// Band (8, 9]. Example: 17 of 20 gives 8.5, so +200 and level 2.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 9
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 8) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 200);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
			}
		}
		// Band (9, 10], up to full health: 20 of 20 gives 10.0, so +100 and level 1. A ratio above
		// 10 matches no band. A max health of 0 makes the float division give Infinity or NaN,
		// which also matches none. In both cases both scores stay as they were.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 10
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 10 / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > 9) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("gjl");
				if (_so == null)
					_so = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("gjl"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 100);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("\u5927\u529b");
				if (_so == null)
					_so = _sc.addObjective("\u5927\u529b", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u5927\u529b"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
		}
	}

	/**
	 * Returns the entity's value in the named objective, or 0 when that objective does not exist.
	 */
	private static int getEntityScore(String scoreName, Entity entity) {
		int scoreValue = 0;
		net.minecraft.world.scores.Scoreboard scoreboard = entity.level().getScoreboard();
		net.minecraft.world.scores.Objective scoreboardObjective = scoreboard.getObjective(scoreName);
		if (scoreboardObjective != null) {
			// When the objective exists but the entity has no entry yet, getOrCreatePlayerScore
			// adds one, so this read can create a score as a side effect.
			scoreValue = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return scoreValue;
	}
}
