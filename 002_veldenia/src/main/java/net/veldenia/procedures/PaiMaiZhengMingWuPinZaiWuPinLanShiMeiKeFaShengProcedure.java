/*
 * Each call moves an item stack through a timed lifecycle that is stored in its own handler and
 * custom data. If slot 0 of the item's handler holds air, the item is filled once: it takes the
 * player's PaiMaiHang_PaiPin1 stack, it takes a persistent-data double from the entity, and a
 * countdown tag is set to 1200. Later calls lower the countdown by one and rename the item. Once
 * the countdown is at or below zero, the item is removed, and the entity loses a scoreboard point
 * and a GongXianZhi point.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class PaiMaiZhengMingWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For an item with no handler, getItemStackFromItemStackSlot returns ItemStack.EMPTY,
		// whose item is air, so that item also takes this branch. The slot write is then skipped,
		// but the name and tags are still set.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == new ItemStack(Blocks.AIR).getItem()) {
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
				// The copy is taken before PaiMaiHang_PaiPin1 is reset to air further down. If
				// those steps were reordered, slot 0 would receive air.
				ItemStack _setstack = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin1.copy();
				_setstack.setCount(1);
				_modHandlerSlot2.setStackInSlot(0, _setstack);
			}
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u62CD\u5356\u8BC1\u660E-" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin1.getDisplayName().getString()));
			{
				String _tagName = "\u62CD\u5356\u4EF7\u683C";
				// The double is read here and only zeroed after this write, so the value moves
				// from the entity onto the item instead of being lost.
				double _tagValue = entity.getPersistentData().getDouble("\u62CD\u5356\u4EF7\u683C");
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
			}
			VeldeniaModVariables.PlayerVariables _playerVars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_playerVars2.PaiMaiHang_PaiPin1 = new ItemStack(Blocks.AIR).copy();
			_playerVars2.markSyncDirty();
			entity.getPersistentData().putDouble("\u62CD\u5356\u4EF7\u683C", 0);
			{
				String _tagName = "\u5151\u6362\u65F6\u95F4";
				// The same call then enters the countdown branch below, so the item leaves this
				// call at 1199.
				double _tagValue = 1200;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
				.copyTag().getDouble("\u5151\u6362\u65F6\u95F4") > 0) {
			{
				String _tagName = "\u5151\u6362\u65F6\u95F4";
				// Each call subtracts one and writes the result back. A call that starts at 1
				// leaves 0, so the next call takes the removal branch.
				double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
						.copyTag().getDouble("\u5151\u6362\u65F6\u95F4") - 1;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
			}
			// The shown number is the already-decremented count divided by 20, rounded half-even
			// by the "##" pattern. For example, 1199/20 = 59.95 shows 60, and 19/20 = 0.95 shows
			// 1.
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u62CD\u5356\u8BC1\u660E-"
					+ getItemStackFromItemStackSlot(0, itemstack).getDisplayName().getString() + "(\u5151\u6362\u65F6\u95F4:"
					+ new DecimalFormat("##").format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("\u5151\u6362\u65F6\u95F4") / 20) + ")"));
		} else if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
				.copyTag().getDouble("\u5151\u6362\u65F6\u95F4") <= 0) {
			// Only players are searched for the stack. For other entities the item stays, and the
			// score and GongXianZhi changes below still apply.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Removes at most one item, taken from this exact stack, and the crafting grid is
				// searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == _stktoremove, 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is created on first use so the write has a target. getEntityScore
				// reads 0 from a missing objective, so a first penalty sets the score to 1.
				Objective _so = _sc.getObjective("\u901A\u7F09");
				if (_so == null)
					_so = _sc.addObjective("\u901A\u7F09", ObjectiveCriteria.DUMMY, Component.literal("\u901A\u7F09"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u901A\u7F09", entity) + 1));
			}
			VeldeniaModVariables.PlayerVariables _playerVars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_playerVars3.GongXianZhi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GongXianZhi - 1;
			_playerVars3.markSyncDirty();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u73B0\u5DF2\u88AB\u901A\u7F09 \u539F\u56E0:\u62CD\u54C1\u672A\u4ED8\u6B3E (\u58F0\u671B-1)"), false);
		}
	}

	/**
	 * Returns a copy, so callers can read the slot without changing the item.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemstack) {
		IItemHandler _iitemhandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (_iitemhandler != null) {
			return _iitemhandler.getStackInSlot(slotID).copy();
		}
		return ItemStack.EMPTY;
	}

	/**
	 * Returns 0 for a missing objective and does not create it. Otherwise it reads the holder's
	 * entry, which getOrCreatePlayerScore adds at 0 if it is absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}
}
