/*
 * Checks a player's open mod menu for one exact arrangement of inputs and, on a match, consumes
 * them and resets per-player progress state. execute reads menu slots 0–8 through the menu's slot
 * list and gets counts from getAmountInGUISlot; it returns silently unless every condition holds.
 * On a match, each input stack in slots 0–7 that carries ben_ming_gu or lian_gu_shi_bao_liu is
 * copied into output slot 10–17, after the old output contents go back to the player's inventory,
 * and then slots 0–7 are emptied. Two scoreboard objectives are zeroed for the player, three
 * player-data fields are reset, and a short hidden effect is applied on the server.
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
 * Holds only static methods and no fields, so callers use it without an instance and no state
 * survives between calls.
 */
public class FudichouxinguzhizuoProcedure {
	/**
	 * world is used only to reach registry access for the enchantment lookups. Nothing happens
	 * unless entity is a Player whose containerMenu implements MenuAccessor, because every other
	 * entity reads ItemStack.EMPTY for slot 8 and fails the guard.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any data or slot access.
		if (entity == null)
			return;
		// Declared up front and assigned later; each entity, scoreboard and objective trio serves
		// one of the two objectives.
		Entity ent;
		Scoreboard scoreboard;
		Objective objective;
		Entity ent1;
		Scoreboard scoreboard1;
		Objective objective1;
		// The whole match must hold. LianGu must be false, slot 8 must hold the recipe item at any
		// count, slots 0 and 1 must each hold exactly one QIANG_QU_GU, slot 2 must hold exactly 64
		// GUCAIYUANSHI, and slots 3–7 must be empty, checked both as the air item and as count 0.
		// For example, 63 GUCAIYUANSHI in slot 2, or two QIANG_QU_GU stacked in slot 0, turns the
		// call into a no-op.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FUDICHOUXINGUGGUFANG.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANG_QU_GU.get() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANG_QU_GU.get() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 2) == 64
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && FudichouxinguzhizuoProcedure.getAmountInGUISlot(entity, 7) == 0) {
			// Keeps an input when either enchantment has a nonzero level; the ternary compared
			// with 1 is only that boolean. lookupOrThrow and getOrThrow throw when the registry or
			// the looked-up key is absent, which aborts the call before anything is changed.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					// The copy is taken before slots 0–7 are cleared further down. Moving the
					// clear ahead of this step would copy an empty stack.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Under the guard the count is 1 here, for QIANG_QU_GU in slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed back to the player's
					// inventory first, so overwriting the slot does not destroy it.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(10).getItem().copy());
					// Input slot i maps to output slot i + 10, here 0 to 10.
					_moa.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client.
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 1, whose single QIANG_QU_GU goes to slot 11.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					// Copied before the clear, as with slot 0.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// Count is 1 under the guard.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns the previous slot 11 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(11).getItem().copy());
					_moa.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 2, mapped to slot 12.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Under the guard the copied stack keeps its full 64.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Returns the previous slot 12 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(12).getItem().copy());
					_moa.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 3, mapped to slot 13.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Returns the previous slot 13 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(13).getItem().copy());
					_moa.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 4, mapped to slot 14.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Returns the previous slot 14 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(14).getItem().copy());
					_moa.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 5, mapped to slot 15.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Returns the previous slot 15 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(15).getItem().copy());
					_moa.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 6, mapped to slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Returns the previous slot 16 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(16).getItem().copy());
					_moa.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Same keep check for slot 7, mapped to slot 17, the last output slot.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Returns the previous slot 17 contents to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(17).getItem().copy());
					_moa.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Inputs are consumed only here, after every kept copy exists in 10–17. Slot 8, the
			// recipe item, is not touched, and neither is slot 9.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
				_moa.getSlots().get(0).set(ItemStack.EMPTY);
				_moa.getSlots().get(1).set(ItemStack.EMPTY);
				_moa.getSlots().get(2).set(ItemStack.EMPTY);
				_moa.getSlots().get(3).set(ItemStack.EMPTY);
				_moa.getSlots().get(4).set(ItemStack.EMPTY);
				_moa.getSlots().get(5).set(ItemStack.EMPTY);
				_moa.getSlots().get(6).set(ItemStack.EMPTY);
				_moa.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			// The objective is looked up by name and created only when missing, so repeated runs
			// reuse the same objective.
			ent = entity;
			scoreboard = ent.level().getScoreboard();
			objective = scoreboard.getObjective("中途加材料1");
			if (objective == null) {
				// Created as a dummy objective rendered as integers, with the objective name
				// reused as its display text.
				objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name, not the entity object, and set
			// to 0 whether or not it existed before.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
			ent1 = entity;
			scoreboard1 = ent1.level().getScoreboard();
			// The second objective gets the same create-if-missing lookup.
			objective1 = scoreboard1.getObjective("中途加材料2");
			if (objective1 == null) {
				objective1 = scoreboard1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// Also zeroed, so both counters start fresh after a successful match.
			scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent1.getScoreboardName()), objective1).set(0);
			{
				// The same player-data attachment whose LianGu flag was tested in the guard.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke drop back to 0, and GuFang becomes 220.
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				_vars.GuFang = (double) 220;
				// Marks the changed fields for syncing; without it, the field writes above would
				// not be flagged.
				_vars.markSyncDirty();
			}
			// Only added where the level is not client side: LGKE for 2 ticks at amplifier 1,
			// which is level II, with ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in menu slot sltid, or 0 when the entity is not a player or its open
	 * menu does not implement MenuAccessor. An sltid outside the slot list throws from the list
	 * lookup.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
			ItemStack stack = _moa.getSlots().get(sltid).getItem();
			// An empty slot reports count 0 through its empty stack; the null test covers a slot
			// that hands back null.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Falls back to 0, which the guard reads as an empty or wrong slot.
		return 0;
	}
}
