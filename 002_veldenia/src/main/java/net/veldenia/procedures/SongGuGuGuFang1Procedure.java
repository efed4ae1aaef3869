/*
 * Checks one arrangement of items in a player's open menu and, when it matches, consumes the
 * arranged items and restarts a progress state. The recipe item must sit in slot 8, slots 0 to 2
 * must each hold exactly one JINRENHUGUGU, and slots 3 to 7 must be empty, all while the player's
 * LianGu flag is false. On a match, any of slots 0 to 7 that carries either of two named
 * enchantments is copied into the slot ten places higher. Slots 0 to 7 are then cleared, two
 * scoreboard scores are zeroed, three player variables are reset and a short effect is applied.
 * Every slot read goes through the player's current containerMenu cast to MenuAccessor, and
 * getAmountInGUISlot supplies the stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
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
 * Holds a single static entry point and no fields, so each call re-reads the menu and the player
 * data from scratch.
 */
public class SongGuGuGuFang1Procedure {
    /**
     * The level is passed in so that the enchantment registry can be looked up. Menu, scoreboard
     * and variable writes are not guarded by side; only adding the effect checks that the level is
     * not client-side.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any attachment data is read.
        if (entity == null)
            return;

        // 每个条件都以前一个条件成立为前提，依次短路判断
        boolean lianGuCondition = !entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu;
        // 检查槽位 8 是否为该蛊方
        boolean songGuGuCondition = lianGuCondition && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                ? ma.getSlots().get(8).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONG_GU_GU_GU_FANG.get();
        
        // Each material test needs both the item type and a count of exactly 1. A stack of two
        // JINRENHUGUGU in slot 0 makes this flag false and, through the chain, every later flag
        // false too.
        boolean materialCondition_1 = songGuGuCondition && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINRENHUGUGU.get()
                && getAmountInGUISlot(entity, 0) == 1;
        // Slots 1 and 2 repeat the same one-item rule, so the recipe needs three separate single
        // items rather than one stack of three.
        boolean materialCondition_2 = materialCondition_1 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINRENHUGUGU.get()
                && getAmountInGUISlot(entity, 1) == 1;
        boolean materialCondition_3 = materialCondition_2 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINRENHUGUGU.get()
                && getAmountInGUISlot(entity, 2) == 1;
        // An empty slot is recognised by its item being air and its count being 0. A non-player
        // entity never reaches this far, because the slot 8 test already failed for the empty
        // stack it is given.
        boolean emptyCondition_nums3 = materialCondition_3 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 3) == 0;
        boolean emptyCondition_nums4 = emptyCondition_nums3 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 4) == 0;
        boolean emptyCondition_nums5 = emptyCondition_nums4 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 5) == 0;
        boolean emptyCondition_nums6 = emptyCondition_nums5 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 6) == 0;
        // Each flag includes the one before it, so a new requirement has to be chained onto this
        // flag and also added to the final test below.
        boolean emptyCondition_nums7 = emptyCondition_nums6 && (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 7) == 0;

        // Nothing changes unless every requirement holds. A failed check returns with the menu
        // untouched and gives the player no message.
        if (lianGuCondition && songGuGuCondition && materialCondition_1 && materialCondition_2 && materialCondition_3
                && emptyCondition_nums3 && emptyCondition_nums4 && emptyCondition_nums5 && emptyCondition_nums6
                && emptyCondition_nums7) {
            // 带有本命蛊或炼蛊时保留附魔的材料，复制到对应的 10-17 槽位
            // 条件1
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                // Reached only when slot 0's stack has a nonzero level of either enchantment.
                // getOrThrow throws if either key is missing from the world's enchantment
                // registry, so the whole call fails in that case. The pattern test binds _player
                // and _ma for the writes below.
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    // The copy is read from slot 0 before the clearing step further down. Copying
                    // must stay ahead of that step; if the order were reversed, only empty stacks
                    // would be copied.
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(0).getItem()
                            : ItemStack.EMPTY).copy();
                    // Given the entry checks, the count read back here equals the copy's own
                    // count, which is 1 for slots 0 to 2.
                    new_obj.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in slot 10 is first handed to the player's inventory,
                    // so overwriting the slot does not lose it; placeItemBackInInventory drops
                    // anything the inventory cannot take. Example: slot 10 holds 3 of some item
                    // and slot 0 holds one enchanted JINRENHUGUGU. The 3 go to the inventory, and
                    // slot 10 then holds the single copy.
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
                    // Slot.set replaces the content outright, and the target index is always the
                    // source index plus 10.
                    _ma.getSlots().get(10).set(new_obj);
                    // The menu is broadcast after each single copy, not once at the end, so the
                    // client sees every moved slot.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // 条件2
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                // The same rule applies to slot 1, with slot 11 as the target; each block is a
                // separate if, so several slots can be copied in one call.
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 1));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
                    // Slot 11 takes the copy only after its previous content has gone back to the
                    // inventory on the line above.
                    _ma.getSlots().get(11).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // The same rule applies to slot 2, with slot 12 as the target. The blocks that follow
            // apply it to slots 3 to 7, with slots 13 to 17 as targets.
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(2).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 2));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
                    _ma.getSlots().get(12).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 3));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
                    _ma.getSlots().get(13).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 4));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
                    _ma.getSlots().get(14).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 5));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
                    _ma.getSlots().get(15).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 6));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
                    _ma.getSlots().get(16).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
                            : 0) == 1
                    || (((entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
                                                    : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                    ItemStack new_obj = (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma
                            ? ma.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).copy();
                    new_obj.setCount(getAmountInGUISlot(entity, 7));
                    _player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
                    _ma.getSlots().get(17).set(new_obj);
                    _player.containerMenu.broadcastChanges();
                }
            }

            // 清空炼蛊页面材料槽位 0-7
            if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
                // Slot 8 is left alone, so the recipe item stays in place. All eight material
                // slots are emptied whether or not they were copied.
                _ma.getSlots().get(0).set(ItemStack.EMPTY);
                _ma.getSlots().get(1).set(ItemStack.EMPTY);
                _ma.getSlots().get(2).set(ItemStack.EMPTY);
                _ma.getSlots().get(3).set(ItemStack.EMPTY);
                _ma.getSlots().get(4).set(ItemStack.EMPTY);
                _ma.getSlots().get(5).set(ItemStack.EMPTY);
                _ma.getSlots().get(6).set(ItemStack.EMPTY);
                _ma.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast after all eight writes pushes the cleared slots to the client.
                _player.containerMenu.broadcastChanges();
            }

            // 重置中途加材料计分
            {
                // The level's scoreboard is shared, and the score is keyed by the entity's
                // scoreboard name. Only that name's entry in the objective is reset; other holders
                // keep their scores.
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                Objective _obj = _sc.getObjective("中途加材料1");
                // The objective is created on first use with the dummy criterion, integer
                // rendering, display auto-update on and no number format. This ensures the score
                // write below always has an objective.
                if (_obj == null) {
                    // 如果计分板不存在，则创建它
                    _obj = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
                            Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                }
                // 将指定玩家的分数设置为0
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
            }
            {
                // This block resets the second objective the same way. Both resets run on every
                // successful call, whatever their previous values were.
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                Objective _obj = _sc.getObjective("中途加材料2");
                if (_obj == null) {
                    // 如果计分板不存在，则创建它
                    _obj = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
                            Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                }
                // 将指定玩家的分数设置为0
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
            }
            // The attachment object is fetched once and its three fields are written in place. The
            // same LianGuJinDu, lg_ke and GuFang values, including 372, are set every time.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // 炼蛊进度为0
            _vars.LianGuJinDu = 0;
            // 科加成
            _vars.lg_ke = 0;
            // 当前转化到的蛊方ID
            _vars.GuFang = 372;
            // Placed after the three field writes, so all of them are set before the variables are
            // marked.
            _vars.markSyncDirty();
            // Runs on the server only. The effect lasts 2 ticks at amplifier 1 (level II), with
            // the ambient and visible flags both false.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack count in the given menu slot. It returns 0 when the entity is not a
     * player, when the open menu is not a MenuAccessor, or when the slot gives null. An empty
     * stack also counts as 0, which the empty-slot tests rely on.
     */
    private static int getAmountInGUISlot(Entity entity, int slotid) {
        if (entity instanceof Player p && p.containerMenu instanceof MenuAccessor ma) {
            ItemStack s = ma.getSlots().get(slotid).getItem();
            // A null stack falls through to the 0 below, so it is treated like an empty slot.
            if (s != null)
                return s.getCount();
        }
        return 0;
    }
}
