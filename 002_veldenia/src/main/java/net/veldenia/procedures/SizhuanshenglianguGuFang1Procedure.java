/*
 * Checks the items in a player's open custom menu against one fixed arrangement and, when they
 * match, consumes them and records the outcome on the player. The guard needs the LianGu flag to
 * be false, SIZHUANSHENGLIANGU_GU_FANG in slot 8, exactly one given item in each of slots 0 to 2,
 * and slots 3 to 7 empty. On a match, each slot from 0 to 7 whose stack carries either of two
 * named enchantments is copied into the slot ten places higher. Then slots 0 to 7 are cleared, two
 * scoreboard scores are reset, three player variables are written and a short effect is applied.
 * Every slot read goes through the player's containerMenu as a MenuAccessor.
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
 * Holds only static members. execute is the entry point, and getAmountInGUISlot is its private
 * helper for stack counts.
 */
public class SizhuanshenglianguGuFang1Procedure {
	/**
	 * Returns nothing, so a match shows only through the changed slots, scores, variables and
	 * effect. If the entity is a Player whose open menu is not a MenuAccessor, every slot read
	 * yields ItemStack.EMPTY, so the slot 8 test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Comes first because every later step, including the getData call, dereferences entity.
		if (entity == null)
			return;
		// Each ingredient test pairs the item type with an exact count. One SHENGLIAN_GU_3 in slot
		// 0 passes, but a stack of two fails the count test. An empty slot reads as the air item
		// with count 0, which is exactly what slots 3 to 7 must show. While LianGu is true, the
		// whole body is skipped.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SIZHUANSHENGLIANGU_GU_FANG.get()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Keeps the slot 0 stack when its level in veldenia:ben_ming_gu or in
			// veldenia:lian_gu_shi_bao_liu is nonzero. Mapping to 1 or 0 and comparing with 1
			// reduces to that boolean. The first key is always looked up, and the second only when
			// the first level is 0. lookupOrThrow and getOrThrow throw if the registry or a
			// looked-up key is missing.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Copies a kept stack from input slot 0 into slot 10. The seven blocks below pair
				// slots 1 to 7 with slots 11 to 17 by the same fixed offset of 10.
				if (entity instanceof Player _plyr9 && _plyr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					// The copy makes the stack placed in slot 10 independent of the stack in slot
					// 0, which is cleared further down.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Re-reads the count through getAmountInGUISlot. The guard required exactly
					// one item in slot 0, so this sets a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Hands whatever already sits in slot 10 back to the player's inventory before
					// the slot is overwritten. Without this step, a stack left there earlier would
					// be replaced and lost. It is copied because the slot's own stack is about to
					// be swapped out.
					_plyr9.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(10).getItem().copy());
					_menuAcc.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents of the open menu out to the client.
					_plyr9.containerMenu.broadcastChanges();
				}
			}
			// Applies the same two-enchantment test to the stack in slot 1.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Mirrors a kept slot 1 stack into slot 11, returning slot 11's previous contents
				// to the inventory first.
				if (entity instanceof Player _plyr17 && _plyr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// The guard required one SHENGLIAN_GU_2 here, so the copied count is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plyr17.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(11).getItem().copy());
					_menuAcc.getSlots().get(11).set(_setstack);
					_plyr17.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 2, which holds the FULIAN_GU_2.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Mirrors a kept slot 2 stack into slot 12, after slot 12's previous contents go
				// back to the inventory.
				if (entity instanceof Player _plyr25 && _plyr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plyr25.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(12).getItem().copy());
					_menuAcc.getSlots().get(12).set(_setstack);
					_plyr25.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 3, which the guard required to be empty
			// when execute began.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 3 pairs with slot 13.
				if (entity instanceof Player _plyr33 && _plyr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, so it matches what slot 3 holds at
					// this moment.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plyr33.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(13).getItem().copy());
					_menuAcc.getSlots().get(13).set(_setstack);
					_plyr33.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 4.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 4 pairs with slot 14.
				if (entity instanceof Player _plyr41 && _plyr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plyr41.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(14).getItem().copy());
					_menuAcc.getSlots().get(14).set(_setstack);
					_plyr41.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 5.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 5 pairs with slot 15.
				if (entity instanceof Player _plyr49 && _plyr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plyr49.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(15).getItem().copy());
					_menuAcc.getSlots().get(15).set(_setstack);
					_plyr49.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 6.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 6 pairs with slot 16.
				if (entity instanceof Player _plyr57 && _plyr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plyr57.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(16).getItem().copy());
					_menuAcc.getSlots().get(16).set(_setstack);
					_plyr57.containerMenu.broadcastChanges();
				}
			}
			// Applies the same enchantment test to slot 7, the last input slot.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 7 pairs with slot 17, the highest slot written.
				if (entity instanceof Player _plyr65 && _plyr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plyr65.getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(17).getItem().copy());
					_menuAcc.getSlots().get(17).set(_setstack);
					_plyr65.containerMenu.broadcastChanges();
				}
			}
			// Must run after all eight copy blocks, because each copy reads its source slot.
			// Clearing first would leave nothing to copy. Stacks without either enchantment are
			// consumed here and are not returned to the player.
			if (entity instanceof Player _plyr69 && _plyr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
				_menuAcc.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAcc.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared slots together.
				_plyr69.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score under the first named objective. The holder is keyed
				// by getScoreboardName through forNameOnly.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// Creates the objective on demand as a dummy integer objective whose display name
				// equals its internal name. This lets the reset work even if no objective of that
				// name exists yet.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds a score entry if the holder has none, so the value
				// ends at 0 either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Does the same as the block above, for the second named objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes all three variables on the player's attached data object, then calls
				// markSyncDirty once after the writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are both reset to 0.0.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 594.0.
				_vars.GuFang = 594.0;
				_vars.markSyncDirty();
			}
			// Adds the effect only on the server side. It lasts 2 ticks at amplifier 1, which is
			// level II, with ambient false and visible false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. A slot holding
	 * a stack of 3 gives 3, and an empty slot gives 0 because an empty stack has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// When the entity is not a Player or its open menu is of another type, the lookup is
		// skipped and the result is 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 returned below.
			if (_stk != null)
				return _stk.getCount();
		}
		// Shared fallback for no menu or no stack. A 0 here also satisfies the guard's emptiness
		// checks for slots 3 to 7.
		return 0;
	}
}
