/*
 * Runs a one-time conversion in the player's open mod menu. It fires when the player's LianGu flag
 * is false, slot 8 holds the XIAOZHIGUGUFANG item, slot 0 holds exactly 10 LIU_SHEN_CAO, slot 1
 * holds exactly 10 books and slots 2 to 7 are empty. All slot reads go through the menu's
 * MenuAccessor slot list, and getAmountInGUISlot supplies the counts. Before slots 0 to 7 are
 * cleared, any input stack carrying either of two mod enchantments is copied into its paired
 * output slot, and that output slot's old contents go back to the player's inventory. Afterwards
 * four player variables are rewritten and each is marked for sync, which closes the gate for later
 * calls.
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
 * Holds no state of its own; everything it reads or writes lives in the player's open menu and the
 * PLAYER_VARIABLES attachment.
 */
public class XiaozhiguzhizuoProcedure {
	/**
	 * Looks up the player's current menu again at each check instead of keeping a reference, and
	 * uses world only to reach the enchantment registry. A non-player entity, or a player whose
	 * menu is not a MenuAccessor, reads every slot as ItemStack.EMPTY. The slot 8 test then fails
	 * and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Every part of the gate must hold: LianGu false, the item in slot 8, exact counts in
		// slots 0 and 1, and air with count 0 in slots 2 to 7. Counts must match exactly, so 10
		// books pass while 9 or 11 fail. LianGu is set true at the end, so a second call returns
		// without effect until other code sets it false. Slot 8 is only tested here and is never
		// cleared.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _pvp6 && _pvp6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot7 ? _pvpSlot7.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAOZHIGUGUFANG.get()
						&& ((entity instanceof Player _pvp18 && _pvp18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot19 ? _pvpSlot19.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
								&& getAmountInGUISlot(entity, 0) == 10)
						&& ((entity instanceof Player _pvp35 && _pvp35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot36 ? _pvpSlot36.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Items.BOOK
								&& getAmountInGUISlot(entity, 1) == 10)
						&& ((entity instanceof Player _pvp50 && _pvp50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot51 ? _pvpSlot51.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _pvp65 && _pvp65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot66 ? _pvpSlot66.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _pvp80 && _pvp80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot81 ? _pvpSlot81.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _pvp95 && _pvp95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot96 ? _pvpSlot96.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _pvp110 && _pvp110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot111 ? _pvpSlot111.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _pvp125 && _pvp125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot126 ? _pvpSlot126.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Each input slot i from 0 to 7 is checked the same way. A stack with
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at any nonzero level is
			// copied to slot i + 10, e.g. slot 0 to slot 10 and slot 7 to slot 17. getOrThrow
			// throws when that enchantment key is not in the world's registry. A stack with
			// neither enchantment is not copied and is gone once slots 0 to 7 are cleared below.
			if (((((entity instanceof Player _pvp146 && _pvp146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot147 ? _pvpSlot147.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp189 && _pvp189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot190 ? _pvpSlot190.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				// Tests the menu type again to bind m8 for writing. The gate already matched it,
				// so this only fails if the menu changed in between.
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m8) {
					{
						// copy() gives a separate stack that keeps the slot 0 item and its
						// enchantments, so slot 10 never shares the stack object held in slot 0.
						ItemStack cp = (entity instanceof Player _pvp261 && _pvp261.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot262 ? _pvpSlot262.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count is read again through getAmountInGUISlot. Once the gate has
						// passed, it is 10 for slot 0.
						cp.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(m8.getSlots().get(10).getItem().copy());
						// The old slot 10 contents were handed to the inventory on the line above,
						// so replacing them here loses nothing. Swapping the two lines would
						// discard them.
						m8.getSlots().get(10).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 1 pairs with slot 11 and follows the same steps as the slot 0 block.
			if (((((entity instanceof Player _pvp309 && _pvp309.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot310 ? _pvpSlot310.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp352 && _pvp352.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot353 ? _pvpSlot353.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				// Binds m13 to the same menu so that slot 11 can be written.
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m13) {
					{
						ItemStack cp = (entity instanceof Player _pvp424 && _pvp424.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot425 ? _pvpSlot425.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Once the gate has passed, slot 1 holds 10 books, so a copy written to
						// slot 11 would carry count 10.
						cp.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(m13.getSlots().get(11).getItem().copy());
						m13.getSlots().get(11).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 pairs with slot 12. At this point the gate has required slot 2 to hold air
			// with count 0.
			if (((((entity instanceof Player _pvp472 && _pvp472.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot473 ? _pvpSlot473.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp515 && _pvp515.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot516 ? _pvpSlot516.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m18) {
					{
						ItemStack cp = (entity instanceof Player _pvp587 && _pvp587.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot588 ? _pvpSlot588.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from the live slot, so it matches whatever slot 2 holds
						// when this line runs.
						cp.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(m18.getSlots().get(12).getItem().copy());
						m18.getSlots().get(12).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 pairs with slot 13, following the same enchantment test and
			// return-then-replace order.
			if (((((entity instanceof Player _pvp635 && _pvp635.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot636 ? _pvpSlot636.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp678 && _pvp678.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot679 ? _pvpSlot679.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m23) {
					{
						ItemStack cp = (entity instanceof Player _pvp750 && _pvp750.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot751 ? _pvpSlot751.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						cp.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(m23.getSlots().get(13).getItem().copy());
						m23.getSlots().get(13).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 pairs with slot 14, following the same steps.
			if (((((entity instanceof Player _pvp798 && _pvp798.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot799 ? _pvpSlot799.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp841 && _pvp841.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot842 ? _pvpSlot842.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m28) {
					{
						ItemStack cp = (entity instanceof Player _pvp913 && _pvp913.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot914 ? _pvpSlot914.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						cp.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(m28.getSlots().get(14).getItem().copy());
						m28.getSlots().get(14).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 pairs with slot 15, following the same steps.
			if (((((entity instanceof Player _pvp961 && _pvp961.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot962 ? _pvpSlot962.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp1004 && _pvp1004.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1005 ? _pvpSlot1005.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m33) {
					{
						ItemStack cp = (entity instanceof Player _pvp1076 && _pvp1076.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1077 ? _pvpSlot1077.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						cp.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(m33.getSlots().get(15).getItem().copy());
						m33.getSlots().get(15).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 pairs with slot 16, following the same steps.
			if (((((entity instanceof Player _pvp1124 && _pvp1124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1125 ? _pvpSlot1125.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp1167 && _pvp1167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1168 ? _pvpSlot1168.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m38) {
					{
						ItemStack cp = (entity instanceof Player _pvp1239 && _pvp1239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1240 ? _pvpSlot1240.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						cp.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(m38.getSlots().get(16).getItem().copy());
						m38.getSlots().get(16).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 pairs with slot 17. This is the last copy step and must run before the
			// clearing below.
			if (((((entity instanceof Player _pvp1287 && _pvp1287.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1288 ? _pvpSlot1288.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false) == true)
					|| (((entity instanceof Player _pvp1330 && _pvp1330.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1331 ? _pvpSlot1331.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? true
									: false) == true))) {
				if (entity instanceof Player
						&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m43) {
					{
						ItemStack cp = (entity instanceof Player _pvp1402 && _pvp1402.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pvpSlot1403 ? _pvpSlot1403.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						// Uses the count of slot 7 as it stands before the clearing.
						cp.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(m43.getSlots().get(17).getItem().copy());
						m43.getSlots().get(17).set(cp);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
			}
			// Clearing comes after all eight copy steps because those steps read slots 0 to 7.
			// Clearing first would leave nothing to copy, and slots 10 to 17 would keep their old
			// contents.
			if (entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor m46) {
				// Slots 0 to 7 are emptied whether or not they were copied. Slot 8 keeps its item.
				m46.getSlots().get(0).set(ItemStack.EMPTY);
				m46.getSlots().get(1).set(ItemStack.EMPTY);
				m46.getSlots().get(2).set(ItemStack.EMPTY);
				m46.getSlots().get(3).set(ItemStack.EMPTY);
				m46.getSlots().get(4).set(ItemStack.EMPTY);
				m46.getSlots().get(5).set(ItemStack.EMPTY);
				m46.getSlots().get(6).set(ItemStack.EMPTY);
				m46.getSlots().get(7).set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			{
				// Player variables live in the PLAYER_VARIABLES data attachment. markSyncDirty
				// after each write flags the change so the new values are sent on.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is set to 0.0 no matter what value it held before.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed the same way, in its own block with its own sync flag.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is overwritten with the fixed value 284.0 no matter what value it held
				// before.
				double _setval = 284.0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Setting LianGu last closes the gate at the top of execute, so repeated calls
				// with the same menu contents do nothing.
				boolean _setval = true;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * Player or its menu is not a MenuAccessor, and an empty slot also gives 0 because
	 * ItemStack.EMPTY has count 0. The index is not range-checked here, so sltid must be a valid
	 * index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Binds the menu by pattern match so that a mismatched menu falls through to the 0 result
		// instead of failing a cast.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A non-null stack returns its count directly, for example 10 for a full slot 0 that
			// passes the gate.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for a non-player, a menu of another type, or a null stack.
		return 0;
	}
}
