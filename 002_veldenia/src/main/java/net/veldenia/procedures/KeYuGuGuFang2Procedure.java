/*
 * Drives one step of a timed crafting run kept in the player's PLAYER_VARIABLES attachment, for
 * the recipe chosen by GuFang value 533. Each call refreshes an effect, bumps a call counter and,
 * once it is high enough, raises progress by one. Progress 20-40 and 50-70 are windows in which
 * exact material sets in menu slots 0-7 must be supplied; each accepted set writes 1 to its own
 * per-player scoreboard objective. If progress hits 40 or 70 without that flag, the run fails. At
 * 100 a random roll either puts the product into slot 9 or hands back slots 10-17 with a heavy
 * penalty. The two private helpers read scoreboard scores and menu slot counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields of its own. All run state lives in the player's attachment fields and scoreboard
 * scores, so execute must be called repeatedly while LianGu is true for the run to move forward.
 */
public class KeYuGuGuFang2Procedure {
    /**
     * Returns the holder's value in the named objective, looked up by the entity's scoreboard
     * name. If the objective does not exist it returns 0 and creates nothing. If it exists,
     * getOrCreatePlayerScore adds an entry for the holder when there is none. Callers only ask
     * whether the result equals 1, so a missing objective and a score of 0 both mean the stage is
     * not done.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        return 0;
    }

    /**
     * Returns at once for a null entity and does nothing unless LianGu is set. Every slot read and
     * write below needs the entity to be a Player whose containerMenu implements MenuAccessor.
     * Without such a menu, slot reads yield an empty stack and a count of 0, and slot writes are
     * skipped. The progress, flag and penalty logic still runs in that case.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // LianGu switches the whole run on. Each finishing path (completion at 100, failure at 40,
        // failure at 70) sets it false, after which further calls return without changing
        // anything.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect lasts 10 ticks at amplifier 0, with ambient and visible both false.
            // Because it is added again on every call while LianGu holds, it stays on during a run
            // and runs out within 10 ticks after LianGu is cleared. It is only applied when the
            // level is not client-side.
            if (entity instanceof LivingEntity _entCheckEffect && !_entCheckEffect.level().isClientSide())
                _entCheckEffect.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke goes up by one on every call before the recipe is checked, so it keeps
                // counting even when GuFang is not 533.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only GuFang 533 gets the progress, material and outcome logic below. For any other
            // value this method only applies the effect and raises lg_ke.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 533) {
                // progress advances by one step every 30 ticks
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    {
                        // Setting lg_ke back to 0 means the next step needs the same number of
                        // calls again, so progress rises one step at a time. For example, progress
                        // 39 becomes 40 here, and every check further down in this same call
                        // already sees 40.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // This check runs in the same call, right after the step, so the call that brings
                // progress to 100 finishes the run at once. Progress is set to 0 before anything
                // else here, so the window and failure checks later in this call all see 0 and do
                // nothing.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // The roll only happens when both stage flags read exactly 1. If either does
                    // not, the run is still reset above, but there is no roll and no message, and
                    // slots 10-17 are left as they are.
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // The success chance is a base of 0.2 plus 0.00025 per point of
                        // liupai_liandao plus 0.01 per point of LianGuChengGongLv. For example,
                        // liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4.
                        // A sum of 1 or more always succeeds, because Math.random() is below 1.
                        if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            // The output goes to slot 9 only while the player still has a
                            // MenuAccessor menu open. Otherwise the success is still recorded
                            // (message, liupai_liandao, score reset) but no item is given. While
                            // slot 9 still holds an earlier item, the product goes to the player's
                            // inventory instead.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                // Builds a fresh single product stack. The setCount(1) below makes
                                // the count exact whatever the default stack size is.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.KEYUGU.get()).copy();
                                _setstack.setCount(1);
                                if (_current.getSlots().get(9).getItem().isEmpty())
                                    _current.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges sends the changed slot contents to the client
                                // so the menu display matches the server.
                                _player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            {
                                // Each success adds 20 to liupai_liandao. At 0.00025 per point,
                                // that raises the chance of later runs by 0.005, so 40 successes
                                // add 0.2.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both flags go back to 0 so the next run starts with neither
                                // stage done. The objective is created first if missing, with
                                // DUMMY criteria and integer display, so that set always has a
                                // target.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料2");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success the items kept aside in slots 10-17 are used up by
                            // emptying those slots, not returned. This happens only while the
                            // MenuAccessor menu is open.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                _current.getSlots().get(10).set(ItemStack.EMPTY);
                                _current.getSlots().get(11).set(ItemStack.EMPTY);
                                _current.getSlots().get(12).set(ItemStack.EMPTY);
                                _current.getSlots().get(13).set(ItemStack.EMPTY);
                                _current.getSlots().get(14).set(ItemStack.EMPTY);
                                _current.getSlots().get(15).set(ItemStack.EMPTY);
                                _current.getSlots().get(16).set(ItemStack.EMPTY);
                                _current.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // failure: return the kept items from slots 10-17 to the player
                            if (entity instanceof Player _player) {
                                // Copies the stack in slot 10, or an empty stack when no
                                // MenuAccessor menu is open. setCount sets the same count the slot
                                // already holds, so the player gets the whole stack back. Slots
                                // 11-17 below follow the same pattern, one block each.
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // The kept slots are emptied only after all eight copies have been
                            // handed out. Emptying them first would make every copy above read as
                            // empty.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                _current.getSlots().get(10).set(ItemStack.EMPTY);
                                _current.getSlots().get(11).set(ItemStack.EMPTY);
                                _current.getSlots().get(12).set(ItemStack.EMPTY);
                                _current.getSlots().get(13).set(ItemStack.EMPTY);
                                _current.getSlots().get(14).set(ItemStack.EMPTY);
                                _current.getSlots().get(15).set(ItemStack.EMPTY);
                                _current.getSlots().get(16).set(ItemStack.EMPTY);
                                _current.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            {
                                Entity _ent = entity;
                                // The final failure deals generic damage of zhuanshu * 1000, a
                                // hundred times the mid-run failure penalty. For example, zhuanshu
                                // 3 gives 3000 damage.
                                _ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
                            }
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is replaced, not reduced: it becomes zuida_hunpo minus
                                // zhuanshu * 10, whatever it was before. For example, zuida_hunpo
                                // 100 and zhuanshu 3 give hunpo 70.
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                Entity _ent = entity;
                                // As on the success path, both stage flags are reset to 0,
                                // creating each objective if it is missing, so the next run starts
                                // with no stage done.
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料2");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // first mid-refinement material set, accepted between progress 20 and 40
                if (!(getEntityScore("中途加材料1", entity) == 1)) {
                    // The window is inclusive. The failure check for progress 40 runs later in
                    // this same call, so a matching set already in place on the call that reaches
                    // 40 is still accepted and prevents that failure.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) {
                        // Every one of slots 0-7 must match exactly: slots 0-2 empty with count 0,
                        // then exact item and exact count in slots 3-7. For example, 6 items in
                        // slot 4 instead of 5 is rejected. The ?1:0 == 1 wrapper is an ordinary
                        // boolean test.
                        if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHIFANGGU.get() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 1
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 5
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.OBSIDIAN.asItem() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 64
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 64
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_5.get() && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 5) ? 1 : 0) == 1) {
                            {
                                // The flag is written before the slots are touched. Once it reads
                                // 1, this block is skipped on later calls and the progress-40
                                // failure check below does not fire.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                            }
                            // enchanted materials are kept aside in slots 13-17
                            if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
                                    : 0) == 1 || ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                    : 0) == 1) {
                                // Slot 3 goes to slot 13 when it carries either
                                // veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at any
                                // level. Whatever is in slot 13 is replaced. The copy is taken
                                // before slots 0-7 are cleared below; doing it in the other order
                                // would store an empty stack. getOrThrow throws if either
                                // enchantment is not registered.
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                    ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
                                    _current.getSlots().get(13).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Same rule for slot 4, stored in slot 14: an enchanted SHIQUZHIZHONG
                            // stack is kept at its full count. Both enchantment lookups run for
                            // each slot, and getOrThrow throws if either key is missing from the
                            // registry.
                            if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
                                    : 0) == 1 || ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                    : 0) == 1) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                    ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
                                    _current.getSlots().get(14).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slot 5 goes to slot 15 under the same rule, so an enchanted obsidian
                            // stack of 64 is kept whole. Whatever slot 15 held is overwritten.
                            if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
                                    : 0) == 1 || ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                    : 0) == 1) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                    ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
                                    _current.getSlots().get(15).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slot 6 goes to slot 16 under the same rule. The copy must be taken
                            // before slots 0-7 are emptied below.
                            if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
                                    : 0) == 1 || ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                    : 0) == 1) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                    ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
                                    _current.getSlots().get(16).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slot 7 goes to slot 17 under the same rule. Slots 10-12 are never
                            // filled by this stage, but completion still hands them back or
                            // empties them.
                            if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
                                    : 0) == 1 || ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                    : 0) == 1) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                    ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
                                    _current.getSlots().get(17).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // All of slots 0-7 are emptied, so materials without either
                            // enchantment are used up. Enchanted ones survive only as the copies
                            // in slots 13-17.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                _current.getSlots().get(0).set(ItemStack.EMPTY);
                                _current.getSlots().get(1).set(ItemStack.EMPTY);
                                _current.getSlots().get(2).set(ItemStack.EMPTY);
                                _current.getSlots().get(3).set(ItemStack.EMPTY);
                                _current.getSlots().get(4).set(ItemStack.EMPTY);
                                _current.getSlots().get(5).set(ItemStack.EMPTY);
                                _current.getSlots().get(6).set(ItemStack.EMPTY);
                                _current.getSlots().get(7).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
                // second mid-refinement material set, accepted between progress 50 and 70
                if (!(getEntityScore("中途加材料2", entity) == 1)) {
                    // Inclusive window. As with the first stage, the failure check for progress 70
                    // runs after this block, so a set accepted on the call that reaches 70 still
                    // prevents that failure.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
                        // Needs exactly 64 of each of three blocks in slots 0-2 and slots 3-7
                        // empty with count 0. Unlike the first stage, nothing is kept aside here,
                        // and the whole set is used up.
                        if ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 64
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 64
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 64
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0
                                && (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && KeYuGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0) {
                            {
                                // Setting this flag to 1 stops this block from running again and
                                // keeps the progress-70 failure check from firing.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料2");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                            }
                            // Empties slots 0-7, using up the second material set. This only
                            // happens while the MenuAccessor menu is open.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                _current.getSlots().get(0).set(ItemStack.EMPTY);
                                _current.getSlots().get(1).set(ItemStack.EMPTY);
                                _current.getSlots().get(2).set(ItemStack.EMPTY);
                                _current.getSlots().get(3).set(ItemStack.EMPTY);
                                _current.getSlots().get(4).set(ItemStack.EMPTY);
                                _current.getSlots().get(5).set(ItemStack.EMPTY);
                                _current.getSlots().get(6).set(ItemStack.EMPTY);
                                _current.getSlots().get(7).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
                // Progress only moves by one and this check runs after the acceptance block, so
                // reaching 40 without flag 1 set ends the run on that same call.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
                    {
                        Entity _ent = entity;
                        // Mid-run failure damage is zhuanshu * 10. For example, zhuanshu 3 gives
                        // 30, compared with 3000 on a failed roll at 100.
                        _ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // As in the final failure, hunpo is replaced by zuida_hunpo minus zhuanshu
                        // * 10, dropping whatever value it had.
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Hands back each of slots 10-17 as a full copy and empties each slot right
                    // after its copy is taken. This only runs while the MenuAccessor menu is open;
                    // otherwise the slots are not touched.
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
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Clearing progress, recipe and LianGu ends the run. Because progress is
                        // now 0, the progress-70 check later in this call cannot also fire, and
                        // later calls return early at the LianGu check.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Same failure for the second stage. By this point the progress-40 check has
                // already passed in an earlier call, so only flag 2 matters here.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
                    {
                        Entity _ent = entity;
                        // Deals the same zhuanshu * 10 generic damage as the stage-one failure.
                        _ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // hunpo is set outright from zuida_hunpo and zhuanshu, the same as in the
                        // other failure paths.
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Hands back slots 10-17 in the same way as the progress-40 failure, copying
                    // and then emptying each slot in turn.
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
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Ends the run. With LianGu false, later calls do nothing until a new run
                        // sets it again.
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
     * Returns the count of the stack in slot sltid of the open menu. It returns 0 when the entity
     * is not a Player, when its containerMenu does not implement MenuAccessor, or when the slot
     * returns a null stack. An empty stack also counts as 0, which is why the material checks pair
     * "is air" with "count == 0".
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
            ItemStack _slotStack = _current.getSlots().get(sltid).getItem();
            if (_slotStack != null)
                return _slotStack.getCount();
        }
        return 0;
    }
}
