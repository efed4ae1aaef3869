/*
 * Runs one crafting step in the player's open mod menu. When the player's LianGu flag is off, slot
 * 8 holds the recipe item and slots 0-7 hold exact ingredient stacks, it consumes the ingredients,
 * resets two progress variables, sets GuFang to 57 and sets LianGu to true. Before slots 0-7 are
 * emptied, any ingredient stack carrying either of two mod enchantments is copied into the output
 * slot ten higher, after that slot's previous content goes back to the player's inventory. All
 * slot reads go through the menu's MenuAccessor slot list, and a count helper reports zero when
 * the entity is not a player with such a menu.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own; all state lives in the menu slots and in the variables attached to
 * the entity.
 */
public class DanQiaoHuoTanGuZhiZuoProcedure {
	/**
	 * Does the whole check-and-consume step in one call, and world is used only to resolve the two
	 * enchantments from the registry. Slot indexes up to 17 are read through List.get, so once the
	 * guard passes, the open menu must have at least 18 slots or the call throws.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable or slot access. The guard that follows
		// needs LianGu false and every slot test to pass. For a non-player or another menu type,
		// each slot reads as ItemStack.EMPTY, whose item is air, so the slot 8 test fails and
		// nothing changes. Counts must be exact, not minimums: 11 coal in slot 0 fails the match.
		// Slots 5-7 pass only when empty, since an empty slot reports air with a count of 0.
		if (entity == null)
			return;
		// recipe: exact ingredient types and counts in slots 0-7, recipe item in slot 8
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
						? _slot.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU_GU_FANG.get()
						&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.COAL
								&& getAmountInGUISlot(entity, 0) == 10)
						&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.CHARCOAL
								&& getAmountInGUISlot(entity, 1) == 10)
						&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 20)
						&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.GUNPOWDER
								&& getAmountInGUISlot(entity, 3) == 10)
						&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.FLINT_AND_STEEL
								&& getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// ingredients carrying either protective enchantment are moved to the matching output slot (10-17) before the inputs are cleared
			if (((((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
					? _slot.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
				// The player and menu are matched again to bind _player and menu for the write;
				// the enchantment test above only read slot 0.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// Slot 0 is copied so that clearing slot 0 later does not touch the stack now
					// placed in slot 10; the copy carries the item together with its enchantments.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.copy();
					// The count comes from the helper, which reads the same slot, so it stays
					// unchanged: 10 coal in slot 0 arrives as 10 coal in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed to the player's inventory before being
					// overwritten; without this step, a stack left there by an earlier run would
					// be lost when slot 10 is set.
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					// Each input slot i pairs with output slot i + 10, so slot 0 goes to 10 and
					// slot 3 to 13.
					menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client viewing the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// This is the same test for slot 1: a level other than 0 of either enchantment
			// qualifies. getOrThrow throws if either id is absent from the enchantment registry,
			// and the lookups run once per slot checked.
			if (((((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				// Slot 1 goes to output 11 and follows the same copy, return, set and broadcast
				// order as slot 0.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 check, for the ingredient that must be present at a count of 20.
			if (((((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				// If enchanted, the 20-item stack from slot 2 moves whole to output 12.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 check; a qualifying gunpowder stack moves to output 13.
			if (((((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck76 && _plrCldCheck76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 check, for the single flint and steel.
			if (((((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck85 && _plrCldCheck85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck91 && _plrCldCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.copy();
					// The count here is 1, matching the guard's requirement for slot 4.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 5 to 7 repeat the pattern toward outputs 15 to 17. They passed the guard only
			// as empty air stacks.
			if (((((entity instanceof Player _plrCldCheck98 && _plrCldCheck98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldCheck113 && _plrCldCheck113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck115 && _plrCldCheck115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck121 && _plrCldCheck121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldCheck128 && _plrCldCheck128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					== true)
					|| (((entity instanceof Player _plrCldCheck130 && _plrCldCheck130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== true))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck136 && _plrCldCheck136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
							? _slot.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// All eight input slots are cleared only after every enchanted copy has been placed,
			// so each copy reads its stack before it is removed. Slot 8, which holds the recipe
			// item, is left as it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared slots together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each variable write fetches the entity's attached player data and calls
				// markSyncDirty so the change is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu restarts from 0 each time the recipe matches.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed together with LianGuJinDu.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 57 whenever this recipe matches.
				_vars.GuFang = 57;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGu is set last. Setting it closes the guard at the top, so a repeated call
				// makes no further change while the flag stays true.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. When the
	 * entity is not a player or the menu is another type, it returns 0, because ItemStack.EMPTY
	 * has a count of 0. sltid must be a valid index into the slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The slot lookup runs twice, once for the null test and once for the count.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(sltid).getItem() : ItemStack.EMPTY) != null)
			return (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(sltid).getItem() : ItemStack.EMPTY).getCount();
		// Reached only when the slot's stack is null, which then counts as 0.
		return 0;
	}
}
