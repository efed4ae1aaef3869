/*
 * Starts one crafting run when a player's open mod menu holds an exact recipe; on success it marks
 * the player as busy, resets progress values and empties the input slots. execute reads the
 * player's attached variables and slots 0 to 8 of the menu, and getAmountInGUISlot supplies the
 * stack counts that every exact-amount test depends on. Before the inputs are cleared, any input
 * stack carrying one of two named enchantments is copied into the slot ten places higher, so the
 * copying has to come before the clearing. The LianGu flag acts as a lock: while it stays true,
 * later calls pass no gate and change nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members, so callers use execute directly without creating an instance.
 */
public class BingBuGuGuFang2Procedure {
	/**
	 * Returns without any effect whenever a single condition in the gate fails; the world is
	 * needed only to resolve the enchantment registry in the copy step.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any menu lookup is reached.
		if (entity == null)
			return;
		// The gate requires all of these: LianGu false, the recipe item in slot 8, exact counts in
		// slots 0 to 2, and slots 3 to 7 empty. Counts are compared with ==, so 6 in slot 0 fails
		// just as 4 would, while 5, 5 and 15 pass. Each lookup falls back to ItemStack.EMPTY when
		// the entity is not a player or the open menu lacks MenuAccessor. An empty stack's item is
		// air, so those cases fail the slot 8 test, and air with count 0 is also what marks slots
		// 3 to 7 as empty.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_BU_GU_GU_FANG.get())
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIANHUNCAO.get().asItem() && getAmountInGUISlot(entity, 0) == 5)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() && getAmountInGUISlot(entity, 1) == 5)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 15)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			{
				// All four writes go to the one attached PlayerVariables object, and markSyncDirty
				// is called once after them.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Both progress values restart from zero for the new run.
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is set to 403 for this recipe and stored as a double like the other
				// numeric fields.
				_vars.GuFang = (double) 403;
				// Setting LianGu makes the first test of the gate fail on any later call, so no
				// second run can start while it stays true.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
			// The copy step repeats for each input slot i from 0 to 7 and writes into slot i + 10.
			// A stack qualifies if either ben_ming_gu or lian_gu_shi_bao_liu has a level other
			// than zero; wrapping that in ? 1 : 0 and comparing with 1 is the same as testing
			// level != 0. Both enchantments are looked up by key through the world's registry
			// access on each test.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				// The player and menu are matched again to get typed variables for writing; if
				// they do not match, nothing is copied for this slot.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// The copy comes from the live slot before slot 0 is emptied at the end,
						// so it keeps the item and its enchantments.
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						// getAmountInGUISlot reads the same slot 0 stack, so the copy keeps its
						// original count, which the gate fixed at 5.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 is handed to the player's inventory as a
						// copy first, so the set on the next line does not discard it.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
					}
					// broadcastChanges sends the changed slot contents of the open menu out to the
					// client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 1 into slot 11; under the gate a qualifying stack here holds
			// 5 items.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Existing contents of slot 11 go back to the inventory before the slot is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 2 into slot 12; under the gate a qualifying stack here holds
			// 15 items.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// The count set just above is 15 here, because the gate requires exactly
						// 15 in slot 2.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 3 into slot 13, with the same enchantment test and offset of
			// ten.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 4 into slot 14.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 5 into slot 15.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 6 into slot 16.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 7 into slot 17, the last pair; slot 8 is neither copied nor
			// cleared anywhere in this method.
			if (((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player player ? player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// The input slots are emptied only after all eight copy steps have run, which uses up
			// the ingredients; slot 8 with the recipe item stays where it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared slots to the client after the sets.
				_player.containerMenu.broadcastChanges();
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the menu lacks MenuAccessor. An empty slot gives 0 through getCount, and
	 * that is what the gate's == 0 tests on slots 3 to 7 depend on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stackInSlot = _slots.getSlots().get(sltid).getItem();
			// A null stack skips the read and falls through to the same 0 as a missing menu.
			if (stackInSlot != null) {
				return stackInSlot.getCount();
			}
		}
		// Callers cannot tell an empty slot from a missing menu, since both come back as 0.
		return 0;
	}
}
