/*
 * Handles one interaction for the entry marked by the value 14 in the five per-player slots renwu1
 * to renwu5. If the BAISHOUWANGHUPI item is in the main hand, the entry is completed: one such
 * item is taken, jinfengwendao is set, and the first slot holding 14 is reset to 0. If the item is
 * not held and no slot holds 14, the counter rwdh decides what happens. At 1 or above, 14 goes
 * into the first empty slot and the player's position is saved on the scoreboard. Below 1, rwdh is
 * only raised by one, and every other case just sends a chat message.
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

public class Rw14Procedure {
	/**
	 * A null entity returns at once. For any other entity, getData is read and written directly,
	 * so the slot and counter changes below also apply to a non-player, while the Player-only
	 * steps are skipped.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The held-item test comes first and takes priority over every slot check. The branches
		// below run only when the main-hand item is something else, which includes an empty hand.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUPI.get()) {
			if (entity instanceof Player _player){
				// clearOrCountMatchingItems with a limit of 1 removes a single item of the same
				// type as the held stack. It searches the whole inventory and the crafting grid
				// slots, so the removed item may come from a slot other than the main hand.
				ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY);
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Only the server side sends the message; on a client-side call this step does
			// nothing.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("已完成任务：金锋问道.其一"), false);
			{
				// jinfengwendao is set to 1 on every pass through this branch, before and
				// regardless of which slot, if any, is cleared below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jinfengwendao = 1;
				_vars.markSyncDirty();
			}
			// Only the first slot holding 14, checked in order renwu1 to renwu5, goes back to 0.
			// If renwu2 and renwu4 both held 14, only renwu2 is cleared and renwu4 keeps 14. If no
			// slot holds 14, no slot changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// This branch is reached when the item is not held, no slot holds 14 and rwdh is 1 or
			// more. The container is closed before the slot search, so it closes even when every
			// slot turns out to be taken.
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
			// A slot counts as free only when it is 0. Slots are tried in order renwu1 to renwu5,
			// and the first free one receives 14 plus its own three scoreboard objectives.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：金锋问道.其一"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 14;
					_vars.markSyncDirty();
				}
				{
					// Stores the player's X on this slot's X objective, keyed by scoreboard name.
					// If the objective is missing, it is first created as a dummy integer
					// objective. The (int) cast truncates toward zero, so X = -12.7 is stored as
					// -12 and 3.9 as 3.
					Entity _ent = entity;
					double _setval = entity.getX();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标X");
					if (null == _so)
						_so = _sc.addObjective("任务1坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					// Y and Z follow the same pattern, so the three objectives for a slot together
					// hold the truncated position at the moment 14 was written.
					Entity _ent = entity;
					double _setval = entity.getY();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标Y");
					if (null == _so)
						_so = _sc.addObjective("任务1坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getZ();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标Z");
					if (null == _so)
						_so = _sc.addObjective("任务1坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Slots 2 to 5 repeat the slot 1 steps with their own field and objective names. A
				// later slot is used only when every earlier one is non-zero; for example, renwu1
				// = 7 and renwu2 = 0 puts 14 in renwu2.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：金锋问道.其一"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 14;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					double _setval = entity.getX();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标X");
					if (null == _so)
						_so = _sc.addObjective("任务2坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getY();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标Y");
					if (null == _so)
						_so = _sc.addObjective("任务2坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getZ();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标Z");
					if (null == _so)
						_so = _sc.addObjective("任务2坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：金锋问道.其一"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 14;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					double _setval = entity.getX();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标X");
					if (null == _so)
						_so = _sc.addObjective("任务3坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getY();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标Y");
					if (null == _so)
						_so = _sc.addObjective("任务3坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getZ();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标Z");
					if (null == _so)
						_so = _sc.addObjective("任务3坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：金锋问道.其一"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 14;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					double _setval = entity.getX();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标X");
					if (null == _so)
						_so = _sc.addObjective("任务4坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getY();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标Y");
					if (null == _so)
						_so = _sc.addObjective("任务4坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getZ();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标Z");
					if (null == _so)
						_so = _sc.addObjective("任务4坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：金锋问道.其一"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 14;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					double _setval = entity.getX();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标X");
					if (null == _so)
						_so = _sc.addObjective("任务5坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getY();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标Y");
					if (null == _so)
						_so = _sc.addObjective("任务5坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					Entity _ent = entity;
					double _setval = entity.getZ();
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标Z");
					if (null == _so)
						_so = _sc.addObjective("任务5坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else {
				// All five slots are non-zero, so nothing is stored and only the message is sent;
				// rwdh is left unchanged.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("任务已接满！请先完成之前接取的任务！"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// This branch requires rwdh of at most 1, but any rwdh of 1 or more already took
				// the previous branch, so it only runs with rwdh below 1. For example, rwdh 0
				// becomes 1, and the next call with no slot at 14 then fills a slot.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when the item is not held and some slot already holds 14; only a message is
			// sent and no data changes.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("你已接取此任务！请先完成！"), false);
		}
	}
}
