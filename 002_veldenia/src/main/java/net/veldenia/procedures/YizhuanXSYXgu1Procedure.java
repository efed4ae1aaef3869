/*
 * Starts a refining run for a player when their open menu holds an exact arrangement. Slot 8 must
 * hold a specific recipe item, slots 0 to 3 exactly ten each of four specific materials, and slots
 * 4 to 7 nothing, while the player's LianGu variable is still false. When that holds, each input
 * stack carrying either of two named enchantments is copied into the slot ten positions higher,
 * and the stack that was there goes back to the player's inventory. All eight inputs are then
 * emptied and four of the player's attached variables are reset or set, ending with LianGu, and
 * getAmountInGUISlot supplies every stack count used.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no fields and keeps no state between calls; every call reads the player's open menu and
 * attached variables afresh.
 */
public class YizhuanXSYXgu1Procedure {
	/**
	 * Changes nothing unless every part of the entry check passes; otherwise it falls through with
	 * no effect. The world argument is used only for its registry access when the two enchantments
	 * are looked up. For a non-player entity, or a player whose open menu is not a MenuAccessor,
	 * each slot reads as an empty stack with count 0, so slots 0 to 3 can never reach the required
	 * 10.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is dropped before getData is called on it. The check below is one
		// short-circuit chain: LianGu is tested first, then each slot's item and its exact count,
		// so 11 of a material in slot 0 fails just as 9 does, and slots 4 to 7 must match the air
		// item with count 0.
		if (entity == null)
			return;
		// Recipe in slot 8, exactly 10 of each material in slots 0-3, slots 4-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANXIONGHSOUYINXUEGUGUFANG.get()) && (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XUELIANCAO.get().asItem()) && getAmountInGUISlot(entity, 0) == 10))
				&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) && getAmountInGUISlot(entity, 1) == 10)) && ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& getAmountInGUISlot(entity, 2) == 10))
				&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()) && getAmountInGUISlot(entity, 3) == 10))
				&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43 ? _menu43.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50 ? _menu50.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57 ? _menu57.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu64 ? _menu64.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))) {
			// Enchanted input stacks are kept by copying them into the matching slot 10-17
			if (((((entity instanceof Player _plr9
					&& _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr10
							&& _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73)) {
				// Runs only when slot 0 has a nonzero level of either enchantment, each looked up
				// by id with getOrThrow, which throws if the world's enchantment registry has no
				// entry for that id. player_ex and _menu73, bound at the end of that condition,
				// are the references used for the writes below.
				ItemStack _setstack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
						? _menu75.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// copy() already carries the count; this sets it again from the slot itself, which
				// the entry check fixed at 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever sits in slot 10 is handed to the player's inventory first, as a copy,
				// so the set on the next line does not overwrite and lose it.
				player_ex.getInventory().placeItemBackInInventory(_menu73.getSlots().get(10).getItem().copy());
				// Example: with 10 enchanted XUELIANCAO in slot 0 and 3 of some item in slot 10,
				// the 3 go to the inventory and slot 10 gets the 10. The consume step later
				// empties slot 0, so the enchanted stack in effect moves from slot 0 to slot 10.
				_menu73.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the menu's listeners at once, so the client sees the
				// transfer.
				player_ex.containerMenu.broadcastChanges();
			}
			// The same test and transfer for slot 1 into slot 11; each input slot i maps to slot i
			// + 10, and the eight blocks run in slot order.
			if (((((entity instanceof Player _plr13
					&& _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu76 ? _menu76.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr14
							&& _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78)) {
				ItemStack _setstack = (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
						? _menu80.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// The previous content of slot 11 goes to the player's inventory before it is
				// replaced.
				player_ex.getInventory().placeItemBackInInventory(_menu78.getSlots().get(11).getItem().copy());
				_menu78.getSlots().get(11).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12, with the same two enchantments.
			if (((((entity instanceof Player _plr16
					&& _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu81 ? _menu81.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr17
							&& _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82 ? _menu82.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83)) {
				ItemStack _setstack = (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85
						? _menu85.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				player_ex.getInventory().placeItemBackInInventory(_menu83.getSlots().get(12).getItem().copy());
				_menu83.getSlots().get(12).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 3 into slot 13, with the same two enchantments.
			if (((((entity instanceof Player _plr19
					&& _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu86 ? _menu86.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr20
							&& _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88)) {
				ItemStack _setstack = (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90
						? _menu90.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				player_ex.getInventory().placeItemBackInInventory(_menu88.getSlots().get(13).getItem().copy());
				_menu88.getSlots().get(13).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 4 into slot 14, with the same two enchantments.
			if (((((entity instanceof Player _plr22
					&& _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91 ? _menu91.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr23
							&& _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93)) {
				ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu95
						? _menu95.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				player_ex.getInventory().placeItemBackInInventory(_menu93.getSlots().get(14).getItem().copy());
				_menu93.getSlots().get(14).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 5 into slot 15, with the same two enchantments.
			if (((((entity instanceof Player _plr25
					&& _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu96 ? _menu96.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr26
							&& _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98)) {
				ItemStack _setstack = (entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu100
						? _menu100.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				player_ex.getInventory().placeItemBackInInventory(_menu98.getSlots().get(15).getItem().copy());
				_menu98.getSlots().get(15).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 6 into slot 16, with the same two enchantments.
			if (((((entity instanceof Player _plr28
					&& _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr29
							&& _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu102 ? _menu102.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103)) {
				ItemStack _setstack = (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105
						? _menu105.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				player_ex.getInventory().placeItemBackInInventory(_menu103.getSlots().get(16).getItem().copy());
				_menu103.getSlots().get(16).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Slot 7 into slot 17, the last of the eight transfers.
			if (((((entity instanceof Player _plr31
					&& _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr32
							&& _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107 ? _menu107.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(
											Registries.ENCHANTMENT,
											ResourceLocation.parse(
													"veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108)) {
				ItemStack _setstack = (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu110
						? _menu110.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				player_ex.getInventory().placeItemBackInInventory(_menu108.getSlots().get(17).getItem().copy());
				_menu108.getSlots().get(17).set(_setstack);
				player_ex.containerMenu.broadcastChanges();
			}
			// Consume the inputs
			if (entity instanceof Player player_ex && player_ex.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu111) {
				// Emptying has to come after all eight transfers because each transfer copies its
				// source slot; clearing first would leave nothing to copy into slots 10 to 17.
				_menu111.getSlots().get(0).set(ItemStack.EMPTY);
				_menu111.getSlots().get(1).set(ItemStack.EMPTY);
				_menu111.getSlots().get(2).set(ItemStack.EMPTY);
				_menu111.getSlots().get(3).set(ItemStack.EMPTY);
				_menu111.getSlots().get(4).set(ItemStack.EMPTY);
				_menu111.getSlots().get(5).set(ItemStack.EMPTY);
				_menu111.getSlots().get(6).set(ItemStack.EMPTY);
				_menu111.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				player_ex.containerMenu.broadcastChanges();
			}
			// Start refining with this recipe
			{
				// Each update fetches the player's attached variables again and calls
				// markSyncDirty, which flags the change for syncing; the four fields are written
				// in separate blocks in this order.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0 for this run.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke also starts again from 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang receives the fixed value 321 on every successful start through this
				// procedure.
				_vars.GuFang = 321;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGu is set last. While it stays true, the first term of the entry check
				// fails, so further calls do nothing, even if the player refills the slots.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player, the menu is not a MenuAccessor, or the slot yields a null
	 * stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack itemStack = _mi.getSlots().get(slotid).getItem();
			// Guards only against null; an empty stack still reaches the return below, and
			// ItemStack.EMPTY reports a count of 0.
			if (!(itemStack == null)) {
				return itemStack.getCount();
			}
		}
		// Fallback for every case above. Callers comparing to 10 treat it as a mismatch, and those
		// comparing to 0 treat it as an empty slot.
		return 0;
	}
}
