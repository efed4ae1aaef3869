/*
 * Counts calls per entity in the "归痕蛊刻" objective after running BenmingguzhoudaoProcedure, and on
 * every 800th count it takes a snapshot. The snapshot resets the counter to 0. It then stores the
 * entity's health and its zhenyuan, jingli and hunpo player variables as whole numbers in four
 * more objectives, keyed by scoreboard name, and sends particles on a server. Each objective is
 * created as a dummy integer objective the first time it is written. getEntityScore reads the
 * objectives back and gives 0 when one is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class GuihenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// BenmingguzhoudaoProcedure runs on every call, before the counter is touched and whatever
		// the count is.
		BenmingguzhoudaoProcedure.execute(world, entity, itemstack);
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("归痕蛊刻");

			if (_so == null) {
				_so = _sc.addObjective("归痕蛊刻", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊刻"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The objective is made sure to exist before getEntityScore reads it, so a fresh
			// entity goes from 0 to 1. Counting on from there, the 800th call moves 799 to 800 and
			// triggers the snapshot below.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("归痕蛊刻", entity) + 1);
		}
		// The test reads the value just written, and the block resets it to 0, so after any call
		// the counter is never above 799.
		if (getEntityScore("归痕蛊刻", entity) >= 800) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("归痕蛊刻");

				if (_so == null) {
					_so = _sc.addObjective("归痕蛊刻", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊刻"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("归痕蛊生命");

				if (_so == null) {
					_so = _sc.addObjective("归痕蛊生命", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊生命"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Health is truncated to an int, so 19.7 is stored as 19. A non-living entity
				// stores -1, which the restore procedure's check for a score above 0 rejects.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("归痕蛊真元");

				if (_so == null) {
					_so = _sc.addObjective("归痕蛊真元", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊真元"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The player variables are also cast to int, so any fractional part is lost in the
				// snapshot and in a later restore.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("归痕蛊精力");

				if (_so == null) {
					_so = _sc.addObjective("归痕蛊精力", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("归痕蛊魂魄");

				if (_so == null) {
					_so = _sc.addObjective("归痕蛊魂魄", ObjectiveCriteria.DUMMY, Component.literal("归痕蛊魂魄"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo));
			}
			// Particles are sent only for a ServerLevel; a client-side call still writes the
			// level's scoreboard but shows nothing.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 32, 0.2, 1, 0.2, 0.05);
		}
	}

	/**
	 * A missing objective gives 0 without creating it. An existing objective gets a 0 entry for an
	 * entity that has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
