/*
 * Runs one crafting step in a custom menu. When the player's LianGu flag is off, slot 8 holds
 * ZOU_XUE_GU_GU_FANG and slots 0 to 7 hold an exact set of inputs, it consumes those inputs.
 * Before that, any input carrying either of two enchantments is copied into the slot ten places
 * higher, and that slot's old contents go to the player's inventory. It then zeroes a scoreboard
 * score, resets two progress variables, sets GuFang to 355, flags them for syncing and applies a
 * short LGKE effect. getAmountInGUISlot supplies every count that the gate and the copies use.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has only static members and keeps no state between calls. Everything it reads or writes lives on
 * the entity, its open menu, the world's scoreboard or the attached player data.
 */
public class ZouXueGuGuFang2Procedure {
	/**
	 * Expects a player with a VeldeniaModMenus.MenuAccessor menu open. For any other entity every
	 * slot read falls back to ItemStack.EMPTY, whose item is air, so the slot 8 test fails and
	 * nothing is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before entity.getData is reached on the next line.
		if (entity == null)
			return;
		// The step runs only while LianGu is false, and this method never sets LianGu, so
		// refilling the slots lets a later call run the step again. Counts in the gate below use
		// ==, so 31 items in slot 3 fail just as 29 do, and the call then does nothing with no
		// message. Slots 6 and 7 are tested against Blocks.AIR.asItem() with count 0, which is
		// what an empty slot reports, so those two slots must be empty.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Recipe in slot 8, ingredients in slots 0-7 with the exact required counts
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu ? _mannequinMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.ZOU_XUE_GU_GU_FANG.get()
					&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu ? _mannequinMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIE_DI_GU.get()
					&& getAmountInGUISlot(entity, 0) == 1
					&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu2 ? _mannequinMenu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.TIEXUEGU.get()
					&& getAmountInGUISlot(entity, 1) == 1
					&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu3 ? _mannequinMenu3.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == Items.APPLE
					&& getAmountInGUISlot(entity, 2) == 1
					&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu4 ? _mannequinMenu4.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					&& getAmountInGUISlot(entity, 3) == 30
					&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu5 ? _mannequinMenu5.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()
					&& getAmountInGUISlot(entity, 4) == 20
					&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu6 ? _mannequinMenu6.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.QI_BAO_HUA.get().asItem()
					&& getAmountInGUISlot(entity, 5) == 20
					&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu7 ? _mannequinMenu7.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0
					&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu8 ? _mannequinMenu8.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Input items carrying a retaining enchantment are copied into the matching slot 10-17
				if (((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu9 ? _mannequinMenu9.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu10 ? _mannequinMenu10.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						// A separate copy is written so slot 10 never shares one ItemStack
						// instance with slot 0.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu11 ? _mannequinMenu11.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// The copy already carries slot 0's count. Setting it again from
						// getAmountInGUISlot gives that same value, which the gate fixed at 1 for
						// this slot.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is copied into the player's inventory before the
						// slot is overwritten, so an item retained by an earlier run is returned
						// rather than deleted. If the inventory has no room,
						// placeItemBackInInventory drops the stack in the world.
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the retained copy, while slot 0 keeps the original
						// until the clearing block further down.
						_mannequinMenu.getSlots().get(10).set(_setstack);
						// Pushes the changed slots to the client viewing this menu so its screen
						// matches the server.
						_player.containerMenu.broadcastChanges();
					}
				// Applies the same retain rule to slot 1, whose copy goes to slot 11. Each slot's
				// enchantments are checked on their own, so any mix of the eight inputs can be
				// retained in one run.
				if (((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu11 ? _mannequinMenu11.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu12 ? _mannequinMenu12.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu13 ? _mannequinMenu13.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						// The gate fixed slot 1 at exactly 1 item, so the retained copy is a
						// single item.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// As with slot 10, the old contents of slot 11 are handed back to the
						// inventory before the overwrite.
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(11).getItem().copy());
						_mannequinMenu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 2, which the gate requires to hold one apple, pairs with slot 12 under the
				// same enchantment test.
				if (((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu13 ? _mannequinMenu13.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu14 ? _mannequinMenu14.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu15 ? _mannequinMenu15.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						// The count comes from slot 2, which the gate held at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(12).getItem().copy());
						_mannequinMenu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 3 pairs with slot 13 under the same enchantment test.
				if (((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu15 ? _mannequinMenu15.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu16 ? _mannequinMenu16.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu17 ? _mannequinMenu17.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						// The gate requires 30 items in slot 3, so a retained stack in slot 13 is
						// all 30 items, not one.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// The earlier contents of slot 13 go to the inventory first.
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(13).getItem().copy());
						_mannequinMenu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 4 pairs with slot 14 under the same enchantment test.
				if (((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu17 ? _mannequinMenu17.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu18 ? _mannequinMenu18.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu19 ? _mannequinMenu19.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						// Slot 4 holds exactly 20 by the gate, so the retained stack in slot 14 is
						// 20 items.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(14).getItem().copy());
						_mannequinMenu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 5 pairs with slot 15 under the same enchantment test.
				if (((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu19 ? _mannequinMenu19.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu20 ? _mannequinMenu20.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu21 ? _mannequinMenu21.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						// Slot 5 holds exactly 20 by the gate, so slot 15 receives 20 items.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(15).getItem().copy());
						_mannequinMenu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 6 pairs with slot 16 under the same rule.
				if (((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu21 ? _mannequinMenu21.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu22 ? _mannequinMenu22.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu23 ? _mannequinMenu23.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(16).getItem().copy());
						_mannequinMenu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 7 pairs with slot 17, the last slot of the retained range.
				if (((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu23 ? _mannequinMenu23.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1 || ((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu24 ? _mannequinMenu24.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu25 ? _mannequinMenu25.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_mannequinMenu.getSlots().get(17).getItem().copy());
						_mannequinMenu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slots 0 to 7 are emptied only after the retained copies into 10 to 17 have been
				// made, so those copies read the inputs before they vanish. The recipe
				// in slot 8 is left in place, so it is never used up.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mannequinMenu) {
					// Setting EMPTY removes each whole stack instead of shrinking it. Because the
					// gate fixed every slot's exact amount, nothing beyond the recipe's inputs is
					// destroyed.
					_mannequinMenu.getSlots().get(0).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(1).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(2).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(3).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(4).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(5).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(6).set(ItemStack.EMPTY);
					_mannequinMenu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight writes sends the cleared slots to the
					// client together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard is taken from the entity's level, so this step writes to the
					// same scoreboard that the rest of that world reads.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The same escaped literal is used for the lookup, the creation and the
					// display name. Changing its spelling in only one of these places would make
					// each call create or miss a different objective.
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (_so == null) {
						// Created on first use with the dummy criterion, so game events never
						// change it and only code or commands do. It renders as a plain integer,
						// with auto-update on and no custom number format.
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
								Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, a player's name in this
					// path. Setting it to 0 clears any earlier value for that name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// The PlayerVariables object returned here is changed field by field and never set
				// back, and markSyncDirty is called on the same object afterwards.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both start from 0 after every successful run.
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is overwritten with the fixed value 355 whatever it held before.
				_vars.GuFang = (double) 355;
				// Called only after all three writes, so the fields flagged for syncing already
				// hold their new values.
				_vars.markSyncDirty();
				// addEffect runs only on the server side. The effect lasts 2 ticks at amplifier 1,
				// which is level II, with ambient and visible both false, so it is brief and shows
				// no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or another kind of menu is open. An empty slot
	 * also reports 0, which is why the gate can test count 0 together with air for an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// Reads the live stack without copying, so each call sees the count as it is at that
			// moment.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A non-null stack returns its count unchanged, including 0 for an empty one.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for menus that are not MenuAccessor, and when the slot gives a
		// null stack.
		return 0;
	}
}
