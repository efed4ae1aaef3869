/*
 * Resolves the pending choice in FengYuLouGui_RenWu1 of the entity's PLAYER_VARIABLES attachment.
 * A value from 1 to 12 is copied into FengYuLouGui_RenWu, the pending field is reset to 0 and one
 * REN_WU_LING_PAI item goes to the player. Only value 1 is gated, on zhuanshu being at least 3;
 * otherwise a fixed literal message is shown and nothing moves. Afterwards the nine FengYuLou1_
 * strings are blanked on every non-null call, whether or not a choice was resolved.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FengYuLouRenWu1Procedure {
	/**
	 * Each branch re-reads the attachment and changes the object it returns, then calls
	 * markSyncDirty, so every write lands on the same per-entity state that the final clearing
	 * block also edits.
	 */
	public static void execute(Entity entity) {
		// A null entity has no attachment to read, so the method exits before any state or item is
		// touched.
		if (entity == null)
			return;
		// The twelve checks are separate ifs, not an else-if chain, yet at most one fires: a
		// matching branch sets FengYuLouGui_RenWu1 to 0, so every later comparison fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 1) {
			// Only choice 1 has a prerequisite: with zhuanshu at 3 (or more) it proceeds, while at
			// 2 it falls to the message branch.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Zeroing the pending field consumes it, so a repeat call finds no match and
					// grants nothing more.
					_vars.FengYuLouGui_RenWu1 = 0;
					_vars.FengYuLouGui_RenWu = 1;
					_vars.markSyncDirty();
				}
				// A non-player entity still has its fields changed above but gets no item, since
				// only a Player can receive one.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the one-item stack into the inventory and drops what
					// does not fit near the player, so a full inventory does not lose the item.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				// On a failed requirement the pending value stays 1, so the choice can be retried
				// later; the message is sent only from the logical server, and false sends it to
				// chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u672A\u6EE1\u8DB3\u8981\u6C42"), false);
			}
		}
		// Choices 2 to 12 carry no requirement: a stored 2 becomes FengYuLouGui_RenWu = 2, with
		// the pending field set to 0 and one item given.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 2;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 3;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 4;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 5;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 6;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 7;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 8) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 8;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 9) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 9;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Values outside 1 to 12, such as 0 or 13, match none of these branches, so both fields
		// keep their values and no item is given.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 10;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 11) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 11;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Twelve is the highest value handled; after this check control always reaches the
		// clearing block.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 12) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu1 = 0;
				_vars.FengYuLouGui_RenWu = 12;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		{
			// Runs on every non-null call, including the refused and no-match cases, so
			// FengYuLou1_RenWu1, NeiRong1 to NeiRong5 and YaoQiu1 to YaoQiu3 are emptied each
			// time.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.FengYuLou1_RenWu1 = "";
			_vars.FengYuLou1_NeiRong1 = "";
			_vars.FengYuLou1_NeiRong2 = "";
			_vars.FengYuLou1_NeiRong3 = "";
			_vars.FengYuLou1_NeiRong4 = "";
			_vars.FengYuLou1_NeiRong5 = "";
			_vars.FengYuLou1_YaoQiu1 = "";
			_vars.FengYuLou1_YaoQiu2 = "";
			_vars.FengYuLou1_YaoQiu3 = "";
			// One markSyncDirty call covers all nine string writes, since they are made on a
			// single fetched object.
			_vars.markSyncDirty();
		}
	}
}
