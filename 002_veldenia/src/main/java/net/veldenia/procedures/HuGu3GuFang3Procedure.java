/*
 * Runs one timed crafting run for a player, moving it one step each time execute is called while
 * the LianGu flag is set, and acting further only when GuFang is exactly 560. A call counter,
 * lg_ke, is turned into LianGuJinDu progress at one point per 30 calls. While progress is between
 * 50 and 70, an exact set of materials in menu slots 3–7 can be added, which sets a scoreboard
 * score to 1. Reaching 70 while getEntityScore("中途加材料") is not 1 fails the run. Reaching 100 while
 * it is 1 rolls for success. State is shared through the entity's PLAYER_VARIABLES data, the open
 * container menu when it is a VeldeniaModMenus.MenuAccessor, and the scoreboard.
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
 * Stateless holder of one static entry point and two private read helpers. Everything it changes
 * lives on the entity, its open menu or the level scoreboard.
 */
public class HuGu3GuFang3Procedure {

    /**
     * Advances the run by one step. All branches below run in sequence within a single call, so a
     * reset made in an earlier branch is seen by the checks after it. For example, after
     * completion at 100 sets LianGuJinDu to 0, the 50–70 window and the equality check with 70
     * both test false for the rest of the call.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity is ignored, so the caller may pass one without checking it.
        if (entity == null)
            return;
        // Nothing happens, not even the counter, unless LianGu is true. The reset paths at 100 and
        // at 70 set LianGu to false, which ends the run for later calls.
        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
            // The effect is added on the server only and lasts 10 ticks, with both display flags
            // false. It stays active only while execute keeps being called within that span.
            if (entity instanceof LivingEntity _entity)
                if (_entity.level().isClientSide() == false)
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke grows on every call with LianGu set, even when GuFang is not 560. So calls
                // made before GuFang becomes 560 already count towards the first progress point.
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + (double) 1;
                _vars.markSyncDirty();
            }
            // GuFang is a double compared by exact equality, so only the value 560 itself starts
            // the steps below.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 560) {
                // The test lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, the 30th
                // call brings lg_ke to 30 and 30 / 20 = 1.5, so lg_ke resets and LianGuJinDu gains
                // 1. Reaching 100 therefore takes about 3000 calls.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = (double) 0;
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + (double) 1;
                        _vars.markSyncDirty();
                    }
                }
                // Progress rises in whole steps of 1 from 0, so the exact test with 100 is met on
                // the call that makes the 100th increment. The three resets come first, so the run
                // ends whatever the outcome.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = (double) 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = (double) 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // If the score is not 1 here, the run ends with the flags already reset and no
                    // product, message, item return or damage.
                    if ((getEntityScore("中途加材料", entity) == 1)) {
                        // The chance of success is 0.7 plus 0.001 per point of liupai_liandao plus
                        // 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 50 and
                        // LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8, an 80% chance. Once
                        // the bonuses add up to 0.3 or more, Math.random(), which is below 1,
                        // always succeeds.
                        if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // A new stack of exactly one HU_GU_3 item is built. Nothing is
                                // placed when the player's open menu is not a MenuAccessor, though
                                // the message and the liupai_liandao gain below still apply.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy();
                                _setstack.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges pushes the changed slot contents out to the
                                // viewer of the menu.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The message is sent only on the server, so a call on each side does
                            // not show it twice.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success adds 3 to liupai_liandao. That raises the chance of
                                // success of later runs by 0.003.
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + (double) 3;
                                _vars.markSyncDirty();
                            }
                            {
                                // The objective is created as a dummy integer objective when it
                                // does not exist yet, and this player's entry is then set to 0.
                                // This clears the flag for the next run.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success the stacks in slots 10–17 are consumed: they are cleared
                            // without being given back.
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
                            // On failure, each of slots 10–17 is copied and handed to the player
                            // first. The slots are cleared only afterwards, at 145, so the copies
                            // are taken from full stacks. An empty slot yields an empty copy.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                // The count is read back from the same slot through
                                // getAmountInGUISlot, so the copy keeps the count of the original
                                // stack.
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing after all eight give-backs keeps each item from being both
                            // returned and left in the menu.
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
                            // The damage is zhuanshu × 10 of the generic type. For example,
                            // zhuanshu 3 deals 30 damage.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is set from zuida_hunpo, not from its current value. With
                                // zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever hunpo was
                                // before.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            // Only the server shows the failure message.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                // The flag objective is created if it is missing and reset to 0,
                                // as on the success path.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                                if (_so == null)
                                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // The material check runs only while the score is not 1, so the materials can be
                // added at most once per run. It also runs after the completion block, so on the
                // call that completes the run, progress is already 0 and the window is closed.
                if (!((getEntityScore("中途加材料", entity) == 1))) {
                    // Every condition must hold at once. Progress must be within 50..70 inclusive.
                    // Slots 3 and 7 must hold exactly 64 of their items, and slots 4, 5 and 6
                    // exactly 10 each, so 63 or 65 fails. When the entity is not a player with a
                    // MenuAccessor menu, each slot reads as ItemStack.EMPTY, whose item never
                    // matches.
                    if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANYUANQI.get()
                            && getAmountInGUISlot(entity, 3) == 64 && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANJINGQI.get()
                            && getAmountInGUISlot(entity, 4) == 10 && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANLIQI.get()
                            && getAmountInGUISlot(entity, 5) == 10 && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANJINQI.get()
                            && getAmountInGUISlot(entity, 6) == 10 && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                            && getAmountInGUISlot(entity, 7) == 64)) {
                        {
                            // Setting the score to 1 marks that the materials were added. That
                            // flag both blocks this branch from running again and is needed for
                            // the roll at progress 100.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                            if (_so == null)
                                _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                        // The enchantments are looked up by id in the world's registry with
                        // getOrThrow, so an id missing from the registry throws here. The slot 3
                        // stack qualifies if either enchantment has a level other than 0.
                        if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                                || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(3).getItem() : ItemStack.EMPTY))
                                .getEnchantmentLevel(
                                        world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                            // A qualifying stack from slot n is copied with its full count into
                            // slot n + 10, here 3 to 13, overwriting whatever slot 13 held. Stacks
                            // that do not qualify are not copied and are lost when slots 3–7 are
                            // cleared.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                _menu.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Same test as for slot 3, applied to the slot 4 stack.
                        if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                                || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(4).getItem() : ItemStack.EMPTY))
                                .getEnchantmentLevel(
                                        world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                            // Copies slot 4 into slot 14.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                _menu.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Same test, applied to slot 5.
                        if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                                || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(5).getItem() : ItemStack.EMPTY))
                                .getEnchantmentLevel(
                                        world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                            // Copies slot 5 into slot 15.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                _menu.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Same test, applied to slot 6.
                        if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                                || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(6).getItem() : ItemStack.EMPTY))
                                .getEnchantmentLevel(
                                        world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                            // Copies slot 6 into slot 16.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                _menu.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // Same test, applied to slot 7.
                        if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
                                || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(7).getItem() : ItemStack.EMPTY))
                                .getEnchantmentLevel(
                                        world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
                            // Copies slot 7 into slot 17.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCreative) ? _mCreative.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                _menu.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // The materials are cleared only after all five copy checks, since each
                        // check reads the stack before it is removed.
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
                // Failure when progress reaches 70 without the flag. The score is read again
                // rather than reused from 175, so a change written earlier in this call is taken
                // into account. Progress rises one point at a time, so this equality is met on the
                // call that makes the 70th increment.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
                    // The same penalty as the failed roll: zhuanshu × 10 generic damage.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // As at 159, hunpo is reset to zuida_hunpo minus zhuanshu × 10.
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                    // Unlike the failure at 100, this loop gives back each slot's copy and clears
                    // that slot right away, one slot at a time from 10 to 17.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        for (int _sl = 10; _sl <= 17; _sl++) {
                            // The copy keeps the original count, so no setCount step is needed.
                            ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                        }
                        _player.containerMenu.broadcastChanges();
                    }
                    {
                        // The flag objective is created if missing and the player's score is set
                        // to 0, so the next run starts without the flag.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                        if (_so == null)
                            _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // Progress, recipe id and LianGu are reset so the run stops. The stacks
                        // kept in slots 10–17 go back to the player.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // The three resets run last here, after the give-back and the score reset,
                        // so a later call sees a finished run.
                        _vars.LianGuJinDu = (double) 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = (double) 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }

    /**
     * Reads this entity's score in the objective named score, looked up by the entity's scoreboard
     * name. It returns 0 when the objective does not exist, so an absent objective counts the same
     * as a score of 0.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            // getOrCreatePlayerScore adds an entry when there is none, so reading can create a
            // score entry for this player.
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        } else {
            return 0;
        }
    }

    /**
     * Returns the item count in the given slot of the player's open menu. It returns 0 when the
     * entity is not a Player or the menu is not a MenuAccessor. An index past the menu's slot list
     * makes get throw.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        // Falls through to 0 for non-players, for other menu types and for a null stack.
        return 0;
    }
}
