/*
 * Checks the player's open menu for one fixed recipe layout and, on a match, clears the
 * ingredients and resets several player fields. execute reads slots 0-8 through the MenuAccessor
 * view of the player's current container. Any ingredient that carries either of two named
 * enchantments is copied into the slot ten places higher, and then slots 0-7 are emptied. After
 * that the entity's score in a scoreboard objective is zeroed, fields in its PLAYER_VARIABLES
 * attachment are reset and, on the server only, a two-tick effect is applied. The menu must expose
 * at least 18 slots, because List.get is called with indexes up to 17.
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
 * Holds no state; all work happens in the static execute call and its slot-count helper.
 */
public class Sanzhuanyulinggu1Procedure {
    /**
     * Runs the whole match-and-clear sequence in one call. Nothing changes unless every clause of
     * the first test holds, so a partial or wrong layout leaves the menu, scoreboard and player
     * data untouched.
     */
    public static void execute(
            LevelAccessor world,
            Entity entity
    ) {
        // A null entity ends the call before any attachment or menu access.
        if (entity == null)
            return;
        // Recipe in slot 8, exactly one YU_LING_GU_2 in each of slots 0-2, slots 3-7 empty
        if (
                !entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
                        && ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.SANZHUANYULINGGUGUFANG.get())
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.YU_LING_GU_2.get())
                        && getAmountInGUISlot(entity, 0) == 1)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.YU_LING_GU_2.get())
                        && getAmountInGUISlot(entity, 1) == 1)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.YU_LING_GU_2.get())
                        && getAmountInGUISlot(entity, 2) == 1)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem()
                        == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()
                        == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()
                        == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()
                        == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
                        && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()
                        == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)
        ) {
            // Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to slots 10-17
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                // Slot 0's kept copy goes to slot 10, and the same pattern maps slot i to slot 10
                // + i up to slot 7 into 17. The enclosing test counts a nonzero level of either
                // enchantment as a match. The registry lookups there throw if either key is not
                // registered, so both enchantments must exist once the recipe test passes.
                if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                    // Copying keeps the new slot 10 stack separate from the slot 0 stack that is
                    // cleared further down.
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    // The count comes from the helper and equals the source stack's size. For
                    // slots 0-2 the recipe test fixed that at 1, so one enchanted gu in slot 0
                    // yields a one-item stack in slot 10.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever slot 10 already held is handed back to the player's inventory
                    // before the set below overwrites it, so an earlier saved item is returned
                    // rather than replaced.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
                    menu.getSlots().get(10).set(_setstack);
                    // Pushes the changed slots to the client at once instead of waiting for the
                    // next regular sync.
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 1; a match sends a copy to slot 11.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                // Example: slot 1 holds one YU_LING_GU_2 with ben_ming_gu at level 1. Slot 11's
                // old stack goes to the inventory, slot 11 receives that one gu, and slot 1 itself
                // is emptied later in the clear step.
                if (entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    player1.getInventory().placeItemBackInInventory(menu1.getSlots().get(11).getItem().copy());
                    menu1.getSlots().get(11).set(_setstack);
                    player1.containerMenu.broadcastChanges();
                }
            }
            // Slot 2 follows the same rule and maps to slot 12.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    // The count is taken from the live slot before any clearing, so it still
                    // reflects what slot 2 held on entry.
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    player2.getInventory().placeItemBackInInventory(menu2.getSlots().get(12).getItem().copy());
                    menu2.getSlots().get(12).set(_setstack);
                    player2.containerMenu.broadcastChanges();
                }
            }
            // Slots 3 to 7 follow the same rule, mapping to slots 13 through 17 in turn.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    player3.getInventory().placeItemBackInInventory(menu3.getSlots().get(13).getItem().copy());
                    menu3.getSlots().get(13).set(_setstack);
                    player3.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player4 && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    player4.getInventory().placeItemBackInInventory(menu4.getSlots().get(14).getItem().copy());
                    menu4.getSlots().get(14).set(_setstack);
                    player4.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    player5.getInventory().placeItemBackInInventory(menu5.getSlots().get(15).getItem().copy());
                    menu5.getSlots().get(15).set(_setstack);
                    player5.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    player6.getInventory().placeItemBackInInventory(menu6.getSlots().get(16).getItem().copy());
                    menu6.getSlots().get(16).set(_setstack);
                    player6.containerMenu.broadcastChanges();
                }
            }
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                    != 0) ? 1 : 0) == 1
                    || (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                    != 0) ? 1 : 0) == 1
            ) {
                if (entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7) {
                    ItemStack _setstack = (entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8 ? menu8.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    player7.getInventory().placeItemBackInInventory(menu7.getSlots().get(17).getItem().copy());
                    menu7.getSlots().get(17).set(_setstack);
                    player7.containerMenu.broadcastChanges();
                }
            }
            // The eight input slots are cleared only after every copy block above has read them.
            // Clearing first would leave no enchanted stacks to keep. Slot 8, which holds the
            // recipe item, is not touched, and slots 10-17 keep whatever was saved into them.
            if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
                menu.getSlots().get(0).set(ItemStack.EMPTY);
                menu.getSlots().get(1).set(ItemStack.EMPTY);
                menu.getSlots().get(2).set(ItemStack.EMPTY);
                menu.getSlots().get(3).set(ItemStack.EMPTY);
                menu.getSlots().get(4).set(ItemStack.EMPTY);
                menu.getSlots().get(5).set(ItemStack.EMPTY);
                menu.getSlots().get(6).set(ItemStack.EMPTY);
                menu.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast after all eight sets sends the cleared slots to the client
                // together.
                player.containerMenu.broadcastChanges();
            }
            Entity ent = entity;
            {
                // The score lives on the level's scoreboard and is keyed by the entity's
                // scoreboard name through a name-only holder, not by the entity object.
                Scoreboard scoreboard = ent.level().getScoreboard();
                Objective objective = scoreboard.getObjective("中途加材料");
                // The objective is created on first use with dummy criteria, so only commands or
                // code change its values; later calls find and reuse it.
                if (objective == null) {
                    objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                }
                // Sets this entity's score in the objective to 0 whether or not an entry existed,
                // since getOrCreatePlayerScore adds a missing one.
                scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
            }

            // This is the same attachment whose LianGu flag gated the recipe test; this method
            // reads that flag but never sets it.
            var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // LianGuJinDu and lg_ke both start again from zero on each successful match.
            vars.LianGuJinDu = 0;
            vars.lg_ke = 0;
            // GuFang is set to the fixed value 315 by every successful match.
            vars.GuFang = 315;
            // Called once after all three field writes, so one flag covers every change made to
            // the attachment here.
            vars.markSyncDirty();
            // The effect is added only on the logical server. On the client side this step is
            // skipped, while the slot, scoreboard and attachment changes above still run.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                // Lasts 2 ticks at amplifier 1 and is neither ambient nor shown with particles, so
                // it runs out almost as soon as it is applied.
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
            }
        }
    }

    /**
     * Returns the stack size in the given slot of the player's open MenuAccessor menu, or 0 for a
     * non-player or a menu of another type. An index beyond the menu's slot list throws from
     * List.get rather than returning 0.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // The null test only skips a null slot item. An empty stack passes it and reports its own
        // count, which the recipe test combines with the item check on slots 3-7.
        return (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                && menuAccessor.getSlots().get(sltid).getItem() != null)
                ? menuAccessor.getSlots().get(sltid).getItem().getCount()
                : 0;
    }
}
