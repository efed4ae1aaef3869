/*
 * Runs one step of a per-player refinement and decides its outcome. It works only while the
 * player's LianGu flag is set and GuFang equals 136. Each call adds to the lg_ke counter and turns
 * enough of it into one point of LianGuJinDu progress. Three progress points matter: between 50
 * and 70 the extra materials may be fed in once, reaching 70 without them fails the run, and
 * reaching 100 rolls for success. Whether materials went in is tracked by a scoreboard score that
 * getEntityScore compares with 1. The open container menu's numbered slots hold the inputs, the
 * product and stacks set aside in slots 10 to 17, and the checks run in a fixed order so each one
 * sees changes made earlier in the same call.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static methods and no fields. Everything the run depends on lives in the player's
 * attached variables, the world scoreboard and the player's open menu, so calls from different
 * places share that state.
 */
public class DianwangguwanchengProcedure {

    /**
     * Returns at once for a null entity and does nothing while LianGu is false. The world must be
     * non-null, because it supplies the enchantment registry lookups and the generic damage type
     * holder.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect is reapplied on every call with a 10-tick duration, amplifier 0, and the
            // ambient and visible flags both false. Only the server side applies it; the variable
            // changes below run on whichever side calls this.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            // lg_ke grows before the GuFang check, so it keeps rising on every call even when
            // GuFang is not 136 and no progress point can be awarded.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // All progress and outcome handling is gated on GuFang being exactly 136; any other
            // value only renews the effect and grows lg_ke.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 136) {
                // One progress point is awarded when lg_ke divided by 20 reaches 1.5, and lg_ke
                // then restarts from 0. If lg_ke is a floating-point value this happens when it
                // reaches 30. With integer division 29/20 is 1 and 39/20 is still 1, so it takes
                // 40 calls.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
                // Progress only rises by 1 per award and is otherwise set back to 0, so this
                // equality test catches the exact call that reaches 100.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    // The run state is cleared before the outcome is decided, so the run ends here
                    // whatever follows. When the score checked next is not 1, the run simply ends
                    // with no product, no message and no items returned.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // The score must be exactly 1. getEntityScore returns 0 when the objective
                    // does not exist, which counts as no materials added.
                    if ((getEntityScore("中途加材料", entity) == 1 ? true : false)) {
                        // The success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01
                        // per LianGuChengGongLv point. For example, liupai_liandao 50 and
                        // LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95. Math.random() stays
                        // below 1, so any sum of 1 or more always succeeds.
                        if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            // On success, a stack in slot 0 that carries veldenia:ben_ming_gu at
                            // any level is removed by clearing the slot. A stack without that
                            // enchantment stays in slot 0. lookupOrThrow and getOrThrow throw if
                            // the registry or the enchantment key is missing.
                            if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    _updateMenu.getSlots().get(0).set(ItemStack.EMPTY);
                                    // broadcastChanges sends the changed slot contents to the
                                    // client, so the open screen shows the cleared slot.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                // The product is always a single DIANWANGGU, because the count is
                                // forced to 1 after creating the stack.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANWANGGU.get()).copy();
                                _setstack.setCount(1);
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item.
                                if (_updateMenu.getSlots().get(9).getItem().isEmpty())
                                    _updateMenu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                            // The message is an escaped literal and is sent only on the server
                            // side, so it is not shown twice.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
                            // Each success adds 2 to liupai_liandao, which raises the chance of
                            // later runs by 0.004.
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            // Sets this player's score on the objective named by the escaped
                            // literal back to 0. The objective is created first as a dummy integer
                            // objective when absent. This is the same literal that the materials
                            // branch sets to 1.
                            Entity _ent = entity;
                            Scoreboard scoreboard = _ent.level().getScoreboard();
                            Objective _sco = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                            if (_sco == null)
                                _sco = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            ScoreAccess _acc = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
                            _acc.set(0);
                            // On success, the stacks set aside in slots 10 to 17 are cleared
                            // without being handed back to the player.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                _updateMenu.getSlots().get(10).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(11).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(12).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(13).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(14).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(15).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(16).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // failed: hand back everything kept in slots 10-17
                            if (entity instanceof Player _player) {
                                // Each set-aside slot is copied, its count is taken from
                                // getAmountInGUISlot, and the copy goes to the player through
                                // giveItemToPlayer. That call puts the copy in the inventory or
                                // drops it when there is no room. When the open menu is not a
                                // MenuAccessor, both the stack and its count come out empty. The
                                // same steps repeat for slots 11 to 17.
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // The slots are emptied only after every copy has been handed out.
                            // This order keeps the returned stacks from also staying in the menu,
                            // and clearing first would hand back empty stacks.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                _updateMenu.getSlots().get(10).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(11).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(12).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(13).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(14).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(15).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(16).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // The damage is zhuanshu times 10 as a generic damage source; for
                            // example, zhuanshu 3 deals 30.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                            // hunpo is assigned, not reduced: it becomes zuida_hunpo minus
                            // zhuanshu*10 whatever it was before. For example, zuida_hunpo 100
                            // with zhuanshu 3 sets hunpo to 70.
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            // The escaped failure message is sent only on the server side.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                            // Clears the same escaped-name score to 0, as the success branch does,
                            // creating the objective when it is missing.
                            Entity _ent = entity;
                            Scoreboard scoreboard = _ent.level().getScoreboard();
                            Objective _sco = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                            if (_sco == null)
                                _sco = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            ScoreAccess _acc = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
                            _acc.set(0);
                        }
                    }
                }
                // between 50 and 70 progress the extra materials can be added once
                if (!(getEntityScore("中途加材料", entity) == 1)) {
                    // The range includes both ends, so progress 50 and 70 both qualify. This block
                    // runs before the 70 failure check, so materials added on the very call that
                    // reaches 70 still save the run.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
                        // The amounts must match exactly: 50 GUCAIYUANSHI in slot 3, 1
                        // BBAISHOUWANGLANGPI in slot 4, and slots 5 to 7 empty. 51 in slot 3, or
                        // anything in slots 5 to 7, leaves the materials untaken. Slot 2 is not
                        // part of the check.
                        if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get() && getAmountInGUISlot(entity, 4) == 1) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? true : false) {
                            {
                                // Sets this player's score on the escaped objective to 1, creating
                                // the objective when absent. This is the only write of 1 in the
                                // file, and the other branches set the score back to 0.
                                Entity _ent = entity;
                                Scoreboard scoreboard = _ent.level().getScoreboard();
                                Objective _sco = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                                if (_sco == null)
                                    _sco = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                ScoreAccess _acc = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
                                _acc.set(1);
                            }
                            // enchanted items in slots 2-7 are kept aside in slots 12-17
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    // The copy takes its size from getAmountInGUISlot, so slot 12
                                    // receives the whole slot-2 stack. set replaces anything
                                    // already in slot 12. Slot 2 is emptied right after the copy,
                                    // and an unenchanted slot-2 stack stays where it is.
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                                    _updateMenu.getSlots().get(12).set(_setstack);
                                    _updateMenu.getSlots().get(2).set(ItemStack.EMPTY);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slot 3 is set aside in slot 13 under the same test. Having passed
                            // the material check, it holds exactly 50 GUCAIYUANSHI, so all 50 are
                            // copied when the stack is enchanted. Slot 3 itself is emptied later
                            // with the other input slots.
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                                    _updateMenu.getSlots().get(13).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slot 4 is set aside in slot 14 the same way; after the material
                            // check it holds a single BBAISHOUWANGLANGPI.
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                                    _updateMenu.getSlots().get(14).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Slots 5, 6 and 7 map to slots 15, 16 and 17 under the same
                            // two-enchantment test and the same copy-then-set steps.
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                                    _updateMenu.getSlots().get(15).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                                    _updateMenu.getSlots().get(16).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                    ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                                    _updateMenu.getSlots().get(17).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // The enchanted stacks above are copied out before these slots are
                            // cleared. Reversing the order would copy empty stacks and lose the
                            // originals. Only slots 3-7 are emptied here; slot 2 is emptied above
                            // only when its stack was kept aside.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _updateMenu) {
                                // Slots 3 to 7 are emptied whether or not their stacks were set
                                // aside, so the materials are used up even when nothing is kept.
                                _updateMenu.getSlots().get(3).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(4).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(5).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(6).set(ItemStack.EMPTY);
                                _updateMenu.getSlots().get(7).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
                // reaching 70 without the extra materials fails the refinement
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
                    // This runs only on a call where progress equals 70 after the award above and
                    // the score is still not 1. It applies the same damage and hunpo assignment as
                    // the failure at 100; for example, zhuanshu 2 deals 20 damage and sets hunpo
                    // to zuida_hunpo minus 20.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // The escaped failure message is sent only on the server side.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        // Within each pass the slot is copied before it is cleared. The copy keeps
                        // the stack's own count, with no separate count lookup as in the failure
                        // at 100, and slots 10 to 17 end up empty.
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    // Sets the escaped-name score back to 0, creating the objective if needed, so
                    // the next run starts without the materials mark.
                    Entity _ent = entity;
                    Scoreboard scoreboard = _ent.level().getScoreboard();
                    Objective _sco = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                    if (_sco == null)
                        _sco = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _acc = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
                    _acc.set(0);
                    // Unlike the branch at 100, the run state is cleared only after the failure is
                    // handled. Setting progress back to 0 keeps the next call from meeting the 70
                    // test again.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
            }
        }
    }

    /**
     * Reads an entity's score by its scoreboard name. It returns 0 when the objective is absent
     * and does not create the objective. When the objective exists, getOrCreatePlayerScore adds an
     * entry for the name if none is there yet, so a plain read can still add a score entry.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective _scbObjective = scoreboard.getObjective(score);
        if (_scbObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scbObjective).get();
        return 0;
    }

    /**
     * Returns the count of the stack in the given slot of the player's open menu. It returns 0
     * when the entity is not a player or the open menu is not a MenuAccessor, because the stack
     * then stays ItemStack.EMPTY. The callers use this count to size their copies, so an empty
     * slot gives a zero-size copy.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        ItemStack stack = ItemStack.EMPTY;
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            stack = menuAccessor.getSlots().get(sltid).getItem();
        }
        if (stack != null)
            return stack.getCount();
        return 0;
    }
}
