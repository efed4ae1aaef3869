/*
 * While LianGu is true, each call to execute moves a refining run, kept in a player's attached
 * variables, one call further toward progress 100, where a random roll picks success or failure.
 * Each call refreshes a short effect and bumps the call counter lg_ke. Only while GuFang is 100
 * does that counter turn into progress steps. A per-player score in the 中途加材料 objective records
 * whether the exact mid-run materials were given in slots 3–7 between progress 50 and 70; without
 * it, progress 70 ends the run in failure. Slots 9–17 of an open MenuAccessor menu hold the
 * product and the kept materials, and the two helpers read the score and slot counts, with 0 as
 * the fallback.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code; the run's state lives in PLAYER_VARIABLES and on the scoreboard, so the
 * class keeps nothing between calls.
 */
public class SanZhuanTongPiGuWanChengProcedure {
    /**
     * Meant to be called again and again for one entity. Each call makes at most one progress
     * step, then checks the 100, 50–70 and 70 thresholds in that order, so a step and its outcome
     * can land in the same call. The world argument is used only for the damage type and the
     * enchantment registry.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity does nothing; every later read goes through its attached variables.
        if (entity == null)
            return;
        // Everything below runs only while LianGu is true; both ending paths set it to false, so
        // the first call after an ending does nothing more.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
            // With no braces, this if covers only the addEffect call. The effect runs 10 ticks at
            // amplifier 0, with ambient and visible both false, and is added only on the server.
            // The lg_ke increment in the block below runs on either side.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke counts calls since the last progress step and keeps growing even while
                // GuFang is not 100, so when GuFang reaches 100 after a long wait, a step can come
                // on the very next call.
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Progress moves only while GuFang is exactly 100; any other value leaves LianGuJinDu
            // where it is, though the effect and lg_ke still update.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 100) {
                // lg_ke / 20 must reach 1.5, so at least 30 calls pass between steps. If lg_ke is
                // an integer type, the division truncates and the step comes at 40 instead (30/20
                // is 1, 40/20 is 2). Setting lg_ke back to 0 first makes each step need a fresh
                // count of calls.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // One step adds 1, so a full run from 0 to 100 takes 100 steps.
                        // LianGuJinDu therefore passes through 70 and 100 one value at a time,
                        // which is why the later checks can test with equality.
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Checked right after the step, so the call that lifts progress to 100 also ends
                // the run. The three resets below happen before the score check and the roll, so
                // the run is over whichever way those go.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        // With LianGu false, later calls stop at the first guard, even after a
                        // success; GuFang must be set back to 100 by other code before a new run
                        // can step.
                        final boolean _setval = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    // The roll happens only when the 中途加材料 score is 1, meaning the slots 3–7
                    // materials were accepted earlier in this run; with any other score, the run
                    // just ends with the resets above.
                    if (getEntityScore("中途加材料", entity) == 1) {
                        // The chance is 0.7, plus 0.001 per liupai_liandao, plus 0.01 per
                        // LianGuChengGongLv. For example, liupai_liandao 50 and LianGuChengGongLv
                        // 5 give 0.7 + 0.05 + 0.05 = 0.8. Math.random() stays below 1.0, so once
                        // the sum reaches 1.0 the roll cannot fail.
                        if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
                                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            {
                                // The product goes only into slot 9, and only when the open menu is
                                // a MenuAccessor. While slot 9 still holds an earlier item, the
                                // product goes to the player's inventory instead.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy();
                                // Makes the product exactly one item.
                                _setstack.setCount(1);
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                    if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
                                        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
                                    else
                                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                    // broadcastChanges sends the slot or inventory change to the
                                    // client. It sits inside the MenuAccessor check, so with no
                                    // such menu, nothing is given or sent.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Only the server side sends the 炼制成功 message.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success raises liupai_liandao by 3, which adds 0.003 to the
                                // chance of later runs. It is applied after the roll, so it never
                                // helps the roll that earned it.
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
                                _vars.markSyncDirty();
                            }
                            // Resetting the score to 0 means the next run must give the slots 3–7
                            // materials again. The objective is created first when missing,
                            // because getOrCreatePlayerScore needs an existing objective to write
                            // to.
                            Entity ent = entity;
                            Scoreboard scoreboard = ent.level().getScoreboard();
                            Objective _setobjective = scoreboard.getObjective("中途加材料");
                            if (_setobjective == null) {
                                _setobjective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _setobjective).set(0);
                            // On success, slots 10–17 are emptied without being returned, so the
                            // kept materials are used up by the product.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17)).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // On failure the kept materials in slots 10-17 are handed back to the player
                            if (entity instanceof Player _player) {
                                // If the menu is not a MenuAccessor, the source is ItemStack.EMPTY
                                // and getAmountInGUISlot returns 0, so the copy stays empty.
                                // Otherwise the copy gets the slot's full count.
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17)).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // The slots are emptied only after all eight copies were given;
                            // emptying them first would leave nothing to copy.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16)).set(ItemStack.EMPTY);
                                (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17)).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // Damage is zhuanshu * 10, of the generic type; for example, zhuanshu
                            // 3 deals 30. It is dealt before hunpo is set.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                    (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10)));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is rebuilt from zuida_hunpo rather than lowered from its
                                // current value. With zuida_hunpo 100 and zhuanshu 3, hunpo
                                // becomes 70 whatever it was before, so a failure can also raise
                                // hunpo if it had been lower than that.
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                                        - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            Entity ent = entity;
                            Scoreboard scoreboard = ent.level().getScoreboard();
                            // Reset here too, so the next run starts with no mid-run materials
                            // recorded.
                            Objective _setobjective = scoreboard.getObjective("中途加材料");
                            if (_setobjective == null) {
                                _setobjective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _setobjective).set(0);
                        }
                    }
                }
                // Materials added mid-refinement (progress 50-70) in slots 3-7
                if (!(getEntityScore("中途加材料", entity) == 1)) {
                    // The counts must match exactly. Slots 3 and 7 need 50 GUCAIYUANSHI each, slot
                    // 4 needs one GU_CAI_YUAN_CI_JING_YUAN, and slots 5 and 6 need ten
                    // GU_CAI_YUE_BAI_HONG_JIN and ten GU_CAI_XUAN_JIN; 49 or 51 in any slot fails.
                    // With no MenuAccessor menu, every slot reads as empty, so the test cannot
                    // pass. The range is inclusive, so materials that arrive in the call that
                    // reaches 70 still count before the 70 check below.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
                            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
                            && (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                    ? (((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(3)).getItem()
                                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                    && (getAmountInGUISlot(entity, 3) == 50)
                                    && (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                            ? (((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(4)).getItem()
                                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
                                            && (getAmountInGUISlot(entity, 4) == 1))
                                    && (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                            ? (((VeldeniaModMenus.MenuAccessor) _plr9.containerMenu).getSlots().get(5)).getItem()
                                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()
                                            && (getAmountInGUISlot(entity, 5) == 10))
                                    && (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                            ? (((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(6)).getItem()
                                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get()
                                            && (getAmountInGUISlot(entity, 6) == 10))
                                    && (((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                            ? (((VeldeniaModMenus.MenuAccessor) _plr15.containerMenu).getSlots().get(7)).getItem()
                                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                            && (getAmountInGUISlot(entity, 7) == 50)))) {
                        Entity ent = entity;
                        Scoreboard scoreboard = ent.level().getScoreboard();
                        Objective _setobjective = scoreboard.getObjective("中途加材料");
                        if (_setobjective == null) {
                            _setobjective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        // Score 1 marks the materials as given. It is set before the slots are
                        // moved and emptied, and it is what lets the 100 check roll and the 70
                        // check pass.
                        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _setobjective).set(1);
                        // Enchanted materials are kept in slots 13-17
                        if (((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                ? (((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(3)).getItem()
                                : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
                                || ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots().get(3)).getItem()
                                        : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                        ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr24.containerMenu).getSlots().get(3)).getItem()
                                        : ItemStack.EMPTY).copy();
                                // The copy takes the slot's count, so slot 13 receives the full 50
                                // that the test above required in slot 3.
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                ? (((VeldeniaModMenus.MenuAccessor) _plr26.containerMenu).getSlots().get(4)).getItem()
                                : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
                                || ((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr28.containerMenu).getSlots().get(4)).getItem()
                                        : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                        ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr32.containerMenu).getSlots().get(4)).getItem()
                                        : ItemStack.EMPTY).copy();
                                // Slot 14 receives the single item that the test required in slot
                                // 4.
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                ? (((VeldeniaModMenus.MenuAccessor) _plr34.containerMenu).getSlots().get(5)).getItem()
                                : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
                                || ((((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr36.containerMenu).getSlots().get(5)).getItem()
                                        : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                        ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr40.containerMenu).getSlots().get(5)).getItem()
                                        : ItemStack.EMPTY).copy();
                                // Slot 15 receives the ten items required in slot 5.
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                ? (((VeldeniaModMenus.MenuAccessor) _plr42.containerMenu).getSlots().get(6)).getItem()
                                : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
                                || ((((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr44.containerMenu).getSlots().get(6)).getItem()
                                        : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                        ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                ItemStack _setstack = (entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr48.containerMenu).getSlots().get(6)).getItem()
                                        : ItemStack.EMPTY).copy();
                                // Slot 16 receives the ten items required in slot 6.
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                ? (((VeldeniaModMenus.MenuAccessor) _plr50.containerMenu).getSlots().get(7)).getItem()
                                : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
                                || ((((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr52.containerMenu).getSlots().get(7)).getItem()
                                        : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                        ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                ItemStack _setstack = (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? (((VeldeniaModMenus.MenuAccessor) _plr56.containerMenu).getSlots().get(7)).getItem()
                                        : ItemStack.EMPTY).copy();
                                // Slot 17 receives the 50 items required in slot 7.
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Slots 3–7 are emptied after the copies, which uses up the materials; a
                        // stack with neither enchantment is not kept anywhere.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3)).set(ItemStack.EMPTY);
                            (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4)).set(ItemStack.EMPTY);
                            (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5)).set(ItemStack.EMPTY);
                            (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6)).set(ItemStack.EMPTY);
                            (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7)).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Equality works because progress rises by exactly 1 per step. This check comes
                // after the 50–70 check, so one call can first accept materials and then pass
                // here. A run that reaches 70 without score 1 fails at once.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
                    if (!(getEntityScore("中途加材料", entity) == 1)) {
                        // This is the same penalty as a failed roll at completion: zhuanshu * 10
                        // damage, hunpo set to zuida_hunpo minus that amount, the score reset, and
                        // the run state cleared. As in that branch, the stacks kept in slots 10–17
                        // go back to the player and those slots are emptied.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10)));
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                                    - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("炼制失败"), false);
                        // Each slot is copied, given, then emptied, in that order; emptying before
                        // the copy would hand over an empty stack.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                            for (int _sl = 10; _sl <= 17; _sl++) {
                                ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                            }
                            _player.containerMenu.broadcastChanges();
                        }
                        // The score is already not 1 here; writing 0 creates the objective and the
                        // entry if either is absent, so later reads see an explicit 0.
                        Entity ent = entity;
                        Scoreboard scoreboard = ent.level().getScoreboard();
                        Objective _setobjective = scoreboard.getObjective("中途加材料");
                        if (_setobjective == null) {
                            _setobjective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _setobjective).set(0);
                        {
                            // Clearing LianGuJinDu, GuFang and LianGu ends the run. With LianGu
                            // false, the next call stops at the first guard.
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.LianGuJinDu = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.GuFang = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            final boolean _setval = false;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore adds
     * an entry for the entity's scoreboard name if there is none, so even a read leaves a score of
     * 0 behind.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        return 0;
    }

    /**
     * Returns the stack count in slot sltid of the open menu, or 0 when the entity is not a player
     * or the menu is not a MenuAccessor; an empty slot also gives 0. sltid is not range-checked,
     * so it must be a valid index into getSlots().
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }
}
