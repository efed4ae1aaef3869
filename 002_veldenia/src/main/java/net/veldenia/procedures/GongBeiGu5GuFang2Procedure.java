/*
 * Runs one step of a timed process for a player. Its state lives in the PLAYER_VARIABLES
 * attachment, in two per-player scoreboard objectives and in the slots of an open MenuAccessor
 * menu. Each call while LianGu is set reapplies a short effect and raises lg_ke. When GuFang is
 * 383, lg_ke rolls over into LianGuJinDu, which climbs toward 100. Between progress 20–40 and
 * 50–70 fixed item sets must be placed in slots 0–7; an accepted set clears those slots and sets
 * its objective to 1, and a set still missing when its window closes ends the process with damage.
 * At 100 a weighted random roll either puts the product in slot 9 or hands back slots 10–17 and
 * punishes the player.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no fields and has only static methods, so every value it reads or writes lives in the
 * entity's data attachment, the world scoreboard or the open menu's slots.
 */
public class GongBeiGu5GuFang2Procedure {

    /**
     * Does nothing when entity is null or LianGu is false. world is used only to look up the
     * generic damage type and the enchantment registry. Every slot read goes through the player's
     * containerMenu. When the entity is not a Player or another menu is open, each slot reads as
     * an empty stack with count 0, so neither addition window can ever match.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Each later check calls getData again instead of caching a value, so it sees what earlier
        // blocks in the same call wrote.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // Lasts 10 ticks at amplifier 0, with no ambient flag and no particles. It stays on
            // only while this branch keeps being reached, and it lapses soon after LianGu turns
            // false.
            if (entity instanceof LivingEntity _entGetArmor && !_entGetArmor.level().isClientSide())
                _entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                // lg_ke rises on every call while LianGu is set, whatever GuFang holds. It is
                // reset only in the threshold branch below.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // The recipe logic runs only while GuFang equals 383. Each ending below sets GuFang to
            // 0, which shuts this branch off on later calls.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 383) {
                // Every 30 ticks the refinement progress advances by one
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
                    {
                        // lg_ke is reset in the same step that LianGuJinDu is raised, so each
                        // threshold crossing gives exactly one progress step. In this method
                        // LianGuJinDu only changes by +1 or by a reset to 0, so the equality tests
                        // at 40, 70 and 100 each fire on the step that reaches them.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // Progress, GuFang and LianGu are all cleared before the outcome roll. They end up
                // reset whether or not the roll runs. The roll itself needs both addition
                // objectives to read 1; otherwise these resets are all that happens at 100.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
                        // The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
                        // plus 0.01 per point of LianGuChengGongLv. For example, liupai_liandao
                        // 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random()
                        // returns values in [0, 1), so a sum of 1 or more always succeeds.
                        if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item. This only happens while a
                                // MenuAccessor menu is open; otherwise the output is skipped even
                                // though success is still reported.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUWUZHUAN.get()).copy();
                                _setstack.setCount(1);
                                if (_sltMenu.getSlots().get(9).getItem().isEmpty())
                                    _sltMenu.getSlots().get(9).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // broadcastChanges pushes the new slot contents to the client at
                                // once, rather than waiting for the menu's next sync.
                                _player.containerMenu.broadcastChanges();
                            }
                            // Passing false to displayClientMessage puts the text in chat rather
                            // than on the action bar. The side check means the message is sent
                            // only from the server.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制成功"), false);
                            {
                                // Each success adds 20 to liupai_liandao, which raises the chance
                                // of later rolls by 20 × 0.00025 = 0.005.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
                                _vars.markSyncDirty();
                            }
                            {
                                // Both objectives are zeroed so the next run starts with neither
                                // addition marked as done. If the objective does not exist yet, it
                                // is first created as a dummy integer objective, so the score is
                                // never set on a null objective.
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
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                // On success the return slots 10–17 are emptied without their
                                // contents being handed back, unlike in the failure branch below.
                                _sltMenu.getSlots().get(10).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(11).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(12).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(13).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(14).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(15).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(16).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        } else {
                            // Failure: hand back the kept gu from the return slots, then punish the player
                            if (entity instanceof Player _player) {
                                // Each of these eight blocks copies the stack in one return slot
                                // (10 to 17), sets the copy's count from getAmountInGUISlot and
                                // gives it to the player. giveItemToPlayer drops whatever does not
                                // fit in the inventory. Without a MenuAccessor menu the source is
                                // ItemStack.EMPTY and the count is 0.
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu
                                        ? _sltMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            // The return slots are cleared only after all eight have been handed
                            // out. Clearing them first would leave every copy above empty.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                _sltMenu.getSlots().get(10).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(11).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(12).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(13).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(14).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(15).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(16).set(ItemStack.EMPTY);
                                _sltMenu.getSlots().get(17).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                            // Damage scales with zhuanshu at 1000 per point, so zhuanshu 2 deals
                            // 2000. The window failures further down use 10 per point instead.
                            entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // hunpo is overwritten with zuida_hunpo minus ten per zhuanshu,
                                // whatever it held before. For example, zuida_hunpo 100 and
                                // zhuanshu 3 give 100 − 30 = 70.
                                _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                                _vars.markSyncDirty();
                            }
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("炼制失败"), false);
                            {
                                // The objectives are zeroed on failure as well, so no addition
                                // carries over into the next run.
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
                // First mid-refinement addition, accepted between progress 20 and 40
                if (!(getEntityScore("中途加材料1", entity) == 1)) {
                    // Window one matches only while LianGuJinDu is between 20 and 40 inclusive.
                    // Slots 0–2 must be empty, and slots 3–7 must each hold exactly one item:
                    // GONG_BEI_GU_3 in slots 3, 4 and 5, BAI_YIN_SHE_LI_GU in slot 6 and
                    // HUANG_JIN_SHE_LI_GU in slot 7. A stack of two in any of these slots fails
                    // the match. An empty slot counts because its item is air and its count is 0.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
                            && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 0) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 1) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 2) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
                            && getAmountInGUISlot(entity, 3) == 1
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
                            && getAmountInGUISlot(entity, 4) == 1
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
                            && getAmountInGUISlot(entity, 5) == 1
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()
                            && getAmountInGUISlot(entity, 6) == 1
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()
                            && getAmountInGUISlot(entity, 7) == 1))) {
                        {
                            // A score of 1 stops this window from matching again, and it is what
                            // the progress-40 check and the final roll read. It is written before
                            // the progress-40 check further down, so a set accepted on the very
                            // step that reaches 40 still counts.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料1");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                        // Gu carrying a keep enchantment are moved to the return slots instead of being consumed
                        if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                ? 1 : 0) == 1
                                || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                ? 1 : 0) == 1))) {
                            // Reached when the slot-3 stack has a nonzero level of either
                            // veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Both lookups
                            // use getOrThrow, so both enchantments must be registered. The copy
                            // keeps the stack's data and count and goes to return slot 13; slots
                            // 4–7 map the same way to 14–17. set replaces whatever the return slot
                            // held.
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
                                        ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 3));
                                _sltMenu.getSlots().get(13).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                ? 1 : 0) == 1
                                || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                ? 1 : 0) == 1))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
                                        ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 4));
                                _sltMenu.getSlots().get(14).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                ? 1 : 0) == 1
                                || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                ? 1 : 0) == 1))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
                                        ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 5));
                                _sltMenu.getSlots().get(15).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                ? 1 : 0) == 1
                                || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                ? 1 : 0) == 1))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
                                        ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 6));
                                _sltMenu.getSlots().get(16).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                                ? 1 : 0) == 1
                                || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                ? 1 : 0) == 1))) {
                            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                                ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
                                        ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 7));
                                _sltMenu.getSlots().get(17).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        // The input slots are cleared only after the copies above are made. Items
                        // without either enchantment are consumed, and the enchanted ones survive
                        // only in return slots 13–17.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                            _sltMenu.getSlots().get(0).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(1).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(2).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(3).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(4).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(5).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(6).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(7).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Second mid-refinement addition, accepted between progress 50 and 70
                if (!(getEntityScore("中途加材料2", entity) == 1)) {
                    // Window two matches only while LianGuJinDu is between 50 and 70 inclusive.
                    // Slots 0, 1 and 2 must each hold exactly 64 GUCAIYUANSHI, 192 in all, and
                    // slots 3–7 must be empty. A stack of 63 in any of the three slots fails the
                    // match.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
                            && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                            && getAmountInGUISlot(entity, 0) == 64
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                            && getAmountInGUISlot(entity, 1) == 64
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                            && getAmountInGUISlot(entity, 2) == 64
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 3) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 4) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 5) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 6) == 0
                            && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                            ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 7) == 0))) {
                        {
                            // The score is set before the progress-70 check further down, so a set
                            // accepted on the step that reaches 70 still counts.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("中途加材料2");
                            if (_so == null)
                                _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        }
                        // This window makes no enchantment copies, so all 192 items in slots 0–2
                        // are consumed outright.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu) {
                            _sltMenu.getSlots().get(0).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(1).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(2).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(3).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(4).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(5).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(6).set(ItemStack.EMPTY);
                            _sltMenu.getSlots().get(7).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // Missing the first addition by the end of its window fails the refinement
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
                    // Runs after window one has had its chance in the same call. LianGuJinDu
                    // climbs one step at a time, so it equals 40 on exactly one step of a run. The
                    // damage here is 10 per zhuanshu, so zhuanshu 3 deals 30.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    // Each return slot is handed back as a plain copy that keeps its own count,
                    // and is then cleared before the next slot is read.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                        // Covers return slots 10 through 17 inclusive, the same eight slots that
                        // the keep step and the final outcome use.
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
                        // These three resets end the run. With LianGuJinDu now 0, the check at 70
                        // below cannot fire in the same call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                }
                // Missing the second addition by the end of its window fails the refinement
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
                    // Reached only when progress is 70 and window two was not met. Window one must
                    // already have been met, or the run would have ended at 40. The penalty
                    // matches the one at 40.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("炼制失败"), false);
                    // Returns slots 10–17 just as the progress-40 failure does, one slot at a
                    // time.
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
                        // These resets end the run here too, turning off the GuFang branch and the
                        // lg_ke counting on later calls.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.GuFang = 0;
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
     * Returns 0 without creating anything when the objective does not exist, so a first check
     * before any run reads as "not added". When the objective exists, getOrCreatePlayerScore adds
     * an entry for the entity's scoreboard name if it has none, and that new entry reads 0.
     */
    private static int getEntityScore(String score, Entity _ent) {
        Scoreboard _sc = _ent.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
        return 0;
    }

    /**
     * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
     * 0 for non-players and for any other menu. An empty slot also gives 0, because an empty
     * stack's count is 0. sltid must be a valid index into the menu's slot list.
     */
    private static int getAmountInGUISlot(Entity _ent, int sltid) {
        if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stk = _menu.getSlots().get(sltid).getItem();
            if (stk != null)
                return stk.getCount();
        }
        return 0;
    }

}
