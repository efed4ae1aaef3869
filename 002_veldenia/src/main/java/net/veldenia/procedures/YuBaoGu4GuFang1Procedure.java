/*
 * Checks a custom menu for one exact set of inputs and, when it matches, starts a process driven
 * by the player's stored variables. It runs only while the player's LianGu flag is false. Slot 8
 * must hold a YU_BAO_GU_4_GU_FANG, and input slots 0–7 must hold a fixed layout of items and
 * counts. On a match, each input carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is
 * copied into output slot 10 + i, and then slots 0–7 are emptied. Finally it zeroes two scoreboard
 * scores and three player variables, and applies a short LGKE effect on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; all data is read from the entity's open menu, its attached player variables and
 * the level scoreboard on each call.
 */
public class YuBaoGu4GuFang1Procedure {
	/**
	 * Every slot read goes through the player's current containerMenu, so this only acts while a
	 * menu implementing MenuAccessor is open. Otherwise each guarded read falls back to
	 * ItemStack.EMPTY and the recipe checks fail.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any menu or variable access, so no state is touched.
		if (entity == null)
			return;
		// Returns without action while LianGu is true, so the menu cannot be refilled or reset
		// while that flag is set.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Slot 8 is checked for item type only, never for count, and it is not cleared below,
			// so the same recipe item can trigger this procedure again. Slot 0 must hold exactly
			// one YU_BAO_GU_3.
			if (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_4_GU_FANG.get())
					&& (((entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem1 ? _mCldRem1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_3.get())
							&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 0) == 1))) {
				// Slot 1 needs a second, separate YU_BAO_GU_3 of count exactly 1. Two in one slot
				// fail the count check.
				if ((((entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem2 ? _mCldRem2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_3.get())
						&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 1) == 1))) {
					// Slot 2 needs a full stack: exactly 64 GUCAIYUANSHI. Sixty-three or fewer do
					// not match.
					if ((((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem3 ? _mCldRem3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 2) == 64))) {
						// Slots 3 to 7 must be empty. An empty stack reports the air item and a
						// count of 0, so both halves of each test hold only when nothing is in the
						// slot.
						if ((((entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem4 ? _mCldRem4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 3) == 0))) {
							if ((((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem5 ? _mCldRem5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 4) == 0))) {
								if ((((entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem6 ? _mCldRem6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 5) == 0))) {
									if ((((entity instanceof Player _plrCldRem7 && _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem7 ? _mCldRem7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 6) == 0))) {
										if (((entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem8 ? _mCldRem8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
												&& (YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 7) == 0)) {
											// The enchantment level is folded to 1 or 0 and
											// compared with 1, which amounts to a non-zero check;
											// level 2 of lian_gu_shi_bao_liu gives 2 != 0 → 1 →
											// match. getOrThrow throws if either enchantment key
											// is missing from the registry, which stops the whole
											// procedure before any slot is cleared.
											if ((((entity instanceof Player _plrCldRem9
													? _plrCldRem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem9 ? _mCldRem9.getSlots().get(0).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem10 && _plrCldRem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem10
															? _mCldRem10.getSlots().get(0).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 0. Each input i maps to slot
													// 10 + i (input 7 maps to slot 17). Whatever the
													// output slot held goes to the player's inventory first.
													final int _slotid = 10;
													// The count is taken from the input slot as it is
													// now. For slot 0 it is always 1, because the recipe
													// check above forced that.
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 0);
													// A copy is made so the output slot gets its own
													// stack object, and the later change to the input
													// slot cannot alias it.
													final ItemStack _setstack = (entity instanceof Player _plrCldRem11 && _plrCldRem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem11
															? _mCldRem11.getSlots().get(0).getItem()
															: ItemStack.EMPTY).copy();
													// The copy already carries the input's count, so
													// this leaves it unchanged. For slot 2 it stays 64.
													_setstack.setCount(_amount);
													// The old output contents are copied out before the
													// slot is overwritten on the next line. Reversing
													// the two lines would lose whatever was already in
													// slot 10.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													// Replaces the output slot's stack. The input slot
													// still holds its original item until the clearing
													// block further down.
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Slot 1 gets the same non-zero test for either
											// enchantment. If this second YU_BAO_GU_3 is
											// enchanted, it moves to slot 11, independently of
											// what happened to slot 0.
											if ((((entity instanceof Player _plrCldRem12
													? _plrCldRem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem12 ? _mCldRem12.getSlots().get(1).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem13 && _plrCldRem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem13
															? _mCldRem13.getSlots().get(1).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 1. It follows the 10 + i
													// rule.
													final int _slotid = 11;
													// Always 1 here, because slot 1 was required to hold
													// exactly one item.
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 1);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem14 && _plrCldRem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem14
															? _mCldRem14.getSlots().get(1).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Any stack already in slot 11 goes to the player's
													// inventory before the slot is overwritten.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Slot 2 holds the 64 GUCAIYUANSHI. If that stack
											// carries either enchantment, all 64 are preserved
											// into slot 12.
											if ((((entity instanceof Player _plrCldRem15
													? _plrCldRem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem15 ? _mCldRem15.getSlots().get(2).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem16 && _plrCldRem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem16
															? _mCldRem16.getSlots().get(2).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 2.
													final int _slotid = 12;
													// Always 64 here, because the recipe check required
													// a full stack in slot 2.
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 2);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem17 && _plrCldRem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem17
															? _mCldRem17.getSlots().get(2).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Existing slot 12 contents are returned to the
													// inventory first, as with the other outputs.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Slots 3 to 7 were required to be empty, so their
											// enchantment level is 0 and these remaining branches
											// do not fire under the current recipe checks.
											if ((((entity instanceof Player _plrCldRem18
													? _plrCldRem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem18 ? _mCldRem18.getSlots().get(3).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem19 && _plrCldRem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem19
															? _mCldRem19.getSlots().get(3).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 3.
													final int _slotid = 13;
													// Would be 0, because slot 3 passed the emptiness
													// check.
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 3);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem20 && _plrCldRem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem20
															? _mCldRem20.getSlots().get(3).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Slot 13's previous contents go back to the
													// inventory before it is overwritten.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Same enchantment test for input slot 4.
											if ((((entity instanceof Player _plrCldRem21
													? _plrCldRem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem21 ? _mCldRem21.getSlots().get(4).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem22 && _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem22
															? _mCldRem22.getSlots().get(4).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 4.
													final int _slotid = 14;
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 4);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem23 && _plrCldRem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem23
															? _mCldRem23.getSlots().get(4).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Slot 14's previous contents go to the inventory
													// before replacement.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Same enchantment test for input slot 5.
											if ((((entity instanceof Player _plrCldRem24
													? _plrCldRem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem24 ? _mCldRem24.getSlots().get(5).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem25 && _plrCldRem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem25
															? _mCldRem25.getSlots().get(5).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 5.
													final int _slotid = 15;
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 5);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem26 && _plrCldRem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem26
															? _mCldRem26.getSlots().get(5).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Slot 15's previous contents go to the inventory
													// before replacement.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Same enchantment test for input slot 6.
											if ((((entity instanceof Player _plrCldRem27
													? _plrCldRem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem27 ? _mCldRem27.getSlots().get(6).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem28 && _plrCldRem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem28
															? _mCldRem28.getSlots().get(6).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 6.
													final int _slotid = 16;
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 6);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem29 && _plrCldRem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem29
															? _mCldRem29.getSlots().get(6).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Slot 16's previous contents go to the inventory
													// before replacement.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Same enchantment test for input slot 7, the last
											// input.
											if ((((entity instanceof Player _plrCldRem30
													? _plrCldRem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem30 ? _mCldRem30.getSlots().get(7).getItem() : ItemStack.EMPTY
													: ItemStack.EMPTY).getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
													? 1
													: 0) == 1
													|| ((entity instanceof Player _plrCldRem31 && _plrCldRem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem31
															? _mCldRem31.getSlots().get(7).getItem()
															: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1)
													&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Output slot for input 7, the highest output index
													// written.
													final int _slotid = 17;
													final int _amount = YuBaoGu4GuFang1Procedure.getAmountInGUISlot(entity, 7);
													final ItemStack _setstack = (entity instanceof Player _plrCldRem32 && _plrCldRem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem32
															? _mCldRem32.getSlots().get(7).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(_amount);
													// Slot 17's previous contents go to the inventory
													// before replacement.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											// Runs after every copy above has read its input, so
											// the copies see the inputs before they are wiped.
											// Inputs without either enchantment are not copied
											// anywhere and are consumed here. Slots 8 and 9 are
											// left untouched.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Clears the first YU_BAO_GU_3 input.
													final int _slotid = 0;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													// Clears the second YU_BAO_GU_3 input.
													final int _slotid = 1;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													// Clears the 64-count GUCAIYUANSHI input.
													final int _slotid = 2;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													// Slots 3 to 7 were already empty, so these writes
													// reset them to the same empty state.
													final int _slotid = 3;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													final int _slotid = 4;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													final int _slotid = 5;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													final int _slotid = 6;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												{
													final int _slotid = 7;
													final ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(_slotid).set(_setstack);
												}
												((Player) entity).containerMenu.broadcastChanges();
											}
											{
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// getObjective returns null when the objective does
												// not exist yet. It is then created as a dummy
												// integer objective, so the score write below always
												// has a target.
												Objective _so = _sc.getObjective("中途加材料1");
												if (_so == null)
													_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// and forced to 0, even if it held a value from an
												// earlier run.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												Entity _ent = entity;
												Scoreboard _sc2 = _ent.level().getScoreboard();
												// The second objective is handled the same way:
												// created on demand, then the player's score is set
												// to 0.
												Objective _so2 = _sc2.getObjective("中途加材料2");
												if (_so2 == null)
													_so2 = _sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so2).set(0);
											}
											{
												// Each variable change is made on the attachment
												// fetched from the entity and is followed by
												// markSyncDirty. New writes here should keep that
												// pairing.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// Resets LianGuJinDu to 0 at the start of this
												// recipe's process.
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// lg_ke is also reset to 0.
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang is set to the fixed value 509, which other
												// code reading this variable compares against.
												_vars.GuFang = 509;
												_vars.markSyncDirty();
											}
											// The effect is added only on the server side. It
											// lasts 2 ticks with amplifier 1, and both the ambient
											// and visible flags are false.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given menu slot. It falls back to 0 when the entity is not a
	 * player or the open menu does not implement MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int guiSlot) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(guiSlot).getItem();
			// The null check keeps a slot with a null stack from throwing. Such a slot counts as
			// 0, the same as an empty stack.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// 0 is returned both for no matching menu and for a null stack, so callers cannot tell
		// those cases from an empty slot.
		return 0;
	}
}
