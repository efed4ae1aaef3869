/*
 * Completes a recipe held in a player's open custom menu. execute reads every slot through the
 * player's containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies
 * the stack counts for the checks. When the player's LianGu flag is false and slots 0-8 match an
 * exact layout, execute copies each input stack that carries either of two mod enchantments into
 * output slots 10-17. It then empties input slots 0-7, resets two player variables, sets GuFang
 * and sets LianGu to true. These steps must stay in that order: copying after the clear would find
 * only empty stacks, and setting LianGu stops the step from running again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state; each call reads everything it needs from the entity and its open menu.
 */
public class XiangguangguzhizuoProcedure {
	/**
	 * Runs the whole step only if every gate test passes. The tests run left to right and stop at
	 * the first failure: LianGu must be false, slot 8 must hold the required item, slots 0, 1 and
	 * 2 must hold exactly 10, 10 and 30 of their required items, and slots 3-7 must hold air with
	 * count 0. Counts must match exactly, so 11 glowstone dust in slot 1 fails the gate. When the
	 * entity is not a Player or its menu is not a MenuAccessor, each slot read yields
	 * ItemStack.EMPTY and each count yields 0. The world is used only to look up the two
	 * enchantments in its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		//判断实体
		if (entity == null)
			return;
		//结蛊成功
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				//槽位匹配
				&& (entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck38.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XIANGGUANGGUGUFANG.get()
				&& ((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck42.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XINGXINGSHI.get()
						&& getAmountInGUISlot(entity, 0) == 10)
				&& ((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck45.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GLOWSTONE_DUST
						&& getAmountInGUISlot(entity, 1) == 10)
				&& ((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck47.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 30)
				&& ((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck48.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck49.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck50.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck51.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck52.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			{ // 背包0位置
				// Each of the eight blocks below has its own sl, Count and eid, and the blocks
				// differ only in sl; sl is the input slot index, 0 here.
				int sl = 0;
				// Count is a double only as storage; it is cast back to int before use, which is
				// exact for any stack size.
				double Count = 0;
				// The initial 0 is never used for a write, because eid is reassigned before the
				// only code that writes a slot. The test below passes when the stack in slot sl
				// has a nonzero level of either the veldenia:ben_ming_gu or the
				// veldenia:lian_gu_shi_bao_liu enchantment. getOrThrow throws if either key is
				// missing from the registry, which in this first block ends the call before any
				// slot is changed.
				int eid = 0;
				//带本命蛊或保留附魔的材料移到对应输出槽
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					// Count is the stack size in slot sl; for slot 0 the gate has already fixed it
					// at 10.
					Count = getAmountInGUISlot(entity, sl);
					// The output index is offset by 10, so slot 0 goes to slot 10 and slot 7 to
					// slot 17. set replaces whatever the output slot held, once an item already
					// there has gone to the player's inventory.
					eid = 10 + sl;
					// Tests the player and menu again to bind _mn67, the menu used for the writes
					// below.
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						// copy gives the output slot its own stack with the same item, count and
						// components, including the enchantment that made it qualify; the input
						// slot keeps its stack until the clear further down.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						// Sets the copy's count to Count, so with 10 items in slot 0 the output
						// slot 10 receives 10.
						_setstack.setCount((int) Count);
						// Moves a copy of whatever output slot eid holds into the player's
						// inventory first. Inventory.placeItemBackInInventory drops whatever does
						// not fit at the player's position, and an empty output slot adds nothing.
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						// Must follow the line above: writing first would replace the old output
						// stack before it reached the player, and that stack would be lost.
						_mn67.getSlots().get(eid).set(_setstack);
						// Sends the changed slots to the player's client after each move.
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包1位置
				// Slot 1 block: the same test and move as slot 0, with output slot 11. It reads
				// slot 1 as the gate left it, because the slot 0 block writes only slot 10 and the
				// player's inventory.
				int sl = 1;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					// Count here is 10, the glowstone dust count the gate required.
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包2位置
				// Slot 2 block, with output slot 12.
				int sl = 2;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					// Count here is 30, the count the gate required for slot 2.
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包3位置
				// Slot 3 block, with output slot 13; the steps are the same as in the slot 0
				// block.
				int sl = 3;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包4位置
				// Slot 4 block, with output slot 14.
				int sl = 4;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包5位置
				// Slot 5 block, with output slot 15.
				int sl = 5;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包6位置
				// Slot 6 block, with output slot 16.
				int sl = 6;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			{ // 背包7位置
				// Slot 7 block, with output slot 17, the last output slot written. Slot 8 has no
				// block and is never moved or cleared, so its item stays in place.
				int sl = 7;
				double Count = 0;
				int eid = 0;
				if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
					Count = getAmountInGUISlot(entity, sl);
					eid = 10 + sl;
					if (entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck68.containerMenu).getSlots().get(sl).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) Count);
						_plyr67.getInventory().placeItemBackInInventory(_mn67.getSlots().get(eid).getItem().copy());
						_mn67.getSlots().get(eid).set(_setstack);
						_plyr67.containerMenu.broadcastChanges();
					}
				}
			}

			// Empties input slots 0-7 only after all eight copies are done. Stacks that lacked
			// both enchantments are removed without going anywhere, and qualifying ones survive
			// only as the copies in slots 10-17.
			if (entity instanceof Player _plyr73 && _plyr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn73) {
				_mn73.getSlots().get(0).set(ItemStack.EMPTY);
				_mn73.getSlots().get(1).set(ItemStack.EMPTY);
				_mn73.getSlots().get(2).set(ItemStack.EMPTY);
				_mn73.getSlots().get(3).set(ItemStack.EMPTY);
				_mn73.getSlots().get(4).set(ItemStack.EMPTY);
				_mn73.getSlots().get(5).set(ItemStack.EMPTY);
				_mn73.getSlots().get(6).set(ItemStack.EMPTY);
				_mn73.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_plyr73.containerMenu.broadcastChanges();
			}

			{
				// getData returns the player's variables object, and the writes below change it
				// directly.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke restart from 0.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 140.
				_vars.GuFang = 140;
				// With LianGu true the first gate test fails, so another call does nothing until
				// LianGu is false again.
				_vars.LianGu = true;
				// Called once, after all four fields are written.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a Player or the menu is of another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr205 && _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn205) {
			ItemStack stk = _mn205.getSlots().get(sltid).getItem();
			// An empty slot gives an empty stack, whose count is 0.
			if (stk != null)
				return stk.getCount();
		}
		// Reached for non-players, for other menus and for a null stack.
		return 0;
	}
}
