/*
 * Handles one interaction with the value-15 entry of a five-slot per-player list (renwu1 to
 * renwu5), picking one of four outcomes per call. If the main hand holds exactly 50 of a given
 * block item, those items are taken, a scoreboard score is set to 1, two reward items are given
 * and the first slot holding 15 is reset to 0. Otherwise, when no slot holds 15, the counter rwdh
 * decides between assigning 15 to the first empty slot, recording the position where it was
 * assigned, and just raising rwdh. If a slot already holds 15, only a chat message is shown.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

public class Rw15Procedure {
	/**
	 * A null entity does nothing; every later step reads and writes the entity's PLAYER_VARIABLES
	 * data, so the entity must carry that attachment.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both item type and an exact count of 50 are required, so a held stack of 49 or 64 of the
		// same item falls through to the other branches. Non-living entities compare against the
		// empty stack and never match. This branch does not itself require a slot to hold 15.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get().asItem()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getCount() == 50) {
			// Only players lose the items; a non-player living entity still gets the score and
			// slot reset below but no messages or rewards.
			if (entity instanceof Player) {
				// The predicate uses only the item type of the held stack, so the removal counts
				// matching items across the whole inventory plus the crafting grid passed in,
				// stopping at 50.
				ItemStack _stktoremove = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY);
				((Player) entity).getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 50, ((Player) entity).inventoryMenu.getCraftSlots());
			}
			{
				// The objective is created on first use with dummy criteria and integer rendering,
				// then this holder's score is overwritten with 1 rather than added to, so repeated
				// hand-ins leave it at 1.
				double _setval = 1;
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u53e4\u6708\u6447\u5149");
				if (_so == null) {
					_so = _sc.addObjective("\u53e4\u6708\u6447\u5149", ObjectiveCriteria.DUMMY, Component.literal("\u53e4\u6708\u6447\u5149"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
			}
			// Messages are sent only on the server side, which keeps the chat line from appearing
			// twice when the procedure also runs on the client; false sends it to chat rather than
			// the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
			if (entity instanceof Player _player) {
				// giveItemToPlayer places the stack in the inventory and drops whatever does not
				// fit at the player's position, so a full inventory still receives both rewards.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAOPUTONG.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YUE_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The else-if chain clears only the lowest-numbered slot holding 15; if two slots both
			// hold 15, the higher one keeps it. If no slot holds 15, nothing is cleared but the
			// items are still taken and the rewards still given.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// The container is closed after the hand-in, so any open screen shuts once the reward
			// is given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 15 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 15
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 15 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 15
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 15) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// Reached when the hand-in check failed, no slot holds 15 and rwdh is at least 1. The
			// container is closed before assignment, including when every slot is full.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Slots are filled in order 1 to 5 and only a slot equal to 0 counts as free. For
			// example, with renwu1 = 3 and renwu2 = 0, renwu2 becomes 15 and the position goes
			// into the slot-2 objectives.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 15;
					_vars.markSyncDirty();
				}
				{
					// Each slot has its own set of three objectives, whose names differ only by
					// the slot digit. The (int) cast truncates toward zero, so x = -12.7 is stored
					// as -12 and 45.9 as 45.
					double _setval = entity.getX();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getY();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getZ();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Same assignment as for slot 1, applied to slot 2 because slot 1 is non-zero; the
				// message text is identical for every slot.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 15;
					_vars.markSyncDirty();
				}
				{
					// The position goes into the slot-2 objectives, so reading it back requires
					// knowing which slot received the 15.
					double _setval = entity.getX();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getY();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getZ();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				// Slot 3 is used only when slots 1 and 2 are both non-zero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 15;
					_vars.markSyncDirty();
				}
				{
					double _setval = entity.getX();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getY();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getZ();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				// Slot 4 is used only when slots 1 to 3 are all non-zero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 15;
					_vars.markSyncDirty();
				}
				{
					double _setval = entity.getX();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getY();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getZ();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				// Slot 5 is the last candidate; it is used only when slots 1 to 4 are all
				// non-zero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 15;
					_vars.markSyncDirty();
				}
				{
					double _setval = entity.getX();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807X");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getY();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Y");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
				{
					double _setval = entity.getZ();
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Z");
					if (_so == null) {
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
				}
			} else {
				// All five slots are non-zero, so nothing is assigned and no scores change; only
				// this message is shown.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 15 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 15
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 15 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 15
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 15) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// Reached only when no slot holds 15 and rwdh is below 1, since rwdh of 1 or more
				// was taken by the branch above. rwdh rises by one with no message and no
				// container close; for example, from 0 it becomes 1, and the next call takes the
				// assignment branch instead.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when the hand-in check failed and some slot already holds 15, so no slot or
			// counter is changed.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
		}
	}
}
