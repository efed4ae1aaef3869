/*
 * Counts calls per entity in the 溯态蛊刻 scoreboard objective and, once the count reaches 600, resets
 * it and copies the entity's current health, zhenyuan, jingli and hunpo into their own dummy
 * objectives. Every objective is looked up by name and created on first use. The stored values are
 * the snapshot that Sutaigu2YouJiKongQiShiShiTiDeWeiZhiProcedure reads back when it restores an
 * entity.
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

public class Sutaigu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// BenmingguzhoudaoProcedure runs on every call, before the counter is touched, whether or
		// not a snapshot follows.
		BenmingguzhoudaoProcedure.execute(world, entity, itemstack);
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("溯态蛊刻");
			if (_so == null) {
				_so = _sc.addObjective("溯态蛊刻", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊刻"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is read after the objective is ensured, so the first call moves the
			// counter from 0 to 1.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("溯态蛊刻", entity) + 1));
		}
		// every 600 ticks, snapshot health, zhenyuan, jingli and hunpo into scoreboard objectives
		if (getEntityScore("溯态蛊刻", entity) >= 600) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("溯态蛊刻");
				if (_so == null) {
					_so = _sc.addObjective("溯态蛊刻", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊刻"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Resetting to 0 means the next snapshot needs another 600 calls.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("溯态蛊生命");
				if (_so == null) {
					_so = _sc.addObjective("溯态蛊生命", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊生命"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The cast drops the fraction, so 17.8 health is stored as 17. A non-living entity
				// stores -1.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("溯态蛊真元");
				if (_so == null) {
					_so = _sc.addObjective("溯态蛊真元", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊真元"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The int cast drops any fractional part of the stored value.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("溯态蛊精力");
				if (_so == null) {
					_so = _sc.addObjective("溯态蛊精力", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli));
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("溯态蛊魂魄");
				if (_so == null) {
					_so = _sc.addObjective("溯态蛊魂魄", ObjectiveCriteria.DUMMY, Component.literal("溯态蛊魂魄"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo));
			}
			// Particles are sent only on a server level; a client-side call takes the snapshot
			// without them.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 32, 0.2, 1, 0.2, 0.05);
		}
	}

	/**
	 * Returns 0 without creating anything when the objective does not exist yet. Otherwise it
	 * reads the holder's score, creating an entry at the default value if absent.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
