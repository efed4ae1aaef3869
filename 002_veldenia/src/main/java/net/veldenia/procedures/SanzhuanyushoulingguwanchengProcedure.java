/*
 * Advances a timed refinement kept in the player's attached variables and settles it through the
 * slots of the player's open container menu. Each call while LianGu is set reapplies a short
 * effect and counts up lg_ke. With GuFang at 340, every 30 counts raise LianGuJinDu by one.
 * Between progress 50 and 70 the call checks slots 3-7 for an exact set of stacks, and accepting
 * them sets the player's 中途加材料 score to 1, the flag that every later step reads. At progress 70
 * without that flag the refinement fails at once; at 100 with it, a chance roll either yields the
 * product or returns slots 10-17 and applies penalties.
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
 * Stateless holder for one static entry point and two private lookups; all state lives in the
 * entity's PLAYER_VARIABLES attachment, the scoreboard and the open menu's slots.
 */
public class SanzhuanyushoulingguwanchengProcedure {
    /**
     * Makes one step of the refinement per call, so the pace of progress depends entirely on how
     * often the caller invokes it. The world argument is used only to resolve the generic damage
     * type and the enchantment registry.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity has no variables or scoreboard name to work with, so the call does
        // nothing.
        if (entity == null)
            return;
        // LianGu is the running flag: while it is false nothing below happens, and each ending of
        // the refinement clears it so that later calls become no-ops.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // The effect is added only on the logical server and lasts 10 ticks, so it stays on
            // the entity only while calls keep coming; amplifier 0 with both visibility flags
            // false gives no ambient marker and no particles.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            // lg_ke is raised on every call while LianGu is set, whatever GuFang holds; only the
            // GuFang 340 branch below resets it.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
            _vars.markSyncDirty();
            // All progress, the mid-way material check and both endings are limited to a GuFang
            // value of 340; any other value only lets lg_ke keep counting.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 340) {
                // Dividing by 20.0 and comparing with 1.5 means lg_ke must reach 30. Example: at
                // lg_ke 29 the ratio is 1.45 and nothing happens; at 30 it is 1.5, so lg_ke goes
                // back to 0 and LianGuJinDu gains one. Reaching 70 therefore takes 2100 calls and
                // reaching 100 takes 3000.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / (double) 20 >= 1.5) {
                    VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars1.lg_ke = 0;
                    // The progress is read back from the attachment before adding one, and lg_ke
                    // was zeroed first, so each step uses up exactly 30 counts.
                    _vars1.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                    _vars1.markSyncDirty();
                }
                // This check runs before the mid-way check in the same call. Because it resets
                // LianGuJinDu to 0, the 50-70 window and the progress-70 failure cannot also fire
                // on the call that completes the refinement.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    // The state is cleared before the outcome is decided, so success and failure
                    // both leave the player ready for a new refinement with LianGu false.
                    VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars1.LianGuJinDu = 0;
                    _vars1.GuFang = 0;
                    _vars1.LianGu = false;
                    _vars1.markSyncDirty();
                    // Only a refinement whose mid-way materials were accepted, marked by a score
                    // of 1, gets an outcome here; with any other score the reset above is the only
                    // result.
                    if (getEntityScore("中途加材料", entity) == 1) {
                        // The success chance starts at 0.7 and grows by 0.001 per point of
                        // liupai_liandao and 0.01 per point of LianGuChengGongLv. Example: 50 and
                        // 5 give 0.7 + 0.05 + 0.05 = 0.8. Once the sum reaches 1.0, Math.random(),
                        // which is always below 1, makes success certain.
                        if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // A fresh stack of the product, forced to a count of exactly one.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
                                _setstack.setCount(1);
                                // An empty slot 9 takes the product directly; otherwise
                                // giveItemToPlayer adds it to the inventory, which leaves the
                                // earlier item in slot 9 untouched.
                                if ((_menu.getSlots().get(9)).getItem().isEmpty())
                                    (_menu.getSlots().get(9)).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // Sends the changed slot contents to the client so the open screen
                                // shows the product at once.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The message goes to chat rather than the action bar, and only from
                            // the server side, so it is not shown twice.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Each success adds 3 to liupai_liandao, which raises the success
                            // chance of later refinements by 0.003.
                            _vars2.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
                            _vars2.markSyncDirty();
                            {
                                // Clearing the flag to 0 means the next refinement must pass the
                                // mid-way material check again before it can succeed. The
                                // objective is created as a dummy integer objective if it does not
                                // exist yet, so the set never runs against a missing objective.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success the stacks kept aside in slots 10-17 are consumed: they
                            // are emptied without being returned.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                (_menu.getSlots().get(10)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(11)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(12)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(13)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(14)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(15)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(16)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(17)).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // Failure: hand the preserved materials in slots 10-17 back to the player
                            if (entity instanceof Player _plr) {
                                // The stack is copied before it is given away, because slots 10-17
                                // are emptied only after all eight hand-backs; emptying earlier
                                // would return nothing. Without a matching open menu the copy is
                                // empty and its count is set to 0.
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(10).getItem()
                                        : ItemStack.EMPTY).copy();
                                // The count taken from getAmountInGUISlot is the same slot's own
                                // count, so the copy matches the stored stack in both item and
                                // amount.
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(11).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(12).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(13).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(14).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(15).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(16).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            if (entity instanceof Player _plr) {
                                ItemStack _setstack = (_plr instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                        ? _pMenu.getSlots().get(17).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                            }
                            // Emptying the slots after the eight hand-backs keeps each returned
                            // stack from also staying in the menu.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                (_menu.getSlots().get(10)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(11)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(12)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(13)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(14)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(15)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(16)).set(ItemStack.EMPTY);
                                (_menu.getSlots().get(17)).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // Damage scales with zhuanshu: 10 points per point of zhuanshu,
                            // computed as an integer and then cast to float, so zhuanshu 3 deals
                            // 30.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // hunpo is set from the maximum value zuida_hunpo, not from the
                            // current hunpo. Example: zuida_hunpo 100 and zhuanshu 3 leave hunpo
                            // at 70 whatever it was before.
                            _vars2.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                            _vars2.markSyncDirty();
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            {
                                // As on success, the flag goes back to 0 so a new refinement
                                // starts unaccepted.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // Materials added mid-refinement (progress 50-70) must match the recipe in slots 3-7
                if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
                        && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                .getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
                                && (getAmountInGUISlot(entity, 3)) == 50
                                && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get())
                                        && (getAmountInGUISlot(entity, 4)) == 1)
                                && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get())
                                        && (getAmountInGUISlot(entity, 5)) == 1)
                                && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get())
                                        && (getAmountInGUISlot(entity, 6)) == 1)
                                && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.QIANSHOUWANGHUGU.get())
                                        && (getAmountInGUISlot(entity, 7)) == 10)
                                ? 1
                                : 0) == 1) {
                    {
                        // Reached only while the flag is not yet 1 and progress is in 50-70
                        // inclusive, and only when slots 3-7 hold exactly: 50 of GUCAIYUANSHI in
                        // slot 3, one YU_SHOU_LING_GU in each of slots 4, 5 and 6, and 10 of
                        // QIANSHOUWANGHUGU in slot 7. A count of 49 or 51 fails the match. Without
                        // a matching open menu every slot reads as empty with count 0, so the set
                        // cannot match. Setting the score to 1 stops this check from running again
                        // for this refinement.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Enchanted materials are kept aside in slots 13-17
                    if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(3).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? 1
                            : 0) == 1
                            || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        // Slot 3 maps to slot 13, and each following slot maps ten higher in the
                        // same way. Either enchantment at any non-zero level is enough. The
                        // registry lookups throw if the enchantment registry or either enchantment
                        // key is not present.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                    ? _pMenu.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).copy();
                            // The copy keeps the item's components, enchantments included, and
                            // gets the slot's full count; any earlier contents of slot 13 are
                            // overwritten.
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            (_menu.getSlots().get(13)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(4).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? 1
                            : 0) == 1
                            || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        // Slot 4 is kept in slot 14 under the same enchantment test.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                    ? _pMenu.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            (_menu.getSlots().get(14)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(5).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? 1
                            : 0) == 1
                            || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        // Slot 5 is kept in slot 15 under the same enchantment test.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                    ? _pMenu.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            (_menu.getSlots().get(15)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(6).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? 1
                            : 0) == 1
                            || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        // Slot 6 is kept in slot 16 under the same enchantment test.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                    ? _pMenu.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            (_menu.getSlots().get(16)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(7).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? 1
                            : 0) == 1
                            || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu ? _pMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        // Slot 7 is kept in slot 17 under the same enchantment test.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu
                                    ? _pMenu.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            (_menu.getSlots().get(17)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // The recipe slots are emptied only after the enchanted copies have been
                    // taken; stacks without either enchantment are consumed here and exist nowhere
                    // else.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        (_menu.getSlots().get(3)).set(ItemStack.EMPTY);
                        (_menu.getSlots().get(4)).set(ItemStack.EMPTY);
                        (_menu.getSlots().get(5)).set(ItemStack.EMPTY);
                        (_menu.getSlots().get(6)).set(ItemStack.EMPTY);
                        (_menu.getSlots().get(7)).set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Progress 70 is the last step of the mid-way window. If the materials have not
                // been accepted by then, the refinement fails: there is no success roll, and
                // the stacks kept in slots 10-17 go back to the player.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
                    // Same penalty as the failed roll at progress 100: damage of zhuanshu times
                    // 10, then hunpo set to zuida_hunpo minus that amount.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars1.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                    _vars1.markSyncDirty();
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        // Each of slots 10-17 is copied whole and handed back, then emptied. Empty
                        // slots produce empty copies, and giving them changes nothing.
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // The flag is reset even though it was not 1 here, so that a missing
                        // objective is created and the player's score reads 0.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    // Clearing progress, GuFang and LianGu ends the refinement here, so the
                    // progress-100 outcome can never follow a failure at 70.
                    VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars2.LianGuJinDu = 0;
                    _vars2.GuFang = 0;
                    _vars2.LianGu = false;
                    _vars2.markSyncDirty();
                }
            }
        }
    }

    /**
     * Returns the entity's score in the named objective, or 0 when the objective does not exist.
     * Scores are keyed by the scoreboard name, so every call in this class refers to the same
     * entry for one player. When the objective exists but holds no entry for the entity,
     * getOrCreatePlayerScore adds one at 0, so even a read can add an entry.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        return 0;
    }

    /**
     * Returns the stack size in the given slot of the player's open menu, or 0 when the entity is
     * not a player, the open menu is not a MenuAccessor, or the slot holds no stack. An empty slot
     * reports 0 through getCount. An index outside the menu's slot list is not checked here, so
     * get throws.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack itemstack = (_menu.getSlots().get(sltid)).getItem();
            if (itemstack != null) {
                return itemstack.getCount();
            }
        }
        return 0;
    }
}
