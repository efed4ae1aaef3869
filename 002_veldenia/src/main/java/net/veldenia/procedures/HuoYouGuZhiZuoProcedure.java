/*
 * Turns a filled crafting menu into a started process. When the player's open mod menu holds one
 * specific item in slot 8 and exact ingredient stacks in slots 0 to 7, and the LianGu player flag
 * is false, the ingredients are consumed and player variables are set. Before slots 0 to 7 are
 * cleared, each of them whose stack carries either of two mod enchantments is copied into the slot
 * ten places higher, and whatever sat there first goes back to the player's inventory.
 * getAmountInGUISlot supplies the stack counts for both the checks and the copies. The steps must
 * run in this order: copy, then clear, then update and sync the variables.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own; everything it reads and writes lives in the player's open menu,
 * inventory and attached player variables.
 */
public class HuoYouGuZhiZuoProcedure {
	/**
	 * Acts only when every check in the outer condition passes; every slot read goes through the
	 * player's current containerMenu, so nothing happens unless that menu is a MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at getData below, so it returns early.
		if (entity == null)
			return;
		// LianGu must be false, which also keeps the process from restarting once this procedure
		// sets it true. Counts are matched exactly, not as minimums: 30 GUCAIYUANSHI passes but 31
		// fails. Slots 4 to 7 must read as the air item with count 0, that is, empty. Slot 8 is
		// checked by item only and is never cleared, so the recipe item stays. When the entity is
		// not a player or the menu is not a MenuAccessor, every read yields ItemStack.EMPTY, so
		// the blaze rod check fails.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(8).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUO_YOU_GU_GU_FANG.get()
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Items.BLAZE_ROD
										&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Items.GUNPOWDER
										&& getAmountInGUISlot(entity, 1) == 10)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 30)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.CHI_FU_HUA.get().asItem()
										&& getAmountInGUISlot(entity, 3) == 10)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Keeps slot 0 if it carries veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at
			// any nonzero level; the ternary-to-int comparison is just a nonzero test. getOrThrow
			// throws if either enchantment key is missing from the registry, which would stop the
			// procedure before any slot is cleared.
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copied so the saved stack stays independent of slot 0, which is emptied further
				// down.
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				// Sets the copy's count to the slot's live count, which the outer check fixed at 1
				// for slot 0.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever was already in slot 10 is handed back to the player's inventory before
				// being replaced, so it is not overwritten and lost.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Slot 10 now holds the enchanted ingredient that survives the clearing step
				// below.
				_menu.getSlots().get(10).set(_setstack);
				// Pushes the slot changes to the client.
				_player.containerMenu.broadcastChanges();
			}
			// Same preservation step for slot 1 into slot 11. Each of slots 0 to 7 maps to the
			// slot ten higher, 10 to 17, and each block tests only its own source slot, so any
			// number of these blocks may run.
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				// For gunpowder this count is 10, so all ten items are preserved.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				// This count is 30, as required by the outer check.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 holds CHI_FU_HUA block items, matched through asItem in the outer check, and
			// copies into slot 13.
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 4 to 7 follow the same pattern into slots 14 to 17.
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Consumes the ingredients by emptying slots 0 to 7. This must come after the copy
			// blocks, since they read these slots; slot 8 is left untouched.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets LianGuJinDu and lg_ke to 0, sets GuFang to 53 and sets LianGu to true.
				// While LianGu stays true, the first outer check fails and later calls do nothing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 53;
				_vars.LianGu = true;
				// Marks the variables for syncing once all four fields are set.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count in the given slot of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or that menu is not open. An empty slot also gives 0, because an
	 * empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid must be a valid index into the menu's slot list, or get throws.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Fallback for a non-player entity or a menu that is not a MenuAccessor.
		return 0;
	}
}
