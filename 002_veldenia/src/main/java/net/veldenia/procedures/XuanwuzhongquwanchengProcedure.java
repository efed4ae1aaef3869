/*
 * Advances a multi-step process stored in the entity's PLAYER_VARIABLES attachment while LianGu is
 * set and GuFang equals 263, using a call counter, a progress value, two scoreboard flag
 * objectives and slots of the player's open MenuAccessor menu. Each call refreshes a short effect
 * and bumps lg_ke, and every 30 calls add one to LianGuJinDu. In the progress windows 20-40 and
 * 50-70, an exact item set in slots 0-7 is consumed and sets one flag; a flag still unset when
 * progress hits 40 or 70 ends the run with damage and items returned. At 100 with both flags set,
 * a random roll either puts one XUANWUZHONGQU item in slot 9 or returns slots 10-17 with damage.
 * The two private helpers read a score and a slot count, both falling back to 0.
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
 * Has only static members and keeps no state of its own. All progress lives in the entity's
 * PLAYER_VARIABLES attachment and in scoreboard entries keyed by the entity's scoreboard name, so
 * nothing carries from one call to the next except through those.
 */
public class XuanwuzhongquwanchengProcedure {

    /**
     * Runs one step of the process; the caller decides how often, and both the 30-call threshold
     * and the 10-tick effect below only make sense relative to that rate. world supplies the
     * generic damage-type holder and the enchantment registry lookups; entity supplies the
     * attachment, the scoreboard through its level and, when it is a Player, the open menu. For a
     * non-Player entity every slot read gives ItemStack.EMPTY and count 0, so neither material
     * check can pass, since each needs items in some slots.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any attachment or scoreboard access, since both are
        // reached only through entity.
        if (entity == null)
            return;
        // Nothing happens unless LianGu is true. The end at 100 and both failures at 40 and 70 set
        // it false, so once a run ends, later calls do nothing until LianGu is set again
        // elsewhere.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect is added only on the server side. Its duration is 10 ticks at amplifier 0
            // with the ambient and visible flags false, so it stays present only while execute
            // keeps being called at least once every 10 ticks.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            // lg_ke grows by 1.0 on every call with LianGu set, even when GuFang is not 263, but
            // it is reset only inside the 263 branch below.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0);
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // 263 is the only GuFang value handled here; with any other value, progress stays put
            // and lg_ke simply keeps rising.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 263) {
                // lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. Starting from 0, the 30th call
                // reaches 30.0, resets the counter to 0 and adds 1 to LianGuJinDu, so reaching 100
                // takes 100 × 30 = 3000 calls.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
                    // Progress moves by exactly 1 per step, which makes the exact comparisons with
                    // 40, 70 and 100 further down reachable. For example, values 20 through 39
                    // span 20 × 30 = 600 calls, and the first call at 40 still counts for the
                    // first window.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
                // The state is cleared before the roll, so a run that reaches 100 ends whatever
                // the roll gives. If either flag score is not 1 at this point, the run just ends,
                // with no product, message, damage or item return.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // Within this method only the material checks set these scores to 1, and the
                    // failure checks at 40 and 70 end the run if the matching flag is still unset
                    // by then.
                    if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
                        // Success chance is 0.4 plus 0.0005 per liupai_liandao point plus 0.01 per
                        // LianGuChengGongLv point. For example, 200 and 5 give 0.4 + 0.1 + 0.05 =
                        // 0.55. Math.random returns values in [0, 1), so a sum of 1 or more passes
                        // every time.
                        if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item. Slot reads and writes in this
                                // class only act when the player's open menu is a MenuAccessor.
                                // With any other menu they are skipped, but the stat gain and score
                                // resets below still apply.
                                Entity _ent = entity;
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.XUANWUZHONGQU.get()).copy();
                                _setstack.setCount(1);
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    if (_menu.getSlots().get(9).getItem().isEmpty())
                                        _menu.getSlots().get(9).set(_setstack);
                                    else
                                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                    // The change is pushed to the client after either route,
                                    // whether the product went into slot 9 or into the inventory.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Sent only on the server, as a chat message rather than on the action
                            // bar (the false flag). The failure paths use a different literal.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            // Each success adds 8 to liupai_liandao, which raises the next success
                            // chance by 8 × 0.0005 = 0.004.
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8);
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                // getObjective returns null when no objective has this name. It is
                                // then created with the DUMMY criterion, integer rendering,
                                // display auto-update on and no number format, so the set below
                                // has an objective to write to.
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                // Scores are keyed by the entity's scoreboard name through
                                // ScoreHolder.forNameOnly, the same key getEntityScore reads.
                                // Zeroing both flags makes the next run pass both material checks
                                // again.
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                // Slots 10-17 are emptied here without being handed back, unlike
                                // the failure paths, which give each stack to the player before
                                // clearing it. Slots 13-17 may hold the items kept by the first
                                // material check.
                                Entity _ent = entity;
                                // Each clearing block follows the same pattern: skip unless the
                                // player's menu is a MenuAccessor, set the slot to
                                // ItemStack.EMPTY, then broadcast the change.
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(13).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(14).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(15).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(16).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(17).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        } else {
                            // Return the refining materials from slots 10-17 to the player
                            {
                                // The stack is copied out of the slot, given the slot's own count
                                // through getAmountInGUISlot, and handed to the player. Without a
                                // MenuAccessor menu the copy is ItemStack.EMPTY. All eight copies
                                // are taken before any slot is cleared, since the clearing blocks
                                // follow only after slot 17 is handled.
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                final ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                if (entity instanceof Player _player) {
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                }
                            }
                            {
                                // Clearing starts only after all eight copies have been given, so
                                // emptying the slots cannot change the stacks already handed out.
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(13).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(14).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(15).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(16).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            {
                                Entity _ent = entity;
                                ItemStack _setstack = ItemStack.EMPTY;
                                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                    _menu.getSlots().get(17).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Deals generic damage of zhuanshu × 10; for example, zhuanshu 3 deals
                            // 30. The next line sets hunpo from zuida_hunpo rather than from the
                            // current hunpo: with zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
                            // whatever it was before.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            // Server-only chat message. The failures at 40 and 70 send the same
                            // literal.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                // As on success, both flag objectives are zeroed (and created if
                                // missing), so the next run starts with neither flag set.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // First material check, tried only while the first flag is not 1 and progress is
                // between 20 and 40 inclusive. Slots 0-4 must be empty (air item and count 0).
                // Slots 5, 6 and 7 must hold exactly one YU_LIN_GU, one BEI_JIA_GU and one
                // TONG_PI_GU_SAN_ZHUAN; a stack of 2 in any of them fails. The ternary to 1 or 0
                // compared with 1 is just the boolean. This check runs before the failure check at
                // 40, so items in place on the call that reaches 40 still count.
                if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40 && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get() && getAmountInGUISlot(entity, 5) == 1
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get() && getAmountInGUISlot(entity, 6) == 1
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get() && getAmountInGUISlot(entity, 7) == 1
                        ? 1
                        : 0) == 1) {
                    {
                        // The flag is set first, so later calls skip this check and the inputs are
                        // consumed once per run.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
                        if (_so == null)
                            _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Enchanted gu in slots 3-7 are kept by moving them to slots 13-17
                    if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
                            || ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
                        {
                            // A slot's item is kept when it has a nonzero level of either
                            // veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Both lookups
                            // use getOrThrow, which throws if either enchantment is absent from
                            // the registry. The copy goes to the slot index plus 10, here from 3
                            // to 13.
                            Entity _ent = entity;
                            // The copy keeps the enchantments, and getAmountInGUISlot supplies the
                            // count.
                            ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 4 is tested and moved into slot 14 the same way. Each of the five slots
                    // is tested on its own, so any mix of kept and discarded items is possible.
                    if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
                            || ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
                        {
                            Entity _ent = entity;
                            ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 5 goes into 15. set replaces whatever the target slot held, and nothing
                    // is merged with its existing contents.
                    if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
                            || ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
                        {
                            Entity _ent = entity;
                            ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 6 goes into 16, with the same two-enchantment test.
                    if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : false) == true
                            || ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? true
                            : false) == true) {
                        {
                            Entity _ent = entity;
                            ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 7 goes into 17, the last of the five moves.
                    if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
                            || ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
                        {
                            Entity _ent = entity;
                            ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    {
                        // Slots 0-7 are cleared only after the kept items have been copied, so
                        // those items survive in 13-17 while every original, kept or not, leaves
                        // the input slots.
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(0).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(1).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(2).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(3).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(4).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(5).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(6).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(7).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Second material check, tried only while the second flag is not 1 and progress is
                // between 50 and 70 inclusive. It needs exactly one TIE_PI_GU_3 in slot 0, exactly
                // 30 QIANLANGWANGROU in slot 1 (31 fails), one SHUI_ZHAO_GU in slot 2, one
                // JIAO_WEI_GU in slot 3, and slots 4-7 empty. It runs before the failure check at
                // 70, so a match on the call that reaches 70 is still in time.
                if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70 && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get() && getAmountInGUISlot(entity, 0) == 1
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANLANGWANGROU.get() && getAmountInGUISlot(entity, 1) == 30
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get() && getAmountInGUISlot(entity, 2) == 1
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAO_WEI_GU.get() && getAmountInGUISlot(entity, 3) == 1
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
                        && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0
                        ? 1
                        : 0) == 1) {
                    {
                        // Unlike the first check, nothing is copied into slots 10-17 here. The
                        // flag is set, then slots 0-7 are emptied.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
                        if (_so == null)
                            _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    {
                        // Because the check above demands exact counts, replacing each slot with
                        // ItemStack.EMPTY removes exactly the required items.
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(0).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(1).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(2).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(3).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(4).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(5).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(6).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        Entity _ent = entity;
                        ItemStack _setstack = ItemStack.EMPTY;
                        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(7).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Failure at 40: if the first flag is still not 1 when progress is exactly 40, the
                // run ends. This fires on the first call at 40, in the same call that moved
                // progress there, because the branch resets progress to 0.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
                    // Same damage and hunpo rule as the failed roll: zhuanshu × 10 damage, with
                    // hunpo set to zuida_hunpo minus zhuanshu × 10.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Slots 10-17 are returned in one loop here. Each stack is copied, given to
                    // the player, then the slot is emptied, with a single broadcastChanges after
                    // all eight. Without a MenuAccessor menu, nothing is returned or cleared.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            // The copy is taken before the slot is set to EMPTY, so the stack
                            // handed to the player is a separate object from the one leaving the
                            // slot.
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    // Clearing progress, GuFang and LianGu ends the run. The check at 70 later in
                    // this call then sees progress 0, and later calls stop at the LianGu test.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
                // Failure at 70 mirrors the one at 40 for the second flag: the same damage, hunpo
                // reset, message and return of slots 10-17. Those slots may still hold the items
                // kept by the first check.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // The loop takes the same copy, give, then clear order as at 40.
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
                        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    // As at 40, clearing these three fields ends the run.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
            }
        }
    }

    /**
     * Returns the entity's score in the named objective, or 0 when the objective does not exist,
     * so callers testing != 1 treat a missing objective as an unset flag. When the objective
     * exists, getOrCreatePlayerScore adds an entry for the holder if there is none, so even this
     * read can create a score entry.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        return 0;
    }

    /**
     * Count of the stack in slot sltid of the player's open MenuAccessor menu; 0 for non-players,
     * for any other menu, or for an empty slot. The material checks pair it with the item
     * comparison, so both the item and the exact count must match.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr) {
            ItemStack _getstack = _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(sltid).getItem() : ItemStack.EMPTY;
            if (_getstack != null)
                return _getstack.getCount();
        }
        return 0;
    }
}
