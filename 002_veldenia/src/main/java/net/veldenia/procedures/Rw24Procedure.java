/*
 * Handles a request to take on task 24 through a two-step confirmation kept in the player's rwdh
 * counter, then stores the task in the first empty slot of five (renwu1 to renwu5). If no slot
 * holds 24 and rwdh is below 1, a call only raises rwdh, so the slots change on a later call once
 * rwdh has reached 1. Accepting the task records the player's integer-truncated position on
 * scoreboard objectives kept for each slot, and applies a timed mob effect. Rw24dy1Procedure
 * reports true for the state before the first step, and Rw24dy2Procedure reports true for the
 * state where rwdh is 1.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Rw24Procedure {
	/**
	 * Reads and writes the PLAYER_VARIABLES attachment on the given entity. A null entity returns
	 * at once. Other non-player entities still run the slot logic, but messages and container
	 * closing need a Player, and the effect needs a LivingEntity.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Let "has24" mean any of renwu1 to renwu5 equals 24. This test is true unless no slot
		// holds 24 and rwdh is at least 1; that excluded case is the accept branch further down.
		// Example: slots 0,0,0,0,0 with rwdh 1 gives !(true && true), which is false, so the task
		// is accepted. The same slots with rwdh 0 enter this branch instead.
		if (!(!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 24
				|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 24
						|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 24
								|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 24
										|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 24))))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1)) {
			// Inside this branch, having no slot at 24 already implies rwdh is below 1, so the
			// rwdh <= 1 test always holds when it is reached. The split therefore depends only on
			// whether the task already sits in some slot. Example: rwdh 0 and no 24 means rwdh
			// becomes 1 here.
			if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 24
					|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 24
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 24
									|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 24
											|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 24))))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This adds one rather than setting 1, so a negative rwdh needs several calls
					// before the accept branch is reached, for example -1 goes to 0 and then to 1.
					// markSyncDirty flags the changed attachment for synchronisation.
					_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
					_vars.markSyncDirty();
				}
			} else {
				// Reached when some slot already holds 24. Nothing is changed; the warning is sent
				// only on the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
			}
		} else {
			// Closes any open container for a player before a slot is chosen, even when all slots
			// turn out to be occupied.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Slots are tried in order from renwu1 to renwu5, and only the first one equal to 0 is
			// filled; any other value counts as occupied. When all five are non-zero, the final
			// else sends the full-slots message and changes no state. Each branch repeats the same
			// steps with its own slot field and its own three objectives.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Writing 24 makes the outer test take the first branch on the next call, so
					// repeating the call cannot fill a second slot with the same task.
					_vars.renwu1 = 24;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Objectives are looked up by name and created on first use as dummy
					// objectives rendered as integers, so a missing objective is never an error.
					// Each slot has its own three objectives.
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, not by the entity
					// object. The double coordinate is cast to int, which truncates toward zero:
					// an X of -12.7 is stored as -12, and 45.9 as 45. Any earlier value for this
					// holder is overwritten.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Y and Z follow the same pattern, so the three scores together hold the
					// truncated position at the moment the task was accepted.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5728\u4E09\u5206\u949F\u5185\u5C3D\u529B\u62A4\u4F4F\u82CF\u7EFE\u7EFE\u6027\u547D\uFF0C\u5426\u5219\u4EFB\u52A1\u5C06\u5931\u8D25\uFF01"),
							false);
				// A duration of 3600 ticks is three minutes at the standard 20 ticks per second.
				// Amplifier 1 is the second effect level, and the two true flags mark the effect
				// as ambient and visible. The effect is applied only on the server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUWANWANRENWU, 3600, 1, (true), (true)));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Same sequence as the renwu1 branch, used when renwu1 is occupied and renwu2 is
				// free.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 24;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5728\u4E09\u5206\u949F\u5185\u5C3D\u529B\u62A4\u4F4F\u82CF\u7EFE\u7EFE\u6027\u547D\uFF0C\u5426\u5219\u4EFB\u52A1\u5C06\u5931\u8D25\uFF01"),
							false);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUWANWANRENWU, 3600, 1, (true), (true)));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				// Third slot, reached only when renwu1 and renwu2 are both non-zero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 24;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5728\u4E09\u5206\u949F\u5185\u5C3D\u529B\u62A4\u4F4F\u82CF\u7EFE\u7EFE\u6027\u547D\uFF0C\u5426\u5219\u4EFB\u52A1\u5C06\u5931\u8D25\uFF01"),
							false);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUWANWANRENWU, 3600, 1, (true), (true)));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				// Fourth slot, reached only when the first three slots are non-zero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 24;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5728\u4E09\u5206\u949F\u5185\u5C3D\u529B\u62A4\u4F4F\u82CF\u7EFE\u7EFE\u6027\u547D\uFF0C\u5426\u5219\u4EFB\u52A1\u5C06\u5931\u8D25\uFF01"),
							false);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUWANWANRENWU, 3600, 1, (true), (true)));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				// Fifth and last slot; after it only the full-slots message remains.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 24;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
				}
				// Here the effect is added before the reminder message, the reverse of the other
				// four branches; the two calls do not depend on each other.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUWANWANRENWU, 3600, 1, (true), (true)));
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5728\u4E09\u5206\u949F\u5185\u5C3D\u529B\u62A4\u4F4F\u82CF\u7EFE\u7EFE\u6027\u547D\uFF0C\u5426\u5219\u4EFB\u52A1\u5C06\u5931\u8D25\uFF01"),
							false);
			} else if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
		}
	}
}
