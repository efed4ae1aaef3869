/*
 * Restocks a 24-slot food grid in a mod menu and charges each refill against a numeric balance
 * stored on the stack in slot 24. execute walks slots 0 to 23 in order. For each slot it finds
 * empty, it subtracts that slot's price from the balance if the balance covers it, then places one
 * fixed food item there and syncs the menu. Prices rise in tiers: slots 0–5 cost 1, 6–12 cost 2,
 * 13–18 cost 3 and 19–23 cost 4. The custom data on slot 24 is the only state carried from one
 * slot's step to the next. After the last slot, slot 24's stack is renamed to show the remaining
 * balance.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds a single static entry point and keeps no fields; everything it reads or writes lives in
 * the item stacks of the player's open menu.
 */
public class ShandiandianxinzhujiemianProcedure {
	/**
	 * Expects a player whose open container is a VeldeniaModMenus.MenuAccessor with at least 25
	 * slots, because indices 0 to 24 are fetched with List.get, which throws on a shorter list.
	 * Each slot step re-reads the balance from slot 24 instead of caching it, so charges from
	 * earlier slots lower what later slots see. With a balance of 5 and slots 0, 6 and 13 empty,
	 * slot 0 leaves 4, slot 6 leaves 2, and slot 13 (price 3) finds too little and charges
	 * nothing.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any read. For a non-player, every pattern match below
		// fails and yields ItemStack.EMPTY, whose balance reads as 0, so no charge and no
		// placement happen.
		if (entity == null)
			return;
		// Slot 0 counts as empty when its stack's item is air, which is what an empty ItemStack
		// reports. A slot holding anything else is skipped entirely: no charge and no refill.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			// Reads the balance from a copy of slot 24's custom data. A stack without custom data
			// falls back to CustomData.EMPTY, and a missing key reads as 0.0, so a stack that
			// never had a balance written fails this check even at price 1.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					// The key sits in a local so the lambda below can capture it. It must match
					// the key read in the check and in the next line exactly, or the decrement is
					// written to a separate entry while the balance stays unchanged.
					String _tagName = "元老蛊内元石数量";
					// The new value is computed from a fresh read before the update runs: a
					// balance of 3.0 at price 1 becomes 2.0. The check above guarantees at least
					// the price, so the result is never negative here.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					// CustomData.update copies the stack's tag, applies putDouble to that copy and
					// stores it back as the component. That is why the write goes through update
					// and not through the copy that copyTag returned.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			// The refill sits outside the balance check, so it runs whenever slot 0 was empty,
			// whether or not a charge was made. This pattern match also rebinds the player and
			// menu that the write needs.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				// Builds a fresh pumpkin pie stack. Its count is then forced to exactly one, so
				// each refill places a single item.
				ItemStack _setstack = (new ItemStack(Items.PUMPKIN_PIE)).copy();
				_setstack.setCount(1);
				// Slot.set replaces whatever the slot holds, which here is the empty stack the
				// outer check found.
				_mi.getSlots().get(0).set(_setstack);
				// broadcastChanges compares every slot of the menu with what was last sent, so
				// this one call pushes both the refilled slot and the lowered balance on slot 24
				// to the client.
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 1 follows the same steps with bread at price 1. If the balance was exactly 1.0
		// before this step, it drops to 0.0 and no later slot can be charged.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					String _tagName = "元老蛊内元石数量";
					// The balance is a double throughout, so fractions carry over: 2.5 minus 1
					// stores 1.5, and a later price-2 slot would then fail its check.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					// Slot 24 is looked up again for the write. Nothing between the read and this
					// line changes the open menu, so it is the same stack the balance came from.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			// As with slot 0, the bread is placed even when the balance check above failed and
			// nothing was subtracted.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				// new ItemStack(...).copy() gives a second fresh stack, so the placed stack shares
				// no state with any other stack.
				ItemStack _setstack = (new ItemStack(Items.BREAD)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(1).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 2 restocks baked potato at price 1, with the same check, decrement and placement as
		// the slots before it.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					String _tagName = "元老蛊内元石数量";
					// Each step subtracts its own constant. The check one line above and this
					// subtraction use the same number, and that pairing keeps the balance from
					// going below zero.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.BAKED_POTATO)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(2).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 3 restocks mushroom stew at price 1.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				// The count is set explicitly, as in every block, so each refilled slot ends up
				// holding a one-item stack.
				ItemStack _setstack = (new ItemStack(Items.MUSHROOM_STEW)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(3).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 4 restocks cooked cod at price 1.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					// The write replaces the whole stored value with the precomputed _setval and
					// does not add to it, so the read-compute-write order of these three
					// statements matters.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.COOKED_COD)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(4).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 5 restocks cooked chicken and is the last slot of the price-1 tier. Filling all six
		// slots 0–5 in one call takes 6 from the balance.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (1)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (1));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.COOKED_CHICKEN)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(5).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// From slot 6 the price rises to 2: the check needs at least 2 and the update subtracts 2.
		// A balance of 1.5 is left untouched here, and the porkchop below is still placed.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					// Subtracting 2 from 4.0 stores 2.0. If this constant is changed, the
					// threshold in the check above must change with it.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.COOKED_PORKCHOP)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(6).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 7 restocks cooked beef at price 2.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.COOKED_BEEF)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(7).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 8 restocks cooked mutton at price 2.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(Items.COOKED_MUTTON)).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(8).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 9 moves from vanilla items to items registered by the mod, still at price 2. Its
		// stock item comes from VeldeniaModItems.SUBAOZI.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				// The mod item is obtained through get() on its registry entry every time the slot
				// is refilled. Nothing is cached in this class.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SUBAOZI.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(9).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 10 restocks VeldeniaModItems.MANTOU at price 2.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.MANTOU.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(10).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 11 restocks VeldeniaModItems.YOUTIAO at price 2.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.YOUTIAO.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(11).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 12 restocks VeldeniaModItems.CHAYEDAN and closes the price-2 tier of seven slots, 6
		// to 12. Filling all of them in one call costs 14.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (2)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (2));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.CHAYEDAN.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(12).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 13 opens the price-3 tier, which runs through slot 18. With a balance of exactly
		// 3.0, the >= test passes and the decrement leaves 0.0.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					// Three is subtracted here. A balance of 2.0 fails the check above and is not
					// written at all, so it stays 2.0 and does not become -1.0.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.PIDAN.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(13).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 14 restocks VeldeniaModItems.KAOCHUAN at price 3.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.KAOCHUAN.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(14).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 15 restocks VeldeniaModItems.TANGHULU at price 3.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.TANGHULU.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(15).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 16 restocks VeldeniaModItems.NIANGAO at price 3.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIANGAO.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(16).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 17 restocks VeldeniaModItems.JIANBINGJUANDACONG at price 3.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIANBINGJUANDACONG.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(17).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 18 restocks VeldeniaModItems.DANHUANGSU and closes the price-3 tier. Filling all
		// six slots 13–18 costs 18.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(18).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (3)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (3));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.DANHUANGSU.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(18).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 19 starts the top tier at price 4, which covers slots 19 to 23. Filling all five in
		// one call takes 20 from the balance.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(19).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (4)) {
				{
					String _tagName = "元老蛊内元石数量";
					// At price 4, a balance of 4.0 reaches 0.0 here. A balance of 3.99 fails the
					// check and keeps its value.
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (4));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.ROUBAOZI.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(19).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 20 restocks VeldeniaModItems.TAOHUAGAO at price 4.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(20).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (4)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (4));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.TAOHUAGAO.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(20).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 21 restocks VeldeniaModItems.YUEBING at price 4.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(21).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (4)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (4));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.YUEBING.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(21).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 22 restocks VeldeniaModItems.QINGTUAN at price 4.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(22).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (4)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (4));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.QINGTUAN.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(22).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
		// Slot 23 is the last food slot. Slot 24 is never tested or refilled because it holds the
		// balance itself. The most one call can charge is 58, which is the sum 6 + 14 + 18 + 20
		// over all empty slots.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(23).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR).asItem())) {
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
					.getDouble("元老蛊内元石数量")) >= (4)) {
				{
					String _tagName = "元老蛊内元石数量";
					double _setval = ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("元老蛊内元石数量") - (4));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY),
							tag -> tag.putDouble(_tagName, _setval));
				}
			}
			// After this block the method renames slot 24's stack. The literal's *** placeholder
			// is replaced by the balance formatted with DecimalFormat("##.##"), which drops a
			// trailing .0 and keeps at most two decimals, so 12.0 shows as 12 and 2.5 as 2.5.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.LVDOUGAO.get())).copy();
				_setstack.setCount(1);
				_mi.getSlots().get(23).set(_setstack);
				// This is the last broadcast in the method. The rename of slot 24 that follows
				// comes after it and is not covered by this call.
				_plr.containerMenu.broadcastChanges();
			}
		}
		(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME,
				Component.literal(("元老蛊 (元石数量:***)").replace("***", new java.text.DecimalFormat("##.##").format((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDouble("元老蛊内元石数量")))))));
	}
}
