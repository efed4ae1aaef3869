/*
 * Advances one timed refinement run for an entity whose player data has LianGu set and GuFang
 * equal to 602, all driven from the single static execute method. Each call raises the lg_ke
 * counter, which in turn raises the LianGuJinDu progress value, and progress decides what happens.
 * Two windows, at 20–40 and 50–70, accept exact material layouts in menu slots 0–7 and record them
 * on the 中途加材料1 and 中途加材料2 scoreboard objectives; reaching 40 or 70 without the matching mark
 * fails the run. At 100 the run ends, and when both marks are set a random roll either places a
 * product in slot 9 or hands slots 10–17 back to the player with damage. State is shared through
 * the synced player variables, the world scoreboard and the player's open menu when that menu
 * implements MenuAccessor, and two helpers read a score or a slot count, each falling back to 0.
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
 * Holds only static code: the public entry point and two private lookups, with no fields. All
 * state it touches lives in the entity's attached player data, the world scoreboard or the open
 * container menu.
 */
public class WuzhuanlianshangguGuFang2Procedure {

    /**
     * Runs one step of a run and returns nothing; a null entity or a cleared LianGu flag makes it
     * a no-op. The order of checks matters. The counter and progress update first, then the
     * end-of-run check at 100, then the two material windows, then the failure checks at 40 and
     * 70. Because of this order, a layout accepted by a window on the same call that progress
     * reaches its limit sets the mark before the failure check reads it.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        // The LianGu flag gates everything below. It is cleared at the end of a run, at progress
        // 100 or by a failure at 40 or 70, after which calls do nothing until LianGu is true
        // again.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect lasts 10 ticks at amplifier 0 with ambient and visible particles off, and
            // is added only on the logical server; each call during a run adds it again.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke counts calls while LianGu is set, whatever GuFang holds; it is only
                // compared and reset inside the 602 branch below.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only GuFang 602 is handled here. With any other value the counter still climbs, but
            // progress, materials and the final roll are untouched.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 602) {
                // Progress goes up by one each time lg_ke reaches the threshold, and lg_ke then
                // restarts at 0. lg_ke is a double, so that is every 30 calls.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
                    {
                        // Resetting lg_ke and adding one to progress in the same block keeps them
                        // in step. Progress moves from, say, 19 to 20 on exactly the call where
                        // the counter reaches its threshold, and that is what opens the first
                        // material window.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Progress only ever moves in steps of one, so it lands exactly on 100 rather than
                // skipping past it.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        // The run state is cleared before the outcome is decided, so the run ends
                        // whether or not the roll happens. GuFang 0.0 also takes the entity out of
                        // this branch. If either mark is not 1, nothing else follows: no product,
                        // damage, message or score reset.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both mid-refinement materials must have been added for the final roll
                    if ((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1)) {
                        // The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
                        // plus 0.01 per point of LianGuChengGongLv. For example, liupai_liandao
                        // 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random
                        // returns values in [0, 1), so a sum of 1 or more makes success certain.
                        if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))) {
                            // The product is only created when the open menu implements
                            // MenuAccessor. With any other menu, the success message, the
                            // liupai_liandao gain and the mark resets below still apply, but no
                            // item appears.
                            if (entity instanceof Player) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                    // A single LIANSHANGGU_5 is built fresh for each success; copy
                                    // and setCount(1) leave it as one item.
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANSHANGGU_5.get()).copy();
                                    _setstack.setCount(1);
                                    // The product goes to slot 9, or to the player's inventory when
                                    // slot 9 still holds an earlier item.
                                    if (_mna.getSlots().get(9).getItem().isEmpty())
                                        _mna.getSlots().get(9).set(_setstack);
                                    else
                                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                    // broadcastChanges sends the changed slot contents to the
                                    // client, so the open screen shows them at once.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // The message is sent only on the server, and the false argument puts
                            // it in chat rather than the action bar.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            {
                                // Each success adds 20 to liupai_liandao, which raises the next
                                // run's success chance by 20 × 0.00025 = 0.005.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both mark objectives are set back to 0, created first if absent,
                                // so the next run must add its materials again; the failure path
                                // below does the same pair of resets.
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
                            if (entity instanceof Player) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                    // On success, slots 10–17 are emptied without returning
                                    // anything. Enchanted materials copied there during the first
                                    // window are therefore consumed with the run, whereas the
                                    // failure path hands them back first.
                                    _mna.getSlots().get(10).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(11).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(12).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(13).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(14).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(15).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(16).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(17).set(ItemStack.EMPTY);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        } else {
                            if (entity instanceof Player) {
                                // Each of slots 10–17 is copied with its current count and given
                                // to the player before any slot is cleared. When the menu is not a
                                // MenuAccessor, the copy is empty and the count helper returns 0.
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                // giveItemToPlayer puts the stack into the player's inventory and
                                // drops near the player whatever does not fit.
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            if (entity instanceof Player) {
                                ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
                            }
                            // Clearing comes after all eight copies, so the items move to the
                            // player instead of being lost; clearing first would hand back empty
                            // stacks.
                            if (entity instanceof Player) {
                                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                    _mna.getSlots().get(10).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(11).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(12).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(13).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(14).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(15).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(16).set(ItemStack.EMPTY);
                                    _mna.getSlots().get(17).set(ItemStack.EMPTY);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // Damage scales with zhuanshu. For example, zhuanshu 2 deals 2000
                            // generic damage, a hundred times the 20 dealt by the early failures
                            // at 40 and 70.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
                            {
                                // hunpo is set rather than reduced, to zuida_hunpo minus ten per
                                // zhuanshu. With zuida_hunpo 100 and zhuanshu 2 it becomes 80,
                                // whatever its value was before.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            {
                                // Failure also resets both marks, so the next run starts with
                                // neither mark set.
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
                        }
                    }
                }
                // First material window, open while the 1 mark is not set and progress is 20 to 40
                // inclusive. Slots 0–2 must be empty, and slots 3–7 must hold exactly 64 ZHENMU, 1
                // FULIAN_GU_2, 1 LUPI_4, 10 RONGHUO and 2 LUJIAO_4. Any other count, including a
                // larger one, fails the match. The test runs on every call inside the range, so a
                // layout completed by the call on which progress reaches 40 is accepted.
                if ((getEntityScore("中途加材料1", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40))
                        && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHENMU.get() && getAmountInGUISlot(entity, 3) == 64)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get() && getAmountInGUISlot(entity, 4) == 1)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_4.get() && getAmountInGUISlot(entity, 5) == 1)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGHUO.get() && getAmountInGUISlot(entity, 6) == 10)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO_4.get() && getAmountInGUISlot(entity, 7) == 2) ? 1 : 0) == 1) {
                    {
                        // Setting the 1 mark closes this window for the rest of the run, prevents
                        // the failure at 40 and supplies half of the condition for the final roll.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料1");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Enchanted materials are kept: copied into the return slots before the inputs are cleared
                    if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        if (entity instanceof Player) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                // The slot-3 stack is copied with its count into slot 13,
                                // replacing whatever slot 13 held; the blocks below map slots 4–7
                                // to 14–17 the same way, always ten slots higher.
                                ItemStack _setstack = (entity instanceof Player _playerOld && _playerOld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                _mna.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // A slot qualifies when either the ben_ming_gu or the lian_gu_shi_bao_liu
                    // enchantment is on it at a nonzero level. getOrThrow throws if either
                    // enchantment key is missing from the registry, so both must be registered for
                    // this window to run.
                    if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        if (entity instanceof Player) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                ItemStack _setstack = (entity instanceof Player _playerOld && _playerOld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                _mna.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        if (entity instanceof Player) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                ItemStack _setstack = (entity instanceof Player _playerOld && _playerOld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                _mna.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        if (entity instanceof Player) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                ItemStack _setstack = (entity instanceof Player _playerOld && _playerOld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                _mna.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                        if (entity instanceof Player) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                                ItemStack _setstack = (entity instanceof Player _playerOld && _playerOld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                _mna.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slots 0–7 are emptied only after the enchanted copies are made, so the
                    // copies read the original stacks; unenchanted materials are consumed here.
                    if (entity instanceof Player) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                            _mna.getSlots().get(0).set(ItemStack.EMPTY);
                            _mna.getSlots().get(1).set(ItemStack.EMPTY);
                            _mna.getSlots().get(2).set(ItemStack.EMPTY);
                            _mna.getSlots().get(3).set(ItemStack.EMPTY);
                            _mna.getSlots().get(4).set(ItemStack.EMPTY);
                            _mna.getSlots().get(5).set(ItemStack.EMPTY);
                            _mna.getSlots().get(6).set(ItemStack.EMPTY);
                            _mna.getSlots().get(7).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Second material window, open while the 2 mark is not set and progress is 50 to
                // 70 inclusive. It needs exactly 64 GUCAIYUANSHI in each of slots 0–2, with slots
                // 3–7 empty. There is no enchantment check here, so nothing from these slots is
                // kept.
                if ((getEntityScore("中途加材料2", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70))
                        && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                        && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
                    {
                        // Setting the 2 mark closes this window for the rest of the run and
                        // prevents the failure at 70.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料2");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Emptying slots 0–7 consumes all 192 GUCAIYUANSHI in one step.
                    if (entity instanceof Player) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
                            _mna.getSlots().get(0).set(ItemStack.EMPTY);
                            _mna.getSlots().get(1).set(ItemStack.EMPTY);
                            _mna.getSlots().get(2).set(ItemStack.EMPTY);
                            _mna.getSlots().get(3).set(ItemStack.EMPTY);
                            _mna.getSlots().get(4).set(ItemStack.EMPTY);
                            _mna.getSlots().get(5).set(ItemStack.EMPTY);
                            _mna.getSlots().get(6).set(ItemStack.EMPTY);
                            _mna.getSlots().get(7).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Reaching 40 without the 1 mark fails the run. The first window was tested
                // earlier in this same call, so a correct layout present on this call still
                // counts.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40) {
                    if (getEntityScore("中途加材料1", entity) != 1) {
                        // The early failure deals zhuanshu × 10 generic damage, so zhuanshu 3
                        // deals 30.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("炼制失败"), false);
                        // Slots 10–17 are handed back one at a time, each copied before its slot
                        // is emptied; an empty slot yields an empty copy.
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
                            // Progress is set to 0 here, so the check at 70 below cannot fire in
                            // the same call, and LianGu false ends the run.
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.LianGuJinDu = 0;
                            _vars.GuFang = 0.0;
                            _vars.LianGu = false;
                            _vars.markSyncDirty();
                        }
                    }
                }
                // Reaching 70 without the 2 mark fails the run the same way as at 40: the same
                // damage, the same hunpo value and the same return of slots 10–17.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
                    if (getEntityScore("中途加材料2", entity) != 1) {
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("炼制失败"), false);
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
                            // Clearing LianGu here stops every later call from advancing the run
                            // until LianGu is true again.
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.LianGuJinDu = 0;
                            _vars.GuFang = 0.0;
                            _vars.LianGu = false;
                            _vars.markSyncDirty();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the entity's value on the named objective, found by the entity's scoreboard name, or
     * 0 when the objective does not exist. When the objective exists, getOrCreatePlayerScore adds
     * an entry for the entity if it had none. Callers compare the result with 1, so a missing
     * objective reads as an unset mark.
     */
    private static int getEntityScore(String score, Entity _ent) {
        Scoreboard _scoreboard = _ent.level().getScoreboard();
        Objective _sco = _scoreboard.getObjective(score);
        if (_sco != null)
            return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).get();
        else
            return 0;
    }

    /**
     * Returns the stack size in slot sltid of the player's open menu, or 0 for a non-player or for
     * a menu that is not a MenuAccessor. An empty slot gives 0, which is why the window checks
     * pair the AIR test with a count of 0. sltid must be a valid index into getSlots; every caller
     * passes a value from 0 to 17.
     */
    private static int getAmountInGUISlot(Entity _ent, int sltid) {
        if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapb) {
            ItemStack _stk = _mapb.getSlots().get(sltid).getItem();
            if (_stk != null)
                return _stk.getCount();
        }
        return 0;
    }
}
