/*
 * Advances a per-player refining run for recipe value 118 by one step on each call, then settles
 * how the run ends. Each call with LianGu set reapplies a short LIAN_GU_ZHONG effect and bumps the
 * lg_ke counter, and each full lg_ke window adds one point of LianGuJinDu progress. From progress
 * 50 to 70 the player can place an exact set of materials in menu slots 3-7. Doing so sets the
 * 中途加材料 score to 1 and copies enchanted stacks into slots 13-17. Reaching progress 70 without that
 * score, or failing the roll at progress 100, damages the player and returns slots 10-17, while a
 * successful roll places GU_CI_GU in slot 9. Calls share state through the player's attached
 * variables, that scoreboard entry and the open menu's slots.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: everything lives in the entity's attached variables, the world
 * scoreboard and the open container menu, so each call picks up where the previous one left off.
 */
public class GuCiGuWanChengProcedure {
    /**
     * Meant to be called repeatedly, once per step of the run, and each call adds one to lg_ke, so
     * the progress rate follows the call rate. A null entity is ignored. For a non-player entity
     * the variables and score are still updated, but every menu step is skipped by its instanceof
     * Player check.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Returning here keeps every later getData and scoreboard call from running on a null
        // entity.
        if (entity == null)
            return;
        // Nothing happens unless LianGu is true. Both end-of-run branches below clear this flag,
        // so after a run finishes or fails, later calls stop here until something sets it again.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
            // The effect lasts 10 ticks at amplifier 0, and the two false flags make it
            // non-ambient and hide its particles. It is added only when the level is not client
            // side, and because later calls reapply it, it lasts only while calls keep coming.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is re-read from the attachment and written back through the same _vars
                // object, and markSyncDirty flags the change for syncing. The counter grows on
                // every call with LianGu set, whatever the recipe value.
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1);
                _vars.markSyncDirty();
            }
            // Only recipe value 118 is advanced here. With any other GuFang, lg_ke keeps growing
            // but progress, score and slots are left alone.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 118) {
                // The window test divides lg_ke by 20 and needs at least 1.5. If lg_ke holds a
                // fractional type, 30 calls give 30 / 20 = 1.5 and earn one progress point, so 100
                // points take 3000 calls.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Resetting lg_ke starts the next window from zero, so each window adds
                        // exactly one point. Progress therefore rises in steps of one, which lets
                        // the exact == 100 and == 70 tests below be reached.
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1);
                        _vars.markSyncDirty();
                    }
                }
                // This check runs before the mid-way block and the progress-70 check in the same
                // call. Since it resets progress to 0, neither later block can fire in the call
                // that ends the run.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        // GuFang and LianGu are cleared before the roll, so the run ends whatever
                        // the result and later calls stop at the LianGu test.
                        _vars.GuFang = 0D;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // the final result only applies when the mid-way materials were added
                    if (getEntityScore("中途加材料", entity) == 1) {
                        // The success chance is 0.7 plus liupai_liandao times 0.001 plus
                        // LianGuChengGongLv times 0.01, compared against Math.random(), which lies
                        // in [0, 1). For example, liupai_liandao 50 and LianGuChengGongLv 5 give
                        // 0.7 + 0.05 + 0.05 = 0.8, an 80 percent chance. A sum of 1 or more always
                        // succeeds, and a sum of 0 or less never does.
                        if ((0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
                                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) > Math
                                .random()) {
                            // Each slot step is guarded by the player's current containerMenu
                            // being a MenuAccessor. With another menu open, the product and the
                            // slot clearing are skipped, but the variables and score still change.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // Slot 9 receives the product. Its current stack decides whether
                                // the new item is placed there or given to the player.
                                Slot _slot = _menu.getSlots().get(9);
                                // The result is a single GU_CI_GU. While slot 9 still holds an
                                // earlier item, the product goes to the player's inventory instead.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CI_GU.get()).copy();
                                _setstack.setCount(1);
                                if (_slot.getItem().isEmpty())
                                    _slot.set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges sends the altered slot contents to the client
                                // after the write.
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            {
                                // Each success adds 3 to liupai_liandao, which raises the chance
                                // of the next roll by 3 times 0.001 = 0.003.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3);
                                _vars.markSyncDirty();
                            }
                            {
                                // Resets the 中途加材料 score to 0, first creating a dummy objective
                                // with integer rendering if none exists, so the next run must add
                                // its mid-way materials again.
                                Entity _ent = entity;
                                double _setval = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective(("中途加材料"));
                                if (_so == null)
                                    _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                // forNameOnly keys the score by the entity's scoreboard name, the
                                // same key getEntityScore reads.
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
                            }
                            // Slots 10-17 are emptied without anything being returned, so stacks
                            // placed there during the run are used up by a successful roll.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(10);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(11);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(12);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(13);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(14);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(15);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(16);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(17);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // on failure the preserved items in slots 10-17 are returned to the player
                            if (entity instanceof Player _player) {
                                // Each of slots 10-17 is copied and handed to the player before
                                // the clearing steps further down. Without a MenuAccessor menu the
                                // copy is of ItemStack.EMPTY.
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(10).getItem()
                                        : ItemStack.EMPTY).copy();
                                // The count is read again through getAmountInGUISlot, which gives
                                // the same slot's count, or 0 when the open menu is not a
                                // MenuAccessor.
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(11).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(12).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(13).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(14).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(15).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(16).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(17).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing starts only after all eight give steps, so each give above
                            // saw the slot's original stack.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(10);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(11);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(12);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(13);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(14);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(15);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(16);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                Slot _slot = _menu.getSlots().get(17);
                                _slot.set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // Damage is zhuanshu times 10, dealt with a GENERIC damage source
                            // taken from the world's registry. For example, zhuanshu 3 deals 30.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                    (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is set from zuida_hunpo, not reduced from its current
                                // value. With zuida_hunpo 100 and zhuanshu 3 it becomes 100 - 30 =
                                // 70, whatever it was before.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                                        - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            {
                                // As on success, the 中途加材料 score goes back to 0, so a later run
                                // starts without the mid-way flag.
                                Entity _ent = entity;
                                double _setval = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective(("中途加材料"));
                                if (_so == null)
                                    _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
                            }
                        }
                    }
                }
                // mid-way materials may only be added while progress is between 50 and 70
                if ((getEntityScore("中途加材料", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
                        && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) ? (((entity instanceof Player _plr
                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(3).getItem()
                                        : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                && getAmountInGUISlot(entity, 3) == (50)
                                && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(4).getItem()
                                        : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
                                && getAmountInGUISlot(entity, 4) == (1) && (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                ? _menu.getSlots().get(5).getItem()
                                                : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.GU_QIANG_GU.get()
                                && getAmountInGUISlot(entity, 5) == (1)
                                && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(6).getItem()
                                        : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_QIANG_GU.get()
                                && getAmountInGUISlot(entity, 6) == (1)
                                && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(7).getItem()
                                        : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                && getAmountInGUISlot(entity, 7) == (50))
                                : false) {
                    {
                        // The condition above needs exact counts. Slots 3 and 7 must each hold 50
                        // GUCAIYUANSHI, slot 4 one GU_ZHU_GU, and slots 5 and 6 one GU_QIANG_GU
                        // each. A slot 3 holding 49 or 51 does not match, and neither does any
                        // other item in these slots.
                        Entity _ent = entity;
                        double _setval = 1;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective(("中途加材料"));
                        if (_so == null)
                            _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        // A score of 1 lets the progress-70 check below pass and the progress-100
                        // roll run. It also stops this block from matching again in the same run.
                        // Because this block runs before the progress-70 check, materials placed
                        // in the very call where progress reaches 70 still avoid the failure.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
                    }
                    // items carrying a preserving enchantment are moved to the matching slot 13-17
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(3).getItem()
                            : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            ? true
                            : (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                                            == true) {
                        // The ternary before this block works as an OR: the slot 3 stack qualifies
                        // if it has a nonzero level of either ben_ming_gu or lian_gu_shi_bao_liu.
                        // Both lookups use getOrThrow, so the enchantment registry must hold both
                        // entries for this check to complete.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            Slot _slot = _menu.getSlots().get(13);
                            // The stack is copied, so slot 13 gets its own ItemStack instead of
                            // sharing one object with slot 3.
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).copy();
                            // The count comes from slot 3 itself, so for example a qualifying
                            // stack of 50 GUCAIYUANSHI lands in slot 13 as 50.
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            // set replaces whatever slot 13 held without giving the old stack to
                            // the player.
                            _slot.set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Same test and copy for slot 4 into slot 14. Each pairing is source slot plus
                    // 10, down to slot 7 and slot 17.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(4).getItem()
                            : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            ? true
                            : (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                                            == true) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            Slot _slot = _menu.getSlots().get(14);
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            _slot.set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(5).getItem()
                            : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            ? true
                            : (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                                            == true) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            Slot _slot = _menu.getSlots().get(15);
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            _slot.set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(6).getItem()
                            : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            ? true
                            : (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                                            == true) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            Slot _slot = _menu.getSlots().get(16);
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            _slot.set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(7).getItem()
                            : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            ? true
                            : (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                                            == true) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            Slot _slot = _menu.getSlots().get(17);
                            ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                                    ? _menu2.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            _slot.set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // All five material slots are emptied whether or not their stacks were copied,
                    // so unenchanted materials are used up at this mid-way step.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        Slot _slot = _menu.getSlots().get(3);
                        _slot.set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        Slot _slot = _menu.getSlots().get(4);
                        _slot.set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        Slot _slot = _menu.getSlots().get(5);
                        _slot.set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        Slot _slot = _menu.getSlots().get(6);
                        _slot.set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        Slot _slot = _menu.getSlots().get(7);
                        _slot.set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // reaching 70 without the mid-way materials fails the refinement
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70
                        && getEntityScore("中途加材料", entity) != 1) {
                    // Fires only when progress is exactly 70 and the score is not 1. This is the
                    // last call in which the mid-way block can still set the score, because the
                    // 50-70 range ends here.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                            (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Same hunpo rule as the failed roll: the value is set to zuida_hunpo
                        // minus zhuanshu times 10.
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                                - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    // This path returns slots 10-17 in a loop using full stack copies instead of
                    // re-reading counts, then sends a single broadcastChanges after all eight
                    // slots.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            // The copy is taken and given before the slot is emptied, so the
                            // player receives the stack's contents and the slot ends up empty.
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Score back to 0, so a new run must add the mid-way materials again.
                        Entity _ent = entity;
                        double _setval = 0;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective(("中途加材料"));
                        if (_so == null)
                            _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) _setval);
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // This ends the run the same way the progress-100 path does. The
                        // stacks kept in slots 10-17 go back to the player.
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0D;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }

    /**
     * Reads the entity's value on the named objective, keyed by its scoreboard name. A missing
     * objective yields 0, which each caller treats as the flag not being set.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        // getOrCreatePlayerScore adds an entry for the name when none exists, so a read against an
        // existing objective can create a score entry for that name.
        return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
    }

    /**
     * Returns the stack count in the given slot of the player's open MenuAccessor menu. It gives 0
     * for a non-player, for any other menu type or for a null stack.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
            // An empty stack reports a count of 0 here, so the exact-count tests in execute treat
            // an empty slot like a missing material.
            if (_itemstack != null)
                return _itemstack.getCount();
        }
        return 0;
    }
}
