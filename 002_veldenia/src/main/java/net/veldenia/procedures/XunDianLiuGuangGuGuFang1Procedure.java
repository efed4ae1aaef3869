/*
 * Checks a player's open mod menu for one fixed recipe layout and, when it matches, takes the
 * inputs and resets several pieces of player state. The single entry point reads the stacks in
 * menu slots 0-8 through the menu's slot accessor and uses the private count helper for stack
 * sizes. On a match, any input carrying either of two named enchantments is copied to the slot ten
 * places higher, after whatever sat there is returned to the inventory. Slots 0-7 are then
 * cleared. Two scoreboard scores and several synced player variables are reset, and a short hidden
 * effect is applied on the server.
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
 * Holds no state of its own; each call works only on the world and entity passed in and on the
 * data attached to that entity.
 */
public class XunDianLiuGuangGuGuFang1Procedure {
	/**
	 * Acts only when the entity's LianGu variable is false and the entity is a player whose open
	 * menu exposes its slots through the menu accessor. For any other entity every slot read falls
	 * back to an empty stack with count 0, so the slot-8 recipe item check fails and nothing
	 * changes. The world argument is used only to resolve the two enchantments from its registry
	 * access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the attached-data read in the condition below, so it is
		// turned away first.
		if (entity == null)
			return;
		// Recipe in slot 8, one SHAN_GUANG_GU in each of slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plrCldCheck144 && _plrCldCheck144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck144 ? _mCheck144.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldCheck145 && _plrCldCheck145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck145 ? _mCheck145.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldCheck146 && _plrCldCheck146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck146 ? _mCheck146.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldCheck147 && _plrCldCheck147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck147 ? _mCheck147.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldCheck148 && _plrCldCheck148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck148 ? _mCheck148.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldCheck149 && _plrCldCheck149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck149 ? _mCheck149.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldCheck150 && _plrCldCheck150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck150 ? _mCheck150.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldCheck151 && _plrCldCheck151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck151 ? _mCheck151.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldCheck152 && _plrCldCheck152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck152 ? _mCheck152.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))) {
 // Each of the eight blocks below treats one input slot i (0-7) the same way. If the stack in slot
 // i has a nonzero level of either the ben_ming_gu or the lian_gu_shi_bao_liu enchantment, a copy
 // of it is kept in slot i + 10. Both keys go through lookupOrThrow and getOrThrow, so a world
 // whose registry lacks either enchantment throws here rather than treating the stack as
 // unenchanted. A stack without them reports level 0 and is left for the clearing step.
 if (((((((entity instanceof Player _plrCldCheck153 && _plrCldCheck153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck153 ? _mCheck153.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck154 && _plrCldCheck154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck154 ? _mCheck154.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet155 && _plrCldSet155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet155) {
  // Works on a copy, so the stack put into slot 10 is a separate object from the one in slot 0.
  // Slot 0 is emptied later.
  ItemStack _setstack155 = (entity instanceof Player _plrCldGet155 && _plrCldGet155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet155 ? _mGet155.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
  // The count is read from slot 0 again, so it equals the copy's own count. With the recipe guard
  // above that is 1, so slot 10 ends up holding one enchanted SHAN_GUANG_GU.
  _setstack155.setCount(getAmountInGUISlot(entity, 0));
  // The current content of slot 10 goes back into the player's inventory before it is overwritten.
  // This way an item kept by an earlier run is not lost when a new one replaces it. If slot 10 is
  // empty, an empty copy is passed.
  _plrCldSet155.getInventory().placeItemBackInInventory(_mSet155.getSlots().get(10).getItem().copy());
  _mSet155.getSlots().get(10).set(_setstack155);
  // Sends the changed slots of the open menu to the client so the screen matches the server state.
  _plrCldSet155.containerMenu.broadcastChanges();
 }
 // Same step for slot 1, with slot 11 as the destination.
 if (((((((entity instanceof Player _plrCldCheck161 && _plrCldCheck161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck161 ? _mCheck161.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck162 && _plrCldCheck162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck162 ? _mCheck162.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet163 && _plrCldSet163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet163) {
  ItemStack _setstack163 = (entity instanceof Player _plrCldGet163 && _plrCldGet163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet163 ? _mGet163.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
  _setstack163.setCount(getAmountInGUISlot(entity, 1));
  _plrCldSet163.getInventory().placeItemBackInInventory(_mSet163.getSlots().get(11).getItem().copy());
  _mSet163.getSlots().get(11).set(_setstack163);
  _plrCldSet163.containerMenu.broadcastChanges();
 }
 // Same step for slot 2, with slot 12 as the destination.
 if (((((((entity instanceof Player _plrCldCheck169 && _plrCldCheck169.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck169 ? _mCheck169.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck170 && _plrCldCheck170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck170 ? _mCheck170.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet171 && _plrCldSet171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet171) {
  ItemStack _setstack171 = (entity instanceof Player _plrCldGet171 && _plrCldGet171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet171 ? _mGet171.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
  _setstack171.setCount(getAmountInGUISlot(entity, 2));
  _plrCldSet171.getInventory().placeItemBackInInventory(_mSet171.getSlots().get(12).getItem().copy());
  _mSet171.getSlots().get(12).set(_setstack171);
  _plrCldSet171.containerMenu.broadcastChanges();
 }
 // Slot 3 maps to slot 13 by the same offset of ten, and the same enchantment test decides whether
 // it is kept.
 if (((((((entity instanceof Player _plrCldCheck177 && _plrCldCheck177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck177 ? _mCheck177.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck178 && _plrCldCheck178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck178 ? _mCheck178.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet179 && _plrCldSet179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet179) {
  ItemStack _setstack179 = (entity instanceof Player _plrCldGet179 && _plrCldGet179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet179 ? _mGet179.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
  _setstack179.setCount(getAmountInGUISlot(entity, 3));
  _plrCldSet179.getInventory().placeItemBackInInventory(_mSet179.getSlots().get(13).getItem().copy());
  _mSet179.getSlots().get(13).set(_setstack179);
  _plrCldSet179.containerMenu.broadcastChanges();
 }
 // Slot 4 maps to slot 14.
 if (((((((entity instanceof Player _plrCldCheck185 && _plrCldCheck185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck185 ? _mCheck185.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck186 && _plrCldCheck186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck186 ? _mCheck186.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet187 && _plrCldSet187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet187) {
  ItemStack _setstack187 = (entity instanceof Player _plrCldGet187 && _plrCldGet187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet187 ? _mGet187.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
  _setstack187.setCount(getAmountInGUISlot(entity, 4));
  _plrCldSet187.getInventory().placeItemBackInInventory(_mSet187.getSlots().get(14).getItem().copy());
  _mSet187.getSlots().get(14).set(_setstack187);
  _plrCldSet187.containerMenu.broadcastChanges();
 }
 // Slot 5 maps to slot 15.
 if (((((((entity instanceof Player _plrCldCheck193 && _plrCldCheck193.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck193 ? _mCheck193.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck194 && _plrCldCheck194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck194 ? _mCheck194.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet195 && _plrCldSet195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet195) {
  ItemStack _setstack195 = (entity instanceof Player _plrCldGet195 && _plrCldGet195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet195 ? _mGet195.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
  _setstack195.setCount(getAmountInGUISlot(entity, 5));
  _plrCldSet195.getInventory().placeItemBackInInventory(_mSet195.getSlots().get(15).getItem().copy());
  _mSet195.getSlots().get(15).set(_setstack195);
  _plrCldSet195.containerMenu.broadcastChanges();
 }
 // Slot 6 maps to slot 16.
 if (((((((entity instanceof Player _plrCldCheck201 && _plrCldCheck201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck201 ? _mCheck201.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck202 && _plrCldCheck202.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck202 ? _mCheck202.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet203 && _plrCldSet203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet203) {
  ItemStack _setstack203 = (entity instanceof Player _plrCldGet203 && _plrCldGet203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet203 ? _mGet203.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
  _setstack203.setCount(getAmountInGUISlot(entity, 6));
  _plrCldSet203.getInventory().placeItemBackInInventory(_mSet203.getSlots().get(16).getItem().copy());
  _mSet203.getSlots().get(16).set(_setstack203);
  _plrCldSet203.containerMenu.broadcastChanges();
 }
 // Last of the eight blocks: slot 7 maps to slot 17, so kept inputs can fill slots 10-17.
 if (((((((entity instanceof Player _plrCldCheck209 && _plrCldCheck209.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck209 ? _mCheck209.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1) || (((((entity instanceof Player _plrCldCheck210 && _plrCldCheck210.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck210 ? _mCheck210.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
     && entity instanceof Player _plrCldSet211 && _plrCldSet211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet211) {
  ItemStack _setstack211 = (entity instanceof Player _plrCldGet211 && _plrCldGet211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mGet211 ? _mGet211.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
  _setstack211.setCount(getAmountInGUISlot(entity, 7));
  _plrCldSet211.getInventory().placeItemBackInInventory(_mSet211.getSlots().get(17).getItem().copy());
  _mSet211.getSlots().get(17).set(_setstack211);
  _plrCldSet211.containerMenu.broadcastChanges();
 }
 // Clearing must run after all eight copy blocks above, because each of them reads its input slot.
 // In the other order they would copy empty stacks. Inputs without either enchantment are removed
 // here without being returned, which is how the recipe takes them. Slot 8, holding the recipe
 // item, is left in place.
 if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
  _menu.getSlots().get(0).set(ItemStack.EMPTY);
  _menu.getSlots().get(1).set(ItemStack.EMPTY);
  _menu.getSlots().get(2).set(ItemStack.EMPTY);
  _menu.getSlots().get(3).set(ItemStack.EMPTY);
  _menu.getSlots().get(4).set(ItemStack.EMPTY);
  _menu.getSlots().get(5).set(ItemStack.EMPTY);
  _menu.getSlots().get(6).set(ItemStack.EMPTY);
  _menu.getSlots().get(7).set(ItemStack.EMPTY);
  // A single broadcast after all eight sets sends the cleared slots to the client together.
  _player.containerMenu.broadcastChanges();
 }
 {
  // Resets the entity's score on the first of two dummy objectives to 0.
  Entity _ent = entity;
  Scoreboard _sc = _ent.level().getScoreboard();
  Objective _so = _sc.getObjective("中途加材料1");
  // Creates the objective on demand when the scoreboard lacks it. Its name doubles as the display
  // text, it renders as an integer, display auto-update is on, and no number format is given.
  if (_so == null)
   _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
  // The holder is built only from the entity's scoreboard name. getOrCreatePlayerScore adds an
  // entry when none exists, so the set below works on a first run as well.
  ScoreAccess _scoreAccess = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
  _scoreAccess.set(0);
 }
 {
  // Same reset for the second objective, which is created the same way when absent.
  Entity _ent = entity;
  Scoreboard _sc = _ent.level().getScoreboard();
  Objective _so = _sc.getObjective("中途加材料2");
  if (_so == null)
   _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
  ScoreAccess _scoreAccess = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
  _scoreAccess.set(0);
 }
 {
  // Resets fields on the entity's attached player variables: LianGuJinDu and lg_ke go to zero and
  // GuFang is set to 375. markSyncDirty flags the data as changed for syncing, so every write must
  // come before it.
  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
  _vars.LianGuJinDu = 0;
  _vars.lg_ke = 0.0;
  _vars.GuFang = 375;
  _vars.markSyncDirty();
 }
 // Adds the LGKE effect only on the server side, for 2 ticks at amplifier 1 (level II). Ambient
 // and visible are both false, so no particles show.
 if (entity instanceof LivingEntity _livingEntity24 && !_livingEntity24.level().isClientSide())
  _livingEntity24.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open accessor menu. It returns 0 when
	 * the entity is not a player, the open menu has no accessor, or the slot holds a null stack.
	 * An empty slot also gives 0, which lets the recipe guard tell slots 3-7 apart from slots
	 * holding items.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stk = _mi.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// Fallback for every case where no stack could be read.
		return 0;
	}
}
