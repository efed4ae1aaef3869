/*
 * Runs one step of a timed crafting run for a player whose LianGu flag is set and whose GuFang is
 * 598, advancing a progress value and reacting to what lies in the slots of an open MenuAccessor
 * menu. A call counter, lg_ke, raises LianGuJinDu by one each time it passes its threshold. Within
 * the progress windows 20–40 and 50–70, a matching set of materials in slots 0–7 is consumed and
 * recorded as a score of 1 on one of two scoreboard objectives, while slots 10–17 hold materials
 * kept back from the first window. Reaching 40 or 70 without the matching score fails the run, and
 * reaching 100 with both scores set rolls a chance that either puts a product in slot 9 or damages
 * the player and returns slots 10–17. The checks run in a fixed order within one call, so a reset
 * made by an earlier check is seen by every later one.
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
 * Holds only static members: execute is the entry point, and the two private helpers at the end
 * read a scoreboard value and a slot count for it.
 */
public class SizhuanqiangshanzaiguGuFang2Procedure {
    /**
     * Advances the run by one call for the given entity; world is used only to resolve the generic
     * damage type and the enchantment registry. Nothing happens when LianGu is false. The effect
     * and the lg_ke increment happen before GuFang is tested, so any GuFang other than 598 gets
     * only those two and no progress.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns at once, before any player data is read.
        if (entity == null)
            return;
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // Adds the effect for 10 ticks at amplifier 0, with ambient and visible both false,
            // and only on the logical server. Adding it again on each call keeps it running for as
            // long as LianGu stays true.
            if (entity instanceof LivingEntity _entity)
                if (!_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke counts calls since the last progress step. The value is read fresh from
                // the attachment and written back into _vars before markSyncDirty is called on
                // _vars.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // All progress, insertion and failure logic below applies only when GuFang is exactly
            // 598.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 598)) {
                // Step threshold. If lg_ke is a floating-point field, it passes at 30 because 30 /
                // 20 = 1.5, while 29 / 20 = 1.45 does not. When it passes, lg_ke restarts at 0, so
                // every progress step takes the same number of calls.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5)) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        // Progress rises by exactly one per step. The window and failure checks
                        // below depend on this, because they compare against the exact values 40,
                        // 70 and 100.
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Completion check. This method raises LianGuJinDu only by one, so it reaches 100
                // exactly rather than skipping past it. The state reset inside also sets progress
                // to 0, so every later check in this same call sees 0 and stays inactive.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100)) {
                    {
                        // Ends the run before any roll is made: progress, GuFang and LianGu return
                        // to idle, so the next call stops at the LianGu test until something sets
                        // it again.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // A roll is made only when both insertion steps were recorded as score 1. If
                    // either score is anything else, the run has already ended above, with no
                    // item, no message, no damage and no score reset.
                    if (((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)) && (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)) {
                        // The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
                        // 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 200 and
                        // LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. Once the sum reaches 1,
                        // every roll succeeds, because Math.random() is always below 1.
                        if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
                            // A single QINGSHANZAIGU goes to slot 9 of an open MenuAccessor menu,
                            // or to the player's inventory when slot 9 still holds an earlier item.
                            // If any other menu is open, no item is placed, but the rest of this
                            // branch still runs.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.QINGSHANZAIGU.get()).copy();
                                _setstack.setCount(1);
                                // An empty slot 9 takes the new stack directly; otherwise
                                // giveItemToPlayer receives the same single item.
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges sends the slot edit to the player's client view
                                // of the menu.
                                _player.containerMenu.broadcastChanges();
                            }
                            // Sent only on the server side. The false argument puts the message in
                            // chat rather than on the action bar.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success adds 8 to liupai_liandao, which raises the next
                                // roll's chance by 8 × 0.0005 = 0.004.
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both step scores go back to 0, so the next run has to insert
                                // both material sets again. If the objective does not exist yet,
                                // it is first created as a dummy integer objective, with the same
                                // text as its name and display name.
                                Entity _ent = entity;
                                Scoreboard _scoreboard = _ent.level().getScoreboard();
                                Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                                if (_objective == null)
                                    _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                // getOrCreatePlayerScore adds an entry keyed by the entity's
                                // scoreboard name if it has none, and set(0) overwrites any value.
                                _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                            }
                            {
                                // The same reset for the second step's objective.
                                Entity _ent = entity;
                                Scoreboard _scoreboard = _ent.level().getScoreboard();
                                Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                                if (_objective == null)
                                    _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                            }
                            // Slots 10–17 are emptied without being handed back, so any materials
                            // retained there from the first step are consumed by a success.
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
                            // return the added materials from slots 10-17 to the player
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    // Copies slot 10 with its current count for giveItemToPlayer.
                                    // With no MenuAccessor menu open, it yields ItemStack.EMPTY,
                                    // so the player gets nothing. The seven blocks that follow do
                                    // the same for slots 11 to 17 in turn.
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 10));
                                            return _stk;
                                        }
                                        // Reached when the entity is not a player or the open menu
                                        // is some other type.
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            // Same hand-back for slot 11. Each slot is read before the clearing
                            // block below, so the order of these eight blocks does not matter.
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 11));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 12));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 13));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 14));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 15));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 16));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            // Last hand-back, for slot 17. After this, all eight retained stacks
                            // are with the player.
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
                                    public ItemStack getItemStack() {
                                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy();
                                            _stk.setCount(getAmountInGUISlot(entity, 17));
                                            return _stk;
                                        }
                                        return ItemStack.EMPTY;
                                    }
                                }.getItemStack());
                            // The slots are emptied only after all eight stacks have been handed
                            // back. Clearing them first would make every copy above empty, and the
                            // materials would be lost.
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
                            // Failure damage is zhuanshu × 10, of the generic type. For zhuanshu 3
                            // that is 30; a zhuanshu of 0 gives an amount of 0.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
                                // × 10 whatever its previous value was. For example, zuida_hunpo
                                // 100 and zhuanshu 3 give 70. The two mid-run failures below use
                                // the same formula.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            // The message for this branch, sent to chat on the server side only.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                // Both step scores are reset, just as on success, so a failed
                                // final roll also leaves the next run starting with neither step
                                // done.
                                Entity _ent = entity;
                                Scoreboard _scoreboard = _ent.level().getScoreboard();
                                Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                                if (_objective == null)
                                    _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _scoreboard = _ent.level().getScoreboard();
                                Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                                if (_objective == null)
                                    _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                            }
                        }
                    }
                }
                // First insertion window. It opens only while the first objective's score is not
                // already 1 and LianGuJinDu is between 20 and 40 inclusive. Slots 0–2 must be
                // empty. Slot 3 must hold exactly 64 GUCAIYUANSHI, slots 4 and 5 one
                // SHENGLIAN_GU_2 each, slot 6 ten LUJIAO_3 and slot 7 ten LUPI_3. The && chain
                // stops reading slots at the first mismatch.
                if (((((((((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1)) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
                        && (((new Object() {
                    // Returns the live stack in slot 0 of the open MenuAccessor menu, or
                    // ItemStack.EMPTY when none is open. An empty stack's item is air, so the air
                    // comparison passes in both cases.
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    // Returns the count in the given slot, or 0 when the slot is empty or no
                    // MenuAccessor menu is open. Paired with the air test, a slot counts as free
                    // only when both agree.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(0) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(1) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(2) == 0) && (((new Object() {
                    // Slot 3 is the first slot that must hold something. It is checked by item
                    // first, then by an exact count of 64, so a partial stack such as 63 fails the
                    // whole test.
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(3) == 64) && ((new Object() {
                    // Slots 4 and 5 each need exactly one SHENGLIAN_GU_2, so a stack of two in
                    // either slot fails the test.
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(4) == 1) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(5) == 1) && ((new Object() {
                    // Slot 6 needs exactly ten LUJIAO_3 and slot 7 exactly ten LUPI_3; nine or
                    // eleven in either slot keeps the window closed.
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.LUJIAO_3.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(6) == 10) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.LUPI_3.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(7) == 10))) {
                    {
                        // Score 1 marks this step as done. It closes this window for the rest of
                        // the run, and it stops the failure at progress 40. Because this check
                        // runs before that failure check, materials inserted on the call where
                        // progress is exactly 40 are still accepted.
                        Entity _ent = entity;
                        Scoreboard _scoreboard = _ent.level().getScoreboard();
                        Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                        if (_objective == null)
                            _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(1);
                    }
                    // enchanted materials are kept by moving them into slots 13-17
                    if ((((new Object() {
                        // Reads the level of an enchantment on slot 3, resolving it by key through
                        // the world's registry access. getOrThrow throws if the key is not
                        // registered. With no MenuAccessor menu open, the stack is ItemStack.EMPTY
                        // and the level is 0.
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true ? true : (((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true))) {
                        // Copies slot 3 into slot 13 with the same count, replacing whatever slot
                        // 13 held. This has to happen before slots 0–7 are emptied below, or the
                        // copy would be of an empty stack.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(13).set(new Object() {
                                public ItemStack getItemStack() {
                                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                        ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem().copy();
                                        // The count is taken from the slot itself through
                                        // getAmountInGUISlot. With the menu check above, this is
                                        // always the count of slot 3's current stack.
                                        _stk.setCount(getAmountInGUISlot(entity, 3));
                                        return _stk;
                                    }
                                    return ItemStack.EMPTY;
                                }
                            }.getItemStack());
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // The same retention rule for slot 4 into slot 14. The later pairs are 5→15,
                    // 6→16 and 7→17, so the target slot is always the source slot plus 10.
                    if ((((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true ? true : (((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(14).set(new Object() {
                                public ItemStack getItemStack() {
                                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                        ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem().copy();
                                        _stk.setCount(getAmountInGUISlot(entity, 4));
                                        return _stk;
                                    }
                                    return ItemStack.EMPTY;
                                }
                            }.getItemStack());
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 5 is kept in slot 15 when it carries either enchantment.
                    if ((((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true ? true : (((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(15).set(new Object() {
                                public ItemStack getItemStack() {
                                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                        ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem().copy();
                                        _stk.setCount(getAmountInGUISlot(entity, 5));
                                        return _stk;
                                    }
                                    return ItemStack.EMPTY;
                                }
                            }.getItemStack());
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 6 is kept in slot 16 when it carries either enchantment; the full stack
                    // of ten is copied.
                    if ((((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true ? true : (((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(16).set(new Object() {
                                public ItemStack getItemStack() {
                                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                        ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem().copy();
                                        _stk.setCount(getAmountInGUISlot(entity, 6));
                                        return _stk;
                                    }
                                    return ItemStack.EMPTY;
                                }
                            }.getItemStack());
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 7 is kept in slot 17 when it carries either enchantment.
                    if ((((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true ? true : (((new Object() {
                        public int getEnchantLevel(Entity entityiterator) {
                            ItemStack _itemstack = (entityiterator instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY;
                            return _itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
                        }
                    }.getEnchantLevel(entity)) != 0) == true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(17).set(new Object() {
                                public ItemStack getItemStack() {
                                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                                        ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem().copy();
                                        _stk.setCount(getAmountInGUISlot(entity, 7));
                                        return _stk;
                                    }
                                    return ItemStack.EMPTY;
                                }
                            }.getItemStack());
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // All of slots 0–7 are consumed, including any just copied into 13–17.
                    // Materials without either enchantment are not kept anywhere.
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
                // Second insertion window. It opens only while the second objective's score is not
                // 1 and LianGuJinDu is between 50 and 70 inclusive. Slots 0–2 must each hold
                // exactly 64 GUCAIYUANSHI, and slots 3–7 must be empty: the reverse of the first
                // window's layout. No materials are retained from this step.
                if ((((((((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1)) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
                        && (((((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(0) == 64) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(1) == 64) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(2) == 64) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(3) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(4) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(5) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(6) == 0) && ((new Object() {
                    public ItemStack getItemStack() {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem();
                        }
                        return ItemStack.EMPTY;
                    }
                }.getItemStack()).getItem() == Blocks.AIR.asItem()) && new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
                            if (!_stk.isEmpty())
                                return _stk.getCount();
                        }
                        return 0;
                    }
                }.getAmount(7) == 0))) {
                    {
                        // Score 1 on the second objective closes this window. It is set before the
                        // check at 70 below, so materials inserted on the call where progress is
                        // exactly 70 still avert that failure.
                        Entity _ent = entity;
                        Scoreboard _scoreboard = _ent.level().getScoreboard();
                        Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                        if (_objective == null)
                            _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(1);
                    }
                    // Consumes the three stacks. Slots 3–7 are already empty by the condition
                    // above, so clearing them changes nothing.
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
                // Mid-run failure: progress has reached 40, the end of the first window, without
                // the first step recorded. Progress stays at 40 only until the next step, and this
                // branch sets it back to 0 and LianGu to false, so it fires at most once per run.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) && (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1)) {
                    // Same damage and hunpo formula as a failed final roll, e.g. zhuanshu 2 gives
                    // 20 damage and hunpo = zuida_hunpo − 20.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    // Sent on the server side only; it is the same text as the final failure's
                    // message.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Unlike the final failure, this loop copies each of slots 10–17 with its own
                    // count, hands it to the player and empties the slot in the same pass. The
                    // copy must be taken before set(ItemStack.EMPTY), which replaces the slot's
                    // stack.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            // giveItemToPlayer is called for every slot in the range, including
                            // empty ones.
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Zeroes the score on an objective whose name differs from the two step
                        // objectives, creating that objective first if it is absent. The two step
                        // scores are left as they are here.
                        Entity _ent = entity;
                        Scoreboard _scoreboard = _ent.level().getScoreboard();
                        Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                        if (_objective == null)
                            _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                    }
                    {
                        // Ends the run as completion does. The check at 70 below then sees
                        // progress 0 and stays inactive in this call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Mid-run failure for the second window: progress at 70 without the second step
                // recorded. It is handled in the same order as the failure at 40.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1)) {
                    // Damage of zhuanshu × 10, followed by the same absolute hunpo assignment.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Hands back slots 10–17 one by one and empties each, then sends the changes
                    // once after the loop.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Zeroes the same separate objective as the failure at 40, not the two
                        // step objectives.
                        Entity _ent = entity;
                        Scoreboard _scoreboard = _ent.level().getScoreboard();
                        Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                        if (_objective == null)
                            _objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
                    }
                    {
                        // Returns the run to idle. This is the last check in execute, so no later
                        // code sees the reset in this call.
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
     * Returns the entity's score on the named objective, or 0 when the objective does not exist.
     * An objective that was never created therefore reads the same as a reset one, and both count
     * as "not 1" in the window and failure checks.
     */
    private static int getEntityScore(String score, Entity _ent) {
        Scoreboard scoreboard = _ent.level().getScoreboard();
        Objective objective = scoreboard.getObjective(score);
        if (objective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).get();
        return 0;
    }

    /**
     * Returns the count of the given slot in the player's open MenuAccessor menu, or 0 when the
     * entity is not a player or another menu is open. An empty stack reports a count of 0.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
 if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
  ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
  // The stack's own count is returned as it stands, so an empty slot yields 0 from this line and
  // not from the fallback below.
  if (stack != null) {
   return stack.getCount();
  }
 }
 // Fallback for non-players and other menu types. The callers then set this 0 as the count of the
 // stack they built.
 return 0;
    }
}
