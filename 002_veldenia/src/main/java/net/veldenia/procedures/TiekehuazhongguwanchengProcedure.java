/*
 * Advances one refinement run per call while the player's LianGu flag is set and GuFang is 275,
 * keeping all run state in the PLAYER_VARIABLES attachment and the scoreboard objective 中途加材料.
 * Each call raises the counter lg_ke, and when it crosses its threshold, progress LianGuJinDu
 * rises by one and lg_ke restarts. While progress is 50 to 70, five full stacks in menu slots 3-7
 * are consumed, enchanted ones are kept in slots 13-17, and the score is set to 1. Reaching 70
 * without that score fails the run, and reaching 100 with it rolls between a TIEKEHUAZHONGGU item
 * and a failure that returns slots 10-17 and deals damage. The two helpers read the score and a
 * slot's item count.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields, so all run state comes from the entity's attachment or
 * the world scoreboard, and the class itself keeps nothing between calls.
 */
public class TiekehuazhongguwanchengProcedure {
    /**
     * Expects repeated calls with the refining player as entity; world is used only to look up the
     * generic damage type and the enchantment registry. Slot reads go through a Player whose open
     * containerMenu is a VeldeniaModMenus.MenuAccessor. For any other entity or menu they yield
     * ItemStack.EMPTY and a count of 0, so the material step cannot fire, while lg_ke, progress
     * and the failure at 70 still advance.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Every read and write goes through entity.getData on the same attachment, and each group
        // of writes ends in markSyncDirty so the changed fields are flagged for syncing.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
            // The effect is given 10 ticks at amplifier 0, with ambient and visible both false.
            // Because it is re-added on every call, it stays on only while execute keeps being
            // called within that window, and it is added on the server side only.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
            // Only GuFang 275 is handled. With any other value lg_ke keeps rising on each call,
            // but progress, the material step and both outcomes are never reached here.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 275) {
                // The threshold depends on lg_ke's declared type. If it is a double, lg_ke / 20
                // reaches 1.5 at 30. If it is an int, integer division gives 1 at 39 and 2 at 40,
                // so the test first passes at 40. Either way lg_ke resets to 0 and progress rises
                // by exactly one, so 100 progress needs 100 such cycles.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / (20) >= 1.5) {
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                }
                // Progress, GuFang and LianGu are cleared before the outcome is decided, so every
                // path through this block ends the run. Because progress is now 0, the 50-70 step
                // and the check at 70 below cannot fire in the same call. When the score is not 1,
                // the run simply ends here with no item, damage or message.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                    // In this class only the material step below sets this score to 1, and
                    // getEntityScore returns 0 while the objective does not exist yet.
                    if (getEntityScore("中途加材料", entity) == 1) {
                        // Success chance grows with refinement path points and the success-rate bonus
                        if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            // With liupai_liandao 100 and LianGuChengGongLv 5 the chance is 0.7 +
                            // 0.1 + 0.05 = 0.85. Math.random() returns values below 1, so a sum of
                            // 1 or more always succeeds.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                {
                                    // The product goes to slot 9, or to the player's inventory when
                                    // slot 9 still holds an earlier item.
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEKEHUAZHONGGU.get()).copy();
                                    _setstack.setCount(1);
                                    if (_menu.getSlots().get(9).getItem().isEmpty())
                                        _menu.getSlots().get(9).set(_setstack);
                                    else
                                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                    // broadcastChanges sends the altered slot contents to the
                                    // client side of the open menu.
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                            // The false argument puts the message in chat rather than the action
                            // bar, and it is sent only on the server side.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), (false));
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                            {
                                // Resetting the score to 0 means the next run has to pass the
                                // material step again. If the objective is missing, it is first
                                // created as a dummy integer objective; the same pattern is used
                                // at each reset below.
                                Entity _ent = entity;
                                Scoreboard scoreboard = _ent.level().getScoreboard();
                                Objective objective = scoreboard.getObjective("中途加材料");
                                if (objective == null)
                                    objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                // Scores are keyed by the entity's scoreboard name, the same key
                                // getEntityScore reads.
                                scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
                            }
                            // On success the stacks kept in slots 10-17 are consumed: they are
                            // cleared without being given back.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(10).set(ItemStack.EMPTY);
                                _menu.getSlots().get(11).set(ItemStack.EMPTY);
                                _menu.getSlots().get(12).set(ItemStack.EMPTY);
                                _menu.getSlots().get(13).set(ItemStack.EMPTY);
                                _menu.getSlots().get(14).set(ItemStack.EMPTY);
                                _menu.getSlots().get(15).set(ItemStack.EMPTY);
                                _menu.getSlots().get(16).set(ItemStack.EMPTY);
                                _menu.getSlots().get(17).set(ItemStack.EMPTY);
                                // A single broadcastChanges after all eight clears sends the
                                // emptied slots together.
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // On failure the held materials in slots 10-17 are handed back to the player
                            if (entity instanceof Player _player) {
                                // Each kept stack is copied and given its slot's count before the
                                // slots are emptied at the end of this branch. Emptying them first
                                // would hand back only empty stacks.
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                // The same copy-then-give step repeats for each slot from 11
                                // through 17, one block per slot.
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing comes after all eight gives. The player received copies, so
                            // emptying the slots does not change what was handed back.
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
                            // Damage and hunpo both scale with zhuanshu. With zhuanshu 3 the
                            // player takes 30 generic damage, and with zuida_hunpo 100 hunpo
                            // becomes 100 - 30 = 70. hunpo is assigned, not reduced, so its value
                            // before the failure does not matter.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), (false));
                            {
                                // Clearing the score here keeps a failed run from leaving material
                                // credit for the next run.
                                Entity _ent = entity;
                                Scoreboard scoreboard = _ent.level().getScoreboard();
                                Objective objective = scoreboard.getObjective("中途加材料");
                                if (objective == null)
                                    objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
                            }
                        }
                    }
                }
                // Between 50 and 70 progress, full stacks of the extra materials in slots 3-7 get consumed once
                if ((getEntityScore("中途加材料", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
                        && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
                        && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Items.WHEAT_SEEDS && getAmountInGUISlot(entity, 4) == 64)
                        && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIEKEHUAZHONGZI.get() && getAmountInGUISlot(entity, 5) == 64)
                        && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.BONE_BLOCK.asItem() && getAmountInGUISlot(entity, 6) == 64)
                        && ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64) {

                    {
                        // The score is set before any stack is moved or cleared. Because the
                        // step's condition requires a score other than 1, this write is what keeps
                        // the step from running again on later calls.
                        Entity _ent = entity;
                        Scoreboard scoreboard = _ent.level().getScoreboard();
                        Objective objective = scoreboard.getObjective("中途加材料");
                        if (objective == null)
                            objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(1);
                    }

                    // Materials carrying ben_ming_gu or lian_gu_shi_bao_liu are moved to the holding slots 13-17
                    if ((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) == (true)
                            || (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false))
                                    == (true))) {
                        // A stack counts as marked when either enchantment has a level other than
                        // 0 on it. The lookups use getOrThrow, so both enchantments must be in the
                        // registry or the call throws. A marked stack moves to the holding slot
                        // ten above its own, here from 3 to 13.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            {
                                // Copying keeps slot 13 from sharing a stack object with slot 3,
                                // which is emptied at the end of this step. The count read from
                                // slot 3 is the full 64 the condition demanded.
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                // set replaces whatever slot 13 held without giving it back.
                                _menu.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 4 goes to slot 14 by the same test, and the pattern continues to slot 7
                    // and slot 17, one block per slot.
                    if ((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) == (true)
                            || (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false))
                                    == (true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                _menu.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if ((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) == (true)
                            || (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false))
                                    == (true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                _menu.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if ((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) == (true)
                            || (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false))
                                    == (true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                _menu.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if ((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)) == (true)
                            || (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false))
                                    == (true))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                _menu.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // All five input slots are emptied whether or not their stack was marked.
                    // Unmarked stacks are therefore consumed, while marked ones survive only as
                    // the copies in slots 13-17.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        _menu.getSlots().get(3).set(ItemStack.EMPTY);
                        _menu.getSlots().get(4).set(ItemStack.EMPTY);
                        _menu.getSlots().get(5).set(ItemStack.EMPTY);
                        _menu.getSlots().get(6).set(ItemStack.EMPTY);
                        _menu.getSlots().get(7).set(ItemStack.EMPTY);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Reaching 70 progress without the extra materials fails the refinement
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
                    // This check runs after the 50-70 block in the same call. A player whose full
                    // stacks are in place when progress reaches exactly 70 has the score set to 1
                    // first and does not fail here. As with the failure at 100, the stacks kept
                    // in slots 10-17 go back to the player.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), (false));
                    // Each slot from 10 to 17 is copied, given to the player and emptied in turn.
                    // The copy keeps the slot's own count, and an empty slot yields an empty copy.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // The score is cleared before the run state below, so the next run starts
                        // with no material credit and progress 0.
                        Entity _ent = entity;
                        Scoreboard scoreboard = _ent.level().getScoreboard();
                        Objective objective = scoreboard.getObjective("中途加材料");
                        if (objective == null)
                            objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
                    }
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                }
            }
        }
    }

    /**
     * Returns 0 when the named objective does not exist. When it does exist,
     * getOrCreatePlayerScore adds an entry for the entity's scoreboard name if none is there, so
     * even a plain read can create a score holding 0.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective _obj = scoreboard.getObjective(score);
        if (_obj != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
        }
        return 0;
    }

    /**
     * Returns the stack count in the given menu slot, or 0 when the entity is not a Player or its
     * open menu is not a MenuAccessor. An empty slot holds ItemStack.EMPTY, whose count is 0, so
     * empty and missing menus read the same.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ccme) {
            ItemStack _stk = _ccme.getSlots().get(sltid).getItem();
            if (_stk != null)
                return _stk.getCount();
        }
        return 0;
    }
}
