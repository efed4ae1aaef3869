/*
 * Runs a recipe-like step inside the player's open mod menu. It fires only when the player's
 * LianGu flag is off and the menu holds an exact layout: slot 8 holds the
 * SIZHUANQIANGSHANZAIGU_GU_FANG item, slot 0 one CUNYUAN_GU, slots 1 and 2 one HUPEI_GU each, and
 * slots 3 to 7 are empty. Any input stack carrying the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment is first copied to output slot i + 10, and then slots 0 to 7 are emptied. Two
 * scoreboard objectives and the LianGuJinDu and lg_ke variables are then zeroed, GuFang is set to
 * 598 and a brief LGKE effect is applied. Every slot read goes through the menu's MenuAccessor
 * view, which yields an empty stack or a count of 0 when the entity is not a player with such a
 * menu open.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static code; there is no instance state, so all state lives in the menu slots, the
 * scoreboard and the entity's PLAYER_VARIABLES attachment.
 */
public class SizhuanqiangshanzaiguGuFang1Procedure {
    /**
     * Either performs the whole step or does nothing; there is no partial path once the guard
     * passes. world is used only to reach the enchantment registry, while the scoreboard and
     * variables are taken from the entity itself.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity would fail at the first getData call in the guard, so it is rejected
        // before anything else runs.
        if (entity == null)
            return;
        // The guard is a single short-circuit chain, so the first failing test stops the rest from
        // being read. Each slot test checks both the item and the exact count: for example, two
        // CUNYUAN_GU in slot 0 fail the count == 1 test even though the item matches. Empty slots
        // are matched by their item being air and their count being 0. For a non-player entity or
        // another menu type, the slot 8 lookup yields ItemStack.EMPTY, whose item is air, so the
        // chain fails there.
        if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
                && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQIANGSHANZAIGU_GU_FANG.get())
                && ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUNYUAN_GU.get())
                && getAmountInGUISlot(entity, 0) == 1
                && ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUPEI_GU.get())
                && getAmountInGUISlot(entity, 1) == 1
                && ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUPEI_GU.get())
                && getAmountInGUISlot(entity, 2) == 1
                && ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
                && getAmountInGUISlot(entity, 3) == 0
                && ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
                && getAmountInGUISlot(entity, 4) == 0
                && ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
                && getAmountInGUISlot(entity, 5) == 0
                && ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
                && getAmountInGUISlot(entity, 6) == 0
                && ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
                && getAmountInGUISlot(entity, 7) == 0) {
            // A stack counts as marked when its level in either enchantment is non-zero; the != 0
            // ? 1 : 0 == 1 form is just a boolean test. lookupOrThrow and getOrThrow throw if the
            // enchantment registry or either key is missing, so both enchantments must be
            // registered for this step to run without an exception.
            if ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Output slots are 10 to 17; input slot i always maps to slot i + 10, and the same
                // block repeats below for slots 1 to 7.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                    // Sets the copy's count from the live slot, which after the guard is 1 for
                    // slot 0.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // The output slot's current content is handed back to the player's inventory
                    // before it is overwritten on the next line; reversing these two lines would
                    // lose whatever was already in slot 10.
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(10).getItem().copy());
                    // Only the copy is placed; the input stack itself is left for the clearing
                    // step below.
                    _mem.getSlots().get(10).set(_setstack);
                    // Pushes the changed slots to the client so the screen matches the server-side
                    // menu.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test as above, applied to the HUPEI_GU in slot 1.
            if ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 1 maps to output slot 11.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    // Returns the previous content of slot 11 to the inventory first, for the same
                    // reason as slot 10.
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(11).getItem().copy());
                    _mem.getSlots().get(11).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 2, the second HUPEI_GU.
            if ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 2 maps to output slot 12.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    // The previous content of slot 12 goes back to the inventory before the copy
                    // replaces it.
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(12).getItem().copy());
                    _mem.getSlots().get(12).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 3; the guard required this slot to hold air with a count of 0.
            if ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 3 maps to output slot 13, following the i + 10 rule.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(13).getItem().copy());
                    _mem.getSlots().get(13).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 4, which the guard also required to be empty.
            if ((((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 4 maps to output slot 14.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(14).getItem().copy());
                    _mem.getSlots().get(14).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 5, required empty by the guard.
            if ((((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 5 maps to output slot 15.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(15).getItem().copy());
                    _mem.getSlots().get(15).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 6, required empty by the guard.
            if ((((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 6 maps to output slot 16.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(16).getItem().copy());
                    _mem.getSlots().get(16).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 7, the last input slot, required empty by the guard.
            if ((((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
                    || (((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
                // Slot 7 maps to output slot 17.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                    ItemStack _setstack = (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem0 ? _mem0.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    _player.getInventory().placeItemBackInInventory(_mem.getSlots().get(17).getItem().copy());
                    _mem.getSlots().get(17).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Consumes the inputs. It runs only after all eight copy blocks, so every marked stack
            // has already been duplicated into its output slot.
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
                // Slots 0 to 7 are emptied whether or not they were copied, so unmarked inputs are
                // used up. Slot 8 is not touched and keeps its item.
                _mem.getSlots().get(0).set(ItemStack.EMPTY);
                _mem.getSlots().get(1).set(ItemStack.EMPTY);
                _mem.getSlots().get(2).set(ItemStack.EMPTY);
                _mem.getSlots().get(3).set(ItemStack.EMPTY);
                _mem.getSlots().get(4).set(ItemStack.EMPTY);
                _mem.getSlots().get(5).set(ItemStack.EMPTY);
                _mem.getSlots().get(6).set(ItemStack.EMPTY);
                _mem.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast after all eight sets is enough to sync the cleared slots.
                _player.containerMenu.broadcastChanges();
            }
            {
                // The objective is looked up by this exact name, so the string must stay identical
                // wherever else it is read.
                String _objName = "中途加材料1";
                Scoreboard _sc = entity.level().getScoreboard();
                Objective _so = _sc.getObjective(_objName);
                // Creates the objective on first use as a DUMMY objective with integer rendering,
                // using the name as its display text. DUMMY scores change only when code like this
                // writes them.
                if (_so == null)
                    _so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, (Component.literal((_objName))), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name rather than the entity
                // object, and getOrCreatePlayerScore adds the entry if it is missing, so this
                // always ends at 0.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity.getScoreboardName())), _so).set(0);
            }
            {
                // The concatenation with an empty string leaves the name unchanged, so this
                // behaves like the block above for the second objective.
                String _objName = ("" + (("中途加材料2")));
                Scoreboard _sc = entity.level().getScoreboard();
                Objective _so = _sc.getObjective(_objName);
                // Created with the same settings as the first objective if it does not exist yet.
                if (_so == null)
                    _so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, (Component.literal((_objName))), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // Resets the entity's score in the second objective to 0.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity.getScoreboardName())), _so).set(0);
            }
            {
                // Each variable write fetches the same attachment, changes one field and calls
                // markSyncDirty before the next block runs.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu is reset to 0 on every successful run.
                _vars.LianGuJinDu = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is reset to 0 as well.
                _vars.lg_ke = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // GuFang receives the fixed value 598; nothing in this step reads it back.
                _vars.GuFang = 598;
                _vars.markSyncDirty();
            }
            // Effects are added only on the server side. The arguments are a duration of 2 ticks,
            // amplifier 1 (level II), not ambient, and particles hidden.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack size in menu slot sltid, or 0 when the entity is not a player or the open
     * menu is not a MenuAccessor. The execute guard uses it to demand exact counts, and each copy
     * block uses it to size its copy.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
	// The same pattern match the guard uses, so both sides agree on which menus count.
	if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
		// An index outside the menu's slot list makes get throw, so sltid must be a valid slot
		// index for the open menu.
		ItemStack stack = _mem.getSlots().get(sltid).getItem();
		// The null check lets a missing stack fall through to 0 instead of failing on getCount.
		if (stack != null)
			return stack.getCount();
	}
	// Both fallbacks end here, so an absent menu reads as an empty slot; the guard's == 0 tests on
	// slots 3 to 7 would pass in that case, but the item tests still fail first.
	return 0;
}
}
