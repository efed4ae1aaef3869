/*
 * Checks a fixed recipe laid out in the open menu's slots 0 to 8. When it matches for a player
 * whose LianGu flag is false, it consumes the inputs and resets progress state. The entry point
 * reads every slot through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor, and
 * uses getAmountInGUISlot for counts. Before slots 0 to 7 are cleared, any input stack carrying
 * either of two enchantments is copied into the paired slot 10 to 17, and whatever sat there goes
 * back to the player's inventory. It then zeroes two scoreboard objectives and two player
 * variables, sets GuFang to 263 and applies a short LGKE effect.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields and keeps no state between calls, so every call reads the menu and player data
 * afresh.
 */
public class XuanwuzhongquzhizuoProcedure {
    /**
     * The entity is the player whose open menu is checked; world supplies the registry access used
     * to look up enchantments by key. A non-player, or a player whose open menu is not a
     * MenuAccessor, reads every slot as ItemStack.EMPTY with count 0. Slot 0 then cannot be cod,
     * so the recipe test fails and nothing changes.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Early exit for a null entity, since everything below dereferences it.
        if (entity == null)
            return;
        // The recipe: LianGu must be false and slot 8 must hold XUANWUZHONGQUGUFANG, at any count.
        // Slots 0 to 2 must hold exactly 64 cod, 64 kelp and 64 GUCAIYUANSHI, and slots 3 and 4
        // exactly one YU_LIN_GU and one BEI_JIA_GU. Slots 5 to 7 must be empty, meaning the air
        // item with count 0. Counts are compared with ==, so 63 cod fails, as would any count
        // above 64. All clauses are joined by &&, so the first mismatch skips the rest.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                ? _menu.getSlots().get(8).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUANWUZHONGQUGUFANG.get() && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                        ? _menu.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == Items.COD && getAmountInGUISlot(entity, 0) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(1).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.KELP.asItem() && getAmountInGUISlot(entity, 1) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                        ? _menu.getSlots().get(2).getItem()
                                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                ? _menu.getSlots().get(3).getItem()
                                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get() && getAmountInGUISlot(entity, 3) == 1) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                        ? _menu.getSlots().get(4).getItem()
                                                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get() && getAmountInGUISlot(entity, 4) == 1) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(5).getItem()
                                                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(6).getItem()
                                                                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                                ? _menu.getSlots().get(7).getItem()
                                                                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
            // Slot 0 keeps its stack when it has a nonzero level of veldenia:ben_ming_gu or
            // veldenia:lian_gu_shi_bao_liu, and either one is enough. The first key is looked up
            // on every pass, and the second only when the first level is 0. getOrThrow throws if a
            // key is absent from the enchantment registry, which stops the method before anything
            // is consumed. The ternaries only turn a level into 1 or 0 before the comparison.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1
                                    : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // copy() gives a separate stack, so clearing slot 0 further down does not
                    // empty the stack being moved.
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(0).getItem()
                            : ItemStack.EMPTY).copy();
                    // The copy takes the slot's current count. Slot 0 has just passed the recipe
                    // test, so this is 64.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in output slot 10 goes to the player's inventory
                    // before slot 10 is overwritten, so it is not lost; placeItemBackInInventory
                    // drops what does not fit. Example: slot 0 holds 64 cod with ben_ming_gu at
                    // level 1 and slot 10 holds 5 kelp. The 5 kelp go to the inventory, slot 10
                    // becomes the 64 enchanted cod, and slot 0 is emptied by the clear further
                    // down.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
                    // Sends the changed slots to the client viewing this menu right after each
                    // move.
                    _plr.containerMenu.broadcastChanges();
                }
            // Same keep-and-move step for slot 1, the 64 kelp. Each input slot i pairs with output
            // slot i + 10, here slot 11.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1
                                    : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).copy();
                    // The count read here is 64, as the recipe test required for slot 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    // The old contents of slot 11 go back to the inventory before the copy
                    // replaces them.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 2, the 64 GUCAIYUANSHI, moves to output slot 12 under the same two-enchantment
            // test.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1
                                    : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(2).getItem()
                            : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    // Output slot 12 is emptied into the inventory first, then refilled with the
                    // copy.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 3 holds a single YU_LIN_GU and pairs with output slot 13.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1
                                    : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).copy();
                    // The recipe fixed this count at 1, so the moved stack holds one item.
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    // Slot 13's previous stack returns to the inventory before being replaced.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 4 holds the single BEI_JIA_GU and pairs with output slot 14.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    // Displaces whatever was in slot 14 into the inventory, then stores the copy
                    // there.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 5 pairs with output slot 15 under the same enchantment test.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    // Slot 15's existing stack goes to the inventory first, as for the other
                    // pairs.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 6 pairs with output slot 16.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Slot 7 pairs with output slot 17, the last of the eight pairs.
            if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
                    || (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    // Slot 17's old stack goes to the inventory before the copy is stored.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            // Consumes the inputs: slots 0 to 7 are emptied whether or not their stack was copied,
            // so unenchanted materials are used up. Slot 8 is left as it was. This runs after all
            // eight copy steps, so none of them reads an already cleared slot.
            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight clears.
                _plr.containerMenu.broadcastChanges();
            }
            {
                // The scoreboard comes from the entity's own level, not from the world parameter.
                Scoreboard _sc = entity.level().getScoreboard();
                // Looked up by name and created on first use with the DUMMY criterion, which the
                // game never updates by itself, and integer rendering.
                Objective _so = _sc.getObjective("中途加材料1");
                if (_so == null)
                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name. set(0) resets it and creates
                // the entry if the player had none.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
            }
            {
                // Same lookup-or-create and reset to 0 for the second objective.
                Scoreboard _sc = entity.level().getScoreboard();
                Objective _so = _sc.getObjective("中途加材料2");
                if (_so == null)
                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
            }
            {
                // Each variable write fetches the attached PlayerVariables again and calls
                // markSyncDirty after the change. LianGuJinDu goes back to 0.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.LianGuJinDu = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is also reset to 0.
                _vars.lg_ke = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // GuFang is overwritten with the fixed value 263, whatever it held before.
                _vars.GuFang = 263;
                _vars.markSyncDirty();
            }
            // Runs only on the server: LGKE for 2 ticks at amplifier 1, shown as level II, not
            // ambient and with particles hidden. On the client this step is skipped.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the item count in slot sltid of the player's open MenuAccessor menu. It returns 0
     * for non-players, for other menu types and for an empty slot, since ItemStack.EMPTY has count
     * 0.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // The pattern match both checks the menu type and binds _menu, so the slot read below
        // needs no cast.
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // A null stack falls through to 0, the same result as an empty slot.
            if (stack != null)
                return stack.getCount();
        }
        // Reached for every case without a readable stack, so callers can compare the result with
        // 0 to test for an empty slot.
        return 0;
    }
}
