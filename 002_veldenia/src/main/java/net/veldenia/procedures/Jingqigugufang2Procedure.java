/*
 * Checks the open mod menu of a player for one fixed layout of items and, when it matches, uses up
 * the materials and updates the player's progress data. execute reads slots 0 to 8 of the menu. It
 * requires the JINGQIGUGUFANG item in slot 8, exactly one HUANG_LUO_TIAN_NIU_GU in each of slots 0
 * to 2, and nothing in slots 3 to 7. On a match it copies any material stack that carries one of
 * two mod enchantments into the output slot ten places higher, clears slots 0 to 7, resets a
 * scoreboard score, and writes new player variables plus a short effect. getAmountInGUISlot
 * supplies every stack count used in the match test.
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

/**
 * Keeps no state of its own, so every call to execute starts from whatever the menu and the player
 * data hold at that moment.
 */
public class Jingqigugufang2Procedure {
    /**
     * The world argument is used only to look up the two enchantments in its registry, while the
     * scoreboard comes from the entity's own level; a null entity makes the call do nothing.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        // 读取玩家变量（连骨未启用时才允许继续）
        var guVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
        // The procedure goes on only while the player's LianGu flag is false; when the flag is
        // set, nothing in the menu or the player data changes.
        if (guVars.LianGu) return;

        // 当前 GUI 菜单里每个槽位的物品
        ItemStack slot8 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(8).getItem() : ItemStack.EMPTY;

        // Each snapshot falls back to ItemStack.EMPTY when the entity is not a player or the open
        // menu is not a MenuAccessor. In that case slot8 is empty, the item test fails and nothing
        // happens. These stacks are used for the match test and the enchantment checks, but the
        // transfer blocks below read their source slots again. In the match test, an empty slot
        // passes because its item reads as air and getAmountInGUISlot returns 0. A slot 0 holding
        // two of the required item fails, because the count must be exactly 1.
        ItemStack s0 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(0).getItem() : ItemStack.EMPTY;
        ItemStack s1 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(1).getItem() : ItemStack.EMPTY;
        ItemStack s2 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(2).getItem() : ItemStack.EMPTY;
        ItemStack s3 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(3).getItem() : ItemStack.EMPTY;
        ItemStack s4 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(4).getItem() : ItemStack.EMPTY;
        ItemStack s5 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(5).getItem() : ItemStack.EMPTY;
        ItemStack s6 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(6).getItem() : ItemStack.EMPTY;
        ItemStack s7 = (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)
                ? m.getSlots().get(7).getItem() : ItemStack.EMPTY;

        // 触发条件：第 8 格为 JINGQIGUGUFANG，0~2 格各放 1 个黄螺天牛蛊，3~7 格为空
        if (slot8.getItem() == VeldeniaModItems.JINGQIGUGUFANG.get()
                && s0.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() && getAmountInGUISlot(entity, 0) == 1
                && s1.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() && getAmountInGUISlot(entity, 1) == 1
                && s2.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() && getAmountInGUISlot(entity, 2) == 1
                && s3.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
                && s4.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
                && s5.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
                && s6.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
                && s7.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {

            // === 下列小区块：当第 i 个槽位的物品带有“ben_ming_gu / lian_gu_shi_bao_liu”附魔之一时，
            //     将该堆叠（带附魔）的副本放入 GUI 第(10+i)格 ===

            if ((s0.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s0.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // This block runs when the stack in slot 0 has a nonzero level of either
                // enchantment. getOrThrow throws if either key is missing from the world's
                // enchantment registry. The pattern match binds the player and the menu again so
                // the slots can be written.
                if (entity instanceof Player p && p.containerMenu instanceof VeldeniaModMenus.MenuAccessor m) {
                    // The slot is read again through nested checks and copied, so the new stack
                    // does not share state with the stack in slot 0, which is cleared further
                    // down.
                    ItemStack dup = ((entity instanceof Player p2 && p2.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p3 && p3.containerMenu instanceof VeldeniaModMenus.MenuAccessor m3) ? m3.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    // The count comes from the live slot. For slots 0 to 2, the match test has
                    // already fixed this count at 1.
                    dup.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in slot 10 goes back into the player's inventory
                    // before it is overwritten, so it is not lost. For example, if slot 10 holds
                    // stack X and slot 0 holds one enchanted item, X goes to the inventory and
                    // slot 10 ends up with a one-item copy. Once slot 0 is cleared, that item has
                    // in effect moved from slot 0 to slot 10.
                    p.getInventory().placeItemBackInInventory(m.getSlots().get(10).getItem().copy());
                    m.getSlots().get(10).set(dup);
                    // Sends the changed slot to the client straight away, so each transfer is
                    // synced on its own.
                    p.containerMenu.broadcastChanges();
                }
            }

            if ((s1.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s1.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Same transfer for material slot 1. The output slot is always the input slot plus
                // ten, here 11.
                if (entity instanceof Player p4 && p4.containerMenu instanceof VeldeniaModMenus.MenuAccessor m4) {
                    ItemStack dup = ((entity instanceof Player p5 && p5.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p6 && p6.containerMenu instanceof VeldeniaModMenus.MenuAccessor m6) ? m6.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 1));
                    // Any previous content of slot 11 goes back to the inventory first, as with
                    // slot 10 above.
                    p4.getInventory().placeItemBackInInventory(m4.getSlots().get(11).getItem().copy());
                    m4.getSlots().get(11).set(dup);
                    p4.containerMenu.broadcastChanges();
                }
            }

            if ((s2.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s2.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Same transfer for material slot 2 into output slot 12.
                if (entity instanceof Player p7 && p7.containerMenu instanceof VeldeniaModMenus.MenuAccessor m7) {
                    ItemStack dup = ((entity instanceof Player p8 && p8.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p9 && p9.containerMenu instanceof VeldeniaModMenus.MenuAccessor m9) ? m9.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 2));
                    // Slot 12's previous content goes back to the inventory before it is replaced.
                    p7.getInventory().placeItemBackInInventory(m7.getSlots().get(12).getItem().copy());
                    m7.getSlots().get(12).set(dup);
                    p7.containerMenu.broadcastChanges();
                }
            }

            if ((s3.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s3.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Slots 3 to 7 follow the same pattern into outputs 13 to 17, using the s3 to s7
                // snapshots that were taken before any slot changed.
                if (entity instanceof Player p10 && p10.containerMenu instanceof VeldeniaModMenus.MenuAccessor m10) {
                    ItemStack dup = ((entity instanceof Player p11 && p11.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p12 && p12.containerMenu instanceof VeldeniaModMenus.MenuAccessor m12) ? m12.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 3));
                    p10.getInventory().placeItemBackInInventory(m10.getSlots().get(13).getItem().copy());
                    m10.getSlots().get(13).set(dup);
                    p10.containerMenu.broadcastChanges();
                }
            }

            if ((s4.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s4.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Transfer from slot 4 into output slot 14, with the same hand-back of that slot's
                // old content.
                if (entity instanceof Player p13 && p13.containerMenu instanceof VeldeniaModMenus.MenuAccessor m13) {
                    ItemStack dup = ((entity instanceof Player p14 && p14.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p15 && p15.containerMenu instanceof VeldeniaModMenus.MenuAccessor m15) ? m15.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 4));
                    p13.getInventory().placeItemBackInInventory(m13.getSlots().get(14).getItem().copy());
                    m13.getSlots().get(14).set(dup);
                    p13.containerMenu.broadcastChanges();
                }
            }

            if ((s5.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s5.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Transfer from slot 5 into output slot 15.
                if (entity instanceof Player p16 && p16.containerMenu instanceof VeldeniaModMenus.MenuAccessor m16) {
                    ItemStack dup = ((entity instanceof Player p17 && p17.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p18 && p18.containerMenu instanceof VeldeniaModMenus.MenuAccessor m18) ? m18.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 5));
                    p16.getInventory().placeItemBackInInventory(m16.getSlots().get(15).getItem().copy());
                    m16.getSlots().get(15).set(dup);
                    p16.containerMenu.broadcastChanges();
                }
            }

            if ((s6.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s6.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Transfer from slot 6 into output slot 16.
                if (entity instanceof Player p19 && p19.containerMenu instanceof VeldeniaModMenus.MenuAccessor m19) {
                    ItemStack dup = ((entity instanceof Player p20 && p20.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p21 && p21.containerMenu instanceof VeldeniaModMenus.MenuAccessor m21) ? m21.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 6));
                    p19.getInventory().placeItemBackInInventory(m19.getSlots().get(16).getItem().copy());
                    m19.getSlots().get(16).set(dup);
                    p19.containerMenu.broadcastChanges();
                }
            }

            if ((s7.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
                    || (s7.getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
                // Transfer from slot 7 into output slot 17; this is the last output slot the
                // procedure touches.
                if (entity instanceof Player p22 && p22.containerMenu instanceof VeldeniaModMenus.MenuAccessor m22) {
                    ItemStack dup = ((entity instanceof Player p23 && p23.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((entity instanceof Player p24 && p24.containerMenu instanceof VeldeniaModMenus.MenuAccessor m24) ? m24.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    dup.setCount(getAmountInGUISlot(entity, 7));
                    p22.getInventory().placeItemBackInInventory(m22.getSlots().get(17).getItem().copy());
                    m22.getSlots().get(17).set(dup);
                    p22.containerMenu.broadcastChanges();
                }
            }

            // 1) 清空 0~7 的材料槽
            if (entity instanceof Player p25 && p25.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
                // Clearing must come after every transfer block, because each transfer re-reads
                // its source slot; clearing first would give empty copies. Slot 8 and the output
                // slots 10 to 17 are not touched here.
                ma.getSlots().get(0).set(ItemStack.EMPTY);
                ma.getSlots().get(1).set(ItemStack.EMPTY);
                ma.getSlots().get(2).set(ItemStack.EMPTY);
                ma.getSlots().get(3).set(ItemStack.EMPTY);
                ma.getSlots().get(4).set(ItemStack.EMPTY);
                ma.getSlots().get(5).set(ItemStack.EMPTY);
                ma.getSlots().get(6).set(ItemStack.EMPTY);
                ma.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight cleared slots.
                p25.containerMenu.broadcastChanges();
            }

            // 2) 重置“中途加材料”计分板（若无则创建，再设为 0）
            {
                Entity p = entity;
                // The scoreboard is taken from the entity's level rather than from the world
                // argument.
                Scoreboard scoreboard = p.level().getScoreboard();
                Objective objective = scoreboard.getObjective("中途加材料");
                // The objective is created only when it is absent. It uses the dummy criterion and
                // integer display, and the same text serves as its name and its display name, so
                // later runs find it by that name.
                if (objective == null)
                    objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore adds
                // an entry if the player has none, and the value is then set to 0, so repeated
                // runs always leave 0.
                scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(p.getScoreboardName()), objective).set(0);
            }

            // 3) 同步玩家数据：LianGuJinDu=0、lg_ke=0、GuFang=417；并施加 2 tick 的 LGKE 效果（放大等级 1）
            {
                // All three fields are written on the player-variables attachment before the
                // single markSyncDirty call that follows them.
                var v = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                v.LianGuJinDu = 0.0;
                v.lg_ke = 0.0;
                // GuFang receives a fixed value rather than a value derived from the menu
                // contents.
                v.GuFang = 417.0;
                // Called once after all three writes rather than after each field.
                v.markSyncDirty();
                // The effect is added only on the server side, while the variable and scoreboard
                // changes above run on whichever side calls the procedure.
                if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide()) {
                    // The arguments are duration 2 ticks and amplifier 1, which the game shows as
                    // level II. Ambient and visible are both false, so the effect shows no
                    // particles.
                    _livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
                }
            }
        }
    }

    /**
     * Returns the count of the stack at index sltid in the open MenuAccessor menu. It returns 0
     * when the entity is not a player or the open menu is another type, so a caller cannot tell a
     * missing menu from an empty slot.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
            // For an empty slot, getCount gives 0, the same value as the fallback below.
            if (stack != null) return stack.getCount();
        }
        return 0;
    }
}
