/*
 * Runs one crafting step in a custom player menu. The step needs LianGu to be false, the
 * YIZHUANJUNHAOGUGUFANG item in slot 8, exactly 1 YU_JUN_GU, 10 GUCAIXIANXUE, 10 GUCAIYUANSHI and
 * 1 LINGYANGJIAO in slots 0-3, and air in slots 4-7. When all of that holds, each of slots 0-7
 * whose stack carries the veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu enchantment is
 * copied to the slot ten higher, after that slot's old contents go back to the player's inventory.
 * Slots 0-7 are then emptied and four player variables are rewritten, which sets LianGu to true.
 * getAmountInGUISlot supplies every stack count that the checks and copies read.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Static code with no fields, so it keeps no state between calls; each call reads the player's
 * open menu again, and the result depends on what containerMenu is at that moment.
 */
public class YizhuanjunhaoguzhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry. Nothing changes unless entity is a
	 * Player whose open menu is a VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before getData or any slot access could be reached.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or the menu
		// is another type. The item of EMPTY is air and never the recipe item, so in that case the
		// craft is skipped. Counts must match exactly: 11 GUCAIXIANXUE in slot 1 fails just as 9
		// does. Slots 4-7 pass only when their item is air and getAmountInGUISlot reports 0 for
		// them.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// slot 8 holds the recipe, slots 0-7 the exact ingredients
			if ((entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem8
					? cachedMenuRem8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANJUNHAOGUGUFANG.get()
					&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem0
							? cachedMenuRem0.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_JUN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem1
									? cachedMenuRem1.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 1) == 10)
									&& (((entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem2
											? cachedMenuRem2.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 10)
											&& (((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem3
													? cachedMenuRem3.getSlots().get(3).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGYANGJIAO.get()
													&& getAmountInGUISlot(entity, 3) == 1)
													&& (((entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem4
															? cachedMenuRem4.getSlots().get(4).getItem()
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
															&& (((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem5
																	? cachedMenuRem5.getSlots().get(5).getItem()
																	: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
																	&& ((entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem6
																			? cachedMenuRem6.getSlots().get(6).getItem()
																			: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																			&& getAmountInGUISlot(entity, 6) == 0)
																			&& ((entity instanceof Player _plrCldRem7
																					&& _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor cachedMenuRem7
																							? cachedMenuRem7.getSlots().get(7).getItem()
																							: ItemStack.EMPTY)
																					.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))))))) {
				// bound or preserved gu are returned through the output slots 10-17
				if (((((entity instanceof Player _plrCldRem9 && _plrCldRem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem9
						? _mcRem9.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem10 && _plrCldRem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem10
								? _mcRem10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
					// The copy gives output slot 10 its own stack, independent of the stack in
					// slot 0, which the clearing step below replaces with EMPTY.
					ItemStack _copyBundle0 = (entity instanceof Player _plrCldBnd0 && _plrCldBnd0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd0
							? _mcBnd0.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// Example: slot 0 passed the check with a count of 1, so the stack placed in
					// slot 10 also has a count of 1.
					_copyBundle0.setCount(getAmountInGUISlot(entity, 0));
					// The stack already in slot 10 goes back to the player's inventory first, and
					// placeItemBackInInventory drops whatever does not fit. Without this, set() on
					// the next line would overwrite that stack and it would be lost.
					_plr0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
					// The whole output slot is replaced, not merged, so an enchanted gu never
					// stacks onto what was in slot 10 before.
					_menu0.getSlots().get(10).set(_copyBundle0);
					// Sends the changed slot contents to the client that is viewing this menu.
					_plr0.containerMenu.broadcastChanges();
				}
				// The form != 0 ? 1 : 0) == 1 just tests for a nonzero level. The || stops early,
				// so the lian_gu_shi_bao_liu lookup runs only when ben_ming_gu is absent.
				// getOrThrow throws if either key is missing from the enchantment registry, which
				// would end the craft before the clearing step.
				if (((((entity instanceof Player _plrCldRem11 && _plrCldRem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem11
						? _mcRem11.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem12 && _plrCldRem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem12
								? _mcRem12.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
					// Same pattern for slot 1, which maps to output slot 11.
					ItemStack _copyBundle1 = (entity instanceof Player _plrCldBnd1 && _plrCldBnd1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd1
							? _mcBnd1.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// Example: an enchanted stack of 10 GUCAIXIANXUE arrives in slot 11 as a
					// single stack of 10.
					_copyBundle1.setCount(getAmountInGUISlot(entity, 1));
					// Returns the old contents of slot 11 to the inventory before they are
					// overwritten.
					_plr1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
					_menu1.getSlots().get(11).set(_copyBundle1);
					// Syncs slot 11 and the inventory change to the client.
					_plr1.containerMenu.broadcastChanges();
				}
				// Slot 2 maps to output slot 12 by the same rule of adding ten.
				if (((((entity instanceof Player _plrCldRem13 && _plrCldRem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem13
						? _mcRem13.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem14 && _plrCldRem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem14
								? _mcRem14.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
					// The GUCAIYUANSHI stack is copied before slot 2 is cleared further down.
					ItemStack _copyBundle2 = (entity instanceof Player _plrCldBnd2 && _plrCldBnd2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd2
							? _mcBnd2.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// An enchanted stack of 10 in slot 2 arrives in slot 12 as a single stack of
					// 10.
					_copyBundle2.setCount(getAmountInGUISlot(entity, 2));
					// Keeps whatever sat in slot 12 by returning it to the player's inventory.
					_plr2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
					_menu2.getSlots().get(12).set(_copyBundle2);
					_plr2.containerMenu.broadcastChanges();
				}
				// Slot 3 maps to output slot 13.
				if (((((entity instanceof Player _plrCldRem15 && _plrCldRem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem15
						? _mcRem15.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem16 && _plrCldRem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem16
								? _mcRem16.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
					ItemStack _copyBundle3 = (entity instanceof Player _plrCldBnd3 && _plrCldBnd3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd3
							? _mcBnd3.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The count is 1 here, because the recipe check needs exactly one
					// LINGYANGJIAO.
					_copyBundle3.setCount(getAmountInGUISlot(entity, 3));
					_plr3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
					// Replaces slot 13 only after its old stack was handed back on the line above.
					_menu3.getSlots().get(13).set(_copyBundle3);
					_plr3.containerMenu.broadcastChanges();
				}
				// Slot 4 maps to output slot 14 and goes through the same enchantment test.
				if (((((entity instanceof Player _plrCldRem17 && _plrCldRem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem17
						? _mcRem17.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem18 && _plrCldRem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem18
								? _mcRem18.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
					ItemStack _copyBundle4 = (entity instanceof Player _plrCldBnd4 && _plrCldBnd4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd4
							? _mcBnd4.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, the same source the recipe check
					// read.
					_copyBundle4.setCount(getAmountInGUISlot(entity, 4));
					_plr4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
					// Writes the copy into output slot 14.
					_menu4.getSlots().get(14).set(_copyBundle4);
					_plr4.containerMenu.broadcastChanges();
				}
				// Slot 5 maps to output slot 15.
				if (((((entity instanceof Player _plrCldRem19 && _plrCldRem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem19
						? _mcRem19.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem20 && _plrCldRem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem20
								? _mcRem20.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
					ItemStack _copyBundle5 = (entity instanceof Player _plrCldBnd5 && _plrCldBnd5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd5
							? _mcBnd5.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the slot 5 stack, as the other slots do.
					_copyBundle5.setCount(getAmountInGUISlot(entity, 5));
					_plr5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
					// Writes the copy into output slot 15 after its old stack was returned.
					_menu5.getSlots().get(15).set(_copyBundle5);
					_plr5.containerMenu.broadcastChanges();
				}
				// Slot 6 maps to output slot 16.
				if (((((entity instanceof Player _plrCldRem21 && _plrCldRem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem21
						? _mcRem21.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem22 && _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem22
								? _mcRem22.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
					ItemStack _copyBundle6 = (entity instanceof Player _plrCldBnd6 && _plrCldBnd6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd6
							? _mcBnd6.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_copyBundle6.setCount(getAmountInGUISlot(entity, 6));
					_plr6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
					// Writes the copy into output slot 16.
					_menu6.getSlots().get(16).set(_copyBundle6);
					_plr6.containerMenu.broadcastChanges();
				}
				// Slot 7 maps to output slot 17, the last of the eight pairs.
				if (((((entity instanceof Player _plrCldRem23 && _plrCldRem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem23
						? _mcRem23.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem24 && _plrCldRem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcRem24
								? _mcRem24.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
					ItemStack _copyBundle7 = (entity instanceof Player _plrCldBnd7 && _plrCldBnd7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcBnd7
							? _mcBnd7.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_copyBundle7.setCount(getAmountInGUISlot(entity, 7));
					_plr7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
					// Writes the copy into output slot 17.
					_menu7.getSlots().get(17).set(_copyBundle7);
					_plr7.containerMenu.broadcastChanges();
				}
				// Clearing has to come after all eight copies, because each copy reads its own
				// input slot. If the order were reversed, the output slots would receive empty
				// stacks. The recipe in slot 8 and the output slots 10-17 are not touched here.
				if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
					// Each input slot is set to EMPTY outright instead of being shrunk by its
					// count, so the full stacks the recipe check required are all consumed.
					_menu8.getSlots().get(0).set(ItemStack.EMPTY);
					_menu8.getSlots().get(1).set(ItemStack.EMPTY);
					_menu8.getSlots().get(2).set(ItemStack.EMPTY);
					_menu8.getSlots().get(3).set(ItemStack.EMPTY);
					_menu8.getSlots().get(4).set(ItemStack.EMPTY);
					_menu8.getSlots().get(5).set(ItemStack.EMPTY);
					_menu8.getSlots().get(6).set(ItemStack.EMPTY);
					_menu8.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_plr8.containerMenu.broadcastChanges();
				}
				{
					// The craft is finished; the four fields below are written only after the
					// slots have changed.
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// LianGuJinDu restarts at 0 on each successful craft.
					_vars.LianGuJinDu = 0;
					// lg_ke is also reset to 0.
					_vars.lg_ke = 0;
					// GuFang is set to the fixed value 334 on every successful craft.
					_vars.GuFang = 334;
					// While LianGu stays true, the check at the top fails, so one recipe match
					// crafts once and later calls do nothing.
					_vars.LianGu = true;
					// Called once, after all four fields have been written.
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, the menu is another type, or the slot holds null.
	 * An empty stack also reports 0 through getCount, which is why the checks on slots 4-7 can
	 * expect 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mimpl) {
			// sltid is used directly as the index into the menu's slot list.
			ItemStack _stk = _mimpl.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// The fallback for every case where no matching menu or stack is found.
		return 0;
	}
}
