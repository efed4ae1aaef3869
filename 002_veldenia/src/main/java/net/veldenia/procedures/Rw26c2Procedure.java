/*
 * Advances per-player progress tracked by the value 26 in five player-variable slots, renwu1 to
 * renwu5, and each call runs exactly one of four branches. Holding exactly one of a specific item
 * completes it: the item is consumed, a scoreboard score is set, three reward stacks are given and
 * the first slot holding 26 is cleared. Without the item, and with no slot at 26, a counter rwdh
 * below 1 is raised by one per call. Once rwdh is at least 1, the next call writes 26 into the
 * first slot at 0 and records the entity's position in scoreboard objectives for that slot. A slot
 * already at 26, without the item, only yields a chat message. All state lives in the entity's
 * attached variables and in the world scoreboard, keyed by the entity's scoreboard name.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point and getEntityScore is a read helper for
 * it.
 */
public class Rw26c2Procedure {
	/**
	 * Branches are tested in order with the item check first, so holding the item takes the
	 * completion branch even when no slot holds 26. With no slot at 26, rwdh >= 1 picks the second
	 * branch and rwdh <= 1 picks the third, so one of them always runs. For example, rwdh 1 lands
	 * in the second branch because that branch is tested first.
	 */
	public static void execute(Entity entity) {
		// Null input does nothing; every later branch dereferences entity for its level and
		// attached data.
		if (entity == null)
			return;
		// Completion requires exactly one item in the main hand, which it uses up. A stack of 2 or
		// more, or an empty hand, falls through to the branches below.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JUN_ZHI_LI_GU_GU_FANG.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount() == 1) {
			// The count was already checked as 1, so shrinking by one empties the held stack.
			if (entity instanceof LivingEntity _holder)
				_holder.getMainHandItem().shrink(1);
			{
				// Every scoreboard write here follows one pattern: look up the objective by name,
				// create it as a dummy integer objective if absent, then set the score for the
				// entity's scoreboard name. Dummy criteria mean the game never changes these
				// scores on its own; only code like this does.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("\u77F3\u64CE\u5929");
				if (_so == null)
					_so = _sc.addObjective("\u77F3\u64CE\u5929", ObjectiveCriteria.DUMMY, Component.literal("\u77F3\u64CE\u5929"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Writes 3 regardless of the previous score, so repeating completion leaves it at
				// 3 rather than counting up.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(3);
			}
			// The isClientSide check keeps the chat line to server-side calls; the same guard
			// stands before every message in this method.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
			// Three reward stacks follow, of 3, 1 and 1 items of different kinds, each handed over
			// through ItemHandlerHelper, which drops what the inventory cannot take. A living
			// entity that is not a Player still loses the item and gets the score, but receives no
			// rewards.
			if (entity instanceof Player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAOZHUNDASHIWEICANWU.get()).copy();
				_setstack.setCount(3);
				ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
			}
			if (entity instanceof Player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
			}
			if (entity instanceof Player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_ZHI_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
			}
			// Only the first slot, in order renwu1 to renwu5, that holds 26 is reset to 0. If two
			// slots held 26, one call clears just one of them, and if none holds 26 no slot
			// changes. Example: renwu1 = 4, renwu2 = 26, renwu3 = 26 clears renwu2 and leaves
			// renwu3 at 26.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resetting to 0 frees the slot, so the accept branch can pick it again on a
					// later call.
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// The player's open container is closed last, after the item, score, rewards and slot
			// reset are done.
			if (entity instanceof Player _player) {
    _player.closeContainer();
}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// Reached with no slot at 26 and rwdh of at least 1. The container is closed before
			// any item, score or slot change in this branch. rwdh is left as it is here, so later
			// calls keep landing in this branch until some slot holds 26.
			if (entity instanceof Player _player) {
    _player.closeContainer();
}
			// getEntityScore returns 0 both when the objective is missing and when the score is
			// unset. The score is set to 1 right after, so this item is given at most once per
			// scoreboard name. It needs a free slot, so a refusal (all five slots taken) gives nothing.
			if (getEntityScore("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9", entity) == 0
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0)) {
				// Only a Player receives this stack, but the score below is set to 1 for any
				// entity. A non-player reaching here therefore uses up the one-time grant without
				// getting the item.
				if (entity instanceof Player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JUN_ZHI_LI_GU_CAN_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9");
					if (_so == null)
						_so = _sc.addObjective("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9", ObjectiveCriteria.DUMMY, Component.literal("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
					// Setting 1 makes the zero test above fail on every later call for this
					// scoreboard name, even after a slot is freed again.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
				}
			}
			// The else-if chain picks the first slot equal to 0. The five arms differ only in
			// which field is set and which three objectives receive the position. Example: renwu1
			// = 9, renwu2 = 0 sets renwu2 to 26 and fills the second set of objectives.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// A 26 in this slot is what the completion branch later looks for to clear.
					// Without the item, it also sends later calls to the final message-only else.
					_vars.renwu1 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The (int) cast truncates toward zero, so x = 45.9 is stored as 45 and x =
					// -12.7 as -12. Any earlier position in this slot's objectives is overwritten.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Same steps as the first arm, for renwu2 and its own three objectives; a change
				// to one arm usually has to be repeated in all five.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				// This is the last free slot checked; if renwu5 is also non-zero, the message-only
				// else below runs instead.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else {
				// Every slot is non-zero and none holds 26. Nothing changes except the message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// Reached only when no slot holds 26 and rwdh is below 1, since rwdh = 1 is caught
				// by the branch above. Each call adds one with no message. rwdh 0 becomes 1 and
				// the next call accepts, while a negative start such as -2 takes three calls to
				// reach 1.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached only when the item check failed and at least one slot already holds 26,
			// because the two branches above cover every rwdh value when no slot does.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
		}
	}

	/**
	 * Reads a score by objective name for the entity's scoreboard name, returning 0 when the
	 * objective does not exist.
	 */
	private static int getEntityScore(String objName, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(objName);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
