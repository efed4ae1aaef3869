/*
 * Runs one step of a crafting session, selected when the per-player value GuFang is 312. While the
 * session flag LianGu is set, each call re-applies a short effect and bumps the lg_ke counter, and
 * each time that counter crosses its threshold the progress value LianGuJinDu rises by one. Two
 * mid-session material checks, one for progress 20 to 40 and one for 50 to 70, consume items from
 * menu slots 0 to 7 and record completion as a score of 1 under two scoreboard objectives. If a
 * check is not met by progress 40 or 70, the session ends with damage and a failure message.
 * Reaching 100 with both scores at 1 makes a random roll that either puts a YU_HU_GU_4 into slot 9
 * or hands back slots 10 to 17 and applies the same penalty, and every menu action needs the
 * player's open container to be a VeldeniaModMenus.MenuAccessor.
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
 * Keeps no state of its own. Everything execute reads or writes lives in the player's attached
 * PlayerVariables, the level scoreboard and the open menu's slots.
 */
public class Sizhuanyuhugu2Procedure {
    /**
     * Expects repeated calls for the same entity. Within one call the order is: effect and
     * counter, progress step, completion at 100, stage 1 check, stage 2 check, then the deadlines
     * at 40 and 70. So a check that becomes possible in a call is tried before that call's
     * deadline test. The world argument only builds damage sources and looks up enchantments,
     * while the scoreboard comes from the entity's own level.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity is ignored. Every later step reads attached data from the entity, so this
        // guard has to stay first.
        if (entity == null)
            return;
        // Nothing happens unless a session is active. Each path that ends the session sets LianGu
        // to false, so later calls do nothing until it is set true again.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // Re-applied on each active call, server side only, for 10 ticks at amplifier 0 with
            // the ambient and visible flags off. The effect therefore runs out 10 ticks after the
            // last call.
            if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke counts calls since the last progress step. It is incremented before the
                // GuFang test, so it grows on every active call even when GuFang is not 312.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only recipe 312 is handled here. For any other GuFang value the call ends after the
            // effect and the counter.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 312) {
                // The counter is divided by 20 and must reach 1.5. If lg_ke is a double this fires
                // at 30. If it is an int, the division truncates: 30 / 20 gives 1, so the step
                // waits until 40 / 20 gives 2.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Resetting the counter makes each progress point cost a fresh run of
                        // calls. At 30 (or 40) calls per point, progress 40 is reached after 1200
                        // (or 1600) active calls and 100 after 3000 (or 4000).
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Completion needs exactly 100. Within this procedure, progress can only pass 40
                // and 70 if the matching stage score is already 1 at that point, because the
                // deadline branches below otherwise reset it to 0.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        // The session is closed before the stage scores are checked or the roll is
                        // made, so whatever the outcome, the next call finds LianGu false. In this
                        // same call the later stage and deadline tests see progress 0 and do
                        // nothing.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both stage scores must be exactly 1. getEntityScore yields 0 for an
                    // objective that does not exist, so without both stages done the session ends
                    // here with nothing made and no penalty.
                    if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1.0D && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1.0D) {
                        // The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
                        // 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
                        // 0.1 + 0.1 = 0.6. A sum of 1 or more always succeeds, because
                        // Math.random() is below 1.
                        if (Math.random() < 0.4D + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005D + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01D) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item. This happens only when the player has
                            // the mod menu open.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack3 = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
                                _setstack3.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack3);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
                                // Pushes the slot 9 change to the client side of the open menu.
                                // The clearing of slots 10 to 17 below broadcasts again.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The success text goes to chat rather than the action bar (the false
                            // argument), and is sent only from the server side.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
                                // 0.004 to the chance of later rolls.
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
                                _vars.markSyncDirty();
                            }
                            {
                                // Zeroes stage score 1, creating its objective with a dummy
                                // criterion and integer display if absent. This lets the stage 1
                                // check run again in the next session; without it, the check would
                                // be skipped as already done.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                // Same reset for stage score 2, which gates the check in the 50 to
                                // 70 window.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success, the stacks kept aside in slots 10 to 17 are deleted
                            // rather than handed back.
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
                            // On failure, each of slots 10 to 17 is handed back in turn as a copy
                            // carrying the slot's count, which getAmountInGUISlot reads from the
                            // same slot.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing comes after all eight hand-backs. Doing it first would hand
                            // back empty copies and lose the items.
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
                            // Generic damage of 10 per point of zhuanshu: zhuanshu 3 asks for 30,
                            // and zhuanshu 0 asks for none.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is assigned, not reduced. It becomes zuida_hunpo minus the
                                // same 10 per zhuanshu, so with zuida_hunpo 100 and zhuanshu 3 it
                                // is set to 70, whatever it was before.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
                                _vars.markSyncDirty();
                            }
                            // The failure text goes to chat and is sent from the server side only.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                            {
                                // Both stage scores are zeroed on failure as on success, so a new
                                // session starts with neither stage done.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // Stage 1 is tried only while its score is not 1. The materials are therefore
                // taken once per session, even though progress stays in the window for many calls.
                if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) != 1.0D) {
                    // The window is progress 20 to 40 inclusive. Slots 0 to 2 must be empty, and
                    // slots 3 to 7 must hold exactly 1 YU_HU_GU_3, 64 GUCAIXIANXUE, and 5 each of
                    // WANSHOUWANGHUROU, WANSHOUWANGHUPI and WANSHOUHUWANGYAN. Counts are exact, so
                    // 63 in slot 4 fails. Without the mod menu every slot reads as an air item
                    // with count 0, which cannot match slot 3.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_3.get() && getAmountInGUISlot(entity, 3) == 1)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUROU.get() && getAmountInGUISlot(entity, 5) == 5)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUPI.get() && getAmountInGUISlot(entity, 6) == 5)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUHUWANGYAN.get() && getAmountInGUISlot(entity, 7) == 5) ? 1 : 0) == 1) {
                        {
                            // Marks stage 1 done before any items move, creating the objective if
                            // needed. The completion test and the progress-40 deadline both read
                            // this score.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                            if (_so == null)
                                _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                        // An item in slot 3 carrying either veldenia:ben_ming_gu or
                        // veldenia:lian_gu_shi_bao_liu is copied into slot 13, so it survives the
                        // clearing below. On failure it is returned with the other held items, and
                        // on success it is discarded. Both enchantments are looked up with
                        // getOrThrow, so the call throws if either is missing from the registry.
                        if (((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                || ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem
                                        ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
                                                ? _mna.getSlots().get(3).getItem()
                                                : ItemStack.EMPTY)
                                        : ItemStack.EMPTY).copy();
                                // The copy takes the slot's current amount, which the stage check
                                // fixed at 1 for slot 3.
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                _menu.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // The same keep rule repeats for slots 4 to 7, each going to the slot ten
                        // places higher (4→14, 5→15, 6→16, 7→17). Their counts are 64, 5, 5 and 5,
                        // as the check required.
                        if (((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                || ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem
                                        ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
                                                ? _mna.getSlots().get(4).getItem()
                                                : ItemStack.EMPTY)
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                _menu.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                || ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem
                                        ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
                                                ? _mna.getSlots().get(5).getItem()
                                                : ItemStack.EMPTY)
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                _menu.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                || ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem
                                        ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
                                                ? _mna.getSlots().get(6).getItem()
                                                : ItemStack.EMPTY)
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                _menu.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                || ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem
                                        ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
                                                ? _mna.getSlots().get(7).getItem()
                                                : ItemStack.EMPTY)
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                _menu.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Inputs are cleared only after any enchanted ones were copied out;
                        // reversing the order would copy empty slots. Inputs without either
                        // enchantment are consumed with nothing kept.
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
                }
                // Stage 2 likewise runs once per session, while its score is not 1.
                if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) != 1.0D) {
                    // The window is progress 50 to 70 inclusive. Slots 0 to 2 must each hold
                    // exactly 64 GUCAIYUANSHI, 192 in all, and slots 3 to 7 must be empty.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                            && ((entity instanceof Player _plrSlotItem ? ((_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
                        {
                            // Marks stage 2 done. The progress-70 deadline and the completion test
                            // read this score.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                            if (_so == null)
                                _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                        // Unlike stage 1, nothing is kept aside here, so all 192 GUCAIYUANSHI are
                        // consumed. Slots 3 to 7 are already empty by the check.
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
                }
                // Stage 1 deadline: fires on a call with progress exactly 40 while stage score 1
                // is not 1. The stage 1 check above runs first in the same call, so materials
                // supplied at progress 40 still count if they are in place before this test.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) != 1.0D) {
                    // This applies the same damage and hunpo rule as a failed roll: 10 per point
                    // of zhuanshu. As with a failed roll, the stacks kept in slots 10 to 17 go
                    // back to the player.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        // Assigned from zuida_hunpo, as in the failed roll, rather than subtracted
                        // from the current hunpo.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                    // Loop form of the hand-back: each kept slot is copied to the player and then
                    // emptied, in that order, followed by one broadcast.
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
                        // Zeroes this player's score under a third objective name, distinct from
                        // the two stage names read above, creating the objective if the scoreboard
                        // lacks it.
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Ends the session, so the next call stops at the LianGu test. The
                        // progress-70 test later in this call sees 0 and is skipped.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Stage 2 deadline, at exactly progress 70. It is tested after the stage 2 check,
                // so materials in place during that call still count. Within this procedure,
                // reaching 70 means stage 1 was done, since the progress-40 deadline would
                // otherwise have reset progress.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) != 1.0D) {
                    // This uses the same damage and hunpo rule as the stage 1 deadline, and it
                    // also hands back the stacks kept in slots 10–17.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                    // Hands back slots 10 to 17, which stage 2 never writes, so they hold what
                    // stage 1 kept aside.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Same third objective name as the stage 1 deadline, zeroed the same way.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Closes the session exactly as the other endings do, leaving both stage
                        // scores as they are.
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
     * Reads the entity's score under the given objective name, keyed by its scoreboard name rather
     * than the entity object. It returns 0 when the objective is absent, so "never created" and
     * "set to 0" look the same to callers, which all compare against 1.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        // getOrCreatePlayerScore adds an entry at 0 for this holder when none exists, so even a
        // read can leave a score entry behind.
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        // A missing objective reads as 0, which every caller treats as "stage not done".
        return 0;
    }

    /**
     * Returns the count of the stack in the open menu's slot with the given index. It returns 0
     * when the entity is not a player or the open menu is not the mod menu. Callers pair 0 with an
     * air item to mean an empty slot.
     */
    private static int getAmountInGUISlot(Entity _ent, int _slotid) {
        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
            ItemStack _getstack = _mna.getSlots().get(_slotid).getItem();
            // The null guard makes a slot with no stack object count as 0 instead of throwing.
            if (_getstack != null)
                return _getstack.getCount();
        }
        return 0;
    }
}
