/*
 * Runs one update of a timed crafting run for recipe id 538, using per-player attachment
 * variables, two scoreboard objectives and the slots of the player's open mod menu. It is meant to
 * be called again and again while the LianGu flag is set. Each call raises the lg_ke counter, and
 * the counter turns into single steps of LianGuJinDu progress. Two ingredient sets must be placed
 * in slots 0-7 inside fixed progress windows, and enchanted inputs are copied into slots 13-17
 * when accepted. Missing a window, or losing the roll at 100, refunds slots 10-17, damages the
 * player and ends the run; winning puts the product in slot 9.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds no state of its own: everything it reads and writes lives in the player's attachment data,
 * the level scoreboard and the player's open container menu.
 */
public class RenRuGuGuGuFang2Procedure {
    /**
     * Works in a fixed order in each call: counter and progress update, the completion check at
     * 100, the two addition windows, then the failure checks at 40 and 70. The window checks run
     * before the failure checks, so an ingredient set accepted on the same call that progress
     * reaches 40 or 70 still counts and no failure follows.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns before any attachment data is read, so nothing changes.
        if (entity == null)
            return;
        // Everything depends on LianGu. Each path that ends a run below sets it back to false, so
        // later calls stop at this test until something else sets it again.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // The effect lasts 10 ticks at amplifier 0 with ambient and particles off, and is
            // added only on the logical server. Each call applies it again, so it stays active
            // only while calls come within that 10-tick span.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke rises on every call whatever the recipe id. Only the 538 branch in this
                // method spends it and sets it back to 0.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only GuFang 538 reaches the steps below. For any other id a call just applies the
            // effect again and counts lg_ke.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 538) {
                // Progress gains one step once lg_ke / 20 reaches 1.5. lg_ke then restarts at 0,
                // so each further step needs the same number of calls again.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        // In this method LianGuJinDu only grows by one or is set back to 0. It
                        // therefore passes exactly through 40, 70 and 100, which the equality
                        // tests below depend on.
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // The run state is cleared before the outcome is decided, so the run is over
                // whatever happens next. The window and failure checks later in this call then see
                // progress 0 and do nothing.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Both additions must have been accepted. If either score is not 1, nothing
                    // else happens here: no product, no refund, no damage, and slots 10-17 keep
                    // their contents. A run missing an addition has normally already ended at 40
                    // or 70 before reaching 100.
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // Success chance is 0.2, plus 0.00025 per liupai_liandao, plus 0.01 per
                        // LianGuChengGongLv. For example, liupai_liandao 400 and LianGuChengGongLv
                        // 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random() returns values in [0, 1),
                        // so a sum of 1 or more always succeeds.
                        if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
                            // A player without a MenuAccessor menu open gets no product here. The
                            // message, the liupai_liandao reward and the score reset below still
                            // apply.
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_RU_GU_GU.get()).copy();
                                // Exactly one product item is made per successful run.
                                _setstack.setCount(1);
                                if (_menu.getSlots().get(9).getItem().isEmpty())
                                    _menu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
                                // broadcastChanges sends the changed slot contents to the client
                                // so the open screen shows them.
                                _plr.containerMenu.broadcastChanges();
                            }
                            // The chat message is shown only on the logical server.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Each success adds 20 liupai_liandao, which is 20 × 0.00025 =
                                // 0.005 more chance on the next roll.
                                _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both addition scores go back to 0 so the next run has to supply
                                // both ingredient sets again.
                                Entity _ent = entity;
                                {
                                    Scoreboard _sc = _ent.level().getScoreboard();
                                    Objective _so = _sc.getObjective("中途加材料1");
                                    // The objective is created with dummy criteria on first use,
                                    // so the player score below always has an objective to attach
                                    // to.
                                    if (_so == null)
                                        _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    // The score holder is built from the scoreboard name, the same
                                    // key getEntityScore reads.
                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                }
                            }
                            {
                                Entity _ent = entity;
                                {
                                    Scoreboard _sc = _ent.level().getScoreboard();
                                    Objective _so = _sc.getObjective("中途加材料2");
                                    if (_so == null)
                                        _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                }
                            }
                            // On success the enchanted materials kept in slots 10-17 are used up
                            // with no refund.
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(10).set(ItemStack.EMPTY);
                                _menu.getSlots().get(11).set(ItemStack.EMPTY);
                                _menu.getSlots().get(12).set(ItemStack.EMPTY);
                                _menu.getSlots().get(13).set(ItemStack.EMPTY);
                                _menu.getSlots().get(14).set(ItemStack.EMPTY);
                                _menu.getSlots().get(15).set(ItemStack.EMPTY);
                                _menu.getSlots().get(16).set(ItemStack.EMPTY);
                                _menu.getSlots().get(17).set(ItemStack.EMPTY);
                                _plr.containerMenu.broadcastChanges();
                            }
                        } else {
                            // On failure the kept items in slots 10-17 are handed back to the player
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
                            // Each line repeats the refund for the next slot. giveItemToPlayer
                            // puts the copy into the inventory and drops what does not fit, and an
                            // empty slot adds nothing. A copy is handed over because the slot
                            // itself is emptied just below.
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
                            if (entity instanceof Player _player)
                                ItemHandlerHelper.giveItemToPlayer(_player, ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
                            // Emptying slots 10-17 after the refund stops the same items from
                            // being both returned and left in the menu.
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                _menu.getSlots().get(10).set(ItemStack.EMPTY);
                                _menu.getSlots().get(11).set(ItemStack.EMPTY);
                                _menu.getSlots().get(12).set(ItemStack.EMPTY);
                                _menu.getSlots().get(13).set(ItemStack.EMPTY);
                                _menu.getSlots().get(14).set(ItemStack.EMPTY);
                                _menu.getSlots().get(15).set(ItemStack.EMPTY);
                                _menu.getSlots().get(16).set(ItemStack.EMPTY);
                                _menu.getSlots().get(17).set(ItemStack.EMPTY);
                                _plr.containerMenu.broadcastChanges();
                            }
                            // A failed roll deals zhuanshu × 1000 generic damage, for example 2000
                            // at zhuanshu 2. The failure checks at 40 and 70 deal zhuanshu × 10.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is set from the maximum, not reduced from the current
                                // value. With zuida_hunpo 100 and zhuanshu 2 it becomes 80
                                // whatever it was before, so a player below 80 ends up with more.
                                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            // Shown only on the logical server, after the refund and the damage.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                            {
                                // The scores are reset exactly as on success, so a failed run also
                                // needs both additions again next time.
                                Entity _ent = entity;
                                {
                                    Scoreboard _sc = _ent.level().getScoreboard();
                                    Objective _so = _sc.getObjective("中途加材料1");
                                    if (_so == null)
                                        _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                }
                            }
                            {
                                Entity _ent = entity;
                                {
                                    Scoreboard _sc = _ent.level().getScoreboard();
                                    Objective _so = _sc.getObjective("中途加材料2");
                                    if (_so == null)
                                        _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                }
                            }
                        }
                    }
                }
                // First mid-refining addition, accepted while progress is between 20 and 40
                if (!(getEntityScore("中途加材料1", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40 && ((((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem1)
                        ? _menuSlotItem1.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) && (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem2)
                        ? _menuSlotItem2.getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0) && (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem3)
                        ? _menuSlotItem3.getSlots().get(2).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) && (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem4)
                        ? _menuSlotItem4.getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem() && getAmountInGUISlot(entity, 3) == 64) && (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem5)
                        ? _menuSlotItem5.getSlots().get(4).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && getAmountInGUISlot(entity, 4) == 5) && (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem6)
                        ? _menuSlotItem6.getSlots().get(5).getItem()
                        : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING && getAmountInGUISlot(entity, 5) == 1) && (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem7)
                        ? _menuSlotItem7.getSlots().get(6).getItem()
                        : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING && getAmountInGUISlot(entity, 6) == 1)
                        && (((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem8)
                        ? _menuSlotItem8.getSlots().get(7).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && getAmountInGUISlot(entity, 7) == 5) ? 1 : 0) == 1) {
                    {
                        // The first set needs exact counts: slots 0-2 empty, slot 3 holding 64
                        // NILVHUA, slots 4 and 7 five SHIQUZHIZHONG each, slots 5 and 6 one totem
                        // each. A count of 65 or 4 is rejected. A player without the menu reads
                        // every slot as empty, so the test fails at slot 3.
                        Entity _ent = entity;
                        {
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料1");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            // A score of 1 marks the set as accepted. Because the window test
                            // requires the score not to be 1, it also stops the set from being
                            // taken twice.
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                    }
                    // Materials carrying ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 13-17
                    if ((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem9)
                            ? _menuSlotItem9.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem10)
                            ? _menuSlotItem10.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        // A stack in slots 3-7 carrying either enchantment at any level is copied
                        // with its full count into slot n+10 (3→13 up to 7→17), replacing what
                        // that slot held. getOrThrow throws if the enchantment key is not
                        // registered.
                        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = ((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem11)
                                    ? _menuSlotItem11.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).copy();
                            // The count comes from getAmountInGUISlot, the same count the recipe
                            // test checked, 64 for this slot.
                            _setstack.setCount(getAmountInGUISlot(entity, 3));
                            _menu.getSlots().get(13).set(_setstack);
                            _plr.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem12)
                            ? _menuSlotItem12.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem13)
                            ? _menuSlotItem13.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = ((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem14)
                                    ? _menuSlotItem14.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 4));
                            // Slot 4 maps to slot 14. An unenchanted stack gets no copy and is
                            // simply used up when slots 0-7 are cleared below.
                            _menu.getSlots().get(14).set(_setstack);
                            _plr.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem15)
                            ? _menuSlotItem15.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem16)
                            ? _menuSlotItem16.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        // The totem in slot 5 is kept in slot 15 only when enchanted. An
                        // unenchanted totem is used up with no record in slots 10-17.
                        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = ((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem17)
                                    ? _menuSlotItem17.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 5));
                            _menu.getSlots().get(15).set(_setstack);
                            _plr.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem18)
                            ? _menuSlotItem18.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem19)
                            ? _menuSlotItem19.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = ((entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem20)
                                    ? _menuSlotItem20.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 6));
                            // Slot 6 maps to slot 16. Later refunds hand back only what these
                            // copies put in slots 10-17.
                            _menu.getSlots().get(16).set(_setstack);
                            _plr.containerMenu.broadcastChanges();
                        }
                    }
                    if ((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem21)
                            ? _menuSlotItem21.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem22)
                            ? _menuSlotItem22.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            ItemStack _setstack = ((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem23)
                                    ? _menuSlotItem23.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 7));
                            // Slot 7 maps to slot 17, the last of the kept-material slots that the
                            // refund and success paths empty.
                            _menu.getSlots().get(17).set(_setstack);
                            _plr.containerMenu.broadcastChanges();
                        }
                    }
                    // All eight input slots are cleared whether or not anything was copied. This
                    // is where the first ingredient set is used up.
                    if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        _menu.getSlots().get(0).set(ItemStack.EMPTY);
                        _menu.getSlots().get(1).set(ItemStack.EMPTY);
                        _menu.getSlots().get(2).set(ItemStack.EMPTY);
                        _menu.getSlots().get(3).set(ItemStack.EMPTY);
                        _menu.getSlots().get(4).set(ItemStack.EMPTY);
                        _menu.getSlots().get(5).set(ItemStack.EMPTY);
                        _menu.getSlots().get(6).set(ItemStack.EMPTY);
                        _menu.getSlots().get(7).set(ItemStack.EMPTY);
                        _plr.containerMenu.broadcastChanges();
                    }
                }
                // Second mid-refining addition, accepted while progress is between 50 and 70
                if (!(getEntityScore("中途加材料2", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem24)
                        ? _menuSlotItem24.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 0) == 64) && (((entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem25)
                        ? _menuSlotItem25.getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem() && getAmountInGUISlot(entity, 1) == 64) && (((entity instanceof Player _plrSlotItem26 && _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem26)
                        ? _menuSlotItem26.getSlots().get(2).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 64) && (((entity instanceof Player _plrSlotItem27 && _plrSlotItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem27)
                        ? _menuSlotItem27.getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && (((entity instanceof Player _plrSlotItem28 && _plrSlotItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem28)
                        ? _menuSlotItem28.getSlots().get(4).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && (((entity instanceof Player _plrSlotItem29 && _plrSlotItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem29)
                        ? _menuSlotItem29.getSlots().get(5).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && (((entity instanceof Player _plrSlotItem30 && _plrSlotItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem30)
                        ? _menuSlotItem30.getSlots().get(6).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                        && (((entity instanceof Player _plrSlotItem31 && _plrSlotItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotItem31)
                        ? _menuSlotItem31.getSlots().get(7).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
                    {
                        // The second set needs exactly 64 each of SHIKEJUN, ZHOUHUICAO and
                        // ZHOUWENHUA in slots 0-2, with slots 3-7 empty. It has no enchantment
                        // check, so nothing from it reaches slots 10-17.
                        Entity _ent = entity;
                        {
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料2");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            // Setting the score to 1 marks the second set as accepted and closes
                            // its 50-70 window for the rest of the run.
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                    }
                    // The second ingredient set is used up here with no record kept.
                    if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        _menu.getSlots().get(0).set(ItemStack.EMPTY);
                        _menu.getSlots().get(1).set(ItemStack.EMPTY);
                        _menu.getSlots().get(2).set(ItemStack.EMPTY);
                        _menu.getSlots().get(3).set(ItemStack.EMPTY);
                        _menu.getSlots().get(4).set(ItemStack.EMPTY);
                        _menu.getSlots().get(5).set(ItemStack.EMPTY);
                        _menu.getSlots().get(6).set(ItemStack.EMPTY);
                        _menu.getSlots().get(7).set(ItemStack.EMPTY);
                        _plr.containerMenu.broadcastChanges();
                    }
                }
                // Reaching 40 without the first set ends the run in failure. For example, zhuanshu
                // 3 deals 30 generic damage. hunpo is then set to zuida_hunpo minus zhuanshu × 10.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                    // This gives the same refund as the completion failure, but copies, gives and
                    // clears slot by slot, then broadcasts once after all eight.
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
                        {
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                        }
                    }
                    {
                        // Clearing progress and the flags ends the run, so the 70 check that
                        // follows sees progress 0 and cannot also fire in this call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Reaching 70 without the second set fails the run in the same way. By this point
                // the first set must have been accepted, or the run would already have ended at
                // 40.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                    // Kept materials from the first set sit in slots 13-17 and are returned here
                    // before those slots are cleared.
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
                        {
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                        }
                    }
                    {
                        // Ends the run. The next call stops at the LianGu test.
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
     * Returns the entity's score in the named objective, or 0 when the objective does not exist.
     * getOrCreatePlayerScore can add a zero entry for a holder that had none. Callers test for
     * exactly 1, so a missing objective, a missing entry and 0 all count as not accepted.
     */
    private static int getEntityScore(String scorename, Entity _ent) {
        Scoreboard _sc = _ent.level().getScoreboard();
        Objective _so = _sc.getObjective(scorename);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
        return 0;
    }

    /**
     * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
     * 0 when the entity is not a player, the menu is not a MenuAccessor, or the stack is null, so
     * empty and unavailable slots read the same.
     */
    private static int getAmountInGUISlot(Entity entity, int slotid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = _menu.getSlots().get(slotid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }
}
