/*
 * Runs one fixed crafting step in the player's open mod menu. When slot 8 holds the
 * JIANG_RU_GU_GU_GU_FANG item and slots 0–7 hold exactly one GUIHENGU followed by two single
 * SUTAIGU_2 with the rest empty, the inputs are consumed. Before the inputs are cleared, an input
 * carrying either the ben_ming_gu or the lian_gu_shi_bao_liu enchantment is kept as a copy. After
 * that, two scoreboard scores and three player variables are reset and a short LGKE effect is
 * applied. Every slot read goes through the MenuAccessor of the player's containerMenu, and
 * getAmountInGUISlot supplies the stack counts used both by the gate and by the copies.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; everything comes from the entity's open menu, its attached player variables and
 * the level scoreboard.
 */
public class JiangRuGuGuGuFang1Procedure {
	/**
	 * The world argument is used only to reach the enchantment registry. A non-player entity, or a
	 * player whose open menu is not a MenuAccessor, reads every slot as ItemStack.EMPTY, so the
	 * slot 8 comparison fails and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard required because the first condition calls getData on the entity.
		if (entity == null)
			return;
		// Evaluates left to right and stops at the first failure, starting with the LianGu flag,
		// which must be false. Counts are matched exactly: a slot 0 stack of two GUIHENGU has
		// getCount 2, fails the == 1 test, and blocks the whole step. Empty slots must both be air
		// and report count 0. Slot 8 is tested but never cleared, so the recipe item stays in
		// place.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JIANG_RU_GU_GU_GU_FANG.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUIHENGU.get()) && (getAmountInGUISlot(entity, 0) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SUTAIGU_2.get()) && (getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SUTAIGU_2.get()) && (getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Input stacks carrying either enchantment are copied to the matching output slot (input + 10) before the inputs are cleared
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Binds typed _player and _menu for writing; once the gate has passed, the entity
				// is already known to be such a player.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy keeps slot 10 from sharing one ItemStack instance with slot 0, so
					// later changes to one slot's stack cannot alter the other.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Count is taken from the live slot rather than trusted from the copy; for
					// slot 0 the gate guarantees it is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in output slot 10 is handed back to the player's
					// inventory before being overwritten, so it is not lost. For example, a
					// previous result left in slot 10 returns to the inventory and the new copy
					// takes its place.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Writes the new stack after the old one has been returned; reversing these
					// two steps would hand back the new copy and drop the old item.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client watching this menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input 1 into output 11. Each check resolves both enchantment keys
			// again through getOrThrow, which throws if a key is not registered. A level of 0 for
			// both keys means the input is simply consumed by the clearing step below.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Only runs when the enchantment test above succeeded for slot 1.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// The gate fixed this count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Output slot 11 is emptied into the inventory first, as for slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input 2 (the second SUTAIGU_2) maps to output 12 by the same +10 offset.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Count is again 1 by the gate.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Inputs 3 to 7 use the same pattern with outputs 13 to 17; their counts still come
			// from getAmountInGUISlot, so whatever the slot reports is what the copy carries.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Output 13's previous contents go to the inventory before the set.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input 4 maps to output 14.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input 5 maps to output 15.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input 6 maps to output 16.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input 7 maps to output 17, the last output slot touched.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
					.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight copy checks, because each check reads its input
			// slot; clearing first would leave every input empty and nothing would be kept. Slots
			// 8 and 10–17 are not cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared slots at once.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets a per-entity score in the objective named by the first escaped string,
				// creating that objective if it does not exist.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Objectives are looked up by name, so the string must match exactly wherever else
				// this objective is read.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (_so == null) {
					// Created on first use as a dummy objective shown as an integer, so the score
					// lookup below always has an objective to attach to.
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score holder is built from the scoreboard name only; for a player this is
				// their name, so the score follows that name.
				ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				// Set to 0 whether the score existed before or was just created.
				_sco.set(0);
			}
			{
				// Same reset for the second objective, whose escaped name differs from the first
				// only in its final digit.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null) {
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sco.set(0);
			}
			{
				// Edits the attached player variables in place; the LianGu flag tested by the gate
				// is not changed here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang receives the fixed value 537.
				_vars.GuFang = 537;
				// Marks the attachment for syncing, so the client sees the three new values.
				_vars.markSyncDirty();
			}
			// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, with
			// ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in a menu slot by index, or 0 when the entity is not a player with a
	 * MenuAccessor menu. The list lookup throws if sltid is beyond the menu's slot count; callers
	 * pass 0 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty slot still returns a stack here, and its count of 0 is what the gate
			// expects for slots 3–7.
			if (_stk != null)
				return _stk.getCount();
		}
		// The fallback 0 matches an empty slot, so any context without such a menu reads as empty.
		return 0;
	}
}
