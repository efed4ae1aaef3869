/*
 * Checks a fixed recipe in the open mod menu and, when it matches, starts a process by writing the
 * player's synced variables and consuming the input slots. The entry point execute reads menu
 * slots 0–8 through VeldeniaModMenus.MenuAccessor and only proceeds while the LianGu flag is
 * false. Slot 8 must hold LLIANDAOGUGUFANG, slots 0–2 must hold exact item counts and slots 3–7
 * must be empty. On a match it resets LianGuJinDu and lg_ke, sets GuFang to 412 and sets LianGu to
 * true. It then copies each input slot 0–7 whose stack carries either of two mod enchantments into
 * its paired slot 10–17, and finally empties slots 0–7. The helper getAmountInGUISlot supplies
 * every stack count and treats a non-player or a different menu as count 0.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members, so callers use execute directly and never need an instance.
 */
public class Lliandaogugufang2Procedure {
	/**
	 * Expects the entity whose open container is the menu; world is used only to look up the two
	 * enchantment holders through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a Player or its
		// containerMenu is not a MenuAccessor, and an empty stack's item is air, so the slot 8
		// test fails and nothing changes for such callers. Counts must match exactly: slot 0 with
		// 3 wheat seeds, or slot 1 with 1 seed, fails the whole test. Slots 3–7 need both the air
		// item and a count of 0. Because && short-circuits, later slots are not read once an
		// earlier test fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((entity instanceof Player _plrCldSlt0 && _plrCldSlt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt0 ? _mnSlt0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LLIANDAOGUGUFANG
								.get()
						&& ((entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt1 ? _mnSlt1.getSlots().get(0).getItem() : ItemStack.EMPTY)
										.getItem() == Items.WHEAT_SEEDS
								&& getAmountInGUISlot(entity, 0) == 2)
						&& ((entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt2 ? _mnSlt2.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.TIEKEHUAZHONGZI
										.get()
								&& getAmountInGUISlot(entity, 1) == 2)
						&& ((entity instanceof Player _plrCldSlt3 && _plrCldSlt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt3 ? _mnSlt3.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Items.IRON_HOE
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt4 ? _mnSlt4.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt5 ? _mnSlt5.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt6 ? _mnSlt6.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldSlt7 && _plrCldSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt7 ? _mnSlt7.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldSlt8 && _plrCldSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt8 ? _mnSlt8.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			{
				// Writes to the same attached PlayerVariables object the condition read;
				// markSyncDirty comes after all four writes so the sync flag covers them together.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 412;
				// Once LianGu is true, the first test of the condition fails, so repeating the
				// call leaves the menu and variables untouched until LianGu is set back to false.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
			// Each of the eight blocks that follow pairs input slot i (0–7) with output slot 10+i.
			// A stack counts as marked when its level of ben_ming_gu or of lian_gu_shi_bao_liu is
			// non-zero; the ternary turns that into 1 or 0 and compares it with 1. lookupOrThrow
			// and getOrThrow throw if the registry or the enchantment key is missing. Example:
			// slot 0 holding 2 wheat seeds with ben_ming_gu at level 1 gives 1 == 1, so the block
			// runs.
			if ((((entity instanceof Player _plrCldSlt9 && _plrCldSlt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt9 ? _mnSlt9.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt10 ? _mnSlt10.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
				// Whatever sits in slot 10 goes back to the player's inventory first, as a copy,
				// so it is not lost when the next statement overwrites the slot.
				_plr0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
				// Slot 10 receives a copy of slot 0 at its current count; in the example, 2 seeds
				// in slot 0 become 2 seeds in slot 10. This must run before slots 0–7 are emptied
				// below, or the copy would be of an empty stack.
				_menu0.getSlots().get(10)
						.set(((entity instanceof Player _plrCldItem0 && _plrCldItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem0 ? _mnItem0.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 0))));
				// Sends the slot changes to the menu's listeners right after each transfer.
				_plr0.containerMenu.broadcastChanges();
			}
			// Same rule for slot 1 and slot 11; slot 1 held 2 TIEKEHUAZHONGZI when the recipe
			// matched, so a marked stack puts 2 of them into slot 11.
			if ((((entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt11 ? _mnSlt11.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt12 ? _mnSlt12.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				_plr1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				_menu1.getSlots().get(11)
						.set(((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem1 ? _mnItem1.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 1))));
				_plr1.containerMenu.broadcastChanges();
			}
			// Slot 2 pairs with slot 12; the recipe accepted exactly 1 iron hoe there, so a marked
			// hoe lands in slot 12 with count 1.
			if ((((entity instanceof Player _plrCldSlt13 && _plrCldSlt13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt13 ? _mnSlt13.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt14 ? _mnSlt14.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				_plr2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
				_menu2.getSlots().get(12)
						.set(((entity instanceof Player _plrCldItem2 && _plrCldItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem2 ? _mnItem2.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 2))));
				_plr2.containerMenu.broadcastChanges();
			}
			// Slots 3–7 pair with slots 13–17 by the same rule, each test reading the current
			// stack in its input slot with getEnchantmentLevel.
			if ((((entity instanceof Player _plrCldSlt15 && _plrCldSlt15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt15 ? _mnSlt15.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt16 ? _mnSlt16.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				_plr3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
				_menu3.getSlots().get(13)
						.set(((entity instanceof Player _plrCldItem3 && _plrCldItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem3 ? _mnItem3.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 3))));
				_plr3.containerMenu.broadcastChanges();
			}
			// Slot 4 to slot 14, in the same order: return slot 14's contents, then copy.
			if ((((entity instanceof Player _plrCldSlt17 && _plrCldSlt17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt17 ? _mnSlt17.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt18 ? _mnSlt18.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				_plr4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
				_menu4.getSlots().get(14)
						.set(((entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem4 ? _mnItem4.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 4))));
				_plr4.containerMenu.broadcastChanges();
			}
			// Slot 5 to slot 15, in the same order as above.
			if ((((entity instanceof Player _plrCldSlt19 && _plrCldSlt19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt19 ? _mnSlt19.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt20 && _plrCldSlt20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt20 ? _mnSlt20.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				_plr5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
				_menu5.getSlots().get(15)
						.set(((entity instanceof Player _plrCldItem5 && _plrCldItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem5 ? _mnItem5.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 5))));
				_plr5.containerMenu.broadcastChanges();
			}
			// Slot 6 to slot 16, in the same order as above.
			if ((((entity instanceof Player _plrCldSlt21 && _plrCldSlt21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt21 ? _mnSlt21.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt22 ? _mnSlt22.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				_plr6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
				_menu6.getSlots().get(16)
						.set(((entity instanceof Player _plrCldItem6 && _plrCldItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem6 ? _mnItem6.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 6))));
				_plr6.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldSlt23 && _plrCldSlt23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt23 ? _mnSlt23.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _plrCldSlt24 && _plrCldSlt24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt24 ? _mnSlt24.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				// Slot 17 is the last output; its old contents go back to the inventory before the
				// copy from slot 7 replaces them.
				_plr7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
				_menu7.getSlots().get(17)
						.set(((entity instanceof Player _plrCldItem7 && _plrCldItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnItem7 ? _mnItem7.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copyWithCount(getAmountInGUISlot(entity, 7))));
				_plr7.containerMenu.broadcastChanges();
			}
			{
				// Consumes the inputs: slots 0–7 are emptied whether or not any of them was
				// copied, while slot 8 is left as it is. This block comes last so that every copy
				// above read the original stacks.
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight clears sends the emptied slots together.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a Player with
	 * a MenuAccessor menu open; both the recipe test and every copyWithCount call use it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlt) {
			ItemStack stack = _mnSlt.getSlots().get(sltid).getItem();
			// A null stack also yields 0, and an empty stack already reports count 0 through
			// getCount.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
