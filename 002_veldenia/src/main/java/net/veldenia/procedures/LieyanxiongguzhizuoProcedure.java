/*
 * Turns a fixed set of ingredients in the player's open mod menu into a started crafting run.
 * execute first checks one gate: the player's LianGu flag is false, slot 8 holds a specific recipe
 * item, slots 0 to 2 hold exactly one each of three specific ingredients, and slots 3 to 7 are
 * empty. When the gate passes, any input stack carrying either of two mod enchantments is copied
 * into the output slot ten places higher. Slots 0 to 7 are then cleared, a scoreboard score and
 * three player variables are reset, and a short effect is applied. Every slot read goes through
 * the player's current containerMenu, and getAmountInGUISlot supplies the stack counts for both
 * the gate and the copies.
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
 * Holds only static members, so callers use execute directly and never create an instance.
 */
public class LieyanxiongguzhizuoProcedure {
	/**
	 * world is used only to look up the enchantment registry; if either enchantment key is missing
	 * there, getOrThrow throws instead of the check quietly failing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Each slot test repeats the player-and-menu pattern match. For a non-player, or for a
		// menu that is not a MenuAccessor, the ternary yields ItemStack.EMPTY, whose item is air,
		// so the slot 8 test fails and nothing happens. Counts must match exactly: with two of the
		// slot 0 ingredient, getAmountInGUISlot returns 2, 2 == 1 is false, and no run starts.
		// Slots 3 to 7 must be both air and count 0. The && chain stops at the first failed test.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIEYANXIONGGUGUFANG.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_LI_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Enchanted ingredients in slots 0-7 are copied to the matching slot 10-17
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// The stack is copied rather than moved, so slot 0 still holds it for the clearing
				// step below. The test above turns each enchantment level into 1 or 0 and accepts
				// the slot if either level is non-zero.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
								.copy();
				// The copy's count is reset to what slot 0 holds now. The gate demands exactly 1
				// here, so slot 10 receives a single item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied back into the player's inventory
				// first. Doing this before the set on the next line keeps an earlier output from
				// being overwritten and lost.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
				_menuAccessor.getSlots().get(10).set(_setstack);
				// Sends the changed slot to the client that is viewing this menu.
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Same steps as for slot 0, shifted by one: slot 1 is read and the result goes to
				// slot 11.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
								.copy();
				// The gate also requires exactly one item in slot 1, so this copy holds 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// The previous slot 11 stack returns to the inventory before it is replaced.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
				_menuAccessor.getSlots().get(11).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 2 is the last ingredient slot the gate checks for a specific item; its copy
				// goes to slot 12.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
								.copy();
				// As with slots 0 and 1, the gate fixes this count at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// The old slot 12 contents are handed back before the overwrite, in the same order
				// as above.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
				_menuAccessor.getSlots().get(12).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slots 3 to 7 follow the same pattern, each input index i paired with output slot
				// i + 10; here slot 3 feeds slot 13.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
								.copy();
				// The count comes from getAmountInGUISlot, which reads the live slot at call time.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// The old slot 13 stack goes back to the player's inventory before slot 13 is set.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
				_menuAccessor.getSlots().get(13).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 4 feeds slot 14, using the same enchantment test and copy steps.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				// The previous slot 14 contents are returned to the inventory first.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
				_menuAccessor.getSlots().get(14).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 5 feeds slot 15.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				// The old slot 15 stack is handed back before the set below.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
				_menuAccessor.getSlots().get(15).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 6 feeds slot 16.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				// The previous slot 16 stack returns to the inventory before it is replaced.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
				_menuAccessor.getSlots().get(16).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Slot 7 feeds slot 17; this is the last copy, and every copy finishes before any
				// input slot is cleared.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// The old slot 17 contents go back to the inventory, as for the other outputs.
				_plr.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
				_menuAccessor.getSlots().get(17).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// This clearing must come after the copies above, because they read slots 0 to 7. Run
			// first, the copies would see empty stacks. Slot 8 is not in this list and keeps its
			// item.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Every input slot is emptied whether or not it was copied, so an ingredient
				// without either enchantment is consumed and not kept anywhere.
				_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly, not by an entity reference.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _objName = "中途加材料";
				Objective _obj = _sc.getObjective(_objName);
				// Created on first use as a dummy objective shown as an integer, so later runs
				// find it through getObjective and reuse it.
				if (_obj == null) {
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// Sets this entity's score on that objective to 0 on every successful run,
				// creating the score entry if it is absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// The field writes below act on the object returned by getData, and markSyncDirty
				// is called on that same object afterwards.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang gets the fixed value 226, while LianGuJinDu and lg_ke restart from 0.
				_vars.GuFang = 226;
				// Called once, after all three field writes.
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client-side. It lasts 2 ticks at
			// amplifier 1, with ambient set to false and visibility set to false.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu, or for a null stack. An empty slot holds
	 * ItemStack.EMPTY with count 0, which is what lets the gate demand 0 for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			var stack = menu.getSlots().get(sltid).getItem();
			// This check keeps a null stack from reaching getCount and falls through to the 0
			// result instead.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
