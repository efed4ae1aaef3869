/*
 * Starts a crafting run for one fixed recipe from the slots of the menu a player has open, and
 * updates that player's stored variables. The entry point reads slots 0-8 and acts only when the
 * player's LianGu flag is false and every slot matches exactly. On a match it resets the progress
 * values and sets LianGu to true, then copies enchanted ingredients into slots 10-17, and only
 * then empties slots 0-7. A private helper supplies the stack counts that the checks compare.
 * While LianGu stays true, further calls change nothing.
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

public class BaiShiGuLianZhiProcedure {
	/**
	 * Nothing happens for a non-player, or when the open menu is not a
	 * VeldeniaModMenus.MenuAccessor. Each slot read then falls back to ItemStack.EMPTY, so slot 8
	 * can never match the recipe item. The world argument is used only to look up the two
	 * enchantments in the registry. getOrThrow throws if either key is missing, so both
	 * enchantments must be registered once the recipe matches.
	 */
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data is read.
		if (entity == null)
			return;
		// A run cannot be restarted over one already in progress, because the whole check is
		// skipped while LianGu is true. Counts must be equal, not merely at least: 9 or 11
		// GUCAIYUANSHI in slot 1 both fail. Any item left in slots 4-7 also blocks the run. The &&
		// chain stops at the first false test, so later slots are read only after slot 8 matches.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Slot 8 holds the recipe, slots 0-7 the exact ingredients
			if (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
					? _mCldRem.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU_GU_FANG.get()
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == Items.PORKCHOP
							&& getAmountInGUISlot(entity, 0) == 5)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 1) == 10)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == Items.WHITE_DYE
							&& getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()
							&& getAmountInGUISlot(entity, 3) == 1)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
							? _mCldRem.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				{
					// The progress values LianGuJinDu and lg_ke go back to 0.0 before LianGu is
					// set, so a new run never inherits what the last one left. GuFang is set to
					// 1.0 for this recipe. markSyncDirty is called once, after all four writes.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					_vars.GuFang = 1.0;
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
				// Enchanted ingredients are kept by copying them to the slots 10-17
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					// The copy keeps this slot's stack object out of slot 10. It carries the item,
					// its enchantments and its count into the output slot before slot 0 is
					// replaced by ItemStack.EMPTY further down.
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// The helper reads the same slot, so the copy keeps the full amount. For
					// example, 5 porkchops enchanted with ben_ming_gu in slot 0 become 5 porkchops
					// in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// set replaces whatever slot 10 held; an item left there from earlier goes to
					// the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(10).getItem().copy());
					_mntmp.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the player's view of the menu right after each
					// copy.
					_player.containerMenu.broadcastChanges();
				}
				// Same steps as for slot 0, mapped to output slot 11. Each input slot i keeps its
				// stack in slot 10 + i when it has either enchantment at any nonzero level.
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// With 10 GUCAIYUANSHI in slot 1 and 2 items already in slot 11, the 2 items
					// go to the player's inventory and slot 11 then holds the 10. An empty slot 11
					// adds nothing to the inventory.
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(11).getItem().copy());
					_mntmp.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Slot 2 holds exactly one white dye, so when that dye is enchanted, slot 12 ends
				// up with that single item.
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(12).getItem().copy());
					_mntmp.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Slot 3 holds exactly one ZHI_XIN_CAO_GEN; if it carries either enchantment, that
				// one item is copied into slot 13.
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(13).getItem().copy());
					_mntmp.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(14).getItem().copy());
					_mntmp.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(15).getItem().copy());
					_mntmp.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(16).getItem().copy());
					_mntmp.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
						? _mCldRem.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
								? _mCldRem.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					ItemStack _setstack = ((entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem)
									? _mCldRem.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mntmp.getSlots().get(17).getItem().copy());
					_mntmp.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Inputs are cleared only after all eight copy checks have run. Clearing first
				// would leave nothing to copy, and enchanted ingredients would be lost along with
				// the rest.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntmp) {
					// set replaces each stack outright instead of shrinking it, so every input
					// slot ends up empty whatever count it held.
					_mntmp.getSlots().get(0).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(1).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(2).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(3).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(4).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(5).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(6).set(ItemStack.EMPTY);
					_mntmp.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player or any other menu type. An empty slot also gives 0, which is what
	 * the exact-count checks on slots 4-7 depend on. sltid indexes getSlots() with the same
	 * numbers that execute uses.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem) {
			{
				ItemStack _setstack = _mCldRem.getSlots().get(sltid).getItem();
				// A null stack falls through to the default of 0 instead of throwing.
				if (_setstack != null) {
					return _setstack.getCount();
				}
			}
		}
		// Reached for a non-player, another menu type, or a null stack in the slot.
		return 0;
	}
}
