/*
 * Performs one recipe step in a custom container menu for a player. It fires only when the LianGu
 * flag is off, slot 8 holds the recipe item, slots 0-2 hold exactly one each of three specific
 * items, and slots 3-7 are empty. Each input stack carrying either of two named enchantments is
 * copied into the matching slot ten places higher, and any stack already there goes back to the
 * player. The inputs are then cleared, a scoreboard score is reset, three player variables are
 * set, and a short mob effect is applied. Every slot read or count goes through getAmountInGUISlot
 * or the same inline Player/MenuAccessor pattern, so non-players and other menus read as empty.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own; all state lives in the open menu, the
 * player's attached data and the scoreboard.
 */
public class ShiZhiGuGuFang2Procedure {

    /**
     * Runs the recipe on the player's currently open menu. A null entity returns at once. If the
     * entity is not a player, or the open menu is not a VeldeniaModMenus.MenuAccessor, every slot
     * reads as ItemStack.EMPTY, the recipe condition fails, and nothing changes.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // The recipe matches only when every clause holds. LianGu must be false, slot 8 must hold
        // the recipe item (its count is not checked and it is never consumed), and slots 0, 1 and
        // 2 must each hold exactly one of their item. Slots 3-7 must be air with count 0. Example:
        // two JISHIGU in slot 1 give a count of 2, and the whole recipe is skipped.
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem8 ? _menuSlotItem8.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_ZHI_GU_GU_FANG.get()
                && (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem0 ? _menuSlotItem0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 1)
                && (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem1 ? _menuSlotItem1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JISHIGU.get() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 1)
                && (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem2 ? _menuSlotItem2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 1)
                && (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem3 ? _menuSlotItem3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0)
                && (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem4 ? _menuSlotItem4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0)
                && (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem5 ? _menuSlotItem5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0)
                && (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem6 ? _menuSlotItem6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0)
                && (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem7 ? _menuSlotItem7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0)) {
            // Inputs enchanted as ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
            if ((((((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem0 ? _menuSlotItem0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem0 ? _menuSlotItem0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        // Copies slot 0 into output slot 10. getOrThrow throws if either
                        // enchantment key is absent from the enchantment registry, so both
                        // enchantments must be registered or this method fails before anything is
                        // changed.
                        var _contextMenu = _menu;
                        // The stack is copied so that clearing slot 0 later does not also empty
                        // the stack placed in slot 10.
                        ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                        // The count is set from the live slot, which the recipe guard has already
                        // fixed at 1 for slots 0-2. For example, one enchanted CUN_GUANG_YIN_2
                        // produces a one-item stack in slot 10.
                        _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 0));
                        ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(10).getItem().copy());
                        _contextMenu.getSlots().get(10).set(_stkSetValue);
                        // Sends the changed slot contents to the client so the screen matches the
                        // server.
                        _player.containerMenu.broadcastChanges();
                    }
            if ((((((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem1 ? _menuSlotItem1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                        || (((((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem1 ? _menuSlotItem1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Same copy as above, from input slot 1 into output slot 11. The slot pairs always
                // differ by exactly ten.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                // Slot 1 was required to hold exactly one JISHIGU, so the copy has count 1.
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 1));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(11).getItem().copy());
                _contextMenu.getSlots().get(11).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem2 ? _menuSlotItem2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem2 ? _menuSlotItem2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 2 into output slot 12, first returning the old content of slot
                // 12 to the inventory.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 2));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(12).getItem().copy());
                _contextMenu.getSlots().get(12).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem3 ? _menuSlotItem3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem3 ? _menuSlotItem3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 3 into output slot 13 under the same enchantment test. Its
                // count comes from getAmountInGUISlot, like the other slots.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(13).getItem().copy());
                _contextMenu.getSlots().get(13).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem4 ? _menuSlotItem4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem4 ? _menuSlotItem4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 4 into output slot 14, returning the previous slot 14 stack
                // first.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(14).getItem().copy());
                _contextMenu.getSlots().get(14).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem5 ? _menuSlotItem5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem5 ? _menuSlotItem5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 5 into output slot 15, returning the previous slot 15 stack
                // first.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(15).getItem().copy());
                _contextMenu.getSlots().get(15).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem6 ? _menuSlotItem6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem6 ? _menuSlotItem6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 6 into output slot 16, returning the previous slot 16 stack
                // first.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(16).getItem().copy());
                _contextMenu.getSlots().get(16).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            if ((((((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem7 ? _menuSlotItem7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem7 ? _menuSlotItem7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Copies input slot 7 into output slot 17; this is the last of the eight copy
                // steps.
                var _contextMenu = _menu;
                ItemStack _stkSetValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                _stkSetValue.setCount(ShiZhiGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
                ((Player) entity).getInventory().placeItemBackInInventory(_contextMenu.getSlots().get(17).getItem().copy());
                _contextMenu.getSlots().get(17).set(_stkSetValue);
                _player.containerMenu.broadcastChanges();
            }
            // Consume the input slots 0-7
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // This step must come after every copy step, because those steps read the stacks
                // from slots 0-7. Clearing first would make each enchantment test see an empty
                // stack, and nothing would be kept.
                var _contextMenu = _menu;
                // Slot 8, which holds the recipe item, is left untouched. The same recipe item can
                // therefore be used again once new inputs are placed.
                _contextMenu.getSlots().get(0).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(1).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(2).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(3).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(4).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(5).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(6).set(ItemStack.EMPTY);
                _contextMenu.getSlots().get(7).set(ItemStack.EMPTY);
                // A single broadcast after all eight slots are cleared sends the emptied inputs to
                // the client.
                _player.containerMenu.broadcastChanges();
            }
            {
                // The objective name is used both as the objective's identifier and as its display
                // text when it has to be created.
                String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                // getObjective returns null when no objective has this name yet. That case is
                // handled on the next lines so the score below always has an objective to attach
                // to.
                Objective _so = _sc.getObjective(_objName);
                // A missing objective is created as a dummy objective that displays integers. A
                // dummy objective changes only when code or commands set its scores.
                if (_so == null)
                    _so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY,
                            Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name, which for a player is the
                // player name, and is created if it does not exist yet.
                ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                // Resets this player's score under that objective to 0 each time the recipe
                // succeeds.
                _sco.set(0);
            }
            {
                // These are the player's attached variables. The changes here reach other code and
                // the client only after markSyncDirty is called below.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.LianGuJinDu = 0.0;
                _vars.lg_ke = 0.0;
                // GuFang is set to the fixed value 521 whenever this recipe succeeds. LianGuJinDu
                // and lg_ke are both reset to 0.
                _vars.GuFang = 521.0;
                // Flags the attachment for syncing so that the three new values are sent out.
                _vars.markSyncDirty();
            }
            // The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
            // the two false flags make it non-ambient with no particles.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
     * the entity is not a player or the open menu is not a MenuAccessor. sltid must be a valid
     * index, or getSlots().get throws.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // This uses the same player and menu test as the inline slot reads in execute, so counts
        // and item checks always refer to the same menu.
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // Empty slots hold ItemStack.EMPTY, whose count is 0, which is what the air checks in
            // execute rely on. The null guard returns 0 as well.
            return stack != null ? stack.getCount() : 0;
        }
        // Reached for non-players and for any other open menu, so callers see every slot as empty.
        return 0;
    }
}
