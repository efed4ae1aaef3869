/*
 * Runs one step of a refinement for the GuFang 626 recipe. While LianGu is set, it keeps the
 * LIAN_GU_ZHONG effect on the entity and counts calls in lg_ke, turning the count into LianGuJinDu
 * progress one point at a time. Between progress 50 and 70 it checks the open menu's slots 3 to 7
 * for an exact set of extra materials, consumes them, copies the enchanted ones into slots 13 to
 * 17, and sets the player's 中途加材料 score to 1. Reaching 70 without that score, or losing the roll
 * at 100, fails the run: zhuanshu × 10 damage, hunpo reset from zuida_hunpo, slots 10 to 17 handed
 * back and the run cleared. Run state lives in the PLAYER_VARIABLES attachment and the mid-run
 * flag lives on the scoreboard, and the steps run in a fixed order so that resets made earlier
 * stop later checks within the same call.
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
 * Holds one static entry point and no fields. Everything kept between calls is stored on the
 * entity's PLAYER_VARIABLES attachment or on the world scoreboard.
 */
public class Lugu3gufang3Procedure {
    /**
     * Advances the refinement by one call. world supplies the generic damage type holder and the
     * enchantment registry. Menu work happens only when entity is a Player whose open container is
     * a VeldeniaModMenus.MenuAccessor. Otherwise slot reads count as EMPTY or 0 and slot writes
     * are skipped, while variables, damage and scores still change.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity has no attachment or scoreboard name to work with, so the call ends here.
        if (entity == null)
            return;
        // LianGu acts as the running flag. When it is false, nothing below runs, not even the
        // lg_ke count.
        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true)) {
            {
                // The effect lasts 10 ticks with amplifier 0, ambient and visible both false, and
                // is reapplied on every call while LianGu holds. So it stays on only as long as
                // calls keep coming.
                Entity _ent = entity;
                // Applied only on the logical server, as the client-side check shows.
                if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }
            {
                // lg_ke counts calls made while LianGu is true, whatever GuFang holds. Only the
                // 626 branch below turns it into progress and sets it back to 0.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                // Every block that writes to the attachment ends with markSyncDirty. New writes
                // should follow the same pattern.
                _vars.markSyncDirty();
            }
            // Only the recipe marked by GuFang 626 is handled here. Any other value leaves
            // progress, slots and scores untouched.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 626)) {
                // A progress point is added once lg_ke / 20 reaches 1.5. If lg_ke is a floating
                // type, that is at 30; if it is an integer type, the division truncates and it
                // happens at 40.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Restarting lg_ke at 0 means each further point needs the same number of
                        // calls again.
                        _vars.lg_ke = 0;
                        // Progress rises by exactly 1 per step, which is why the exact checks for
                        // 100 and 70 below are met on the way up.
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Completion at progress 100. Run state is cleared before the outcome is decided,
                // so the 50–70 block and the 70 check later in this same call see progress 0 and
                // do nothing.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100)) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        // LianGu false ends the run: the next call returns at the top without
                        // counting.
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // A success roll happens only when the 中途加材料 score is 1, meaning the mid-run
                    // materials were accepted. With any other score the run is just cleared, with
                    // no item, message or penalty.
                    if (getEntityScore("中途加材料", entity) == 1) {
                        // Success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
                        // LianGuChengGongLv. For example, liupai_liandao 50 and LianGuChengGongLv
                        // 5 give 0.7 + 0.05 + 0.05 = 0.8. Because Math.random() is always below
                        // 1.0, a total of 1.0 or more always succeeds, e.g. liupai_liandao 300
                        // alone.
                        if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    // One LU_GU_3 is produced per success, whatever the inputs
                                    // held.
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_3.get()).copy();
                                    _setstack.setCount(1);
                                    // The product goes into slot 9 only when that slot is empty.
                                    // Otherwise it goes through
                                    // ItemHandlerHelper.giveItemToPlayer, so an occupied slot 9 is
                                    // never overwritten.
                                    if (_menu.getSlots().get(9).getItem().isEmpty())
                                        _menu.getSlots().get(9).set(_setstack);
                                    else
                                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                    // broadcastChanges sends the slot edits to the client. Every
                                    // block here that edits slots ends with it.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                // Success message, sent from the server side only. The false
                                // argument shows it in chat rather than on the action bar.
                                if (_ent instanceof Player _player && !_player.level().isClientSide())
                                    _player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
                            }
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success adds 3 to liupai_liandao, which adds 0.003 to the
                                // success chance of later runs.
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
                                _vars.markSyncDirty();
                            }
                            {
                                // Clears the mid-run flag so the next run has to add its materials
                                // again.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料");
                                // The objective is created on first use as a dummy objective with
                                // integer display, so writing the score never needs it to exist
                                // beforehand.
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                }
                                // The score is keyed by scoreboard name, the same key that
                                // getEntityScore reads.
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                // On success, the protected copies held in slots 10 to 17 are
                                // deleted, not returned. The failure path hands them back first.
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
                            }
                        } else {
                            // Failure path. Each of slots 10 to 17 is copied with its current
                            // count and given to the player before the slots are cleared below.
                            if (entity instanceof Player _player) {
                                // With no MenuAccessor menu open, the stack read is EMPTY and
                                // getAmountInGUISlot returns 0.
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(10).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                // The count is read again through getAmountInGUISlot from the same
                                // slot, so it matches the stack that was just copied.
                                _copy.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(11).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(12).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            // Slots 13 to 17 are where the 50–70 block stores copies of enchanted
                            // inputs 3 to 7, so this is how protected materials survive a failed
                            // run.
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(13).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(14).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(15).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(16).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setTo = (entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                        ? _ma.getSlots().get(17).getItem()
                                        : ItemStack.EMPTY;
                                ItemStack _copy = _setTo.copy();
                                _copy.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _copy);
                            }
                            {
                                // The slots are cleared only after every one has been handed out.
                                // Clearing them first would make the reads above return EMPTY and
                                // give the player nothing.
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
                            }
                            // Penalty damage is zhuanshu × 10 of the generic type. For example,
                            // zhuanshu 3 deals 30.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is set, not reduced, to zuida_hunpo minus zhuanshu × 10.
                                // With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it
                                // was before.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                        - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            {
                                Entity _ent = entity;
                                // Failure message, sent from the server side only and shown in
                                // chat.
                                if (_ent instanceof Player _player && !_player.level().isClientSide())
                                    _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                            }
                            {
                                // The flag is reset on failure too, so both outcomes start the
                                // next run without it.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料");
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // Materials added between 50 and 70 progress: mark them as added and move protected items to the output slots
                if (!((getEntityScore("中途加材料", entity) == 1) || !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
                        || !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) || !((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                ? _ma.getSlots().get(3).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 3) == 64))
                        || !((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                ? _ma.getSlots().get(4).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()) && (getAmountInGUISlot(entity, 4) == 1))
                        || !((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                ? _ma.getSlots().get(5).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()) && (getAmountInGUISlot(entity, 5) == 1))
                        || !((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                ? _ma.getSlots().get(6).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()) && (getAmountInGUISlot(entity, 6) == 5))
                        || !(((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                ? _ma.getSlots().get(7).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
                        || !(getAmountInGUISlot(entity, 7) == 64))) {
                    {
                        // Reached only when the 中途加材料 score is not already 1, progress is 50 to 70
                        // inclusive, and the menu holds exactly 64 GUCAIYUANSHI in slot 3, 1
                        // FULIAN_GU in slot 4, 1 YUANSHUI in slot 5, 5 JINFENG in slot 6 and 64
                        // GUCAIYUANSHI in slot 7. The negated OR of negated tests is an AND of all
                        // of them, and counts must match exactly, so 63 in slot 3 fails.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null) {
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        // Setting the score to 1 keeps the condition above from being met again on
                        // later calls, so the materials are taken only once per run.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // An input counts as protected when it has the veldenia:ben_ming_gu or the
                    // veldenia:lian_gu_shi_bao_liu enchantment at any level. getOrThrow needs both
                    // keys in the enchantment registry for this check to complete.
                    if (((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                            ? _ma.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            || (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY)
                                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        {
                            // Copies slot 3 at its full count into slot 13, replacing whatever
                            // slot 13 held. Each input slot n maps to slot n + 10.
                            ItemStack _setstack = ((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            _menu.getSlots().get(13).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 4 is copied to slot 14 under the same rule.
                    if (((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                            ? _ma.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            || (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY)
                                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        {
                            ItemStack _setstack = ((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            _menu.getSlots().get(14).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 5 is copied to slot 15 under the same rule.
                    if (((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                            ? _ma.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            || (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY)
                                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        {
                            ItemStack _setstack = ((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            _menu.getSlots().get(15).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 6 is copied to slot 16 under the same rule.
                    if (((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                            ? _ma.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            || (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY)
                                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        {
                            ItemStack _setstack = ((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            _menu.getSlots().get(16).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 7 is copied to slot 17 under the same rule.
                    if (((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                            ? _ma.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                            || (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY)
                                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        {
                            ItemStack _setstack = ((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)
                                    ? _ma.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            _menu.getSlots().get(17).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        // All five inputs are cleared whether protected or not, so unenchanted
                        // materials are used up. This has to come after the copies above, which
                        // read slots 3 to 7.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(3).set(ItemStack.EMPTY);
                            _menu.getSlots().get(4).set(ItemStack.EMPTY);
                            _menu.getSlots().get(5).set(ItemStack.EMPTY);
                            _menu.getSlots().get(6).set(ItemStack.EMPTY);
                            _menu.getSlots().get(7).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Reaching 70 progress without the added materials fails the refinement
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
                    // Reached when progress is exactly 70 and the flag is not 1. The 50–70 block
                    // runs earlier in the same call and can set the flag, so materials that are
                    // present at exactly 70 still save the run. The penalty matches a failed roll
                    // at 100.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // hunpo is set to zuida_hunpo minus zhuanshu × 10, the same amount as the
                        // damage just dealt.
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    {
                        Entity _ent = entity;
                        if (_ent instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    }
                    // Gives back and clears slots 10 to 17 in one loop. Each copy keeps the slot's
                    // own count, so the result matches the slot-by-slot failure path at 100.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            // Copying before set(ItemStack.EMPTY) lets the player receive the
                            // contents even though the slot is then emptied.
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Resets the mid-run flag so the next run starts without it.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null) {
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Run state is cleared last. The next call sees LianGu false and returns
                        // at the top.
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
     * Reads the integer score under entity's scoreboard name. Returns 0 when the objective does
     * not exist. When it does exist, getOrCreatePlayerScore also creates an entry for a holder
     * that has none, and that entry's value is returned.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null) {
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        }
        return 0;
    }

    /**
     * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
     * for a non-player, for any other menu type, or for a null stack, so callers treat those cases
     * as an empty slot.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor generic) {
            ItemStack stk = generic.getSlots().get(sltid).getItem();
            if (stk != null)
                return stk.getCount();
        }
        return 0;
    }
}
