/*
 * Consumes a fixed set of ingredients from the player's open menu and updates that player's stored
 * state. It acts only when the player's LianGu flag is false and the menu has this exact layout: a
 * LANGHUNGUGUFANG in slot 8, one DAHUNGU in each of slots 0 and 1, one YU_LANG_GU_2 in slot 2, and
 * slots 3–7 empty. It then copies enchanted inputs into output slots, clears slots 0–7, zeroes a
 * scoreboard score, resets LianGuJinDu and lg_ke, sets GuFang to 297 and applies a brief LGKE
 * effect on the server. Every slot read goes through the player's open MenuAccessor menu, and
 * getAmountInGUISlot reads stack counts the same way.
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
 * Holds no state of its own; everything happens in the static execute call, which reads and writes
 * the open menu and the attached player variables of the entity it is given.
 */
public class LanghunguzhizuoProcedure {
 /**
  * Does nothing unless the entity is a Player whose containerMenu implements MenuAccessor, because
  * each slot read below falls back to ItemStack.EMPTY otherwise. An empty stack's item is air, so
  * it can never equal DAHUNGU in the layout check.
  */
 public static void execute(LevelAccessor world, Entity entity) {
  // A null entity is ignored before the player variables attachment is read, since reading it
  // would otherwise fail.
  if (entity == null)
   return;
  // The whole procedure is gated on the LianGu player variable being false. This method never sets
  // that flag itself.
  if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
   // Each ingredient slot must match both item and count, so a stack of two DAHUNGU in slot 0
   // fails the check. Slots 3–7 must hold air with a count of 0. Slot 8 is checked but never
   // cleared below, so its LANGHUNGUGUFANG stays in place after the step.
   if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0
     ? menu0.getSlots().get(8).getItem()
     : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGHUNGUGUFANG.get() && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1
     ? menu1.getSlots().get(0).getItem()
     : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 0) == 1)
     && (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
     ? menu2.getSlots().get(1).getItem()
     : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3
     ? menu3.getSlots().get(2).getItem()
     : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_2.get() && getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4
     ? menu4.getSlots().get(3).getItem()
     : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5
     ? menu5.getSlots().get(4).getItem()
     : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6
     ? menu6.getSlots().get(5).getItem()
     : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7
     ? menu7.getSlots().get(6).getItem()
     : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8
     ? menu8.getSlots().get(7).getItem()
     : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
    // Ingredients carrying either enchantment are copied to the matching output slot (10-17) before the inputs are cleared
    if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9
      ? menu9.getSlots().get(0).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu10
      ? menu10.getSlots().get(0).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // The enchantment lookups above use getOrThrow, so a missing veldenia enchantment in the
     // registry throws instead of counting as level 0. Once either enchantment is present on input
     // slot 0, its stack is transferred to output slot 10 here.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu11) {
      // The stack is copied rather than moved, so the later clearing of slot 0 cannot also empty
      // the output slot.
      ItemStack _setstack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12
        ? menu12.getSlots().get(0).getItem()
        : ItemStack.EMPTY).copy();
      // The count comes from getAmountInGUISlot on the same slot, so it matches the source stack.
      // Under the layout check it is 1: one enchanted DAHUNGU in slot 0 gives a one-item copy in
      // slot 10.
      _setstack.setCount(getAmountInGUISlot(entity, 0));
      // Whatever already sat in slot 10 is handed back to the player's inventory first, so setting
      // the slot does not silently overwrite those items.
      _player.getInventory().placeItemBackInInventory(menu11.getSlots().get(10).getItem().copy());
      // Replaces the output slot contents outright. This runs after the old contents were
      // returned, and the order matters: swapping these two lines would give back the new copy and
      // lose the old items.
      menu11.getSlots().get(10).set(_setstack);
      // Sends the changed slot to the client, so the open screen shows the new output without
      // waiting for the next sync.
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test as for slot 0, applied to input slot 1.
    if ((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu13
      ? menu13.getSlots().get(1).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu14
      ? menu14.getSlots().get(1).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Same transfer as for slot 0, from input slot 1 to output slot 11, returning the old slot 11
     // contents to the inventory first.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu15) {
      ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu16
        ? menu16.getSlots().get(1).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 1));
      _player.getInventory().placeItemBackInInventory(menu15.getSlots().get(11).getItem().copy());
      menu15.getSlots().get(11).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 2, which held the YU_LANG_GU_2.
    if ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu17
      ? menu17.getSlots().get(2).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu18
      ? menu18.getSlots().get(2).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 2 to output slot 12 in the same way. Each output index is always the
     // input index plus 10.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu19) {
      ItemStack _setstack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu20
        ? menu20.getSlots().get(2).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 2));
      _player.getInventory().placeItemBackInInventory(menu19.getSlots().get(12).getItem().copy());
      menu19.getSlots().get(12).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 3.
    if ((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu21
      ? menu21.getSlots().get(3).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu22
      ? menu22.getSlots().get(3).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 3 to output slot 13, following the same return-then-set order.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu23) {
      ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu24
        ? menu24.getSlots().get(3).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 3));
      _player.getInventory().placeItemBackInInventory(menu23.getSlots().get(13).getItem().copy());
      menu23.getSlots().get(13).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 4.
    if ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu25
      ? menu25.getSlots().get(4).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu26
      ? menu26.getSlots().get(4).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 4 to output slot 14, following the same return-then-set order.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu27) {
      ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu28
        ? menu28.getSlots().get(4).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 4));
      _player.getInventory().placeItemBackInInventory(menu27.getSlots().get(14).getItem().copy());
      menu27.getSlots().get(14).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 5.
    if ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu29
      ? menu29.getSlots().get(5).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu30
      ? menu30.getSlots().get(5).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 5 to output slot 15, following the same return-then-set order.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu31) {
      ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu32
        ? menu32.getSlots().get(5).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 5));
      _player.getInventory().placeItemBackInInventory(menu31.getSlots().get(15).getItem().copy());
      menu31.getSlots().get(15).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 6.
    if ((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu33
      ? menu33.getSlots().get(6).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu34
      ? menu34.getSlots().get(6).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 6 to output slot 16, following the same return-then-set order.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu35) {
      ItemStack _setstack = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu36
        ? menu36.getSlots().get(6).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 6));
      _player.getInventory().placeItemBackInInventory(menu35.getSlots().get(16).getItem().copy());
      menu35.getSlots().get(16).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Same enchantment test, applied to input slot 7, the last input slot.
    if ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu37
      ? menu37.getSlots().get(7).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
       ? 1
       : 0) == 1 || ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu38
      ? menu38.getSlots().get(7).getItem()
      : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
      ? 1
      : 0) == 1)) {
     // Transfers input slot 7 to output slot 17, following the same return-then-set order.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu39) {
      ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu40
        ? menu40.getSlots().get(7).getItem()
        : ItemStack.EMPTY).copy();
      _setstack.setCount(getAmountInGUISlot(entity, 7));
      _player.getInventory().placeItemBackInInventory(menu39.getSlots().get(17).getItem().copy());
      menu39.getSlots().get(17).set(_setstack);
      _player.containerMenu.broadcastChanges();
     }
    }
    // Consumes all eight input slots at once, whether or not their contents were copied to
    // outputs. This must come after the eight transfers, because they read from these slots.
    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu41) {
     menu41.getSlots().get(0).set(ItemStack.EMPTY);
     menu41.getSlots().get(1).set(ItemStack.EMPTY);
     menu41.getSlots().get(2).set(ItemStack.EMPTY);
     menu41.getSlots().get(3).set(ItemStack.EMPTY);
     menu41.getSlots().get(4).set(ItemStack.EMPTY);
     menu41.getSlots().get(5).set(ItemStack.EMPTY);
     menu41.getSlots().get(6).set(ItemStack.EMPTY);
     menu41.getSlots().get(7).set(ItemStack.EMPTY);
     // A single sync after the eight slots are emptied updates the client view of the inputs.
     _player.containerMenu.broadcastChanges();
    }
    {
     Entity _ent = entity;
     // The score lives on the scoreboard of the entity's own level.
     Scoreboard _sc = _ent.level().getScoreboard();
     Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
     // Creates the objective on first use as a dummy-criteria integer objective, so the score
     // write below never sees a null objective. Because the name lookup comes first, later calls
     // reuse the same objective.
     if (_so == null)
      _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
        Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
     // Scores are keyed by the entity's scoreboard name, which for a player is the name; the score
     // is forced to 0 whatever its previous value.
     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
    }
    {
     // Each of the three blocks below fetches the same player variables attachment. Each one calls
     // markSyncDirty so the changed value is queued for syncing to the client.
     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
     // LianGuJinDu is reset to 0.0 as part of completing the step.
     _vars.LianGuJinDu = 0.0;
     _vars.markSyncDirty();
    }
    {
     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
     // lg_ke is reset to 0.0 alongside LianGuJinDu.
     _vars.lg_ke = 0.0;
     _vars.markSyncDirty();
    }
    {
     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
     // GuFang is set to the fixed value 297, replacing any earlier value.
     _vars.GuFang = 297;
     _vars.markSyncDirty();
    }
    // The effect lasts 2 ticks at amplifier 1, with the ambient and visible flags both false. It
    // is added only on the logical server, so a client-side call does not create a second,
    // unsynced instance.
    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
     _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
   }
  }
 }

 /**
  * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0 when
  * the entity is not a player or the open menu is not a MenuAccessor. An out-of-range sltid is not
  * guarded and fails in the list lookup.
  */
 private static int getAmountInGUISlot(Entity entity, int sltid) {
  if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
   ItemStack _setstack = (_menu0.getSlots().get(sltid)).getItem();
   // A null stack is treated as an empty slot, so callers always get a count and never a null.
   if (_setstack == null)
    return 0;
   // For an empty slot the count is 0, which is what the layout check expects for slots 3–7.
   return _setstack.getCount();
  }
  // With no suitable menu open, 0 makes every count comparison in execute fail for the slots that
  // must hold an item.
  return 0;
 }
}
