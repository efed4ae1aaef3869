/*
 * Runs one step of a five-slot quest flow for an entity, choosing a path from what it holds and
 * from its attached player variables. Holding exactly one JIE_LI_GU hands the item in: one is
 * removed, a score and item rewards are granted, the first slot among renwu1..renwu5 that holds 26
 * is reset to 0, and GongXianZhi rises by 8. Otherwise, with no slot at 26, a call either advances
 * rwdh or, once rwdh is at least 1, stores 26 in the first free slot and records the entity's
 * position. When some slot already holds 26, a player only gets a chat message.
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

public class Rw26d2Procedure {
	/**
	 * A null entity returns at once. For a non-player entity, scores and attached variables can
	 * still change, but inventory removal, messages and item grants all require a Player.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For an entity that is not a LivingEntity, both reads fall back to ItemStack.EMPTY, so
		// such an entity never takes this branch. The count must be exactly 1. A main-hand stack
		// of 2 or more skips the hand-in and falls to the later branches, which then look only at
		// slot state.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIE_LI_GU.get() && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount() == 1) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.JIE_LI_GU.get());
				// Removes at most one item, matched by item type alone, from the inventory and
				// from the crafting grid slots passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			Scoreboard _sc = entity.level().getScoreboard();
			// Looks the objective up by name and creates it on first use as a dummy integer
			// objective, so the score write below always has an objective. Every coordinate
			// objective further down uses the same lookup-or-create pattern.
			Objective _so = _sc.getObjective("石擎天");
			if (_so == null)
				_so = _sc.addObjective("石擎天", ObjectiveCriteria.DUMMY, Component.literal("石擎天"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name, not by the entity object. It is
			// set to 4 rather than added to, so repeating the hand-in leaves it at 4.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(4);
			// The message is sent only from the server side. The false argument puts it in chat
			// rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("已完成任务：拔山盖世.其四"))), false);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_setstack.setCount(2);
				// giveItemToPlayer inserts the stack into the inventory and drops whatever does
				// not fit near the player, so a full inventory does not lose the reward.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// A second, separate grant of 2 of the same item, so the player gets 4 in total.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QUN_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Only the first slot holding 26 is cleared, checked in order from renwu1 to renwu5,
			// so if two slots held 26 the later one keeps it. If no slot holds 26, nothing changes
			// here, and the rewards and GongXianZhi still apply.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 26) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// Closes the open container only after the inventory and the score have changed.
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Adds 8 to the current value, so 12 becomes 20.
				_vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 8;
				_vars.markSyncDirty();
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 26
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1) {
			// This branch runs only when the entity does not hold exactly one JIE_LI_GU, no slot
			// holds 26, and rwdh is at least 1. The container closes before a slot is chosen, so
			// it closes even when every slot is taken.
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
			// Takes the first slot equal to 0, in order from renwu1 to renwu5. A slot holding any
			// other value counts as taken. If no slot is 0, the final else sends only the
			// slots-full chat message and stores nothing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("已接取任务：拔山盖世.其四"))), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Storing 26 marks this quest as held in slot 1. The hand-in branch and the
					// already-accepted check both look for this value.
					_vars.renwu1 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The double coordinate is cast to int, which truncates toward zero, so X =
					// -12.7 stores -12 and 45.9 stores 45. Each objective name carries the slot
					// number, so each slot keeps its own X, Y and Z.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务1坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务1坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0) {
				// Same steps as slot 1, writing renwu2 and the slot-2 coordinate objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("已接取任务：拔山盖世.其四"))), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务2坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务2坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0) {
				// Same steps, writing renwu3 and the slot-3 coordinate objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("已接取任务：拔山盖世.其四"))), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务3坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务3坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0) {
				// Same steps, writing renwu4 and the slot-4 coordinate objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("已接取任务：拔山盖世.其四"))), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务4坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务4坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0) {
				// Same steps, writing renwu5 and the slot-5 coordinate objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("已接取任务：拔山盖世.其四"))), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 26;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标X");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getX());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标Y");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getY());
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("任务5坐标Z");
					if (_so == null)
						_so = _sc.addObjective("任务5坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((int) entity.getZ());
				}
			} else if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("任务已接满！请先完成之前接取的任务！"))), false);
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 26
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 26 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1) {
			{
				// This branch is reached only when no slot holds 26 and rwdh is below 1, because
				// any value of 1 or more was taken by the branch above. Each call raises rwdh by 1
				// and shows no message. From 0, one call makes it 1 and the next call accepts the
				// quest. A call that fails all three tests, meaning some slot already holds 26,
				// ends in the final else, which only sends a player the already-accepted message.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((("你已接取此任务！请先完成！"))), false);
	}
}
