/*
 * Turns the pending value in the player attachment's FengYuLouGui_RenWu3 into the active
 * FengYuLouGui_RenWu value, gives the player one REN_WU_LING_PAI item, and then blanks the
 * FengYuLou3_* text fields. Values 1 through 12 are handled by a chain of separate if blocks, and
 * each block reads the attachment again. A matching block sets FengYuLouGui_RenWu3 to 0, so every
 * later test sees 0 and at most one block fires per call. Only value 1 has a condition, which is
 * that zhuanshu must be at least 3. Any other value, including 0 or anything above 12, changes
 * nothing except the final clearing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FengYuLouRenWu3Procedure {
	/**
	 * A null entity returns before anything is touched, including the field clearing at the end.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Value 1 is the only branch with a condition. For example, with zhuanshu 3 the branch
		// sets FengYuLouGui_RenWu to 1 and gives the token, but with zhuanshu 2 it only sends the
		// message.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 1) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 3) {
				{
					// Setting FengYuLouGui_RenWu3 to 0 here is what stops the following blocks
					// from also matching in this call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.FengYuLouGui_RenWu3 = 0;
					_vars.FengYuLouGui_RenWu = 1;
					_vars.markSyncDirty();
				}
				// The state change above applies to any entity with the attachment, but the token
				// goes only to a Player. NeoForge's giveItemToPlayer inserts it into the inventory
				// and drops it at the player if it does not fit.
				if (entity instanceof Player player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
			} else {
				// On failure FengYuLouGui_RenWu3 stays at 1, so a later call can retry once
				// zhuanshu reaches 3. The message is sent only on the logical server and goes to
				// chat because the overlay flag is false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("未满足要求"), false);
			}
		}
		// Values 2 through 12 have no condition, and each one copies its own number into
		// FengYuLouGui_RenWu. For example, a pending value of 7 becomes RenWu 7 with RenWu3 reset
		// to 0, one token is given, and the tests for 8 through 12 then read 0.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 2;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 3;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 4;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 5;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 6;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 7;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 8) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 8;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 9) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 9;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 10;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 11) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 11;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		// Twelve is the highest value handled. A larger pending value is left as it is and gives
		// no token.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3) == 12) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLouGui_RenWu3 = 0;
				_vars.FengYuLouGui_RenWu = 12;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		{
			// This block runs after the chain no matter which branch ran or whether any did. For
			// example, with RenWu3 at 1 and zhuanshu at 2, the player gets the message and keeps
			// the pending 1, but these nine text fields are still set to empty strings.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.FengYuLou3_RenWu1 = "";
			_vars.FengYuLou3_NeiRong1 = "";
			_vars.FengYuLou3_NeiRong2 = "";
			_vars.FengYuLou3_NeiRong3 = "";
			_vars.FengYuLou3_NeiRong4 = "";
			_vars.FengYuLou3_NeiRong5 = "";
			_vars.FengYuLou3_YaoQiu1 = "";
			_vars.FengYuLou3_YaoQiu2 = "";
			_vars.FengYuLou3_YaoQiu3 = "";
			_vars.markSyncDirty();
		}
	}
}
