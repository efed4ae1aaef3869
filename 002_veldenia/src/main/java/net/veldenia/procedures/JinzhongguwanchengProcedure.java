/*
 * Runs one step of a timed crafting run that produces a JINZHONGGU item. It reads and writes the
 * entity's PLAYER_VARIABLES attachment and two per-player scoreboard objectives. Each call while
 * LianGu is set refreshes the LIAN_GU_ZHONG effect and increments lg_ke; when GuFang is 200, each
 * time lg_ke reaches 30 it is reset and LianGuJinDu rises by one. Between progress 20–40 and again
 * between 50–70, a fixed set of items must sit in menu slots 0 to 7; a match sets that window's
 * objective to 1 and empties those slots, while missing a window at 40 or 70 ends the run with a
 * penalty. At 100, with both objectives at 1, a random roll decides success or failure. Slots are
 * reached only through an open VeldeniaModMenus.MenuAccessor menu; with any other menu, slot reads
 * give empty stacks and slot writes are skipped.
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

public class JinzhongguwanchengProcedure {
    /**
     * Does nothing for a null entity or when LianGu is false. world is used only to look up the
     * GENERIC damage type and the enchantment registry; all other state comes from the entity.
     * Later blocks read LianGuJinDu after earlier blocks in the same call may have changed it, so
     * the order of the blocks below decides which of them can fire together.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            {
                Entity _ent = entity;
                // The effect is added only on the logical server and only to living entities. It
                // lasts 10 ticks at amplifier 0, with the ambient and visible flags both false, so
                // it shows no particles and runs out shortly after calls stop.
                if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }
            {
                // lg_ke grows on every call while LianGu is set, even when GuFang is not 200, so
                // it may already be 30 or more when the GuFang check first passes.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
                _vars.markSyncDirty();
            }
            // Only a GuFang of exactly 200.0 advances the run; any other value leaves progress,
            // the material windows and the outcome checks untouched.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 200.0) {
                // lg_ke / 20.0 >= 1.5 means lg_ke >= 30. Starting from 0, the 30th call makes
                // lg_ke 30, and 30 / 20.0 = 1.5, so lg_ke returns to 0 and LianGuJinDu rises by 1.
                // Going from 0 to 100 therefore takes 3000 calls.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20.0 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0.0;
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
                        _vars.markSyncDirty();
                    }
                }
                // LianGuJinDu moves here in steps of 1.0, so the exact comparison with 100.0
                // matches the step that lands on it.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
                    {
                        // Run state is cleared before the roll. Every later LianGuJinDu check in
                        // this call therefore sees 0 and cannot also fire. GuFang is back at 0, so
                        // progress stays stopped until GuFang is 200 again.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0.0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both objectives are 1 only when both material windows were met. If either is
                    // not 1, the run still ends with its flags cleared, but there is no roll and
                    // no message, the scores are not reset, and slots 10 to 17 keep their
                    // contents.
                    if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
                        // Success chance = 0.4 + liupai_liandao * 0.0005 + LianGuChengGongLv *
                        // 0.01. For example, liupai_liandao 200 and LianGuChengGongLv 5 give 0.4 +
                        // 0.1 + 0.05 = 0.55. A sum of 1 or more makes success certain, because
                        // Math.random() is always below 1.
                        if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item. Without an open MenuAccessor
                                // menu no item is placed, but the message, the liupai_liandao gain
                                // and the score resets below still happen.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.JINZHONGGU.get()).copy();
                                _setstack.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges pushes the changed slot contents out to the
                                // client side of the menu.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The message is sent only on the server side; the false argument
                            // shows it in chat rather than in the action bar.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            {
                                // Each success adds 8 to liupai_liandao, which raises the next
                                // success chance by 8 * 0.0005 = 0.004.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8.0;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both material objectives are reset to 0 so the next run must
                                // meet both windows again. Each objective is created as a dummy
                                // integer objective if it does not exist yet.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null)
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                // The score is keyed by the entity's scoreboard name, the same key
                                // getEntityScore reads.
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
                            // Slots 10 to 17 hold the inputs kept from the first material window;
                            // on success they are emptied without being returned.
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
                            // Each of these eight blocks gives the player a copy of one of slots
                            // 10 to 17. The count taken from getAmountInGUISlot equals the stack's
                            // own count, so the copy keeps its size. Without a MenuAccessor menu
                            // the copy is the empty stack and its count is set to 0.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(10).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(11).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(12).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(13).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(14).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(15).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(16).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(17).getItem()
                                        : ItemStack.EMPTY).copy();
                                _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing happens after all copies are handed out; doing it first
                            // would leave only empty stacks to return.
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
                            // Failure damage is zhuanshu * 10 of generic damage, so zhuanshu 3
                            // deals 30.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                            {
                                // hunpo is set from zuida_hunpo rather than reduced from its
                                // current value. With zuida_hunpo 100 and zhuanshu 3, hunpo
                                // becomes 100 - 30 = 70 whatever it was before.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            {
                                // The material objectives go back to 0 here as in the success
                                // branch, so a failed roll also restarts both windows for the next
                                // run.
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
                // First material window, open while 中途加材料1 is not 1 and progress is from 20 to 40
                // inclusive. Slots 0 to 2 must be empty. Slots 3 to 7 must each hold exactly one
                // item: BEI_JIA_GU in 3 and 4, FEI_GU_DUN_GU in 5 and 6, TIE_PI_GU_2 in 7. A stack
                // of two in any of these slots fails the check. Without a MenuAccessor menu, slot
                // 3 reads as air, so the window cannot be met.
                if ((getEntityScore("中途加材料1", entity)) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 20.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 40.0
                        && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 0) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 1) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 2) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 3) == 1)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 4) == 1)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEI_GU_DUN_GU.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 5) == 1)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEI_GU_DUN_GU.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 6) == 1)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 7) == 1)) ? 1 : 0) == 1) {
                    {
                        // A score of 1 closes this window for the rest of the run and stops the
                        // progress-40 failure check further down.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料1");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Slots 3 to 7 are copied into slots 13 to 17 in order (3 to 13, through 7 to
                    // 17) when the item has the veldenia:ben_ming_gu or
                    // veldenia:lian_gu_shi_bao_liu enchantment at any nonzero level. getOrThrow
                    // throws if either key is absent from the enchantment registry. These copies
                    // must be made before slots 0 to 7 are emptied below.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                        // The count comes straight from the source slot, which the window check
                        // above fixed at 1.
                        _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 3));
                        _menu.getSlots().get(13).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                    // Slot 4 follows the same keep rule and is stored in slot 14.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                        _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 4));
                        _menu.getSlots().get(14).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                    // Slot 5 follows the same keep rule and is stored in slot 15.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                        _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 5));
                        _menu.getSlots().get(15).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                    // Slot 6 follows the same keep rule and is stored in slot 16.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                        _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 6));
                        _menu.getSlots().get(16).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                    // Slot 7 follows the same keep rule and is stored in slot 17.
                    if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                            || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                            && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                        _setstack.setCount(JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 7));
                        _menu.getSlots().get(17).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                    // Slots 0 to 7 are all emptied, so unenchanted inputs are used up. Enchanted
                    // ones survive only as their copies in slots 13 to 17, which a failure later
                    // returns to the player and a success clears.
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
                // Second material window, open while 中途加材料2 is not 1 and progress is from 50 to 70
                // inclusive. Slots 0 to 2 must each hold exactly 64 GUCAIYUANSHI and slots 3 to 7
                // must be empty; 63 in any of the first three slots fails the check.
                if ((getEntityScore("中途加材料2", entity)) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70.0
                        && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 0) == 64)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 1) == 64)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 2) == 64)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 3) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 4) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 5) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 6) == 0)
                        && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (JinzhongguwanchengProcedure.getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
                    {
                        // A score of 1 closes this window and stops the progress-70 failure check
                        // further down.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料2");
                        if (_so == null)
                            _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // All 3 * 64 = 192 GUCAIYUANSHI are used up; nothing from this window is kept
                    // in slots 10 to 17.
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
                // Progress 40 is the last step of the first window. If its score is still not 1,
                // the run fails now instead of at 100. The window check above runs first in the
                // same call, so meeting the recipe at exactly 40 avoids this branch.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40.0 && (getEntityScore("中途加材料1", entity)) != 1) {
                    // The penalty matches a failed roll: zhuanshu * 10 damage and hunpo set to
                    // zuida_hunpo minus that amount.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    // Each of slots 10 to 17 is copied to the player and then emptied, one slot at
                    // a time, so no slot is emptied before its copy is taken.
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
                        // Clearing LianGu stops further calls from acting until it is set again.
                        // Zeroing LianGuJinDu keeps the progress-70 check below from also firing
                        // in this call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0.0;
                        _vars.GuFang = 0.0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Progress 70 is the last step of the second window; the penalty, item return and
                // state reset match the progress-40 failure.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70.0 && (getEntityScore("中途加材料2", entity)) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    // The same return loop as at progress 40: slots 10 to 17 go back to the
                    // player, and only then is the run state cleared below.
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
     * Returns the entity's score on the named objective, or 0 when no such objective exists.
     * getOrCreatePlayerScore adds an entry for the holder if none exists, so a player with no
     * score yet also reads as 0. Because of this, "not 1" checks in execute pass for missing
     * objectives.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        } else {
            return 0;
        }
    }

    /**
     * Returns the stack count in the given menu slot. It returns 0 when the entity is not a player
     * or the open menu is not a MenuAccessor. An empty stack also gives 0, which the window checks
     * pair with an air-item test.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack _stk = _menu.getSlots().get(sltid).getItem();
            if (_stk != null) {
                return _stk.getCount();
            }
        }
        return 0;
    }


}
