/*
 * Checks a player's open mod menu for one exact recipe layout and, when it matches, uses up the
 * ingredients and starts a refining state in the player's attached variables. execute reads menu
 * slots 0–8 through the menu's slot list. It needs the slot 8 item, exact stack sizes in slots
 * 0–2, empty slots 3–7, and a LianGu flag that is false. On a match, each input stack that carries
 * one of two mod enchantments is first copied into the output slot ten places higher, then inputs
 * 0–7 are emptied, and last the player variables are reset and marked for syncing.
 * getAmountInGUISlot supplies every stack count the check reads.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own; everything it reads and writes lives in the player's open container
 * menu and in the PLAYER_VARIABLES attachment of the entity.
 */
public class XieWangGuGuFang2Procedure {
	/**
	 * Does nothing unless every part of the guard holds, so a call with any other slot layout
	 * changes nothing. The world argument is used only to reach the enchantment registry for the
	 * two enchantment lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity stops here. A non-player, or a player whose open menu is not a
		// MenuAccessor, still gets past this point but fails the guard: every slot read then gives
		// ItemStack.EMPTY, whose item is air and cannot equal the slot 8 item.
		if (entity == null)
			return;
		// The counts are exact, not minimums: slot 0 needs exactly 10, slot 1 exactly 30 and slot
		// 2 exactly 10, so 11 in slot 0 or 29 in slot 1 fails the match. Slot 8 is checked by item
		// only, at any count. Because LianGu must be false and a successful run sets it to true,
		// later calls return without effect while it stays true.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_WANG_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 0) == 10))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
						&& (getAmountInGUISlot(entity, 1) == 30))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem())
						&& (getAmountInGUISlot(entity, 2) == 10))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
						? _slots.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying either enchantment are copied to the matching output slot (input + 10)
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(0).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				// The casts below assume a MenuAccessor menu, so the type test is repeated before
				// them. The guard has already ensured this for the current menu.
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// The copy keeps the source stack's enchantments and other data, so the output
					// still carries the enchantment that qualified it. A copy is needed because
					// the source slot is emptied further down.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
											.copy();
					// The count is read again from slot 0; after the guard it is 10. Whatever is
					// already in slot 10 is handed to the player's inventory by
					// placeItemBackInInventory, which drops what does not fit, before the slot is
					// overwritten. An earlier output is therefore not lost. broadcastChanges then
					// sends the new slot contents to the client.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 1 maps to output slot 11. For example, 30 GUCAIXIANXUE with ben_ming_gu at
			// level 2 gives a level of 2, so != 0 is true and the copy step runs. A stack with
			// neither enchantment reports level 0 for both and is left only to be cleared.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(1).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies the slot 1 stack with its enchantments so it outlives the clearing of
					// slot 1.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.copy();
					// Here the count is 30 under the guard. The old slot 11 contents go back to
					// the inventory first, then slot 11 takes the copy.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 2 holds the XIE_DU_TANG block item and maps to output slot 12. The same
			// two-enchantment test decides whether it is kept.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(2).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// The copy is taken from slot 2 before any clearing, for the same reason as
					// for slots 0 and 1.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.copy();
					// The count is 10 under the guard. The previous slot 12 stack is returned to
					// the player before being replaced.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 3, whose output is slot 13. getEnchantmentLevel gives
			// 0 for an empty stack, so the copy runs only for a stack that has one of the two
			// enchantments.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(3).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// A qualifying slot 3 stack is copied with its data intact.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.copy();
					// The count comes from the slot itself. Slot 13's old contents are returned
					// before it is overwritten.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14 under the same rule.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(4).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies slot 4 before the clearing step further down.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.copy();
					// Returns slot 14's old stack to the inventory, then stores the copy there
					// with slot 4's count.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15 under the same rule.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(5).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies slot 5 before the clearing step.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.copy();
					// Returns slot 15's old stack, then stores the copy with slot 5's count.
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16 under the same rule.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(6).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies slot 6 before the clearing step.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.copy();
					// Returns slot 16's old stack, then stores the copy with slot 6's count.
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Slot 7, the last input, maps to output slot 17. It is the highest output slot this
			// method touches.
			if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
					? _slots.getSlots().get(7).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 == true
					|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
							? _slots.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
					!= 0 == true) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies slot 7 before the clearing step.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck3
							&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
									? _slots.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.copy();
					// Returns slot 17's old stack, then stores the copy with slot 7's count.
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17)
							.set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// This must run after all eight copy steps; clearing first would leave only empty
			// stacks to copy. The ingredients are set to EMPTY rather than returned, so they are
			// used up. Slot 8 is not cleared, so the recipe item stays in the menu.
			if (entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7)
						.set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			{
				// getData returns the player's attached variables object, so the writes below
				// change the player's data directly rather than a detached copy.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// The refining progress starts again from 0.
				_vars.LianGuJinDu = 0.0;
				// lg_ke is reset to 0 together with the progress.
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 343.
				_vars.GuFang = 343.0;
				// Setting LianGu to true makes the first test of the guard fail, which blocks a
				// second run on the same player while the flag stays true.
				_vars.LianGu = true;
				// Called once, after all four fields are written, so the whole set of changes is
				// marked for syncing together.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack size in menu slot sltid, or 0 when the entity is not a player or its open
	 * menu is not a MenuAccessor. An empty slot holds ItemStack.EMPTY with count 0, so an empty
	 * slot and a missing menu both read as 0. The guard's == 0 checks on slots 3–7 rely on this.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The pattern variables bind the player and the menu in one test, so no separate casts are
		// needed.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
			// sltid indexes the menu's own slot list; it is 0–8 for every call in this class.
			ItemStack stack = _mt.getSlots().get(sltid).getItem();
			// If the slot gives back a null stack, this check skips it and the method falls
			// through to 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for a non-player, for a menu that is not a MenuAccessor, or for a null stack.
		return 0;
	}
}
