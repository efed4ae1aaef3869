/*
 * Each call advances one crafting run whose state lives in the entity's attached PlayerVariables,
 * and it acts only while LianGu is set and GuFang is 422. A tick counter, lg_ke, feeds a progress
 * value, LianGuJinDu, and that value is checked against fixed points. Two mid-run ingredient sets
 * can be accepted from menu slots 0-7, at progress 20-40 and 50-70. The scoreboard objectives
 * "中途加材料1" and "中途加材料2" record whether each set was accepted, and enchanted ingredients are copied
 * into slots 10-17. The run fails early at progress 40 or 70 when the matching set is missing, or
 * ends at 100 with a random success that puts a product in slot 9.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static methods and no fields, so all state between calls is kept in the entity's
 * attached data and the world scoreboard, never in this class.
 */
public class Shangfenggugufang2Procedure {
    /**
     * Expects repeated calls for the same entity. world supplies the generic damage type and the
     * enchantment registry. Every step that reads or writes slots needs a Player whose open
     * containerMenu is a MenuAccessor; for any other entity those reads give an empty stack or a
     * count of 0, and those writes are skipped.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Each way a run can end sets LianGu to false, so after an end this method does nothing
        // until LianGu is set again somewhere else.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // The effect lasts only 10 ticks and is given again on each call, so it stays while
            // calls keep coming and runs out 10 ticks after the last one. It is added only on the
            // server side.
            if (entity instanceof LivingEntity _entity) {
                if (!_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }

            {
                // lg_ke goes up on every call while LianGu is set, whatever GuFang holds, and only
                // the GuFang 422 branch below turns it into progress.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Every progress, ingredient and failure rule below sits inside this check, so a run
            // with any other GuFang value only refreshes the effect and counts lg_ke.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 422) {
                // Once lg_ke divided by 20 reaches 1.5, progress goes up by exactly one and lg_ke
                // restarts from zero. Because of this one-step rise, the exact checks for 40, 70
                // and 100 below can't be skipped; a larger step could jump past them.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Progress is zeroed here before the roll, so the later 20-40, 50-70, 40 and 70
                // checks in this same call all see 0 and none of them fire.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both stages must be recorded as 1. When either is missing, the run still
                    // ends through the reset above, but with no roll, no message, no damage and no
                    // change to slots 10-17 or to either objective.
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // The chance is 0.4 plus 0.0005 per point of liupai_liandao plus 0.01 per
                        // point of LianGuChengGongLv. For example, liupai_liandao 200 and
                        // LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. A sum of 1 or more
                        // always succeeds, because Math.random() stays below 1.
                        if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item. If the open menu is not a MenuAccessor,
                            // the run still counts as a success, with its message and the
                            // liupai_liandao gain, but no item is placed.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGSHANGGU.get()).copy();
                                _setstack.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // Sends the slot 9 change to the client at once, before the later
                                // slot clears.
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            {
                                // Each success adds 8, which raises the chance for later runs by 8
                                // × 0.0005 = 0.004.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both stage objectives are set back to 0 so the next run has to
                                // accept its ingredient sets again. The objective is created first
                                // if the world doesn't have it yet.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料1";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null) {
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料2";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null) {
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success the stacks kept in slots 10-17 are simply cleared, so the
                            // enchanted ingredients copied there during the run are used up rather
                            // than handed back.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(10).set(ItemStack.EMPTY);
                                _menu.getSlots().get(11).set(ItemStack.EMPTY);
                                _menu.getSlots().get(12).set(ItemStack.EMPTY);
                                _menu.getSlots().get(13).set(ItemStack.EMPTY);
                                _menu.getSlots().get(14).set(ItemStack.EMPTY);
                                _menu.getSlots().get(15).set(ItemStack.EMPTY);
                                _menu.getSlots().get(16).set(ItemStack.EMPTY);
                                _menu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // The failure path hands each kept stack back, in order, for slots 10
                            // to 17. The copy takes its count from getAmountInGUISlot, which gives
                            // the same count the slot holds; with no MenuAccessor open, the stack
                            // is empty.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(10).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(11).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(12).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(13).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(14).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(15).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(16).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(17).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // The slots are cleared only after every stack has been handed over.
                            // This order matters: clearing first would make the copies above read
                            // empty stacks, and skipping the clear would leave the items both in
                            // the inventory and in the menu.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(10).set(ItemStack.EMPTY);
                                _menu.getSlots().get(11).set(ItemStack.EMPTY);
                                _menu.getSlots().get(12).set(ItemStack.EMPTY);
                                _menu.getSlots().get(13).set(ItemStack.EMPTY);
                                _menu.getSlots().get(14).set(ItemStack.EMPTY);
                                _menu.getSlots().get(15).set(ItemStack.EMPTY);
                                _menu.getSlots().get(16).set(ItemStack.EMPTY);
                                _menu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // Damage is zhuanshu × 10 of the generic type, so zhuanshu 0 deals no
                            // damage at all.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                    (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            {
                                // hunpo is set from the maximum, not lowered from its current
                                // value. For example, zuida_hunpo 100 and zhuanshu 3 give hunpo
                                // 70, whatever hunpo held before, while the same run deals 30
                                // damage.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                        - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                // As on success, both stage objectives go back to 0, so a failed
                                // run leaves no stage recorded for the next one.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料1";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null) {
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料2";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null) {
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // The first stage is accepted once, at progress 20 to 40 inclusive. Slots 0-3 must
                // be empty, slots 4 and 5 must each hold exactly 10 GUCAIYIQIFENG, and slots 6 and
                // 7 must each hold exactly 1 LONG_JUAN_FENG_GU. A count of 11 or 9 in any of those
                // slots does not match. This block runs before the progress-40 failure check, so a
                // match at exactly 40 still counts in the same call.
                if (!(getEntityScore("中途加材料1", entity) == 1)
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
                                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(0).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(1).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(3).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(4).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYIQIFENG.get()
                                && getAmountInGUISlot(entity, 4) == 10)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(5).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYIQIFENG.get()
                                && getAmountInGUISlot(entity, 5) == 10)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(6).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
                        && getAmountInGUISlot(entity, 6) == 1)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(7).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
                        && getAmountInGUISlot(entity, 7) == 1)) {
                    {
                        // Setting "中途加材料1" to 1 stops this block from firing again. It also blocks
                        // the progress-40 failure and forms half of what the progress-100 roll
                        // needs.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料1";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null) {
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Checks slot 3 for either of two mod enchantments. getOrThrow throws when a
                    // key is missing from the enchantment registry, so both veldenia enchantments
                    // must be registered before this code runs. An empty stack has level 0 and
                    // never passes.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
                        // The kept copy goes into slot 13, ten above its source, with the same
                        // count. It replaces whatever slot 13 held.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 3));
                            _menu.getSlots().get(13).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Same check and copy for slot 4, which goes to slot 14. The check has to run
                    // before the clear further down, which empties slot 4.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
                        // With 10 GUCAIYIQIFENG needed in slot 4 by the condition above, the copy
                        // put in slot 14 has a count of 10.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 4));
                            _menu.getSlots().get(14).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Same check for slot 5, which goes to slot 15.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 5));
                            _menu.getSlots().get(15).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Same check for slot 6, which goes to slot 16.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 6));
                            _menu.getSlots().get(16).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Same check for slot 7, which goes to slot 17.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
                            || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(Shangfenggugufang2Procedure.getAmountInGUISlot(entity, 7));
                            _menu.getSlots().get(17).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // The accepted ingredients in slots 0-7 are used up here, after the copies
                    // into slots 13-17 have already read them.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        _menu.getSlots().get(0).set(ItemStack.EMPTY);
                        _menu.getSlots().get(1).set(ItemStack.EMPTY);
                        _menu.getSlots().get(2).set(ItemStack.EMPTY);
                        _menu.getSlots().get(3).set(ItemStack.EMPTY);
                        _menu.getSlots().get(4).set(ItemStack.EMPTY);
                        _menu.getSlots().get(5).set(ItemStack.EMPTY);
                        _menu.getSlots().get(6).set(ItemStack.EMPTY);
                        _menu.getSlots().get(7).set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // The second stage is accepted once, at progress 50 to 70 inclusive. Slots 0-2
                // must each hold exactly 64 GUCAIYUANSHI and slots 3-7 must be empty. This block
                // runs before the progress-70 failure check, so a match at exactly 70 still counts
                // in the same call.
                if (!(getEntityScore("中途加材料2", entity) == 1)
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
                                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(0).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                        && getAmountInGUISlot(entity, 0) == 64
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(1).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(3).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(4).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(5).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(6).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                        && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(7).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
                    {
                        // Setting "中途加材料2" to 1 stops this block from firing again, blocks the
                        // progress-70 failure and completes what the progress-100 roll needs.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料2";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null) {
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Unlike the first stage, nothing is checked for enchantments or kept here:
                    // all of slots 0-7 are simply cleared.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        _menu.getSlots().get(0).set(ItemStack.EMPTY);
                        _menu.getSlots().get(1).set(ItemStack.EMPTY);
                        _menu.getSlots().get(2).set(ItemStack.EMPTY);
                        _menu.getSlots().get(3).set(ItemStack.EMPTY);
                        _menu.getSlots().get(4).set(ItemStack.EMPTY);
                        _menu.getSlots().get(5).set(ItemStack.EMPTY);
                        _menu.getSlots().get(6).set(ItemStack.EMPTY);
                        _menu.getSlots().get(7).set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // A run that reaches progress 40 without the first stage fails at once. Because
                // the first-stage block above has already run in this call, a correct set placed
                // at exactly 40 prevents this failure.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40
                        && !(getEntityScore("中途加材料1", entity) == 1)) {
                    // Same cost as a failed roll at 100: zhuanshu × 10 damage, and hunpo set to
                    // zuida_hunpo minus zhuanshu × 10.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                            (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Each of slots 10 to 17 is copied to the player's inventory and then cleared,
                    // one slot at a time, so each stack is handed over exactly once.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Writes 0 to the objective "中途加材料", creating it if the world doesn't have
                        // it yet.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null) {
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Ending the run here zeroes progress. That means the progress-70 check
                        // below can't fire in this same call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // A run that reaches progress 70 without the second stage fails with the same
                // cost, the same handing back of slots 10-17 and the same reset as the progress-40
                // failure.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70
                        && !(getEntityScore("中途加材料2", entity) == 1)) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                            (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Each of slots 10 to 17 is handed back and then cleared, in the same order as
                    // in the progress-40 failure.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null) {
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Zeroing LianGuJinDu and GuFang and clearing LianGu ends the run, so
                        // later calls stop at the LianGu check.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }

    /**
     * Gives the stack count in menu slot sltid. It returns 0 when the entity is not a Player, when
     * the open menu is not a MenuAccessor, or when the slot holds no stack. The slot checks above
     * compare the item type and this count together.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }

    /**
     * Gives the entity's value in the named objective, looked up by its scoreboard name.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective _so = scoreboard.getObjective(score);
        // When the objective doesn't exist yet, this returns 0 and creates nothing, so a check
        // made before any stage was recorded reads as "not recorded". When the objective exists,
        // getOrCreatePlayerScore may add an entry for this holder.
        if (_so != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        else
            return 0;
    }
}
