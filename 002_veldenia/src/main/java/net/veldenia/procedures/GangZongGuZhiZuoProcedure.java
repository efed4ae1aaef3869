/*
 * Runs one step of a slot-based recipe for a player whose open container menu implements
 * VeldeniaModMenus.MenuAccessor. The public execute method tests the player's LianGu flag and the
 * items and counts in slots 0 to 8, and gets the counts from the private getAmountInGUISlot
 * helper. Nothing changes unless every test passes. On a match, each input slot whose item carries
 * either of two mod enchantments is copied into its output slot, and inputs without them are
 * cleared without being copied. The step then zeroes a scoreboard score, rewrites three attached
 * player variables and applies a brief hidden LGKE effect on the server side.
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
 * Server-side step that checks a fixed arrangement in the open menu's slots 0 to 8, copies marked
 * input stacks into slots 10 to 17, empties slots 0 to 7 and resets the progress state for this
 * entity.
 */
public class GangZongGuZhiZuoProcedure {
   /**
    * The world argument is used only for registry access in the enchantment lookups and is never
    * null-checked, so callers must pass a live level whenever the slot pattern can match. Every
    * slot read repeats the same Player and MenuAccessor test. A non-player entity, or a player
    * with another kind of menu, therefore reads ItemStack.EMPTY in every slot. That empty stack
    * holds the air item, so it fails the slot 8 item test and nothing changes.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      // This check must come before getData, which is called on the entity as the first test of
      // the condition below.
      if (entity == null) return;
      // The && chain short-circuits left to right. LianGu must be false and slot 8 must hold
      // GANG_ZONG_GU_GU_FANG in any count. Slot 0 needs exactly one HEI_ZONG_GU, slots 1 and 2
      // exactly one TIE_PI_GU_2 each, and slots 3 to 7 the air item with count 0. For example, two
      // TIE_PI_GU_2 in slot 1 make getAmountInGUISlot(entity, 1) return 2 and stop the whole step,
      // as does any item left in slot 5.
      if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
         && (entity instanceof Player player
                  && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                  ? menuAccessor.getSlots().get(8).getItem()
                  : ItemStack.EMPTY)
            .getItem()
            == VeldeniaModItems.GANG_ZONG_GU_GU_FANG.get()
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(0).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.HEI_ZONG_GU.get()
            && getAmountInGUISlot(entity, 0) == 1)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(1).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.TIE_PI_GU_2.get()
            && getAmountInGUISlot(entity, 1) == 1)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(2).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.TIE_PI_GU_2.get()
            && getAmountInGUISlot(entity, 2) == 1)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(3).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
            && getAmountInGUISlot(entity, 3) == 0)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(4).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
            && getAmountInGUISlot(entity, 4) == 0)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(5).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
            && getAmountInGUISlot(entity, 5) == 0)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(6).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
            && getAmountInGUISlot(entity, 6) == 0)
         && ((entity instanceof Player player
                     && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                     ? menuAccessor.getSlots().get(7).getItem()
                     : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
            && getAmountInGUISlot(entity, 7) == 0)) {
         // Slot 0 is copied to slot 10 only if its stack has a nonzero level of
         // veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. The "!= 0 ? 1 : 0) == 1" form
         // is only a nonzero test. getOrThrow throws if either enchantment key is not present in
         // the registry, so both must stay registered. The same pattern repeats for slots 1 to 7,
         // each mapped to slot index plus 10.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(0).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(0).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player0
            && player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor0) {
            {
               // ItemStack.copy gives a separate stack, so clearing slot 0 later in this method
               // does not empty what is placed in slot 10.
               ItemStack _setstack = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               // The count written is slot 0's current count, which the outer condition has fixed
               // at 1, so slot 10 ends up holding exactly one item.
               _setstack.setCount(getAmountInGUISlot(entity, 0));
               // Whatever slot 10 held goes back to the player's inventory before the slot is
               // overwritten; doing the set first would destroy that stack. A copy is passed, so
               // the object still in slot 10 is not the one handed over.
               player0.getInventory().placeItemBackInInventory(menuAccessor0.getSlots().get(10).getItem().copy());
               // Slot.set replaces the output outright instead of merging, which is why the old
               // contents were returned on the line above.
               menuAccessor0.getSlots().get(10).set(_setstack);
               // Pushes the changed slots to the client at once. Each copy block sends its own
               // update, and the clearing of the inputs below sends one more.
               player0.containerMenu.broadcastChanges();
            }
         }

         // With the outer check requiring one TIE_PI_GU_2 in slot 1, a copy happens here only when
         // that item has a nonzero level of one of the two enchantments.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(1).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(1).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player1
            && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor1) {
            {
               // The inner test binds the name player, which is why the enclosing condition binds
               // player1 and menuAccessor1 instead: Java forbids a pattern variable that shadows
               // one already in scope.
               ItemStack _setstack1 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(1).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               // Slot 1's count is 1 under the outer check, so slot 11 receives a one-item stack.
               _setstack1.setCount(getAmountInGUISlot(entity, 1));
               // Slot 11's prior stack goes to the player's inventory before it is replaced, so it
               // is not lost.
               player1.getInventory().placeItemBackInInventory(menuAccessor1.getSlots().get(11).getItem().copy());
               menuAccessor1.getSlots().get(11).set(_setstack1);
               player1.containerMenu.broadcastChanges();
            }
         }

         // An unenchanted TIE_PI_GU_2 in slot 2 fails this test, is not copied, and is only
         // cleared together with the other inputs further down.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(2).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(2).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player2
            && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2) {
            {
               // Slot 2 is read again here instead of reusing the value tested in the condition,
               // so the copy reflects what the slot holds at this moment.
               ItemStack _setstack2 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(2).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack2.setCount(getAmountInGUISlot(entity, 2));
               // Slot 12's previous contents are returned to the player first; the new stack from
               // slot 2 then overwrites it.
               player2.getInventory().placeItemBackInInventory(menuAccessor2.getSlots().get(12).getItem().copy());
               menuAccessor2.getSlots().get(12).set(_setstack2);
               player2.containerMenu.broadcastChanges();
            }
         }

         // Slot 3 gets the same two-enchantment test; the outer condition has already required
         // this slot to be empty.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(3).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(3).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player3
            && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor3) {
            {
               // The copy is taken before any input is cleared, as in the earlier blocks.
               ItemStack _setstack3 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(3).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack3.setCount(getAmountInGUISlot(entity, 3));
               // The return to the inventory must come before the set on slot 13, the same order
               // as for the slots above.
               player3.getInventory().placeItemBackInInventory(menuAccessor3.getSlots().get(13).getItem().copy());
               menuAccessor3.getSlots().get(13).set(_setstack3);
               player3.containerMenu.broadcastChanges();
            }
         }

         // Slot 4 follows the same test; the outer condition has already required it to hold the
         // air item with count 0.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(4).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(4).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player4
            && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor4) {
            {
               // The copy is independent of slot 4, so the clearing below does not reach slot 14.
               ItemStack _setstack4 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(4).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack4.setCount(getAmountInGUISlot(entity, 4));
               // Slot 14's old stack is handed back before the overwrite.
               player4.getInventory().placeItemBackInInventory(menuAccessor4.getSlots().get(14).getItem().copy());
               menuAccessor4.getSlots().get(14).set(_setstack4);
               player4.containerMenu.broadcastChanges();
            }
         }

         // Slot 5 is tested like the others; it, too, was required to be empty by the outer
         // condition.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(5).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(5).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player5
            && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor5) {
            {
               ItemStack _setstack5 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(5).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack5.setCount(getAmountInGUISlot(entity, 5));
               // Slot 15's previous stack returns to the player before the new one is set.
               player5.getInventory().placeItemBackInInventory(menuAccessor5.getSlots().get(15).getItem().copy());
               menuAccessor5.getSlots().get(15).set(_setstack5);
               player5.containerMenu.broadcastChanges();
            }
         }

         // Same test for slot 6.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(6).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(6).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player6
            && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor6) {
            {
               ItemStack _setstack6 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(6).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack6.setCount(getAmountInGUISlot(entity, 6));
               // Slot 16's old contents go back to the player before it is replaced.
               player6.getInventory().placeItemBackInInventory(menuAccessor6.getSlots().get(16).getItem().copy());
               menuAccessor6.getSlots().get(16).set(_setstack6);
               player6.containerMenu.broadcastChanges();
            }
         }

         // Slot 7 is the last input handled. Across the whole method slot 9 is never read or
         // written, and outputs are written only in slots 10 to 17.
         if ((((entity instanceof Player player
                              && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                              ? menuAccessor.getSlots().get(7).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                           )
                        != 0
                     ? 1
                     : 0)
                  == 1
               || ((entity instanceof Player player
                           && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                           ? menuAccessor.getSlots().get(7).getItem()
                           : ItemStack.EMPTY)
                        .getEnchantmentLevel(
                           world.registryAccess()
                              .lookupOrThrow(Registries.ENCHANTMENT)
                              .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                        )
                     != 0
                  ? 1
                  : 0)
               == 1)
            && entity instanceof Player player7
            && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor7) {
            {
               ItemStack _setstack7 = (entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(7).getItem()
                        : ItemStack.EMPTY)
                     .copy();
               _setstack7.setCount(getAmountInGUISlot(entity, 7));
               // Slot 17's old stack is handed back first; this is the last output written.
               player7.getInventory().placeItemBackInInventory(menuAccessor7.getSlots().get(17).getItem().copy());
               menuAccessor7.getSlots().get(17).set(_setstack7);
               player7.containerMenu.broadcastChanges();
            }
         }

         // This clearing runs only after all eight copy blocks. Clearing first would leave every
         // copy block reading an empty stack.
         if (entity instanceof Player player8 && player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor8) {
            // Only slots 0 to 7 are emptied here. Slot 8 keeps its stack.
            menuAccessor8.getSlots().get(0).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(1).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(2).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(3).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(4).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(5).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(6).set(ItemStack.EMPTY);
            menuAccessor8.getSlots().get(7).set(ItemStack.EMPTY);
            // A single broadcast sends all eight clears to the client together.
            player8.containerMenu.broadcastChanges();
         }

         // From here on nothing depends on the menu. The entity must be a Player, because the
         // outer condition can only pass for one.
         Entity _ent = entity;
         Scoreboard _scoreboard = _ent.level().getScoreboard();
         // The objective is found by its literal name. If none exists yet it is created below, so
         // the score write never targets a missing objective.
         Objective _sco = _scoreboard.getObjective("中途加材料");
         if (_sco == null) {
            // DUMMY criteria means the game does not change this score by itself. It is shown as a
            // plain integer, with display auto-update on and a null number format.
            _sco = _scoreboard.addObjective(
               "中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null
            );
         }

         // The score is keyed only by the entity's scoreboard name through
         // ScoreHolder.forNameOnly, and getOrCreatePlayerScore adds the entry if that name has
         // none yet.
         ScoreAccess _scoreAccess = _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
         // Resets the score to 0, whatever its earlier value.
         _scoreAccess.set(0);
         {
            // The three fields are written on the attachment that getData returns, and
            // markSyncDirty is called once after all of them.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // LianGuJinDu and lg_ke both return to 0.0 on every successful step, alongside the
            // score reset above.
            _vars.LianGuJinDu = 0.0;
            _vars.lg_ke = 0.0;
            // GuFang is overwritten with the fixed 76.0, whatever it held before.
            _vars.GuFang = 76.0;
            // Called after the last write, so all three new values are already in place when it
            // runs.
            _vars.markSyncDirty();
         }

         // Applied only on the logical server, with a duration of 2 ticks and amplifier 1, the
         // second level. It is not ambient and its particles are hidden. At 2 ticks the effect
         // ends almost at once.
         if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
            livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
      }
   }

   /**
    * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when the
    * entity is not a player or the menu is not a MenuAccessor. sltid must be an index that
    * getSlots() resolves, since nothing here guards a missing one.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
         ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
         // ItemStack.EMPTY reports a count of 0, so an empty slot also yields 0 through this
         // branch. The null test covers a slot that returns null.
         if (stack != null)
            return stack.getCount();
      }
      // Also reached for a null stack, so every path that finds no stack yields 0.
      return 0;
   }
}
