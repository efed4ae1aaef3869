/*
 * Runs one step of a flow keyed to the marker value 26 in five per-entity slots, renwu1 to renwu5,
 * picking one of three paths. If the main hand holds a single GONGBEIGUWUZHUAN, it takes one away,
 * sets a scoreboard score to 4, hands out items, frees the first slot holding 26, closes the open
 * container and adds 8 to GongXianZhi. Otherwise, if no slot holds 26 and rwdh is at least 1, it
 * claims the first slot equal to 0 and saves the entity's truncated position in three scoreboard
 * objectives for that slot. If no slot holds 26 and rwdh is below 1, it only increments rwdh.
 * State is split between the PLAYER_VARIABLES attachment and world scoreboard objectives, which
 * are created the first time they are used.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Rw26d1Procedure {
	/**
	 * Has no return value; all effects land on the entity's attachment, the scoreboard and the
	 * player's inventory, and the branch is chosen from those at call time.
	 */
	public static void execute(Entity entity) {
		// A null entity is ignored before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Non-living entities test against ItemStack.EMPTY and so never take this branch. The
		// count must be exactly 1: a stack of 2 or more skips this branch and falls to the two
		// below. This branch does not check whether any slot holds 26.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount() == (1)) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUWUZHUAN.get());
				// Removes at most one item matching the held type (maxCount 1), searching the
				// inventory and the player's crafting grid, so the item taken may not be the one
				// in the main hand.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				// Looks up the objective by name and creates it on first use as a dummy integer
				// objective, so later calls reuse the same one.
				Entity _ent = entity;
				net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _so = _sc.getObjective("石擎天");
				if (_so == null)
					_so = _sc.addObjective("石擎天", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("石擎天"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				// Overwrites rather than adds: the holder's score becomes 4 whatever it was
				// before. The holder is the entity's scoreboard name, so each player has their own
				// score.
				_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(4);
			}
			// The message is sent only on the logical server, so it is not shown twice when this
			// runs on both sides; false sends it to chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
			// giveItemToPlayer puts the stack into the inventory and drops anything that does not
			// fit at the player's feet.
			if (entity instanceof Player _player) {
				ItemStack _toAdd_gu = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_toAdd_gu.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _toAdd_gu);
			}
			// A second, separate grant of the same item, so one turn-in gives four
			// XINDELIDAODASHIWEICANWU in total.
			if (entity instanceof Player _player) {
				ItemStack _toAdd_gu = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_toAdd_gu.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _toAdd_gu);
			}
			// Grants one each of three more item types, each in its own stack.
			if (entity instanceof Player _player) {
				ItemStack _toAdd_gu = new ItemStack(VeldeniaModItems.WEILIANHUADALIGU.get()).copy();
				_toAdd_gu.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _toAdd_gu);
			}
			if (entity instanceof Player _player) {
				ItemStack _toAdd_gu = new ItemStack(VeldeniaModItems.WEILIANHUAKULIGU.get()).copy();
				_toAdd_gu.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _toAdd_gu);
			}
			if (entity instanceof Player _player) {
				ItemStack _toAdd_gu = new ItemStack(VeldeniaModItems.WEILIANHUACHIXINJINWEILIGU.get()).copy();
				_toAdd_gu.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _toAdd_gu);
			}
			// Only the first slot holding 26, checked in order 1 to 5, is reset to 0. If no slot
			// holds 26, none changes, but the items, score and GongXianZhi increase still apply.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == (26)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = (0);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == (26)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = (0);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == (26)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = (0);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == (26)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = (0);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == (26)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = (0);
					_vars.markSyncDirty();
				}
			}
			// Closes the open container after the inventory and slot changes are done.
			if (entity instanceof Player _player)
				_player.closeContainer();
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Reads the current value again and adds 8, e.g. 10 becomes 18. This runs for any
				// entity that reaches this branch, not only players.
				_vars.GongXianZhi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 8);
				_vars.markSyncDirty();
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != (26))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != (26)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != (26))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != (26)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != (26))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= (1))) {
			// Reached only when no slot holds 26 and rwdh is at least 1. Other nonzero slot values
			// count as taken and are skipped, so the first slot still at 0 is claimed.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Slot 1 is tried first; each later else-if block repeats the same three steps for the
			// next slot with its own objectives.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == (0)) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Writing 26 now makes the first outer branch's sibling conditions fail on
					// later calls, so a second claim cannot happen until a hand-in clears it.
					_vars.renwu1 = (26);
					_vars.markSyncDirty();
				}
				{
					// Saves the entity's position at the moment of claiming, one objective per
					// axis, each named for slot 1 and created if missing.
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务1坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标X", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务1坐标X"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The (int) cast truncates toward zero rather than flooring, so X = -12.7 is
					// stored as -12 and X = 12.7 as 12.
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务1坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标Y", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Y"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务1坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标Z", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Z"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == (0)) {
				// Same steps as slot 1 but writes renwu2 and its own three objectives; reached
				// only when renwu1 is nonzero and not 26.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = (26);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务2坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标X", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务2坐标X"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务2坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标Y", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Y"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务2坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标Z", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Z"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == (0)) {
				// Slot 3 path, reached when slots 1 and 2 are both taken by values other than 26.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = (26);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务3坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标X", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务3坐标X"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务3坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标Y", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Y"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务3坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标Z", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Z"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == (0)) {
				// Slot 4 path, reached when slots 1 to 3 are taken.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = (26);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务4坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标X", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务4坐标X"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务4坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标Y", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Y"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务4坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标Z", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Z"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == (0)) {
				// Last slot; if this one is taken too, the else below runs.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = (26);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务5坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标X", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务5坐标X"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务5坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标Y", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Y"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
					net.minecraft.world.scores.Objective _so = _sc.getObjective("任务5坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标Z", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Z"),
								net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
				}
			} else {
				// All five slots hold nonzero values other than 26: nothing is claimed, the
				// container is already closed, and only this chat message is shown.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else {
			// Reached when the first two branches fail. If no slot holds 26 here, rwdh must be
			// below 1, since 1 or more would have taken the branch above, so the <= 1 test always
			// passes in that case.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != (26)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != (26))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != (26)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != (26))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != (26)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= (1))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Adds one per call, with no message. Starting from rwdh 0, the first call
					// sets it to 1 and a second call then claims a slot. A negative rwdh needs one
					// extra call per step up to 1. rwdh is not reset anywhere in this method, so
					// later claims skip this step.
					_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1);
					_vars.markSyncDirty();
				}
			} else {
				// Some slot already holds 26 and the hand check failed, for example no item or a
				// stack of two or more: only this chat message is shown and no state changes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
			}
		}
	}
}
