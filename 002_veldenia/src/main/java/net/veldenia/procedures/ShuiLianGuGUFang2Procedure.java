/*
 * Checks a menu the player has open for one exact arrangement of inputs and, when it matches,
 * clears those inputs and resets the player's progress state. execute reads the menu's slots
 * through VeldeniaModMenus.MenuAccessor and uses getAmountInGUISlot for stack counts. Slot 8 must
 * hold the SHUI_LIAN_GU_GU_FANG item, slots 0 to 2 must each hold one specific item, and slots 3
 * to 7 must be empty. Before input slots 0 to 7 are cleared, any input carrying the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied to the matching slot 10 to 17. It then zeroes the
 * 中途加材料 score and several synced player variables, and on the server applies a short LGKE effect.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields, so nothing carries over between calls; execute is the entry point and
 * getAmountInGUISlot is its count helper.
 */
public class ShuiLianGuGUFang2Procedure {
	/**
	 * Acts only when the entity's LianGu flag is false and its open menu matches exactly: slot 8
	 * holds SHUI_LIAN_GU_GU_FANG in any count, slots 0 and 2 each hold exactly one SHUI_ZUAN_GU,
	 * slot 1 holds exactly one LIU_SHUI_GU, and slots 3 to 7 are air with count 0. For a
	 * non-player entity, or a menu that is not a MenuAccessor, every slot reads as
	 * ItemStack.EMPTY, so the item checks fail and nothing changes. Two SHUI_ZUAN_GU in slot 0
	 * also fail, on the count check. level is used only for registry access to the two
	 * enchantments.
	 */
	public static void execute(LevelAccessor level, Entity entity) {
        // Must run before the condition below, because that condition calls getData on entity.
        if (entity == null) return;
        // 情况：未炼蛊且 GUI 槽位条件匹配
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu 
            && (entity instanceof Player _plrSlot25 
                && _plrSlot25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot25 
                ? _mSlot25.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() 
                    == VeldeniaModItems.SHUI_LIAN_GU_GU_FANG.get()
            && ((entity instanceof Player _plrSlot0 
                    && _plrSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot0 
                    ? _mSlot0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() 
                        == VeldeniaModItems.SHUI_ZUAN_GU.get()
                && getAmountInGUISlot(entity, 0) == 1)
            && ((entity instanceof Player _plrSlot1 
                    && _plrSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot1 
                    ? _mSlot1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() 
                        == VeldeniaModItems.LIU_SHUI_GU.get()
                && getAmountInGUISlot(entity, 1) == 1)
            && ((entity instanceof Player _plrSlot2 
                    && _plrSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot2 
                    ? _mSlot2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() 
                        == VeldeniaModItems.SHUI_ZUAN_GU.get()
                && getAmountInGUISlot(entity, 2) == 1)
            && ((entity instanceof Player _plrSlot3 
                    && _plrSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot3 
                    ? _mSlot3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() 
                        == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 3) == 0)
            && ((entity instanceof Player _plrSlot4 
                    && _plrSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot4 
                    ? _mSlot4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() 
                        == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 4) == 0)
            && ((entity instanceof Player _plrSlot5 
                    && _plrSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot5 
                    ? _mSlot5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() 
                        == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 5) == 0)
            && ((entity instanceof Player _plrSlot6 
                    && _plrSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot6 
                    ? _mSlot6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() 
                        == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 6) == 0)
            && ((entity instanceof Player _plrSlot7 
                    && _plrSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot7 
                    ? _mSlot7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() 
                        == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 7) == 0)) {

            // ben_ming_gu 检查 slot0
            if ((((entity instanceof Player _plrEn0 
                        && _plrEn0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn0 
                        ? _mEn0.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot0 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB0 
                        && _plrSB0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB0 
                        ? _mSB0.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite0
                && _plrWrite0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite0) {
                
                // Reached only when slot 0's item has ben_ming_gu or lian_gu_shi_bao_liu at a
                // nonzero level. lookupOrThrow and getOrThrow throw if the registry or either
                // enchantment key is absent. The copy gives slot 10 its own ItemStack instance
                // instead of sharing the one in slot 0.
                ItemStack _savedStack0 = (entity instanceof Player _plrSrc0 
                                              && _plrSrc0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc0 
                                              ? _mSrc0.getSlots().get(0).getItem() 
                                              : ItemStack.EMPTY).copy();
                // The count is read from slot 0 again; the outer condition has already fixed it at
                // 1, so slot 10 receives a single item.
                _savedStack0.setCount(getAmountInGUISlot(entity, 0));
                // Hands back whatever slot 10 held before it is overwritten, so an earlier result
                // is not lost. An empty slot 10 yields an empty copy, which adds nothing to the
                // inventory.
                _plrWrite0.getInventory().placeItemBackInInventory(_mWrite0.getSlots().get(10).getItem().copy());
                // Input slot 0 pairs with output slot 10, and every later block keeps the same
                // offset of 10: slot 1 goes to 11, and so on up to slot 7 to 17.
                _mWrite0.getSlots().get(10).set(_savedStack0);
                // Sends the changed slot contents to the client so the open screen shows the new
                // slot 10.
                _plrWrite0.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot1
            if ((((entity instanceof Player _plrEn1 
                        && _plrEn1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn1 
                        ? _mEn1.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot1 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB1 
                        && _plrSB1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB1 
                        ? _mSB1.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite1
                && _plrWrite1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite1) {
                
                // Same enchantment test and copy as the slot 0 block, applied to input slot 1.
                ItemStack _savedStack1 = (entity instanceof Player _plrSrc1 
                                              && _plrSrc1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc1 
                                              ? _mSrc1.getSlots().get(1).getItem() 
                                              : ItemStack.EMPTY).copy();
                // Slot 1 was required to hold exactly one LIU_SHUI_GU, so this count is 1.
                _savedStack1.setCount(getAmountInGUISlot(entity, 1));
                // Returns slot 11's previous contents to the player before replacing them.
                _plrWrite1.getInventory().placeItemBackInInventory(_mWrite1.getSlots().get(11).getItem().copy());
                // Output slot 11 receives the copied slot 1 stack.
                _mWrite1.getSlots().get(11).set(_savedStack1);
                _plrWrite1.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot2
            if ((((entity instanceof Player _plrEn2 
                        && _plrEn2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn2 
                        ? _mEn2.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot2 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB2 
                        && _plrSB2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB2 
                        ? _mSB2.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite2
                && _plrWrite2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite2) {
                
                // Same pattern again, for input slot 2 and output slot 12.
                ItemStack _savedStack2 = (entity instanceof Player _plrSrc2 
                                              && _plrSrc2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc2 
                                              ? _mSrc2.getSlots().get(2).getItem() 
                                              : ItemStack.EMPTY).copy();
                // Slot 2 was checked for exactly one SHUI_ZUAN_GU, giving a count of 1 here.
                _savedStack2.setCount(getAmountInGUISlot(entity, 2));
                // Returns slot 12's previous contents to the player's inventory first.
                _plrWrite2.getInventory().placeItemBackInInventory(_mWrite2.getSlots().get(12).getItem().copy());
                _mWrite2.getSlots().get(12).set(_savedStack2);
                _plrWrite2.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot3
            if ((((entity instanceof Player _plrEn3 
                        && _plrEn3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn3 
                        ? _mEn3.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot3 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB3 
                        && _plrSB3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB3 
                        ? _mSB3.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite3
                && _plrWrite3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite3) {
                
                // Handles input slot 3 with the same enchantment test, writing to output slot 13.
                ItemStack _savedStack3 = (entity instanceof Player _plrSrc3 
                                              && _plrSrc3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc3 
                                              ? _mSrc3.getSlots().get(3).getItem() 
                                              : ItemStack.EMPTY).copy();
                // getAmountInGUISlot returns 0 for an empty slot, so the count follows whatever
                // slot 3 holds.
                _savedStack3.setCount(getAmountInGUISlot(entity, 3));
                // Returns slot 13's previous contents to the player first.
                _plrWrite3.getInventory().placeItemBackInInventory(_mWrite3.getSlots().get(13).getItem().copy());
                _mWrite3.getSlots().get(13).set(_savedStack3);
                _plrWrite3.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot4
            if ((((entity instanceof Player _plrEn4 
                        && _plrEn4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn4 
                        ? _mEn4.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot4 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB4 
                        && _plrSB4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB4 
                        ? _mSB4.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite4
                && _plrWrite4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite4) {
                
                // Handles input slot 4, writing to output slot 14.
                ItemStack _savedStack4 = (entity instanceof Player _plrSrc4 
                                              && _plrSrc4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc4 
                                              ? _mSrc4.getSlots().get(4).getItem() 
                                              : ItemStack.EMPTY).copy();
                _savedStack4.setCount(getAmountInGUISlot(entity, 4));
                // Returns slot 14's earlier stack to the player before it is replaced.
                _plrWrite4.getInventory().placeItemBackInInventory(_mWrite4.getSlots().get(14).getItem().copy());
                _mWrite4.getSlots().get(14).set(_savedStack4);
                _plrWrite4.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot5
            if ((((entity instanceof Player _plrEn5 
                        && _plrEn5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn5 
                        ? _mEn5.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot5 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB5 
                        && _plrSB5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB5 
                        ? _mSB5.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite5
                && _plrWrite5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite5) {
                
                // Handles input slot 5, writing to output slot 15.
                ItemStack _savedStack5 = (entity instanceof Player _plrSrc5 
                                              && _plrSrc5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc5 
                                              ? _mSrc5.getSlots().get(5).getItem() 
                                              : ItemStack.EMPTY).copy();
                _savedStack5.setCount(getAmountInGUISlot(entity, 5));
                // Returns slot 15's earlier stack to the player before it is replaced.
                _plrWrite5.getInventory().placeItemBackInInventory(_mWrite5.getSlots().get(15).getItem().copy());
                _mWrite5.getSlots().get(15).set(_savedStack5);
                _plrWrite5.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot6
            if ((((entity instanceof Player _plrEn6 
                        && _plrEn6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn6 
                        ? _mEn6.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot6 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB6 
                        && _plrSB6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB6 
                        ? _mSB6.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite6
                && _plrWrite6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite6) {
                
                // Handles input slot 6, writing to output slot 16.
                ItemStack _savedStack6 = (entity instanceof Player _plrSrc6 
                                              && _plrSrc6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc6 
                                              ? _mSrc6.getSlots().get(6).getItem() 
                                              : ItemStack.EMPTY).copy();
                _savedStack6.setCount(getAmountInGUISlot(entity, 6));
                // Returns slot 16's earlier stack to the player before it is replaced.
                _plrWrite6.getInventory().placeItemBackInInventory(_mWrite6.getSlots().get(16).getItem().copy());
                _mWrite6.getSlots().get(16).set(_savedStack6);
                _plrWrite6.containerMenu.broadcastChanges();
            }

            // ben_ming_gu 检查 slot7
            if ((((entity instanceof Player _plrEn7 
                        && _plrEn7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEn7 
                        ? _mEn7.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                 /* 或 slot7 有 lian_gu_shi_bao_liu */
                || ((entity instanceof Player _plrSB7 
                        && _plrSB7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSB7 
                        ? _mSB7.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, 
                                                      ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                && entity instanceof Player _plrWrite7
                && _plrWrite7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWrite7) {
                
                // Handles input slot 7, the last input, writing to output slot 17.
                ItemStack _savedStack7 = (entity instanceof Player _plrSrc7 
                                              && _plrSrc7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSrc7 
                                              ? _mSrc7.getSlots().get(7).getItem() 
                                              : ItemStack.EMPTY).copy();
                _savedStack7.setCount(getAmountInGUISlot(entity, 7));
                // Returns slot 17's earlier stack to the player before it is replaced.
                _plrWrite7.getInventory().placeItemBackInInventory(_mWrite7.getSlots().get(17).getItem().copy());
                _mWrite7.getSlots().get(17).set(_savedStack7);
                // Each block broadcasts on its own, so several enchanted inputs cause several
                // syncs in one call.
                _plrWrite7.containerMenu.broadcastChanges();
            }

            // 清空 GUI 槽位
            {
                // Must run after all eight copy blocks, because they read slots 0 to 7; clearing
                // first would leave nothing to copy into slots 10 to 17.
                Entity _ent1 = entity;
                if (_ent1 instanceof Player _plr22 
                        && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm22) {
                    // Input items are dropped, not returned to the inventory; only enchanted ones
                    // survive, as the copies made above.
                    _mm22.getSlots().get(0).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(1).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(2).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(3).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(4).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(5).set(ItemStack.EMPTY);
                    _mm22.getSlots().get(6).set(ItemStack.EMPTY);
                    // Slot 8, which holds the SHUI_LIAN_GU_GU_FANG item, and output slots 10 to 17
                    // are left untouched.
                    _mm22.getSlots().get(7).set(ItemStack.EMPTY);
                    // A single broadcast after all eight writes pushes the cleared inputs to the
                    // client.
                    _plr22.containerMenu.broadcastChanges();
                }
            }

            // 重置 中途加材料 记分与 LianGuJinDu
            {
                // If entity is not a player, this block still runs, but the menu condition above
                // already blocks that case.
                Entity _ent6 = entity;
                // The scoreboard is taken from the entity's own level, so the score is reset in
                // that level's scoreboard.
                var scoreboard2 = _ent6.level().getScoreboard();
                var objective2 = scoreboard2.getObjective("中途加材料");
                // Creates the objective on first use as a dummy integer objective, so a world
                // without it still ends up with a score of 0 for this entity.
                if (objective2 == null) {
                    // The display name matches the internal name, display auto-update is on, and
                    // the number format is left null.
                    objective2 = scoreboard2.addObjective("中途加材料", ObjectiveCriteria.DUMMY, 
                                                         Component.literal("中途加材料"), 
                                                         ObjectiveCriteria.RenderType.INTEGER, true, null);
                }
                // Scores are keyed by the entity's scoreboard name, so only this entity's entry is
                // reset; other holders keep their values.
                var playerScore2 = scoreboard2.getOrCreatePlayerScore(
                                       ScoreHolder.forNameOnly(_ent6.getScoreboardName()), 
                                       objective2);
                // Resetting to 0 runs on every successful match, even if the score was already 0.
                playerScore2.set(0);
            }
            {
                // The variables object is changed in place on the entity's data attachment and is
                // not written back with a setter.
                VeldeniaModVariables.PlayerVariables __vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu and lg_ke both return to 0 on every successful match.
                __vars.LianGuJinDu = 0;
                __vars.lg_ke = 0;
                // GuFang is set to the fixed value 326, not reset to 0 like the two fields above.
                __vars.GuFang = 326;
                // Marks the variables as changed so they are synced to the client; without it the
                // client would keep showing the old values.
                __vars.markSyncDirty();
            }
            // 服务端给予 LGKE 效果
            if (entity instanceof LivingEntity _entity 
                    && !_entity.level().isClientSide()) {
                // Skipped on the client so the effect is applied only by the server. The two false
                // flags make the effect non-ambient and not visible.
                _entity.addEffect(new MobEffectInstance(
                     VeldeniaModMobEffects.LGKE, 
                     2,            // duration (ticks)
                     1,            // 等级
                     false, 
                     false));
            }
        }
    }
	
	/**
	 * Returns the stack count in menu slot sltid, or 0 when the entity is not a player or its open
	 * menu is not a MenuAccessor. An empty slot also gives 0, since an empty ItemStack reports
	 * count 0, which is why the air checks in execute pair with a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
        // Uses the same player and menu type test as execute, so both methods always look at the
        // same menu.
        if (entity instanceof Player _player 
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            // sltid is passed straight to getSlots().get without a range check; execute only
            // passes indices 0 to 7.
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // A null stack falls through to the 0 return below instead of throwing.
            if (stack != null) return stack.getCount();
        }
        // Any failed type check or null stack ends here, so callers never see a negative or
        // missing count.
        return 0;
    }
}
