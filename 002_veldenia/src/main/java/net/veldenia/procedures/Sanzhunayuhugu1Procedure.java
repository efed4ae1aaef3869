/*
 * When the player's LianGu flag is off and their open mod menu holds a fixed layout, this code
 * accepts that layout and resets several of the player's values. The layout is the
 * SANZHUANYUHUGUGUFANG item in slot 8, exactly one YU_HU_GU_2 in each of slots 0-2, and nothing in
 * slots 3-7. When it matches, each input slot whose stack has the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is saved into the slot ten places higher. Slots 0-7 are then
 * emptied, and slot 8 is left as it is. Finally the player's score on the 中途加材料 objective,
 * LianGuJinDu and lg_ke are set to 0, GuFang to 311, and the LGKE effect is added on the server.
 * Every count check and every saved copy depends on getAmountInGUISlot.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has only static members: execute does all the work and calls getAmountInGUISlot for each slot
 * count it needs.
 */
public class Sanzhunayuhugu1Procedure {
	/**
	 * Has an effect only while a Player has a menu implementing MenuAccessor open; world is used
	 * only to look up the two enchantments through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called, because that call is made on the entity itself.
		if (entity == null)
			return;
		// While the player's LianGu variable is true, the procedure leaves the menu, score and
		// variables untouched.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// recipe in slot 8, one YU_HU_GU_2 in each of slots 0-2, slots 3-7 empty
			if ((entity instanceof Player _plrCldGetItem0 && _plrCldGetItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUHUGUGUFANG.get()
					&& (entity instanceof Player _plrCldGetItem1 && _plrCldGetItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get()
					&& getAmountInGUISlot(entity, 0) == 1
					&& ((entity instanceof Player _plrCldGetItem2 && _plrCldGetItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get() && getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldGetItem3 && _plrCldGetItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get() && getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrCldGetItem4 && _plrCldGetItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldGetItem5 && _plrCldGetItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldGetItem6 && _plrCldGetItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldGetItem7 && _plrCldGetItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldGetItem8 && _plrCldGetItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// input items carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
				if ((entity instanceof Player _plrCldGetItem9 && _plrCldGetItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem10 && _plrCldGetItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						// The player is worked out again in each block; the recipe test above
						// already requires a Player with a MenuAccessor menu, so this test passes
						// here.
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							// copy gives the save slot its own ItemStack, with the same item and
							// enchantments, so the input slot and the save slot never share one
							// mutable stack object.
							ItemStack _item = (entity instanceof Player _plrCldGetItem11 && _plrCldGetItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.copy();
							// The count is read from the slot again; the recipe test has fixed it
							// at 1, so slot 10 ends up holding a single enchanted YU_HU_GU_2.
							_item.setCount(getAmountInGUISlot(entity, 0));
							// set replaces whatever is already in slot 10, not merged; an item saved
							// there earlier goes to the player's inventory first.
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(10).getItem().copy());
							_mn.getSlots().get(10).set(_item);
							// broadcastChanges follows every slot write in this procedure, so the
							// client view is updated after each change rather than once at the
							// end.
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 1 goes through the same test; a match is saved into slot 11.
				if ((entity instanceof Player _plrCldGetItem12 && _plrCldGetItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem13 && _plrCldGetItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						// Same player and menu check as for slot 0; the returned stack is placed
						// back into the inventory before slot 11 is overwritten, as for slot 10.
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem14 && _plrCldGetItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 1));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(11).getItem().copy());
							// Only slot 11 changes here; slot 10, filled by the block above, is
							// not touched.
							_mn.getSlots().get(11).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 2 is saved into slot 12. Input index i always maps to save slot i + 10, so
				// slot 7 maps to slot 17.
				if ((entity instanceof Player _plrCldGetItem15 && _plrCldGetItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem16 && _plrCldGetItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem17 && _plrCldGetItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 2));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(12).getItem().copy());
							_mn.getSlots().get(12).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slots 3 to 7 use the same test. getEnchantmentLevel runs once for each
				// enchantment, and a nonzero level for either one starts the copy.
				if ((entity instanceof Player _plrCldGetItem18 && _plrCldGetItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem19 && _plrCldGetItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem20 && _plrCldGetItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							// The count comes from getAmountInGUISlot, not from the stack being
							// copied, so the saved copy has the slot's count exactly.
							_item.setCount(getAmountInGUISlot(entity, 3));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(13).getItem().copy());
							_mn.getSlots().get(13).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 4 maps to save slot 14.
				if ((entity instanceof Player _plrCldGetItem21 && _plrCldGetItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem22 && _plrCldGetItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem23 && _plrCldGetItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 4));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(14).getItem().copy());
							_mn.getSlots().get(14).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 5 maps to save slot 15.
				if ((entity instanceof Player _plrCldGetItem24 && _plrCldGetItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem25 && _plrCldGetItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem26 && _plrCldGetItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 5));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(15).getItem().copy());
							_mn.getSlots().get(15).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 6 maps to save slot 16.
				if ((entity instanceof Player _plrCldGetItem27 && _plrCldGetItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem28 && _plrCldGetItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem29 && _plrCldGetItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 6));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(16).getItem().copy());
							_mn.getSlots().get(16).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				// This is the last copy step. If any clearing block were moved above its slot's
				// copy step, getEnchantmentLevel would read an empty stack, return 0, and that
				// copy would be skipped.
				if ((entity instanceof Player _plrCldGetItem30 && _plrCldGetItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldGetItem31 && _plrCldGetItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
								!= 0) {
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							ItemStack _item = (entity instanceof Player _plrCldGetItem32 && _plrCldGetItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGetItem ? _mnCldGetItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_item.setCount(getAmountInGUISlot(entity, 7));
							_plrs.getInventory().placeItemBackInInventory(_mn.getSlots().get(17).getItem().copy());
							_mn.getSlots().get(17).set(_item);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// Each slot is set to ItemStack.EMPTY rather than shrunk, so it is emptied
					// whatever its count. Slot 8 is never cleared, so the recipe item stays in the
					// menu.
					final int _slotid = 0;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							// Slot 0 is cleared only after its saved copy is in slot 10, so the
							// copy survives.
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 1;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 2;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							// Slot 2 is the last of the three YU_HU_GU_2 inputs to be cleared.
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 3;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 4;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 5;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					final int _slotid = 6;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// Slot 7 is the last input cleared; slots 10-17 and slot 8 keep their
					// contents.
					final int _slotid = 7;
					final ItemStack _setstack = ItemStack.EMPTY;
					{
						Player _plr = entity instanceof Player _player ? _player : null;
						if (_plr instanceof Player _plrs && _plrs.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(_slotid).set(_setstack);
							_plrs.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// Uses the scoreboard of the entity's own level. The objective is looked up by
					// name and created here if it is missing, so the reset below always has an
					// objective to write to.
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						// Created as a DUMMY objective that renders as an integer, with display
						// auto-update on and a null number format; its display name is the same
						// text as its name.
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name. If the entry is missing
					// it is created, then set to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable is fetched and written in its own block, and each write is
					// followed by markSyncDirty on the same PlayerVariables object.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu, and lg_ke below, are set back to 0 each time the layout is
					// accepted.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is given the fixed value 311 after every accepted layout.
					_vars.GuFang = 311;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client side. The
				// MobEffectInstance arguments are a duration of 2 ticks, amplifier 1, and ambient
				// and visible both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * otherwise. For example, slot 0 holding one YU_HU_GU_2 gives 1, and an empty slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			// sltid goes straight to get with no range check, so every index the caller passes
			// must exist in the menu's slot list.
			ItemStack _stk = _mn.getSlots().get(sltid).getItem();
			// A null stack counts as 0, the same as an empty slot.
			return _stk != null ? _stk.getCount() : 0;
		}
		// Reached for a non-player or for a menu that is not a MenuAccessor. Callers cannot tell
		// this 0 from an empty slot.
		return 0;
	}
}
