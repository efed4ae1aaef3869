/*
 * Performs a crafting step in a custom container menu. It runs only when the player's LianGu flag
 * is off, slot 8 holds the SHENGJIJIUHULUGUFANG item, slots 0–2 each hold exactly one specific
 * ingredient and slots 3–7 are empty. Each input stack carrying either of two named enchantments
 * is copied into slot i + 10, once that slot's old item has gone to the player's inventory. Then
 * slots 0–7 are wiped. Last, a scoreboard score and three synced player variables are reset or
 * set, and a brief hidden effect is applied on the server. getAmountInGUISlot supplies every
 * count, for checks and copies alike.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static code and keeps no state between calls, so every call reads the entity, its
 * open menu and its attached player data afresh.
 */
public class ShengjijiuhuluzhizuoProcedure {
	/**
	 * Does nothing unless every nested check passes. world is used only to look up the two
	 * enchantments through its registry access; all slot data comes from the entity's open menu as
	 * it stands at the moment of the call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any menu or data access.
		if (entity == null)
			return;
		// The whole recipe is skipped while LianGu is true on the entity's PLAYER_VARIABLES
		// attachment; this method reads that flag but never changes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Each slot read falls back to ItemStack.EMPTY when the entity isn't a player or its
			// open menu isn't a MenuAccessor, and an empty stack's item is air, never a mod item,
			// so any other menu fails here. Only the item in slot 8 is tested, not its count, and
			// slot 8 is never cleared below, so it stays after crafting.
			if ((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck100
					? _mCldCheck100.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGJIJIUHULUGUFANG.get()) {
				// Slots 0–2 each need their exact item with a count of exactly 1; a stack of two
				// CANFENGGU fails this test, so surplus ingredients block the recipe rather than
				// being partly consumed.
				if (((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck103
						? _mCldCheck103.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANFENGGU.get())
						&& (getAmountInGUISlot(entity, 0) == 1)) {
					// Second required ingredient, under the same exactly-one rule as slot 0.
					if (((entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck106
							? _mCldCheck106.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())
							&& (getAmountInGUISlot(entity, 1) == 1)) {
						// Third required ingredient; once this passes, every needed input is in
						// place.
						if (((entity instanceof Player _plrCldCheck109 && _plrCldCheck109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck109
								? _mCldCheck109.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_WEI_JIU_CHONG.get())
								&& (getAmountInGUISlot(entity, 2) == 1)) {
							// Slots 3–7 must be truly empty: an empty stack reports the air item
							// and a count of 0, so both halves of the test hold only when nothing
							// sits in the slot.
							if (((entity instanceof Player _plrCldCheck112 && _plrCldCheck112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck112
									? _mCldCheck112.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 3) == 0)) {
								if (((entity instanceof Player _plrCldCheck116 && _plrCldCheck116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck116
										? _mCldCheck116.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 4) == 0)) {
									if (((entity instanceof Player _plrCldCheck120 && _plrCldCheck120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck120
											? _mCldCheck120.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 5) == 0)) {
										if (((entity instanceof Player _plrCldCheck124 && _plrCldCheck124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck124
												? _mCldCheck124.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
												&& (getAmountInGUISlot(entity, 6) == 0)) {
											// Last emptiness check. Passing it commits the craft,
											// and nothing after this point rolls back the slot or
											// variable changes.
											if (((entity instanceof Player _plrCldCheck128 && _plrCldCheck128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck128
													? _mCldCheck128.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 7) == 0)) {
												// ingredients carrying a keep enchantment are returned to output slots 10-17
												if ((((((entity instanceof Player _plrSlotEnchm131 && _plrSlotEnchm131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm131
														? _mSlotEnchm131.getSlots().get(0).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm133 && _plrSlotEnchm133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm133
																? _mSlotEnchm133.getSlots().get(0).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Reached when slot 0's stack has a nonzero level of
													// veldenia:ben_ming_gu or
													// veldenia:lian_gu_shi_bao_liu; getOrThrow raises an
													// exception if either key is absent from the
													// enchantment registry. Slot 10's current item is
													// handed to the inventory first, because the set
													// below overwrites it and it would otherwise vanish.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10)
															.set(new Object() {
																// Copies slot sltid and sets the copy's count from
																// getAmountInGUISlot, which reads that same slot, so
																// the original count is kept: one enchanted
																// CANFENGGU in slot 0 becomes a one-item stack in
																// slot 10. Returns EMPTY if the open menu is no
																// longer a MenuAccessor.
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 0));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(0));
													// Sends the changed slot to the client right away
													// instead of waiting for the menu's next sync.
													_player.containerMenu.broadcastChanges();
												}
												// Same two-enchantment test for slot 1. The copy has
												// to happen here, before slots 0–7 are cleared
												// further down, or it would copy an empty stack.
												if ((((((entity instanceof Player _plrSlotEnchm135 && _plrSlotEnchm135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm135
														? _mSlotEnchm135.getSlots().get(1).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm137 && _plrSlotEnchm137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm137
																? _mSlotEnchm137.getSlots().get(1).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Output slot 11 pairs with input slot 1.
													// placeItemBackInInventory drops into the world
													// whatever of the old item doesn't fit in the
													// inventory.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 1));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(1));
													// Syncing after each pair makes every kept
													// ingredient visible to the client, even though the
													// clearing step syncs again later.
													_player.containerMenu.broadcastChanges();
												}
												// Slot 2's test. Input i always pairs with output i
												// + 10, so changing the menu layout means changing
												// both indices in every block, including the number
												// passed to getItemStack.
												if ((((((entity instanceof Player _plrSlotEnchm139 && _plrSlotEnchm139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm139
														? _mSlotEnchm139.getSlots().get(2).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm141 && _plrSlotEnchm141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm141
																? _mSlotEnchm141.getSlots().get(2).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Slot 12 is emptied into the inventory before it
													// receives the copy of slot 2.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 2));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(2));
													_player.containerMenu.broadcastChanges();
												}
												// Slots 3–7 go through the same test; an input with
												// neither enchantment leaves its output slot
												// untouched.
												if ((((((entity instanceof Player _plrSlotEnchm143 && _plrSlotEnchm143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm143
														? _mSlotEnchm143.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm145 && _plrSlotEnchm145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm145
																? _mSlotEnchm145.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Output slot 13 pairs with input slot 3, using the
													// same return-then-overwrite order.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 3));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(3));
													_player.containerMenu.broadcastChanges();
												}
												if ((((((entity instanceof Player _plrSlotEnchm147 && _plrSlotEnchm147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm147
														? _mSlotEnchm147.getSlots().get(4).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm149 && _plrSlotEnchm149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm149
																? _mSlotEnchm149.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Output slot 14 pairs with input slot 4; its
													// earlier item is returned before the overwrite.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 4));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(4));
													_player.containerMenu.broadcastChanges();
												}
												if ((((((entity instanceof Player _plrSlotEnchm151 && _plrSlotEnchm151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm151
														? _mSlotEnchm151.getSlots().get(5).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm153 && _plrSlotEnchm153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm153
																? _mSlotEnchm153.getSlots().get(5).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Output slot 15 pairs with input slot 5.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 5));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(5));
													_player.containerMenu.broadcastChanges();
												}
												if ((((((entity instanceof Player _plrSlotEnchm155 && _plrSlotEnchm155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm155
														? _mSlotEnchm155.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm157 && _plrSlotEnchm157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm157
																? _mSlotEnchm157.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Output slot 16 pairs with input slot 6.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 6));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(6));
													_player.containerMenu.broadcastChanges();
												}
												if ((((((entity instanceof Player _plrSlotEnchm159 && _plrSlotEnchm159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm159
														? _mSlotEnchm159.getSlots().get(7).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey
																				.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
														|| (((((entity instanceof Player _plrSlotEnchm161 && _plrSlotEnchm161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEnchm161
																? _mSlotEnchm161.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)))))
												  && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													// Last pair: input slot 7 to output slot 17.
													_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17)
															.set(new Object() {
																public ItemStack getItemStack(int sltid) {
																	if (entity instanceof Player _player
																			&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem) {
																		var slot = _mSlotItem.getSlots().get(sltid);
																		var _copystack = slot.getItem().copy();
																		_copystack.setCount(getAmountInGUISlot(entity, 7));
																		return _copystack;
																	}
																	return ItemStack.EMPTY;
																}
															}.getItemStack(7));
													_player.containerMenu.broadcastChanges();
												}
												// Consumes the inputs by emptying slots 0–7
												// outright, whatever their counts; slot 8 and slots
												// 10–17 keep their contents. This runs after all
												// eight copy steps, so each of them saw its input
												// intact.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
													((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
													// A single sync covers all eight cleared slots.
													_player.containerMenu.broadcastChanges();
												}
												// Uses the scoreboard that belongs to the entity's
												// level.
												Scoreboard _sc163 = entity.level().getScoreboard();
												// The objective is found by its exact name. On first
												// use it is created as a dummy integer objective,
												// and later calls find and reuse it.
												Objective _so163 = _sc163.getObjective("中途加材料");
												if (_so163 == null)
													_so163 = _sc163.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// and set to 0; getOrCreatePlayerScore adds the
												// entry if it is missing.
												_sc163.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so163).set(0);
												// The variables object is changed in place on the
												// entity's attachment, so the writes below act
												// directly on the player's stored data.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												// GuFang takes the fixed value 252 after every
												// successful craft, while LianGuJinDu and lg_ke are
												// reset to 0.
												_vars.GuFang = 252;
												// Called once, after all three fields have been
												// written.
												_vars.markSyncDirty();
												// The effect is added only on the logical server. It
												// lasts 2 ticks at amplifier 1 (level II), with the
												// ambient and visible flags both false.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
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
	}

	/**
	 * Returns the count of the stack in slot sltid of the entity's open MenuAccessor menu. An
	 * empty slot gives 0, which the slot 3–7 checks depend on, and so does an entity that isn't a
	 * player or has a different menu open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotStack) {
			var slot = _mSlotStack.getSlots().get(sltid);
			var stack = slot.getItem();
			// A null stack skips the count read and falls through to the 0 below.
			if (stack != null)
				return stack.getCount();
		}
		// Non-player entities, other menus and null stacks all end here with 0.
		return 0;
	}
}
