/*
 * Applies a fixed recipe in a mod menu to the player: when the player's LianGu flag is off and the
 * menu slots hold the exact ingredients, the input slots are consumed and the player's variables
 * are reset and flagged. Slot 8 must hold XIE_YAN_GU_GU_FANG, slots 0 to 2 exactly 20
 * GUCAIYUANSHI, 20 GUCAIXIANXUE and 10 QI_BAO_HUA, and slots 3 to 7 must be empty. Before slots 0
 * to 7 are emptied, any of them whose stack carries either of two mod enchantments is copied into
 * the matching slot 10 to 17, and that slot's previous contents go back to the player's inventory.
 * getAmountInGUISlot is the count reader shared by the recipe test and by those copies.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no fields, so each call reads the open menu and the player's attached variables afresh and
 * depends on nothing from earlier calls.
 */
public class XieYanGuGuFang2Procedure {
	/**
	 * Does nothing unless the entity is a player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor; any other entity or menu reads as ItemStack.EMPTY and fails
	 * the recipe check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed before the next line, whose LianGu read calls entity.getData before any
		// instanceof Player test is made.
		if (entity == null)
			return;
		// The whole recipe is one short-circuit chain: LianGu must be false, then slot 8 is
		// tested, then slots 0 to 7 in order, each on both item type and exact count. Exact
		// equality means 21 GUCAIYUANSHI fails just as 19 does. An empty slot passes the AIR test
		// because an empty stack reports the air item and a count of 0. Once LianGu is set true at
		// the end, this chain fails and repeated calls do nothing while the flag stays true.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plrSlotSlot1 && _plrSlotSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot1
						? _mSlotsSlot1.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIE_YAN_GU_GU_FANG.get()
						&& (((entity instanceof Player _plrSlotSlot2 && _plrSlotSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot2
								? _mSlotsSlot2.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 20)
								&& (((entity instanceof Player _plrSlotSlot3 && _plrSlotSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot3
										? _mSlotsSlot3.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 1) == 20
										&& (((entity instanceof Player _plrSlotSlot4
												&& _plrSlotSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot4
														? _mSlotsSlot4.getSlots().get(2).getItem()
														: ItemStack.EMPTY)
												.getItem() == VeldeniaModBlocks.QI_BAO_HUA.get().asItem()
												&& getAmountInGUISlot(entity, 2) == 10)
												&& (((entity instanceof Player _plrSlotSlot5
														&& _plrSlotSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot5
																? _mSlotsSlot5.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
														&& (((entity instanceof Player _plrSlotSlot6
																&& _plrSlotSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot6
																		? _mSlotsSlot6.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
																&& (((entity instanceof Player _plrSlotSlot7
																		&& _plrSlotSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot7
																				? _mSlotsSlot7.getSlots().get(5).getItem()
																				: ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
																		&& (((entity instanceof Player _plrSlotSlot8
																				&& _plrSlotSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot8
																						? _mSlotsSlot8.getSlots().get(6).getItem()
																						: ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
																				&& ((entity instanceof Player _plrSlotSlot9
																						&& _plrSlotSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsSlot9
																								? _mSlotsSlot9.getSlots().get(7).getItem()
																								: ItemStack.EMPTY)
																						.getItem() == Blocks.AIR.asItem()
																						&& getAmountInGUISlot(entity, 7) == 0))))))))))))) {
			// Slot 0 is kept only if its stack has a nonzero level of veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu; each ternary maps a level to 1 or 0, so the test is
			// simply level != 0. getOrThrow throws if a key is absent from the enchantment
			// registry, so both enchantments must be registered for the call to finish. The
			// trailing instanceof tests bind _player and _mSlot10 for the body.
			if ((((entity instanceof Player _isEnchSlotSlot0 && _isEnchSlotSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot0
					? _isEnchMSlotSlot0.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot1 && _isEnchSlotSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot1
							? _isEnchMSlotSlot1.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot10) {
				// Copying gives slot 10 its own stack object, separate from the one slot 0 holds
				// until it is cleared below, so the two slots never share one mutable ItemStack.
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
				// The count is read again through the helper; since the recipe demanded exactly 20
				// in slot 0, the copy ends with 20 items.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held is handed to the player's inventory before the overwrite
				// below, which would otherwise lose it. A copy is handed over so the inventory's
				// stack is distinct from the object still sitting in slot 10.
				_player.getInventory().placeItemBackInInventory(_mSlot10.getSlots().get(10).getItem().copy());
				// Source slot i always maps to slot i + 10: 0 to 10, 1 to 11, and so on up to 7 to
				// 17.
				_mSlot10.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents to the client so the menu shows the moved stack
				// and the returned item.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 1 into slot 11; with the recipe's 20
			// GUCAIXIANXUE the preserved stack holds 20.
			if ((((entity instanceof Player _isEnchSlotSlot2 && _isEnchSlotSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot2
					? _isEnchMSlotSlot2.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot3 && _isEnchSlotSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot3
							? _isEnchMSlotSlot3.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot11) {
				// Copied for the same reason as slot 0's stack, since slot 1 is also emptied
				// later.
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's old contents are returned first, keeping the return-then-overwrite
				// order.
				_player.getInventory().placeItemBackInInventory(_mSlot11.getSlots().get(11).getItem().copy());
				_mSlot11.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for slot 2 into slot 12; the preserved stack holds the 10 QI_BAO_HUA the
			// recipe requires.
			if ((((entity instanceof Player _isEnchSlotSlot4 && _isEnchSlotSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot4
					? _isEnchMSlotSlot4.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot5 && _isEnchSlotSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot5
							? _isEnchMSlotSlot5.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot12) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's old contents go back to the player before it is overwritten.
				_player.getInventory().placeItemBackInInventory(_mSlot12.getSlots().get(12).getItem().copy());
				_mSlot12.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 3 into slot 13.
			if ((((entity instanceof Player _isEnchSlotSlot6 && _isEnchSlotSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot6
					? _isEnchMSlotSlot6.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot7 && _isEnchSlotSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot7
							? _isEnchMSlotSlot7.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot13) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// Returns slot 13's old contents first, as in every block here.
				_player.getInventory().placeItemBackInInventory(_mSlot13.getSlots().get(13).getItem().copy());
				_mSlot13.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 4 into slot 14.
			if ((((entity instanceof Player _isEnchSlotSlot8 && _isEnchSlotSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot8
					? _isEnchMSlotSlot8.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot9 && _isEnchSlotSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot9
							? _isEnchMSlotSlot9.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot14) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mSlot14.getSlots().get(14).getItem().copy());
				_mSlot14.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 5 into slot 15.
			if ((((entity instanceof Player _isEnchSlotSlot10 && _isEnchSlotSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot10
					? _isEnchMSlotSlot10.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot11 && _isEnchSlotSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot11
							? _isEnchMSlotSlot11.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot15) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mSlot15.getSlots().get(15).getItem().copy());
				_mSlot15.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 6 into slot 16.
			if ((((entity instanceof Player _isEnchSlotSlot12 && _isEnchSlotSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot12
					? _isEnchMSlotSlot12.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot13 && _isEnchSlotSlot13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot13
							? _isEnchMSlotSlot13.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot16) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mSlot16.getSlots().get(16).getItem().copy());
				_mSlot16.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test and move for slot 7 into slot 17, the last of the eight.
			if ((((entity instanceof Player _isEnchSlotSlot14 && _isEnchSlotSlot14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot14
					? _isEnchMSlotSlot14.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _isEnchSlotSlot15 && _isEnchSlotSlot15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _isEnchMSlotSlot15
							? _isEnchMSlotSlot15.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot17) {
				ItemStack _setstack = (entity instanceof Player _plrSlotSlot
						&& _plrSlotSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// Slot 17's old contents are returned before the overwrite, matching the other
				// seven blocks.
				_player.getInventory().placeItemBackInInventory(_mSlot17.getSlots().get(17).getItem().copy());
				_mSlot17.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clears the eight input slots only after every preserved copy exists; doing this
			// first would leave empty stacks to copy. Slot 8 with XIE_YAN_GU_GU_FANG is not
			// cleared, and slots 10 to 17 keep whatever was moved in.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCl) {
				{
					// Setting EMPTY consumes the whole stack whatever its count, here the 20
					// GUCAIYUANSHI checked above.
					_mSlotCl.getSlots().get(0).set(ItemStack.EMPTY);
				}
				{
					_mSlotCl.getSlots().get(1).set(ItemStack.EMPTY);
				}
				{
					// Consumes the 10 QI_BAO_HUA from slot 2.
					_mSlotCl.getSlots().get(2).set(ItemStack.EMPTY);
				}
				{
					// Slots 3 to 7 were required empty, so these sets leave them as they were.
					_mSlotCl.getSlots().get(3).set(ItemStack.EMPTY);
				}
				{
					_mSlotCl.getSlots().get(4).set(ItemStack.EMPTY);
				}
				{
					_mSlotCl.getSlots().get(5).set(ItemStack.EMPTY);
				}
				{
					_mSlotCl.getSlots().get(6).set(ItemStack.EMPTY);
				}
				{
					_mSlotCl.getSlots().get(7).set(ItemStack.EMPTY);
				}
				// A single broadcast after all eight clears sends the emptied slots to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Variables are updated last, on every recipe match, whether or not any slot was
				// preserved above.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart from 0 on each match.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang receives the fixed value 346, the only value this procedure writes to it.
				_vars.GuFang = 346;
				// This is the flag tested first in the recipe chain, so setting it blocks further
				// runs while it stays true.
				_vars.LianGu = true;
				// Called once after all four writes, so one sync mark covers every change made
				// here.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * for a non-player, for another menu type, or for a null stack. An empty slot also gives 0,
	 * since an empty ItemStack reports a count of 0, which is what lets the recipe's == 0 tests
	 * pass for slots 3 to 7. sltid is used directly as a list index, so it must lie within the
	 * menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same instanceof pair as the item reads in execute, so count and item type
		// always come from the same menu.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for any other open menu, or when the slot yields null.
		return 0;
	}
}
