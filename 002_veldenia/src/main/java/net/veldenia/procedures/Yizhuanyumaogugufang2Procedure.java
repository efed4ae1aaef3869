/*
 * Checks a fixed recipe in the player's open menu and, on an exact match, starts a process in the
 * player's attached variables and consumes the inputs. Slot 8 holds the recipe item and slots 0–7
 * hold the inputs. Each slot is read through the same Player/MenuAccessor pattern, and
 * getAmountInGUISlot supplies the counts. When everything matches, execute writes four player
 * variables, moves any input that carries either of two named enchantments into the slot ten
 * places higher (10–17), and then empties slots 0–7. An entity that is not a player with a
 * MenuAccessor menu open changes nothing, because every slot reads as empty and the slot 8 test
 * fails.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no fields, so calls share nothing except the player's attached variables and the slots of
 * the open menu.
 */
public class Yizhuanyumaogugufang2Procedure {
	/**
	 * world is used only to reach the enchantment registry, and entity must be the player whose
	 * menu is open. The match is all or nothing: one slot off by item or by count fails the whole
	 * condition. For example, 9 items in slot 0 instead of 10, or 2 ender pearls in slot 1, fails
	 * it, and surplus items are never partly taken.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Exits before getData is called on a null entity.
		if (entity == null)
			return;
		// The operands run left to right and stop at the first false one. LianGu must be false,
		// and slot 8 must hold the recipe item, which is checked but never consumed. Slots 0–4
		// then need an exact item and an exact count of 10, 1, 10, 2 and 20. Slots 5–7 pass only
		// when empty, because an empty stack's item is air and getAmountInGUISlot gives it 0.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YIZHUANYUMAOGUGUFANG.get())
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
						&& getAmountInGUISlot(entity, 0) == 10)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.ENDER_PEARL
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XU_YING_HUA.get().asItem()
						&& getAmountInGUISlot(entity, 2) == 10)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOYAN.get()
						&& getAmountInGUISlot(entity, 3) == 2)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 4) == 20)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			{
				// Runs only after the full match, and before any slot is touched.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Both counters start the new run at 0.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 459 whenever this recipe matches.
				_vars.GuFang = 459;
				// Because the guard requires LianGu to be false, later calls stop at the first
				// check until LianGu is set back to false.
				_vars.LianGu = true;
				// Called once, after all four writes.
				_vars.markSyncDirty();
			}
			// Enchanted ingredients are kept: copied from input slots 0-7 to slots 10-17
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				// Reached when slot 0's stack has a nonzero level of veldenia:ben_ming_gu or of
				// veldenia:lian_gu_shi_bao_liu. getOrThrow throws if either id is missing from the
				// enchantment registry. The pattern match repeats the outer test only to bind
				// _player and _menu for the slot writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() gives slot 10 a stack of its own instead of the object that slot 0
					// holds.
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					// The count comes from slot 0's current amount, which the guard has fixed at
					// 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held goes back to the player's inventory first, so
					// the set() below does not wipe it out. Whatever does not fit in the inventory
					// is dropped by placeItemBackInInventory.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Replaces slot 10's contents with the kept copy.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client straight away.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 1 into slot 11. The guard fixes this stack at 1 ender
			// pearl.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				// Binds the player and menu again, because the bindings from the previous block
				// are out of scope.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 2 into slot 12, with the 10 items the guard required.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 3 into slot 13, with the 2 items the guard required.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 4 into slot 14, with the 20 items the guard required.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 5 into slot 15.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 6 into slot 16.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep step for slot 7 into slot 17.
			if (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem ? _gsCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Must run after all eight keep steps, because each of them reads its input slot.
			// Clearing first would give them only empty stacks to test and copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Inputs with neither enchantment are removed here without going anywhere, while
				// kept ones already sit in slots 10–17. Slot 8 is left alone, so the recipe item
				// stays for another run.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu type, or for a null stack. An empty slot also
	 * yields 0, which is what the checks on slots 5–7 depend on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Both pattern tests must pass before any slot is read. Otherwise the method falls through
		// to 0.
		if (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsCldRem) {
			ItemStack stk = _gsCldRem.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// 0 means that nothing could be read, and it also matches an empty slot, so the caller
		// cannot tell the two cases apart.
		return 0;
	}
}
