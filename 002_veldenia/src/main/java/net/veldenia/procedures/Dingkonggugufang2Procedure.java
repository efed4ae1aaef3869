/*
 * Advances one crafting run per call for an entity whose LianGu flag is set and whose GuFang is
 * 483, keeping the run's state in its player variables and in two scoreboard objectives that mark
 * the two mid-way material additions. Each call refreshes an effect and bumps the lg_ke counter,
 * and every 30 calls that counter rolls into one point of LianGuJinDu. Inside the progress windows
 * 20–40 and 50–70, menu slots 0–7 are checked for an exact set of materials, which are taken and
 * flagged in the matching objective; reaching exactly 40 or 70 without that flag ends the run with
 * damage. At progress 100 the run always resets, and when both flags are 1 a random roll either
 * puts the product into slot 9 or hands the held materials back and damages the entity. The two
 * private helpers read a score and a slot count, and each returns 0 when the objective or a
 * MenuAccessor menu is absent.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code; all state a run carries from one call to the next lives in the entity's
 * PLAYER_VARIABLES attachment and the level scoreboard, not in this class.
 */
public class Dingkonggugufang2Procedure {
    /**
     * Progress needs repeated calls, because a single call adds only 1 to lg_ke. world is used for
     * the damage-type and enchantment registry lookups and entity for everything else. No check
     * here requires entity to be a Player, but the menu, message and item steps are skipped for
     * one that is not.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any variable, score or slot is touched.
        if (entity == null)
            return;
        // Everything depends on LianGu being true. The run-ending resets below set it back to
        // false, so calls after a run ends do nothing until other code sets it again.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            if (entity instanceof LivingEntity _entity) {
                // The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles.
                // Because each call adds it again, it stays on while calls continue and runs out
                // 10 ticks after they stop. It is added on the server side only.
                if (!_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }
            {
                // lg_ke counts calls while LianGu is true, even when GuFang is not 483; only the
                // GuFang 483 branch below ever resets it.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
                _vars.markSyncDirty();
            }
            // The rest only runs when GuFang equals 483.0. This is an exact double comparison, so
            // the stored value must be exactly 483 and not merely close to it.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 483.0) {
                // lg_ke / 20.0 >= 1.5 is the same as lg_ke >= 30. lg_ke climbs 1, 2 … 30, and the
                // 30th call sets it to 0 and adds 1 to LianGuJinDu, so each point of progress
                // takes 30 calls and reaching 100 takes 3000. Since progress moves in steps of
                // exactly 1, the equality tests at 40, 70 and 100 below are each hit.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // lg_ke is set to 0 rather than reduced by 30. If it grew well past 30
                        // while GuFang held another value, the first call with 483 still adds only
                        // one step and drops the excess.
                        _vars.lg_ke = 0.0;
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
                        _vars.markSyncDirty();
                    }
                }
                // Checked right after the increment, so the call that brings LianGuJinDu to 100
                // also finishes the run. The reset happens whatever the scores are. With either
                // mid-way score not 1, the run just ends: there is no message, no damage, and
                // slots 10–17 are untouched.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
                    {
                        // Once LianGu is cleared, later calls return at the first check. The rest
                        // of this call still runs with LianGuJinDu at 0, which falls outside both
                        // material windows and matches neither the 40 nor the 70 check below.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0.0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both mid-way objectives must hold exactly 1 before the product is rolled
                    // for. getEntityScore gives 0 for an objective that does not exist yet, so a
                    // run in which neither addition was made skips the roll.
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // Math.random() lies in [0, 1), so the roll passes with probability 0.2 +
                        // liupai_liandao × 0.00025 + LianGuChengGongLv × 0.01. Example:
                        // liupai_liandao 400 and LianGuChengGongLv 5 give 0.2 + 0.1 + 0.05 = 0.35.
                        // A sum of 1 or more always passes, and a sum of 0 or less never does.
                        if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item. This is skipped when the open menu is
                            // not a MenuAccessor, yet the message, the gain and the resets below
                            // still happen.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // The count is fixed at 1, so each passing roll yields exactly one
                                // product, whichever place it lands in.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGGU.get());
                                _setstack.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges sends the edited slot contents to the client's
                                // copy of the menu; without it the player would not see slot 9
                                // change until some later sync.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The message goes only to a Player and only from the server side. For
                            // a non-player entity the liupai_liandao gain and the score resets
                            // below still apply.
                            if (entity instanceof Player _player) {
                                if (!_player.level().isClientSide())
                                    _player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
                            }
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each passing roll adds 20 to liupai_liandao, which raises the
                                // chance of later rolls by 20 × 0.00025 = 0.005.
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20.0;
                                _vars.markSyncDirty();
                            }
                            {
                                // Sets this entity's score on the first mid-way objective to 0,
                                // creating the objective with DUMMY criteria and integer display
                                // if needed. The unicode escapes spell the same name that
                                // getEntityScore reads as a literal, so the next run has to add
                                // the first material again.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY,
                                            Component.literal(("\u4e2d\u9014\u52a0\u6750\u65991")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                // The same reset for the second mid-way objective, so after a
                                // passing roll both flags are back at 0.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY,
                                            Component.literal(("\u4e2d\u9014\u52a0\u6750\u65992")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On a passing roll, slots 10–17 are emptied and nothing is given
                            // back, so any materials kept there by the first mid-way addition are
                            // used up. Like the product step, this needs an open MenuAccessor;
                            // otherwise those slots keep their contents.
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
                            // return the added materials to the player
                            if (entity instanceof Player _player) {
                                // Slots 10 to 17 are handled one at a time in the eight blocks
                                // below. Each gives the player a copy of the slot's stack, with
                                // its count set to what getAmountInGUISlot reports. Without a
                                // MenuAccessor the copy is of ItemStack.EMPTY and the count is 0.
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 10d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                // giveItemToPlayer puts the stack into the player's inventory and
                                // drops whatever does not fit into the world at the player's
                                // position.
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 11d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 12d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 13d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 14d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 15d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 16d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 17d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Runs after all eight hand-backs, so each stack has already been
                            // copied before its slot is cleared; clearing first would hand back
                            // empty stacks.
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
                            // The damage from a failed roll is zhuanshu × 1000 of generic damage,
                            // cast to float, so zhuanshu 2 deals 2000. The damage-type holder is
                            // looked up from the world's registry with holderOrThrow.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                    (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is overwritten, not reduced: it becomes zuida_hunpo −
                                // zhuanshu × 10 whatever its current value. For example,
                                // zuida_hunpo 100 and zhuanshu 2 give 80. The result is negative
                                // when zhuanshu × 10 exceeds zuida_hunpo.
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
                                _vars.markSyncDirty();
                            }
                            // Sends the second of the two chat messages, the same text the window
                            // endings at 40 and 70 use, and again only to a Player on the server
                            // side.
                            if (entity instanceof Player _player) {
                                if (!_player.level().isClientSide())
                                    _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                            }
                            {
                                // The failed roll resets both mid-way objectives just as the
                                // passing roll does, so every run that reaches the roll leaves
                                // both flags at 0.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY,
                                            Component.literal(("\u4e2d\u9014\u52a0\u6750\u65991")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY,
                                            Component.literal(("\u4e2d\u9014\u52a0\u6750\u65992")), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // The outer ternary yields 1 only while the first mid-way score is not 1 and
                // LianGuJinDu is between 20 and 40 inclusive. It then needs slots 0–2 empty (item
                // AIR, count 0) and exact stacks elsewhere: slot 3 has 64 GUCAIYUANSHI, slot 4 has
                // 10 DINGKONGBAOZHU, slot 5 has 1 WANSHOUWANGBAOYAN, slot 6 has 10
                // QIANSHOUWANGBAOYAN and slot 7 has 20 BAISHOUBAOYAN. Any other count, such as 63
                // in slot 3, fails. Because the check is made on every call, the player has
                // progress 20 through 39 (30 calls each, about 600 calls) plus the single call at
                // 40.
                if ((getEntityScore("中途加材料1", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20.0
                        && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40.0 ? (entity instanceof Player _plr
                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 0d).getItem()
                                : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem()
                                && getAmountInGUISlot(entity, 0) == 0 && (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 1d).getItem()
                                        : ItemStack.EMPTY)
                                        .getItem() == Blocks.AIR.asItem()
                                        && getAmountInGUISlot(entity, 1) == 0 && (entity instanceof Player _plr
                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 2d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 2) == 0
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 3d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                                && getAmountInGUISlot(entity, 3) == 64 && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 4d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == VeldeniaModItems.DINGKONGBAOZHU.get()
                                                && getAmountInGUISlot(entity, 4) == 10
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 5d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == VeldeniaModItems.WANSHOUWANGBAOYAN
                                                                .get()
                                                && getAmountInGUISlot(entity, 5) == 1
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 6d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN
                                                                .get()
                                                && getAmountInGUISlot(entity, 6) == 10
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 7d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()
                                                && getAmountInGUISlot(entity, 7) == 20 ? 1 : 0 : 0) == 1) {
                    {
                        // Setting the score to 1 stops this check from matching again in the same
                        // run. It is also what the failure check at 40 and the final roll read to
                        // treat the first addition as made.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY,
                                    Component.literal(("\u4e2d\u9014\u52a0\u6750\u65991")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        // The objective is created on demand here as well, so the score can be
                        // written even on the first run in a world.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // enchanted materials are kept in the matching output slot
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 3d).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 3d).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                        // Copies slot 3's stack into slot 13 with its full count, replacing
                        // whatever slot 13 held. Either of the two named enchantments counts, at
                        // any level. getOrThrow fails if an enchantment key is not registered, and
                        // the lookup runs even without a MenuAccessor, where the EMPTY stack
                        // reports level 0.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _setstack = (entity instanceof Player _plr
                                    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 3d)
                                                    .getItem()
                                            : ItemStack.EMPTY)
                                            .copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 4 maps to slot 14 under the same rule; each material slot 3–7 maps to
                    // the slot 10 higher.
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 4d).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 4d).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _setstack = (entity instanceof Player _plr
                                    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 4d)
                                                    .getItem()
                                            : ItemStack.EMPTY)
                                            .copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 5 maps to slot 15, with the same enchantment test and the same
                    // overwrite of the target slot.
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 5d).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 5d).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _setstack = (entity instanceof Player _plr
                                    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 5d)
                                                    .getItem()
                                            : ItemStack.EMPTY)
                                            .copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 6 maps to slot 16 under the same rule.
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 6d).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 6d).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _setstack = (entity instanceof Player _plr
                                    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 6d)
                                                    .getItem()
                                            : ItemStack.EMPTY)
                                            .copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 7 maps to slot 17, the last of the kept-material slots that the roll
                    // and the window-end failures later empty.
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 7d).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                            ? true
                            : (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 7d).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                            ItemStack _setstack = (entity instanceof Player _plr
                                    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                            ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 7d)
                                                    .getItem()
                                            : ItemStack.EMPTY)
                                            .copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Clears slots 0–7 after the copies above, so enchanted stacks are already
                    // safe in 13–17. All other materials are used up here and nothing is returned
                    // for them.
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
                // Window 50 to 70 inclusive for the second objective, checked on every call while
                // that score is not 1. Slots 0 and 2 must each hold exactly 64 DIAMOND, slot 1
                // exactly 64 GUCAIYUANSHI, and slots 3–7 must be empty, for example 64, 64, 64
                // followed by five empty slots.
                if ((getEntityScore("中途加材料2", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50.0
                        && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70.0 ? (entity instanceof Player _plr
                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 0d).getItem()
                                : ItemStack.EMPTY)
                                .getItem() == Items.DIAMOND
                                && getAmountInGUISlot(entity, 0) == 64 && (entity instanceof Player _plr
                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                        ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 1d).getItem()
                                        : ItemStack.EMPTY)
                                        .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                                        && getAmountInGUISlot(entity, 1) == 64 && (entity instanceof Player _plr
                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get((int) 2d)
                                                        .getItem()
                                                : ItemStack.EMPTY)
                                                .getItem() == Items.DIAMOND
                                                && getAmountInGUISlot(entity, 2) == 64
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 3d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 3) == 0
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 4d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 4) == 0
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 5d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 5) == 0
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 6d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 6) == 0
                                                && (entity instanceof Player _plr
                                                        && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                                        ? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots()
                                                                .get((int) 7d)).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 7) == 0 ? 1 : 0 : 0) == 1) {
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY,
                                    Component.literal(("\u4e2d\u9014\u52a0\u6750\u65992")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        // Marks the second addition as made, which blocks the failure check at 70
                        // and counts toward the two scores the final roll needs.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Unlike the first addition, no enchanted material is kept: every slot from 0
                    // to 7 is cleared after a match.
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
                // At exactly 40 with the first addition missing, the run fails. The window check
                // runs earlier in the same call, so materials matched at 40 set the score first
                // and avoid this. The damage is zhuanshu × 10, a hundredth of a failed roll's, so
                // zhuanshu 2 deals 20; hunpo is overwritten the same way as on a failed roll.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40.0 && getEntityScore("中途加材料1", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                            (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player) {
                        if (!_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    }
                    // Each of the 8 slots 10 to 17 is copied, handed to the player with the count
                    // the copy already carries, and then cleared, so everything in them, including
                    // stacks kept from enchanted materials, goes back to the player.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // Sets this entity's score to 0 on a third objective, creating it if
                        // needed; the two objectives read through getEntityScore are not changed
                        // by this ending.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
                                    Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Ends the run: LianGuJinDu and GuFang return to 0 and LianGu to false, so
                        // the 70 check that follows in this same call does not match, and later
                        // calls stop at the LianGu check.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0.0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // The same ending for the second addition at exactly 70, with the same damage,
                // hunpo overwrite, message, return of slots 10–17, third-objective reset and run
                // reset.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70.0 && getEntityScore("中途加材料2", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                            (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player) {
                        if (!_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    }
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
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
                                    Component.literal(("\u4e2d\u9014\u52a0\u6750\u6599")), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0.0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }

    /**
     * Returns the entity's score on the named objective, keyed by its scoreboard name, or 0 when
     * the objective does not exist, without creating it. When the objective exists,
     * getOrCreatePlayerScore adds an entry for this holder if there is none, so the lookup can
     * change the scoreboard.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null) {
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        } else {
            return 0;
        }
    }

    /**
     * Returns the stack count in menu slot sltid for a Player with a MenuAccessor menu open, and 0
     * otherwise. An empty stack also reports 0, so with no such menu the empty-slot tests above
     * pass while every exact-count test fails.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
            return stack != null ? stack.getCount() : 0;
        }
        return 0;
    }
}
