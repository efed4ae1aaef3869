/*
 * Restocks a 24-slot shop grid in the player's open menu and charges a balance kept on the item in
 * slot 24. For each of slots 0 to 23 in order, an empty slot gets one new item whose kind depends
 * on its position. If the double stored under the key "元老蛊内元石数量" in slot 24's custom data covers
 * that position's price (300, 3000 or 30000), the price is subtracted. Each step re-reads slot 24,
 * so charges for earlier slots lower the balance that later slots check against. After the last
 * slot, slot 24's display name is rewritten to show the remaining balance.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

/**
 * The class keeps no fields; all state it reads or changes lives in the item stacks of the
 * player's currently open container menu.
 */
public class DuShiFangDianYuanShangDianDangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * Accepts any entity, but slots change only for a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor with at least 25 slots, since index 24 is read directly.
	 * Nothing is returned; results show only as slot contents.
	 */
	public static void execute(Entity entity) {
		// Null is turned away up front. The instanceof patterns below would already treat null as
		// "no player", so this check just skips the work.
		if (entity == null)
			return;
		{
			// If the entity is not a player or the menu is not a MenuAccessor, the read falls back
			// to ItemStack.EMPTY. The emptiness test below then passes, but the guarded refill
			// further down does nothing. Prices repeat in groups of six slots: 0-1 cost 300, 2-3
			// cost 3000 and 4-5 cost 30000, and the same pattern runs again from 6, 12 and 18.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY);
			// An empty stack reports the air item, so this matches a slot that has been emptied. A
			// slot that still holds anything is left untouched and charges nothing.
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// The balance is a double in slot 24's custom data. copyTag gives a copy to read
				// from, and a missing key reads as 0.0, so an item that has never stored a balance
				// fails every price check.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					// The key must match the one read just above and the one the closing rename
					// reads, or the new value goes under a separate entry and the displayed
					// balance will not change.
					String _tagName = "元老蛊内元石数量";
					// The new value comes from a fresh read of slot 24 rather than a cached local,
					// so it always starts from the current stored balance; a balance of 1000
					// becomes 700 here.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					// CustomData.update copies the stack's tag, applies the lambda and stores the
					// result back on the slot 24 stack, so the next block sees the reduced figure.
					// The name and value sit in effectively final locals so the lambda can capture
					// them.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				// This refill is not nested inside the price check, so whenever this guard holds
				// an empty slot is restocked, even if the balance was under 300 and nothing was
				// subtracted.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// A new stack of WANSHI; every position priced at 300 is filled with this
					// item.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					// Exactly one item per restock, so one price deduction matches one item
					// placed.
					_setstack.setCount(1);
					// Slot.set writes straight into the slot's backing container and marks it
					// changed. It does not go through the player's cursor or inventory.
					_mennAccessor.getSlots().get(0).set(_setstack);
					// broadcastChanges sends every changed slot to the client, so this one call
					// carries both the new item here and the slot 24 balance change made above.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Each slot's logic sits in its own brace block, so the local slot and the pattern
			// variables can reuse their names. Slot 1 is the second 300-priced position: with 1000
			// and slots 0 and 1 both empty, slot 0 leaves 700 and this block leaves 400.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// Compares against the balance after slot 0's deduction, not the value the method
				// started with.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					// Subtracts from the figure already reduced above. Two 300 charges in a row
					// take 600 off in total.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				// The same guarded restock as before, now aimed at index 1 and again independent
				// of whether a charge was made.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(1).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Slots 2 and 3 form the 3000 tier of the first group. With 1000 left after slots 0
			// and 1, this check fails.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// The test is inclusive: a balance of exactly 3000 passes and is taken down to 0.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					// Doubles store whole numbers up to 2^53 exactly, so repeated whole-number
					// charges like this leave no rounding error in the stored balance.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// CHI_TIE_DU_SHI is the item for every 3000-priced position.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(2).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Tracing a group: with 33600 and only slots 0, 2 and 4 empty, the balance goes to
			// 33300 after slot 0, 30300 after slot 2 and 300 after slot 4.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// A balance of 2999.5 fails here, so nothing is subtracted, yet the refill below
				// still fills slot 3.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// A second CHI_TIE_DU_SHI slot, completing the first group's middle pair.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(3).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Slots 4 and 5 are the top tier. The price steps up tenfold per tier: 300, 3000,
			// 30000.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// Reads the balance after up to four earlier charges in this same call.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					// With 30500 on record, this leaves 500. That still covers the 300 price of
					// slots 6 and 7 but neither 3000 slot of the next group.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// BAIYINDUSHI is the item for every 30000-priced position.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(4).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 5 closes the first group of six; index 6 starts the price pattern again.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// Even at 30000 or more, the order matters: cheaper empty slots earlier in the
				// grid are charged first and can pull the balance below this mark.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// Restocked with BAIYINDUSHI like slot 4, whatever the outcome of the check
					// above.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(5).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// The second group begins. For any index n, the tier is (n mod 6) / 2 using integer
			// division, so 6 gives tier 0 and a price of 300.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// Same 300 price as slots 0 and 1. A balance under 300 leaves this slot filled for
				// free.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// WANSHI again, matching tier 0 of the pattern.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(6).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 7: 7 mod 6 is 1, and 1 / 2 is 0, so the price is 300.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					// Each 300 charge here is a separate read, subtract and write cycle on slot
					// 24; none of them is batched.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(7).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 8: 8 mod 6 is 2, and 2 / 2 is 1, so this is the 3000 tier with CHI_TIE_DU_SHI.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					// Writes back to the same slot 24 stack every block uses, so the chain of
					// charges stays in one place.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(8).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 9 completes the second group's 3000 pair.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					// A balance of 4000 with slots 8 and 9 both empty becomes 1000 after slot 8.
					// This check then fails, and slot 9 is filled without a charge.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(9).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 10: 10 mod 6 is 4, and 4 / 2 is 2, so the price is 30000 with BAIYINDUSHI.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					// Takes 30000 from whatever is left after slots 0 to 9 in this call.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(10).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 11 closes the second group.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// Top-tier restock for index 11, carrying a single item like every other
					// refill.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// The third group starts at 12, and 12 mod 6 is 0, so it is back to the 300 tier.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					// Same arithmetic as slot 0: 650 becomes 350.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// WANSHI for index 12.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 13 is the third group's second 300-priced slot.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// Needs at least 300 left after every earlier deduction in this call.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 14: 14 mod 6 is 2, so the price is 3000.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					// 3500 becomes 500 here, leaving enough only for a later 300-priced slot.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// CHI_TIE_DU_SHI for index 14.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 15 is the other 3000 slot of the third group.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					// Like every charge, this subtracts from the live stored value, so the order
					// of the blocks decides which empty slots get charged.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 16: 16 mod 6 is 4, so this is the 30000 tier.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// With every one of the 24 slots empty, the full charge would be 4 × (2×300 +
				// 2×3000 + 2×30000) = 266400. Any smaller balance runs out partway through the
				// grid.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// BAIYINDUSHI for index 16.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 17 closes the third group.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// BAIYINDUSHI for index 17, placed whatever the outcome of the check above.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// The fourth and last group begins at 18, and 18 mod 6 is 0, so the price is 300.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(18).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					// Charges 300 from what remains after slots 0 to 17.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(18).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 19, the last 300-priced position in the grid.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(19).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 300) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 300);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// WANSHI for index 19; this is the final WANSHI refill of the method.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(19).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 20: 20 mod 6 is 2, so the price is 3000.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(20).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					// 3000 exactly becomes 0, and every later check then fails.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(20).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 21, the last 3000-priced position.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(21).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 3000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 3000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					// CHI_TIE_DU_SHI for index 21.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_DU_SHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(21).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 22: 22 mod 6 is 4, so the price is 30000.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(22).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					// A balance of 60000 that reaches this point with slots 22 and 23 both empty
					// ends at 0.
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(22).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Index 23 is the last grid slot; index 24 holds the balance item and is never
			// restocked.
			ItemStack slot = (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(23).getItem() : ItemStack.EMPTY);
			if (slot.getItem() == Blocks.AIR.asItem()) {
				// The final price check. Whatever it leaves is the figure the closing rename
				// displays.
				if ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
					String _tagName = "元老蛊内元石数量";
					double _tagValue = ((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 30000);
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYINDUSHI.get()).copy();
					_setstack.setCount(1);
					_mennAccessor.getSlots().get(23).set(_setstack);
					// After this point the method renames slot 24's stack. It takes a fixed label
					// and replaces its *** placeholder with the balance formatted by
					// DecimalFormat("##.##"), so 1250.5 shows as 1250.5 and 700.0 as 700. The
					// rename runs on every call and is not followed by another broadcastChanges
					// inside this method.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY)).set(DataComponents.CUSTOM_NAME,
				Component.literal("\u5143\u8001\u86ca (\u5143\u77f3\u6570\u91cf:***)".replace("***", (new java.text.DecimalFormat("##.##"))
						.format((entity instanceof Player _actualEntity && _actualEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennAccessor ? _mennAccessor.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))));
	}
}
