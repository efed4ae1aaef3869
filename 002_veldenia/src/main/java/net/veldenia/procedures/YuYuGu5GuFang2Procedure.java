/*
 * Runs one step of a timed refining process stored in the entity's PlayerVariables. Each call
 * raises a call counter and, for recipe 499, a progress value. It checks two material deliveries
 * in menu slots 0-7 at set progress ranges and settles a random success or failure when progress
 * reaches 100. Two dummy scoreboard objectives record whether each delivery happened, and slots
 * 9-17 of a VeldeniaModMenus.MenuAccessor menu hold the product and the stacks kept aside. Within
 * one call the steps run in a fixed order: counter and progress, completion at 100, the two
 * material checks, then the checkpoints at 40 and 70, so each later step sees what the earlier
 * ones wrote.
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
 * Holds only static members: execute is the entry point and the two private helpers read
 * scoreboard and menu state for it. Nothing is kept between calls, so all progress lives in the
 * entity's attached PlayerVariables and in the scoreboard.
 */
public class YuYuGu5GuFang2Procedure {
    /**
     * Advances the refining by one call, so the counters only move when it is called repeatedly.
     * Progress rises by at most one per call, which is what lets the exact tests at 40, 70 and 100
     * fire. world is used for the damage-type lookup and the enchantment registry, and entity must
     * carry PLAYER_VARIABLES.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any attachment lookup, so no state changes.
        if (entity == null)
            return;
        // Nothing happens unless LianGu is set. The completion and checkpoint branches below clear
        // it, so once the refining has ended, later calls do no work until the flag is set again.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect lasts 10 ticks at amplifier 0, not ambient and with particles hidden, so
            // it stays on only while calls keep renewing it. The client-side guard means only the
            // server applies it.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
            {
                // lg_ke is raised on every call while LianGu is set, even when GuFang is not 499.
                // It can therefore already be past 30 when the recipe branch first runs, and the
                // progress step below then fires on that first call.
                double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = _setval;
                // Every field update in this method repeats the same steps: read the attachment,
                // write one field, then call markSyncDirty on it.
                _vars.markSyncDirty();
            }
            // Only recipe value 499 is handled here. With any other GuFang value the call just
            // renews the effect and raises lg_ke.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 499) {
                // every 30 ticks of refining the progress advances by one
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
                    {
                        // lg_ke/20 >= 1.5 first holds at lg_ke 30: 29/20 = 1.45 fails and 30/20 =
                        // 1.5 passes. Zeroing lg_ke before raising the progress restarts the
                        // count, so each progress step takes another 30 calls, and 100 steps take
                        // 3000.
                        double _setval = 0;
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = _setval;
                        _vars.markSyncDirty();
                    }
                    {
                        // LianGuJinDu is a double raised in whole steps from 0, so it stays an
                        // exact integer and the == tests at 40, 70 and 100 can match. A fractional
                        // value would never match them.
                        double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = _setval;
                        _vars.markSyncDirty();
                    }
                }
                // Completion runs before the material checks and zeroes LianGuJinDu. In the same
                // call, the 20-40 and 50-70 range checks and the 40 and 70 checkpoints therefore
                // all see progress 0 and do nothing.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        // Progress, recipe and LianGu are cleared before the outcome is decided,
                        // so the refining ends whatever the result. That includes the case where a
                        // delivery score is not 1: then no outcome branch runs, and there is no
                        // product, damage, message or score reset.
                        double _setval = 0;
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = _setval;
                        _vars.markSyncDirty();
                    }
                    {
                        double _setval = 0;
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = _setval;
                        _vars.markSyncDirty();
                    }
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // the result only counts when both mid-refining materials were added
                    if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
                        // Success chance is 0.2, plus 0.00025 per point of liupai_liandao, plus
                        // 0.01 per point of LianGuChengGongLv. Example: liupai_liandao 400 and
                        // LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, so about 40% of rolls
                        // succeed. A sum of 1 or more always succeeds, because Math.random() is
                        // below 1, and a sum of 0 or less never does.
                        if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item, only when the open menu is a
                            // MenuAccessor. The message, the liupai_liandao gain and the score
                            // reset still happen without such a menu.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                                // Builds a fresh stack of the product; the copy and setCount(1)
                                // leave it at exactly one item.
                                ItemStack _setstack = ((new ItemStack(VeldeniaModItems.YU_YU_GU_5.get())).copy());
                                _setstack.setCount(1);
                                // Slot 9 is written only when empty, so an earlier product there
                                // is never overwritten. giveItemToPlayer puts the new stack into
                                // the inventory instead, dropping what does not fit near the
                                // player.
                                if (_current.getSlots().get(9).getItem().isEmpty())
                                    _current.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges sends the changed slot contents to the client
                                // in this call instead of waiting for the menu's next sync.
                                _player.containerMenu.broadcastChanges();
                            }
                            // The chat message is sent only on the server side; the false flag
                            // sends it to chat, not the action bar.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                            {
                                // Each success adds 20 to liupai_liandao, which adds 20 × 0.00025
                                // = 0.005 to later success chances.
                                double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = _setval;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both delivery scores go back to 0, so the next refining must
                                // pass both material checks again. When the objective does not
                                // exist yet it is first created as a dummy integer objective,
                                // because a score can only be set through an objective.
                                final Entity _ent = entity;
                                // 0 is the reset value. The checks in this method treat any value
                                // other than 1 as not delivered, so 0 works the same as a missing
                                // objective.
                                final int _amount = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                            }
                            {
                                final Entity _ent = entity;
                                final int _amount = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料2");
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                            }
                            // On success the stacks kept in slots 10-17 are cleared without being
                            // handed back, so they are used up along with the materials taken
                            // earlier.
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
                            // on failure the kept items in slots 10-17 are returned to the player
                            if (entity instanceof Player _player) {
                                // Each kept stack is copied with its count taken from
                                // getAmountInGUISlot and handed to the player. Without a
                                // MenuAccessor menu the copy comes from ItemStack.EMPTY with count
                                // 0, so it is empty. The slot itself keeps its stack until the
                                // clear that follows the eight hand-outs.
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Slots 10-17 are cleared only after all eight copies were given out;
                            // clearing first would make every copy empty and lose the items.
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
                            // Failure at 100 deals zhuanshu × 1000 generic damage, after the items
                            // have been returned. Example: zhuanshu 2 deals 2000, which is 100
                            // times the checkpoint penalty of zhuanshu × 10.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 1000));
                            {
                                // hunpo is overwritten, not reduced: it becomes zuida_hunpo minus
                                // 10 per zhuanshu. Example: zuida_hunpo 100 and zhuanshu 2 give
                                // 80, whatever hunpo was before.
                                double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.hunpo = _setval;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                            {
                                // The delivery scores are reset on this branch too, so a failed
                                // refining leaves no delivery recorded for the next one.
                                final Entity _ent = entity;
                                final int _amount = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料1");
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                            }
                            {
                                final Entity _ent = entity;
                                final int _amount = 0;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                Objective _so = _sc.getObjective("中途加材料2");
                                if (_so == null) {
                                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                }
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                            }
                        }
                    }
                }
                // first mid-refining material check, progress 20 to 40
                if (!((getEntityScore("中途加材料1", entity)) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_4.get() && getAmountInGUISlot(entity, 3) == 1) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YA_CHI_3.get() && getAmountInGUISlot(entity, 5) == 10) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YU_CHI_3.get() && getAmountInGUISlot(entity, 6) == 10) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YA_CHI_3.get() && getAmountInGUISlot(entity, 7) == 10)) {
                    {
                        // The condition admits progress 20 through 40 inclusive. It needs slots
                        // 0-2 empty, one YU_YU_GU_4 in slot 3, exactly 64 GUCAIXIANXUE in slot 4,
                        // and exactly 10 each of SHA_YU_YA_CHI_3, SHA_YU_YU_CHI_3 and
                        // SHA_YU_YA_CHI_3 in slots 5-7. Counts must match exactly, so 11 in slot 5
                        // fails. Without a MenuAccessor menu every slot reads as EMPTY, so slot 3
                        // fails and nothing happens. Setting the score to 1 makes later calls skip
                        // this block, so the materials are taken only once.
                        final Entity _ent = entity;
                        final int _amount = 1;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料1");
                        if (_so == null) {
                            _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        // This check runs before the progress-40 checkpoint in the same call, so
                        // materials placed while progress is exactly 40 still count, and the
                        // checkpoint then passes. The enchantment tests that follow resolve both
                        // keys with getOrThrow, so a registry missing either enchantment throws
                        // after this score has already been set to 1.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                    }
                    // enchanted items are kept aside in slots 13-17
                    if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        // Slot 3 maps to slot 13, slot 4 to 14, and so on up to slot 7 to 17. A
                        // stack with either enchantment at any level above 0 is copied with its
                        // full count, replacing whatever the target slot held, before slots 0-7
                        // are emptied.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                            ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            _current.getSlots().get(13).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                            ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            _current.getSlots().get(14).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                            ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            _current.getSlots().get(15).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                            ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            _current.getSlots().get(16).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slot 7 holds the same item type as slot 5, but each stack is tested and kept
                    // aside on its own, into slot 15 and slot 17 respectively.
                    if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
                            ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _cur ? _cur.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            _current.getSlots().get(17).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    // Slots 0-7 are emptied only after the enchanted copies above were made.
                    // Unenchanted materials are consumed here, and only the copies in 13-17
                    // survive to be returned on failure.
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
                // second mid-refining material check, progress 50 to 70
                if (!((getEntityScore("中途加材料2", entity)) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current ? _current.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
                    {
                        // The condition admits progress 50 through 70 inclusive with exactly 64
                        // GUCAIYUANSHI in each of slots 0-2 and slots 3-7 empty. Nothing is kept
                        // aside in this check, so all three stacks are consumed by the clear
                        // below. The score written here is the second one that the completion test
                        // at 100 also requires.
                        final Entity _ent = entity;
                        final int _amount = 1;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料2");
                        if (_so == null) {
                            _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                    }
                    // Clearing all eight slots also empties 3-7, which the condition above already
                    // required to be empty.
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
                // missing the first material by progress 40 fails the refining
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40)) {
                    if (!((getEntityScore("中途加材料1", entity)) == 1)) {
                        // The checkpoint penalty is zhuanshu × 10 generic damage; for example
                        // zhuanshu 3 deals 30. hunpo is then overwritten with zuida_hunpo minus
                        // the same 10 per zhuanshu.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
                        {
                            double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.hunpo = _setval;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                        // Unlike the failure at 100, this loop hands back and clears each of slots
                        // 10-17 in a single pass. Each stack is copied before its slot is emptied,
                        // since clearing first would hand over an empty copy.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                            for (int _sl = 10; _sl <= 17; _sl++) {
                                ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                            }
                            // One broadcast after the loop sends all eight cleared slots to the
                            // client together.
                            _player.containerMenu.broadcastChanges();
                        }
                        {
                            final Entity _ent = entity;
                            final int _amount = 0;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料");
                            if (_so == null) {
                                _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                        }
                        {
                            // Resetting progress, recipe and LianGu ends the refining at the
                            // checkpoint. The stacks kept in slots 10-17 go back to the player.
                            double _setval = 0;
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.LianGuJinDu = _setval;
                            _vars.markSyncDirty();
                        }
                        {
                            double _setval = 0;
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.GuFang = _setval;
                            _vars.markSyncDirty();
                        }
                        // With LianGu false, later calls return right after the flag test, so the
                        // effect, lg_ke and progress stop changing.
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
                // missing the second material by progress 70 fails the refining
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70)) {
                    // Mirrors the 40 checkpoint for the second delivery. The 50-70 check earlier
                    // in this call gets the last chance to set the score before this test reads
                    // it.
                    if (!((getEntityScore("中途加材料2", entity)) == 1)) {
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
                        {
                            double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.hunpo = _setval;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                            for (int _sl = 10; _sl <= 17; _sl++) {
                                ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                            }
                            _player.containerMenu.broadcastChanges();
                        }
                        {
                            final Entity _ent = entity;
                            final int _amount = 0;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料");
                            if (_so == null) {
                                _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_amount);
                        }
                        {
                            double _setval = 0;
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.LianGuJinDu = _setval;
                            _vars.markSyncDirty();
                        }
                        {
                            double _setval = 0;
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.GuFang = _setval;
                            _vars.markSyncDirty();
                        }
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
            }
        }
    }

    /**
     * Returns the entity's score in the named objective, or 0 when the objective does not exist,
     * so a missing objective reads like a reset score. getOrCreatePlayerScore adds an entry for
     * the entity's scoreboard name when there is none, so reading a score can create an entry.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _scb = entity.level().getScoreboard();
        Objective _sco = _scb.getObjective(score);
        if (_sco != null)
            return _scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
        return 0;
    }

    /**
     * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
     * entity is not a player or the menu is not a MenuAccessor, and an empty slot also gives 0.
     * sltid is not range-checked here; the calls in this class pass only 0 through 17.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
            ItemStack stk = _current.getSlots().get(sltid).getItem();
            if (stk != null)
                return (stk.getCount());
        }
        return 0;
    }
}
