/*
 * Runs a craft action on the player's open menu. It acts when the LianGu flag in the player's
 * attached variables is false and the recipe check passes: the recipe item is in slot 8, slots 0
 * to 2 each hold exactly one of end crystal, ender eye and ender pearl, and slots 3 to 7 are
 * empty. Each input carrying either of two mod enchantments is then copied into the slot ten
 * higher, slots 0 to 7 are cleared, a scoreboard score and three player variables are reset, and a
 * brief mob effect is applied. Every slot read goes through the MenuAccessor view of the player's
 * containerMenu, with counts taken from getAmountInGUISlot. The copies must run before the
 * clearing because they read the inputs.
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
 * Handles the craft action of a menu whose slots 0 to 17 are reached through
 * VeldeniaModMenus.MenuAccessor. Slot 8 holds the recipe item, slots 0 to 7 the inputs, and slots
 * 10 to 17 receive the enchanted inputs.
 */
public class MoDiGuZhiZuoProcedure {
    /**
     * world supplies the registry used to look up both enchantments, and entity supplies the open
     * menu and the attached variables. When the recipe does not match, the method returns without
     * touching any slot, score or variable. A non-player entity fails the slot 8 test, because
     * every slot read falls back to an empty stack, whose item is never the recipe item.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns at once, before any attachment or menu access.
        if (entity == null)
            return;
        // The flag is read once here and not checked again later in the method. The recipe test
        // below needs exact counts: for example, two ender pearls stacked in slot 2 give
        // getAmountInGUISlot(entity, 2) == 2, which fails the == 1 test, so nothing is copied,
        // cleared or reset.
        if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
            // 配方：槽8放古方，槽0~2各放一个指定材料，槽3~7必须为空
            if ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.MO_DI_GU_GU_FANG.get()
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Items.END_CRYSTAL
                            && getAmountInGUISlot(entity, 0) == 1)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Items.ENDER_EYE
                            && getAmountInGUISlot(entity, 1) == 1)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Items.ENDER_PEARL
                            && getAmountInGUISlot(entity, 2) == 1)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 3) == 0)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 4) == 0)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 5) == 0)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 6) == 0)
                    && ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                            && getAmountInGUISlot(entity, 7) == 0)) {
                // 带指定附魔的材料复制到对应的槽10~17
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    // This runs before slots 0 to 7 are cleared further down. Moving the clearing
                    // above these copies would make them read empty stacks.
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    // The copy already carries the source count. Setting it from
                    // getAmountInGUISlot keeps the output equal to what slot 0 holds, and the
                    // recipe check has fixed that count at 1. For example, one end crystal
                    // enchanted with either key gives a one-item stack in slot 10.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever slot 10 held before is handed to the player's inventory before the
                    // next line overwrites it, so repeated crafts do not discard earlier outputs.
                    // An empty slot hands back an empty stack.
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                    // Input slot n pairs with output slot n + 10, and the blocks below keep that
                    // pairing up to slot 7 and slot 17.
                    _menu.getSlots().get(10).set(_setstack);
                    // Syncs the changed output slot to the client right after each copy,
                    // separately from the sync that follows the clearing.
                    _player.containerMenu.broadcastChanges();
                }
                // An input qualifies when either enchantment level is nonzero. Both keys are
                // resolved with lookupOrThrow and getOrThrow, so a key missing from the registry
                // throws instead of reading as level 0.
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    // Slot 1 is still unchanged at this point, so the copy matches the stack just
                    // tested.
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                    _menu.getSlots().get(11).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                // Slot 2, the ender pearl, goes to slot 12 under the same two-enchantment test.
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                    _menu.getSlots().get(12).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                // Slots 3 to 7 use the same form, each paired with the slot ten higher.
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                    _menu.getSlots().get(13).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                    _menu.getSlots().get(14).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                    _menu.getSlots().get(15).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                    _menu.getSlots().get(16).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                if ((((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                        .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plrSlotMenu ? (_plrSlotMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrSlotMenu.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                    _menu.getSlots().get(17).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
                // Consumes the inputs by clearing slots 0 to 7. The recipe item in slot
                // 8 is not cleared here. Slots 10 to 17 keep whatever was copied above.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    // Clearing does not depend on whether any input was copied, so unenchanted
                    // inputs are consumed and their output slots are left as they were. Slot 9 is
                    // neither read nor written anywhere in this method.
                    _menu.getSlots().get(0).set(ItemStack.EMPTY);
                    _menu.getSlots().get(1).set(ItemStack.EMPTY);
                    _menu.getSlots().get(2).set(ItemStack.EMPTY);
                    _menu.getSlots().get(3).set(ItemStack.EMPTY);
                    _menu.getSlots().get(4).set(ItemStack.EMPTY);
                    _menu.getSlots().get(5).set(ItemStack.EMPTY);
                    _menu.getSlots().get(6).set(ItemStack.EMPTY);
                    _menu.getSlots().get(7).set(ItemStack.EMPTY);
                    // A single sync after all eight clears sends them to the client together.
                    _player.containerMenu.broadcastChanges();
                }
                {
                    Entity _ent = entity;
                    // The scoreboard is taken from the level of the entity itself, not from the
                    // world parameter.
                    Scoreboard _sc = _ent.level().getScoreboard();
                    // The objective is looked up by name and created below only when it is absent,
                    // so later runs reuse the same objective.
                    Objective _so = _sc.getObjective("中途加材料");
                    if (_so == null)
                        _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    // The score is keyed by the entity's scoreboard name through
                    // ScoreHolder.forNameOnly. It is set to 0 whether it already existed or was
                    // just created by getOrCreatePlayerScore.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                }
                {
                    // Each reset block fetches the player's attachment again and calls
                    // markSyncDirty after its write, so every changed field is flagged for
                    // syncing.
                    VeldeniaModVariables.PlayerVariables _value = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
                    _value.LianGuJinDu = 0;
                    _value.markSyncDirty();
                }
                {
                    VeldeniaModVariables.PlayerVariables _value = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
                    _value.lg_ke = 0;
                    _value.markSyncDirty();
                }
                {
                    VeldeniaModVariables.PlayerVariables _value = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
                    // GuFang is set to the fixed value 68, while the two fields above are reset to
                    // 0.
                    _value.GuFang = 68;
                    _value.markSyncDirty();
                }
                // The effect is added only when the level is not client-side. The arguments are a
                // duration of 2 ticks, amplifier 1, not ambient, and visible false, which hides
                // its particles.
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
            }
        }
    }

    /**
     * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
     * player or the open menu is not a MenuAccessor, so in those cases every slot reads as empty.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            // sltid must be a valid index into getSlots(). The list's get throws for an index
            // outside it.
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // An empty slot yields a non-null empty stack, whose getCount is 0. The recipe check
            // pairs that 0 with its air test for slots 3 to 7.
            if (stack != null)
                return stack.getCount();
        }
        // Reached when the entity is not a player, the menu is not a MenuAccessor, or the slot's
        // stack is null.
        return 0;
    }
}
