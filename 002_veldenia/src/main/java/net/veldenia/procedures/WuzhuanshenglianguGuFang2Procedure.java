/*
 * Runs one step of a timed process kept in the entity's PLAYER_VARIABLES attachment while LianGu
 * is true. Each call adds to the lg_ke counter, and when GuFang is 601 every 30 calls become one
 * unit of LianGuJinDu progress. Two scoreboard objectives record whether each of two material sets
 * was accepted from the open menu, the first at progress 20-40 and the second at 50-70. Missing
 * either one by its deadline (40 or 70) ends the process with damage and a hunpo reset. At 100,
 * with both recorded, a random roll either yields one SHENGLIAN_GU_5 or hurts the entity and
 * returns the stacks parked in menu slots 10-17. The two private helpers read a score and a slot
 * count, and each returns 0 when the objective or the expected menu is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields; all state between calls lives in the entity's
 * attachment and in the world scoreboard, and execute is the only public entry point.
 */
public class WuzhuanshenglianguGuFang2Procedure {

    /**
     * Reads this entity's score in the named objective, keyed by its scoreboard name. A missing
     * objective gives 0 without being created, so a never-made objective reads the same as a score
     * of 0. When the objective exists, getOrCreatePlayerScore adds an entry for the entity if it
     * has none.
     */
    private static int getEntityScore(String objectiveName, Entity entityObj) {
        Scoreboard scoreboard = entityObj.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(objectiveName);
        if (scoreboardObjective != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entityObj.getScoreboardName()), scoreboardObjective).get();
        }
        return 0;
    }

    /**
     * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
     * the entity is not a player or the open menu is not a MenuAccessor. An empty slot also gives
     * 0, which the material checks below pair with the AIR item test.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }

    /**
     * Performs one step; world supplies the generic damage type for hurt and the registry access
     * for the enchantment lookups. A null entity returns at once, and so does an entity whose
     * LianGu flag is false, before even the counter rises.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
            // Re-applies LIAN_GU_ZHONG on the server for 10 ticks at amplifier 0, with ambient and
            // visible both false. The effect therefore stays on only while calls keep coming at
            // least every 10 ticks, and it ends soon after they stop.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke rises on every call while LianGu is true, whatever GuFang holds; only the
                // GuFang 601 branch below ever sets it back to 0.
                double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
            // Everything further applies only while GuFang is exactly 601; with any other value
            // the call ends after the counter increment.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 601) {
                // lg_ke / 20 >= 1.5 means lg_ke >= 30. Starting from 0, the 30th call brings lg_ke
                // to 30, resets it and adds one progress unit. Progress 100 therefore takes 3000
                // calls, 20 to 40 takes 600, and 50 to 70 takes another 600.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
                    {
                        // The counter is cleared before progress rises, so each further unit again
                        // needs a full 30 calls.
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
                // Checked in the same call right after the increment. Progress meets exactly 100
                // because within this method it only ever grows by 1 or drops to 0.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        // Progress, GuFang and LianGu are cleared before the outcome is decided,
                        // so the process ends at 100 whether or not a roll follows. If either
                        // score is not 1, nothing else happens: no item, no message, no damage,
                        // and the scores keep their values.
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        // With LianGu false, later calls stop at the gate at the top of execute
                        // until the flag is set true again. The window checks further down still
                        // run in this call, but with progress at 0 none of their ranges match.
                        final boolean _setval = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    // The result is only rolled when both mid-refinement materials were added
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // The success chance is 0.2, plus 0.00025 per liupai_liandao point, plus
                        // 0.01 per LianGuChengGongLv point. For example, liupai_liandao 400 and
                        // LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random() is always
                        // below 1, so a sum of 1 or more always succeeds; liupai_liandao 3200
                        // alone reaches it.
                        if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                            if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item. A non-player, or a player
                                // with a different menu, gets no item but still gets the
                                // liupai_liandao gain and the score reset.
                                ItemStack resultStack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_5.get()).copy();
                                resultStack.setCount(1);
                                if (menu.getSlots().get(9).getItem().isEmpty())
                                    menu.getSlots().get(9).set(resultStack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(player, resultStack);
                                // broadcastChanges sends the edited slot contents to the client
                                // side of the menu; every block here that edits slots ends with
                                // this call.
                                player.containerMenu.broadcastChanges();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
                            {
                                // Each success adds 20 to liupai_liandao, which raises the chance
                                // of later rolls by 20 × 0.00025 = 0.005.
                                double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            }
                            {
                                // Both material scores are zeroed after a success, and each
                                // objective is created as a dummy integer objective if it was
                                // never made. The next run therefore has to pass both material
                                // windows again.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料1";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null)
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                // The score is keyed by the entity's scoreboard name, the same key
                                // getEntityScore reads, so the reset is what the window checks see
                                // on the next run.
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料2";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null)
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            // On success the stacks parked in slots 10-17 are cleared without
                            // being returned, so items kept from the first window are used up;
                            // only the failure branch below gives them back.
                            if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                                menu.getSlots().get(10).set(ItemStack.EMPTY);
                                menu.getSlots().get(11).set(ItemStack.EMPTY);
                                menu.getSlots().get(12).set(ItemStack.EMPTY);
                                menu.getSlots().get(13).set(ItemStack.EMPTY);
                                menu.getSlots().get(14).set(ItemStack.EMPTY);
                                menu.getSlots().get(15).set(ItemStack.EMPTY);
                                menu.getSlots().get(16).set(ItemStack.EMPTY);
                                menu.getSlots().get(17).set(ItemStack.EMPTY);
                                player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // Return the kept items from slots 10-17 to the player
                            if (entity instanceof Player _player) {
                                // Each parked stack is copied and given to the player before slots
                                // 10-17 are cleared further down; clearing first would leave only
                                // empty copies to give. The count comes from getAmountInGUISlot
                                // and matches the stack's own count. When the open menu is not a
                                // MenuAccessor, the copy is an empty stack with count 0.
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // Clearing after the returns makes the hand-back happen once: these
                            // slots are empty for any later run.
                            if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                                menu.getSlots().get(10).set(ItemStack.EMPTY);
                                menu.getSlots().get(11).set(ItemStack.EMPTY);
                                menu.getSlots().get(12).set(ItemStack.EMPTY);
                                menu.getSlots().get(13).set(ItemStack.EMPTY);
                                menu.getSlots().get(14).set(ItemStack.EMPTY);
                                menu.getSlots().get(15).set(ItemStack.EMPTY);
                                menu.getSlots().get(16).set(ItemStack.EMPTY);
                                menu.getSlots().get(17).set(ItemStack.EMPTY);
                                player.containerMenu.broadcastChanges();
                            }
                            // A failed roll deals zhuanshu × 1000 generic damage, so zhuanshu 2
                            // hurts for 2000. The missed-deadline paths below use zhuanshu × 10
                            // instead.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
                            {
                                // hunpo is set from zuida_hunpo rather than reduced from its
                                // current value. With zuida_hunpo 100 and zhuanshu 2, hunpo
                                // becomes 80 whatever it held before.
                                double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                            {
                                // The scores are zeroed on failure as well, so neither outcome
                                // carries a material record into the next run.
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料1";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null)
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                            {
                                Entity _ent = entity;
                                Scoreboard _sc = _ent.level().getScoreboard();
                                String _sn = "中途加材料2";
                                Objective _so = _sc.getObjective(_sn);
                                if (_so == null)
                                    _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                            }
                        }
                    }
                }
                // First mid-refinement material window: progress 20-40 with the required items in slots 3-7
                if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
                        && ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 0)) == 0)
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 1)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 2)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_3.get()) && ((getAmountInGUISlot(entity, 3)) == 1))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get()) && ((getAmountInGUISlot(entity, 4)) == 1))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUITU.get()) && ((getAmountInGUISlot(entity, 5)) == 1))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGHUO.get()) && ((getAmountInGUISlot(entity, 6)) == 10))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO_4.get()) && ((getAmountInGUISlot(entity, 7)) == 10))
                        ? 1 : 0) == 1)) {
                    {
                        // Reached only when slots 0-2 are empty and slots 3-7 hold exactly 1, 1,
                        // 1, 10 and 10 of the listed items; any other count fails the match. The
                        // score is written to 1 here, and the check requires it not to be 1, so
                        // this window is used at most once per refinement. The enchantment lookups
                        // below throw if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
                        // not in the registry.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料1";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null)
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        // A score of 1 is what the roll at progress 100 requires and what lets the
                        // progress-40 check pass without penalty.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // Items enchanted as bound or preserved are kept in slots 13-17
                    if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(
										Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) || (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
                        // Slot n's stack goes to slot n + 10 (3 to 13, up to 7 to 17) and
                        // overwrites whatever that slot held. It has to be copied here because
                        // slots 3-7 are emptied right after.
                        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                            ItemStack keptStack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                            keptStack.setCount(getAmountInGUISlot(entity, 3));
                            menu.getSlots().get(13).set(keptStack);
                            player.containerMenu.broadcastChanges();
                        }
                    }
                    // Either enchantment at any nonzero level is enough to keep the stack; the
                    // same test repeats for slots 5, 6 and 7, each with its own lookups.
                    if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
                        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                            ItemStack keptStack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                            keptStack.setCount(getAmountInGUISlot(entity, 4));
                            menu.getSlots().get(14).set(keptStack);
                            player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
                        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                            ItemStack keptStack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
                            keptStack.setCount(getAmountInGUISlot(entity, 5));
                            menu.getSlots().get(15).set(keptStack);
                            player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
                        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                            ItemStack keptStack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
                            // Slots 6 and 7 matched with exactly 10 items each, so a kept copy in
                            // slot 16 or 17 carries all 10.
                            keptStack.setCount(getAmountInGUISlot(entity, 6));
                            menu.getSlots().get(16).set(keptStack);
                            player.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
											? slotMenu.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
                        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                            ItemStack keptStack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
                            keptStack.setCount(getAmountInGUISlot(entity, 7));
                            menu.getSlots().get(17).set(keptStack);
                            player.containerMenu.broadcastChanges();
                        }
                    }
                    // Clearing slots 0-7 uses up the accepted materials; only the enchanted copies
                    // made above remain, in slots 13-17.
                    if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                        menu.getSlots().get(0).set(ItemStack.EMPTY);
                        menu.getSlots().get(1).set(ItemStack.EMPTY);
                        menu.getSlots().get(2).set(ItemStack.EMPTY);
                        menu.getSlots().get(3).set(ItemStack.EMPTY);
                        menu.getSlots().get(4).set(ItemStack.EMPTY);
                        menu.getSlots().get(5).set(ItemStack.EMPTY);
                        menu.getSlots().get(6).set(ItemStack.EMPTY);
                        menu.getSlots().get(7).set(ItemStack.EMPTY);
                        player.containerMenu.broadcastChanges();
                    }
                }
                // Second mid-refinement material window: progress 50-70 with full stacks in slots 0-2
                if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
                        && ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot(entity, 0)) == 64)
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot(entity, 1)) == 64))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot(entity, 2)) == 64))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 3)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 4)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 5)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 6)) == 0))
                        && (((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 7)) == 0))
                        ? 1 : 0) == 1)) {
                    {
                        // Reached only when slots 0-2 each hold exactly 64 GUCAIYUANSHI and slots
                        // 3-7 are empty. As with the first window, writing the score to 1 blocks a
                        // second match until the score is reset.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String _sn = "中途加材料2";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null)
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                    }
                    // The three stacks of 64 are used up outright. This window parks nothing in
                    // slots 10-17, so only the first window's kept items are returned on a later
                    // failure.
                    if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                        menu.getSlots().get(0).set(ItemStack.EMPTY);
                        menu.getSlots().get(1).set(ItemStack.EMPTY);
                        menu.getSlots().get(2).set(ItemStack.EMPTY);
                        menu.getSlots().get(3).set(ItemStack.EMPTY);
                        menu.getSlots().get(4).set(ItemStack.EMPTY);
                        menu.getSlots().get(5).set(ItemStack.EMPTY);
                        menu.getSlots().get(6).set(ItemStack.EMPTY);
                        menu.getSlots().get(7).set(ItemStack.EMPTY);
                        player.containerMenu.broadcastChanges();
                    }
                }
                // This runs after the first window's check in the same call, so materials that
                // match in the very call where progress first reaches 40 still count. It sets
                // progress back to 0, so in effect the window runs from progress 20 to that call,
                // and the penalty fires at most once per run.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
                    // A missed deadline costs zhuanshu × 10 generic damage (30 for zhuanshu 3),
                    // far less than the × 1000 of a failed roll at 100.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    // This loop copies each stack as it stands, so the count comes from the stack
                    // itself. Each slot is emptied right after its copy is given, and an empty
                    // slot yields only an empty copy.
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
                        String _sn = "中途加材料";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null)
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        // The stacks kept in slots 10-17 go back to the player; no other slot
                        // is touched on this path.
                        double _setval = 0;
                        // Clearing progress, GuFang and LianGu ends the run, so the progress-70
                        // check below cannot also fire in this call.
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        final boolean _setval = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
                // The same deadline logic for the second window at progress 70. Because this
                // method only adds 1 or resets, reaching 70 means the first score was 1 when
                // progress passed 40.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    // Any stacks the first window parked in slots 13-17 are still there at this
                    // point and are returned here, as on the progress-40 path.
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
                        String _sn = "中途加材料";
                        Objective _so = _sc.getObjective(_sn);
                        if (_so == null)
                            _so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                    }
                    {
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        double _setval = 0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    {
                        final boolean _setval = false;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
            }
        }
    }
}
