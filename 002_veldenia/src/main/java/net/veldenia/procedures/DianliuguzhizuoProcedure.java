/*
 * Runs a one-shot crafting step in a custom container menu the player has open. When a flag in the
 * player's attached data is unset and the menu holds an exact recipe, it consumes the inputs and
 * updates that data. execute reads slots through the menu's MenuAccessor view: slot 8 must hold a
 * specific item, slots 0-3 specific items in exact counts, and slots 4-7 must be empty. It then
 * copies any input stack carrying one of two mod enchantments into a matching slot 10-17, clears
 * slots 0-7 and writes four player variables, marking each for sync. getAmountInGUISlot supplies
 * every stack count these checks use.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class DianliuguzhizuoProcedure {
	/**
	 * world is used only to reach its registry access for the two enchantment lookups. If entity
	 * is not a player with a MenuAccessor menu open, every slot read yields an empty stack, the
	 * slot 8 item test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before its attached data is read.
		if (entity == null)
			return;
		// Counts must match exactly, not as minimums: with 11 items in slot 0, getAmountInGUISlot
		// returns 11, 11 == 10 is false, and the whole step is skipped. Slots 4-7 must read as air
		// and report count 0, so any stack there blocks the step. Slot 8 only has its item type
		// checked and is not cleared below, so that item stays in place. The && chain stops at the
		// first failing test, so the flag is checked before any slot is read.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGUGUFANG.get())
				&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGROU.get()) && (getAmountInGUISlot(entity, 0) == 10))
				&& (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LLANGPI.get()) && (getAmountInGUISlot(entity, 1) == 10))
				&& (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 30))
				&& (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get()) && (getAmountInGUISlot(entity, 3) == 10))
				&& (((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Input items carrying either enchantment are copied to slots 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				// Each of the eight copy blocks has this shape, writing input slot i into slot 10
				// + i. This one moves slot 0 into slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() gives slot 10 its own stack object, separate from the one in slot 0.
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// The count is read from the slot again. Under the guard it is 10 here, 10 for
					// slot 1, 30 for slot 2 and 10 for slot 3.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed to the player's inventory first,
					// because the set below overwrites that slot. If slot 10 is empty, an empty
					// copy is passed.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot contents of the open menu to the
					// client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment lookups run again for each input slot. getOrThrow throws if either
			// key is missing from the world's enchantment registry, which would end the step
			// before the inputs are cleared. Either enchantment at a nonzero level is enough for
			// slot 1 to be copied into slot 11.
			if (((((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck78 && _plrCldCheck78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				// Same shape as the slot 0 block, with slot 11 as the target.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck88 && _plrCldCheck88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					// Slot 1 holds 10 items under the guard, so the copy gets 10.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 go back to the player before being
					// replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is tested with the same two enchantment keys and copied into slot 12.
			if (((((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck111 && _plrCldCheck111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck121 && _plrCldCheck121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					// Slot 2 is the one input required at 30 rather than 10, so this copy carries
					// 30 items.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The previous contents of slot 12 go to the player's inventory before the
					// overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 is tested the same way and copied into slot 13.
			if (((((entity instanceof Player _plrCldCheck134 && _plrCldCheck134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck144 && _plrCldCheck144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck154 && _plrCldCheck154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					// Slot 3 holds 10 items under the guard.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The previous contents of slot 13 go back to the player before the set.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 follows the same enchantment test, with slot 14 as the target.
			if (((((entity instanceof Player _plrCldCheck167 && _plrCldCheck167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck177 && _plrCldCheck177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck187 && _plrCldCheck187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					// The count is whatever getAmountInGUISlot reports for slot 4 at this point.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 follows the same test, with slot 15 as the target.
			if (((((entity instanceof Player _plrCldCheck200 && _plrCldCheck200.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck210 && _plrCldCheck210.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck220 && _plrCldCheck220.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// The previous contents of slot 15 go back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 follows the same test, with slot 16 as the target.
			if (((((entity instanceof Player _plrCldCheck233 && _plrCldCheck233.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck243 && _plrCldCheck243.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck253 && _plrCldCheck253.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// The previous contents of slot 16 go back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 follows the same test, with slot 17 as the target.
			if (((((entity instanceof Player _plrCldCheck266 && _plrCldCheck266.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldCheck276 && _plrCldCheck276.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck286 && _plrCldCheck286.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The previous contents of slot 17 go back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight copy blocks, because each block reads its input
			// slot. Clearing first would leave only empty stacks to test and copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Inputs are replaced outright rather than shrunk. Because the guard demanded
				// exact counts, this consumes exactly 10, 10, 30 and 10 items from slots 0-3.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast sends all eight cleared slots to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each block fetches the player's attached variables, changes one field and calls
				// markSyncDirty, which flags the object for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 as well.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 135, not a value derived from the inputs.
				_vars.GuFang = 135;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Setting the flag last makes the guard's first test fail on later calls. The
				// inputs cannot be consumed again while the flag stays true.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a player,
	 * when the open menu is not a MenuAccessor, or when the slot holds null. sltid must be a valid
	 * index into the slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack _stk = _mn.getSlots().get(sltid).getItem();
			// An empty stack passes this null test and reports a count of 0. That is how the guard
			// confirms that slots 4-7 hold nothing.
			if (!(_stk == null))
				return (_stk.getCount());
		}
		// Every case that cannot read a stack falls through to 0. For slots 0-3 this makes the
		// exact-count checks fail.
		return 0;
	}
}
