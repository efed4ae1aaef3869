/*
 * Refills the 24 item slots of the player's open mod menu, and charges each refill against a
 * number kept in the custom data of the stack in slot 24. Slots 0 to 23 are visited in order. Each
 * slot that holds no item gets a fresh single armour piece, and before that the slot-24 counter
 * drops by 50 if it is at least 50. Helmets go to slots 0–5, chestplates to 6–11, leggings to
 * 12–17 and boots to 18–23, with the same six item families in the same order in every group.
 * After the loop, the slot-24 stack is renamed to show what is left. Every read goes back to the
 * live menu, so later slots see the counter as earlier slots left it.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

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
 * Has no fields, so nothing carries over between calls. All state lives in the player's open menu
 * and in the custom data of the slot-24 stack.
 */
public class ShangdianguzhuangzhujiemianProcedure {
	/**
	 * Acts only when the entity is a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor. For any other entity or menu, every slot read falls back to
	 * ItemStack.EMPTY. The emptiness tests then pass, but the counter reads as 0 so nothing is
	 * charged, and each refill block is skipped by its own type check.
	 */
	public static void execute(Entity entity) {
		// A null entity returns at once, before any menu is read.
		if (entity == null)
			return;
		// ItemStack.getItem() reports air for an empty stack, so a slot counts as empty whether it
		// holds nothing or a stack whose count fell to zero. Any real item leaves the slot
		// untouched and skips the charge, even an item other than the one this slot is refilled
		// with.
		if ((entity instanceof Player _plr0 ? _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// copyTag() returns a copy of the stored compound, and a missing key reads as 0.0. So
			// a slot-24 stack without custom data, or an empty slot 24, never reaches the
			// deduction. The test is inclusive: a counter of exactly 50 is charged and drops to 0.
			if ((((entity instanceof Player _plr12 ? _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					// The key must match the one read in the test above and in the final rename. A
					// different spelling would write a separate entry that those reads never see.
					String _tagName = "元老蛊内元石数量";
					// The counter is read again rather than reused from the test, and the result
					// is fixed here, before the lambda runs. For example, a counter of 130 gives
					// 80. Because the test guarantees at least 50, a charge never leaves a
					// negative value.
					double _tagValue = (((entity instanceof Player _plr30 ? _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					// CustomData.update copies the stack's tag, applies putDouble to the copy and
					// sets the component back on that same stack object. The slot-24 stack
					// therefore changes in place, and the next block's read sees 80 rather than
					// 130.
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr40 ? _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// This block sits outside the counter test. It runs for every slot that was empty when
			// a player has the mod menu open, whether or not 50 was taken off.
			if (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Each refill builds a new stack, so the slot owns its own instance and shares
				// nothing with other slots or with earlier calls.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILAN_HELMET.get()).copy();
				// The placed stack always holds exactly one item.
				_setstack.setCount(1);
				// Slot 0 is position 0 × 6 + 0: the first family of the helmet row.
				menuAccessor.getSlots().get(0).set(_setstack);
				// broadcastChanges sends every changed slot to the client. That includes the
				// slot-24 counter updated just above, so the refill and the new counter reach the
				// client together.
				_plr47.containerMenu.broadcastChanges();
			}
		}
		// Slot 1 is tested only after slot 0 is done, so it sees the counter as slot 0 left it.
		// Continuing the example, an empty slot 1 takes 80 down to 30.
		if ((entity instanceof Player _plr57 ? _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The same inclusive test against 50, now applied to the possibly reduced counter.
			if ((((entity instanceof Player _plr62 ? _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Recomputed from the live value: 80 − 50 = 30 in the running example.
					double _tagValue = (((entity instanceof Player _plr81 ? _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr91 ? _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 1 is 0 × 6 + 1, the second family of the helmet row.
			if (entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYIFEN_HELMET.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(1).set(_setstack);
				_plr98.containerMenu.broadcastChanges();
			}
		}
		// Slot 2 is the third helmet. With 30 left in the example, an empty slot 2 still passes
		// this test and is filled below, although the charge that follows is skipped.
		if ((entity instanceof Player _plr108 ? _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// 30 is below 50, so this branch is skipped and the counter stays at 30 for every
			// later slot in this call.
			if ((((entity instanceof Player _plr113 ? _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					double _tagValue = (((entity instanceof Player _plr132 ? _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr142 ? _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 2 is 0 × 6 + 2, the third family; it is placed whenever the emptiness test
			// above passed.
			if (entity instanceof Player _plr149 && _plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILV_HELMET.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(2).set(_setstack);
				_plr149.containerMenu.broadcastChanges();
			}
		}
		// Slot 3 starts the second half of the helmet row. A slot holding any item is passed over
		// entirely, so it costs nothing and keeps its item.
		if ((entity instanceof Player _plr159 ? _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Take a case where only slots 3 and 9 are empty and the counter is 100. Slot 3 is
			// charged here, leaving 50 for slot 9.
			if ((((entity instanceof Player _plr164 ? _plr164.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// In that two-slot case this gives 100 − 50 = 50.
					double _tagValue = (((entity instanceof Player _plr183 ? _plr183.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr193 ? _plr193.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 3 is 0 × 6 + 3, the fourth family, which recurs at slots 9, 15 and 21.
			if (entity instanceof Player _plr200 && _plr200.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIWEIFU_HELMET.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(3).set(_setstack);
				_plr200.containerMenu.broadcastChanges();
			}
		}
		// Slot 4, the fifth helmet position.
		if ((entity instanceof Player _plr210 ? _plr210.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: a counter of 1200 covers all 24 slots when they are all empty. Before slot
			// n it holds 1200 − 50 × n, so here (n = 4) it is 1000.
			if ((((entity instanceof Player _plr215 ? _plr215.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 950 in the full run.
					double _tagValue = (((entity instanceof Player _plr234 ? _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr244 ? _plr244.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 4 is 0 × 6 + 4, the fifth family, which recurs at slots 10, 16 and 22.
			if (entity instanceof Player _plr251 && _plr251.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAHANFU_2_HELMET.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(4).set(_setstack);
				_plr251.containerMenu.broadcastChanges();
			}
		}
		// Slot 5 closes the helmet row.
		if ((entity instanceof Player _plr261 ? _plr261.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// In the full run the counter is 950 here (1200 − 5 × 50).
			if ((((entity instanceof Player _plr266 ? _plr266.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Gives 900, so six helmets have cost 300 in total.
					double _tagValue = (((entity instanceof Player _plr285 ? _plr285.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr295 ? _plr295.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 5 is 0 × 6 + 5, the sixth and last family. From slot 6 on, the same six
			// families repeat for chestplates.
			if (entity instanceof Player _plr302 && _plr302.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NANHANFU_5_HELMET.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(5).set(_setstack);
				_plr302.containerMenu.broadcastChanges();
			}
		}
		// Slot 6 opens the chestplate row, at the same position in its group as slot 0 in the
		// helmet row.
		if ((entity instanceof Player _plr312 ? _plr312.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 900 before this slot (1200 − 6 × 50).
			if ((((entity instanceof Player _plr317 ? _plr317.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 850.
					double _tagValue = (((entity instanceof Player _plr336 ? _plr336.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr346 ? _plr346.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 6 is 1 × 6 + 0: the first family in the second row.
			if (entity instanceof Player _plr353 && _plr353.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILAN_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(6).set(_setstack);
				_plr353.containerMenu.broadcastChanges();
			}
		}
		// Slot 7, the second chestplate.
		if ((entity instanceof Player _plr363 ? _plr363.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 850 here. Every test compares against the live counter, so it holds 800
			// once this slot is charged.
			if ((((entity instanceof Player _plr368 ? _plr368.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// 850 − 50 = 800.
					double _tagValue = (((entity instanceof Player _plr387 ? _plr387.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr397 ? _plr397.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 7 is 1 × 6 + 1, matching slot 1's family.
			if (entity instanceof Player _plr404 && _plr404.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYIFEN_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(7).set(_setstack);
				_plr404.containerMenu.broadcastChanges();
			}
		}
		// Slot 8 is 1 × 6 + 2, the third chestplate.
		if ((entity instanceof Player _plr414 ? _plr414.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 800 before this slot.
			if ((((entity instanceof Player _plr419 ? _plr419.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 750.
					double _tagValue = (((entity instanceof Player _plr438 ? _plr438.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr448 ? _plr448.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Same family as slot 2, in the chestplate row.
			if (entity instanceof Player _plr455 && _plr455.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILV_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(8).set(_setstack);
				_plr455.containerMenu.broadcastChanges();
			}
		}
		// Slot 9 is 1 × 6 + 3, the fourth chestplate.
		if ((entity instanceof Player _plr465 ? _plr465.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(9).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// In the two-slot case (slots 3 and 9 empty, counter 100), the counter is 50 here and
			// passes the inclusive test.
			if ((((entity instanceof Player _plr470 ? _plr470.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// 50 − 50 = 0, the lowest value a charge can leave.
					double _tagValue = (((entity instanceof Player _plr489 ? _plr489.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr499 ? _plr499.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Same family as slot 3, in the chestplate row.
			if (entity instanceof Player _plr506 && _plr506.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIWEIFU_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(9).set(_setstack);
				_plr506.containerMenu.broadcastChanges();
			}
		}
		// Slot 10 is 1 × 6 + 4.
		if ((entity instanceof Player _plr516 ? _plr516.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Once the counter reaches 0, as after slot 9 in the two-slot case, this test and
			// every later one fails for the rest of the call. In the full run the counter is 700
			// here.
			if ((((entity instanceof Player _plr521 ? _plr521.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Full run: 700 − 50 = 650.
					double _tagValue = (((entity instanceof Player _plr540 ? _plr540.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr550 ? _plr550.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Same family as slot 4, in the chestplate row.
			if (entity instanceof Player _plr557 && _plr557.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAHANFU_2_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(10).set(_setstack);
				_plr557.containerMenu.broadcastChanges();
			}
		}
		// Slot 11 closes the chestplate row.
		if ((entity instanceof Player _plr567 ? _plr567.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 650 before this slot.
			if ((((entity instanceof Player _plr572 ? _plr572.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 600: after 12 slots, half of the starting 1200 is spent.
					double _tagValue = (((entity instanceof Player _plr591 ? _plr591.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr601 ? _plr601.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 11 is 1 × 6 + 5, the last family of the second row.
			if (entity instanceof Player _plr608 && _plr608.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NANHANFU_5_CHESTPLATE.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(11).set(_setstack);
				_plr608.containerMenu.broadcastChanges();
			}
		}
		// Slot 12 is 2 × 6 + 0 and opens the leggings row.
		if ((entity instanceof Player _plr618 ? _plr618.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 600 before this slot.
			if ((((entity instanceof Player _plr623 ? _plr623.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 550.
					double _tagValue = (((entity instanceof Player _plr642 ? _plr642.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr652 ? _plr652.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The first family, now as leggings.
			if (entity instanceof Player _plr659 && _plr659.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILAN_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(12).set(_setstack);
				_plr659.containerMenu.broadcastChanges();
			}
		}
		// Slot 13, the second leggings position.
		if ((entity instanceof Player _plr669 ? _plr669.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The value is a double, so a fractional counter such as 49.5 fails this test while
			// 50.0 passes.
			if ((((entity instanceof Player _plr674 ? _plr674.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// A charge keeps any fraction: 75.5 becomes 25.5, and 25.5 then fails every
					// later test.
					double _tagValue = (((entity instanceof Player _plr693 ? _plr693.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr703 ? _plr703.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 13 is 2 × 6 + 1.
			if (entity instanceof Player _plr710 && _plr710.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYIFEN_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(13).set(_setstack);
				_plr710.containerMenu.broadcastChanges();
			}
		}
		// Slot 14 is 2 × 6 + 2.
		if ((entity instanceof Player _plr720 ? _plr720.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 500 before this slot.
			if ((((entity instanceof Player _plr725 ? _plr725.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 450.
					double _tagValue = (((entity instanceof Player _plr744 ? _plr744.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr754 ? _plr754.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The third family, as leggings.
			if (entity instanceof Player _plr761 && _plr761.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILV_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(14).set(_setstack);
				_plr761.containerMenu.broadcastChanges();
			}
		}
		// Slot 15 is 2 × 6 + 3.
		if ((entity instanceof Player _plr771 ? _plr771.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 450 before this slot.
			if ((((entity instanceof Player _plr776 ? _plr776.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 400.
					double _tagValue = (((entity instanceof Player _plr795 ? _plr795.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr805 ? _plr805.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The fourth family, as leggings.
			if (entity instanceof Player _plr812 && _plr812.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIWEIFU_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(15).set(_setstack);
				_plr812.containerMenu.broadcastChanges();
			}
		}
		// Slot 16 is 2 × 6 + 4.
		if ((entity instanceof Player _plr822 ? _plr822.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 400 before this slot.
			if ((((entity instanceof Player _plr827 ? _plr827.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 350.
					double _tagValue = (((entity instanceof Player _plr846 ? _plr846.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr856 ? _plr856.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The fifth family, as leggings.
			if (entity instanceof Player _plr863 && _plr863.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAHANFU_2_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(16).set(_setstack);
				_plr863.containerMenu.broadcastChanges();
			}
		}
		// Slot 17 closes the leggings row.
		if ((entity instanceof Player _plr873 ? _plr873.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 350 before this slot.
			if ((((entity instanceof Player _plr878 ? _plr878.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 300: eighteen slots have used 900.
					double _tagValue = (((entity instanceof Player _plr897 ? _plr897.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr907 ? _plr907.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 17 is 2 × 6 + 5, the last family of the third row.
			if (entity instanceof Player _plr914 && _plr914.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NANHANFU_5_LEGGINGS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(17).set(_setstack);
				_plr914.containerMenu.broadcastChanges();
			}
		}
		// Slot 18 is 3 × 6 + 0 and opens the boots row.
		if ((entity instanceof Player _plr924 ? _plr924.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(18).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 300 before this slot.
			if ((((entity instanceof Player _plr929 ? _plr929.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 250.
					double _tagValue = (((entity instanceof Player _plr948 ? _plr948.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr958 ? _plr958.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The first family, as boots.
			if (entity instanceof Player _plr965 && _plr965.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILAN_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(18).set(_setstack);
				_plr965.containerMenu.broadcastChanges();
			}
		}
		// Slot 19 is 3 × 6 + 1.
		if ((entity instanceof Player _plr975 ? _plr975.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(19).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 250 before this slot.
			if ((((entity instanceof Player _plr980 ? _plr980.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 200.
					double _tagValue = (((entity instanceof Player _plr999 ? _plr999.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr1009 ? _plr1009.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The second family, as boots.
			if (entity instanceof Player _plr1016 && _plr1016.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYIFEN_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(19).set(_setstack);
				_plr1016.containerMenu.broadcastChanges();
			}
		}
		// Slot 20 is 3 × 6 + 2.
		if ((entity instanceof Player _plr1026 ? _plr1026.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(20).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 200 before this slot.
			if ((((entity instanceof Player _plr1031 ? _plr1031.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 150.
					double _tagValue = (((entity instanceof Player _plr1050 ? _plr1050.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr1060 ? _plr1060.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The third family, as boots.
			if (entity instanceof Player _plr1067 && _plr1067.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BILUOYILV_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(20).set(_setstack);
				_plr1067.containerMenu.broadcastChanges();
			}
		}
		// Slot 21 is 3 × 6 + 3.
		if ((entity instanceof Player _plr1077 ? _plr1077.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(21).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 150 before this slot.
			if ((((entity instanceof Player _plr1082 ? _plr1082.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 100.
					double _tagValue = (((entity instanceof Player _plr1101 ? _plr1101.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr1111 ? _plr1111.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The fourth family, as boots.
			if (entity instanceof Player _plr1118 && _plr1118.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIWEIFU_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(21).set(_setstack);
				_plr1118.containerMenu.broadcastChanges();
			}
		}
		// Slot 22 is 3 × 6 + 4.
		if ((entity instanceof Player _plr1128 ? _plr1128.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(22).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: 100 before this slot, enough for exactly two more charges.
			if ((((entity instanceof Player _plr1133 ? _plr1133.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// Leaves 50.
					double _tagValue = (((entity instanceof Player _plr1152 ? _plr1152.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr1162 ? _plr1162.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// The fifth family, as boots.
			if (entity instanceof Player _plr1169 && _plr1169.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAHANFU_2_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(22).set(_setstack);
				_plr1169.containerMenu.broadcastChanges();
			}
		}
		// Slot 23 is the last refillable slot. Slot 24 holds the counter and is never refilled.
		if ((entity instanceof Player _plr1179 ? _plr1179.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
				.get(23).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Full run: exactly 50 remains and passes the inclusive test.
			if ((((entity instanceof Player _plr1184 ? _plr1184.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tagName = "元老蛊内元石数量";
					// The full run ends at 0: 24 charges of 50 use up the whole 1200.
					double _tagValue = (((entity instanceof Player _plr1203 ? _plr1203.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")
							- 50;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof Player _plr1213 ? _plr1213.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
							.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY, _nbt -> _nbt.putDouble(_tagName, _tagValue));
				}
			}
			// Slot 23 is 3 × 6 + 5, the last family of the boots row.
			if (entity instanceof Player _plr1220 && _plr1220.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NANHANFU_5_BOOTS.get()).copy();
				_setstack.setCount(1);
				menuAccessor.getSlots().get(23).set(_setstack);
				_plr1220.containerMenu.broadcastChanges();
			}
		}
		{
			// Runs on every call, after all 24 slots, whether or not anything was refilled.
			// getItem() returns the stack held in slot 24 itself, so the name set below lands on
			// that stack directly.
			ItemStack _setstack = (entity instanceof Player _plr1230 ? _plr1230.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
					.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY);
			// The "***" placeholder is replaced by the final counter formatted with "##.##".
			// Trailing zeros are dropped and at most two decimals are kept, so 0.0 prints as "0",
			// 25.5 as "25.5" and 1200.0 as "1200". The value is read again here, so the name
			// reflects every charge made earlier in this call.
			_setstack.set(DataComponents.CUSTOM_NAME,
					Component.literal("元老蛊 (元石数量:***)".replace("***", new DecimalFormat("##.##").format(
							(((entity instanceof Player _plr1236 ? _plr1236.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots()
									.get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
									.getDouble("元老蛊内元石数量")))));
		}
	}
}
