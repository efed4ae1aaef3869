/*
 * Commits one crafting step in a custom menu when the slots hold an exact set of items. A single
 * execute call reads the open menu's slots and checks the layout: slot 8 holds the recipe item,
 * slots 0 to 3 hold one each of four set items, and slots 4 to 7 are empty. Enchanted inputs are
 * copied into the output slot ten places higher, and only then are the input slots cleared, so the
 * copying must come first. The same call zeroes two per-player scoreboard values and rewrites
 * three fields of the player's attached variables, which are then marked for sync.
 * getAmountInGUISlot supplies the stack counts and yields 0 whenever the entity is not a player
 * with this kind of menu open.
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
 * Checks a fixed arrangement of items in the player's open menu and, when it matches, copies
 * enchanted inputs to slots 10 to 17, empties slots 0 to 7, and resets two scoreboard counters and
 * several player variables.
 */
public class Pokongugufang1Procedure {
	/**
	 * The world is needed only for its enchantment registry, and the entity is the one whose open
	 * menu is read; everything the call does is a side effect on that menu, the scoreboard and the
	 * player's data.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any attached data or menu is touched.
		if (entity == null)
			return;
		// Every condition must hold: LianGu is false; slot 8 holds POKONGUGUFANG (its count is not
		// checked); slots 0 to 3 hold DUNYUGU, CHIKONGGU, SANZHUANYUMAOGU and ERZHUANYUMAOGU with
		// a count of exactly 1; and slots 4 to 7 hold the air item with count 0. For example, two
		// DUNYUGU in slot 0 give a count of 2 and the whole step is skipped. For a non-player the
		// slot reads give ItemStack.EMPTY, which fails the slot 8 check.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.POKONGUGUFANG.get())
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DUNYUGU.get()) && (getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHIKONGGU.get())
				&& (getAmountInGUISlot(entity, 1) == 1) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get())
				&& (getAmountInGUISlot(entity, 2) == 1) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get())
				&& (getAmountInGUISlot(entity, 3) == 1) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 4) == 0) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 5) == 0) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 6) == 0) && (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 7) == 0)) {
			// Each of the eight blocks that follow treats one input slot i the same way. The stack
			// qualifies when it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. Both lookups use lookupOrThrow and getOrThrow, so an
			// enchantment missing from the registry throws instead of counting as level 0.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// The menu type is checked again here to bind player and menu for the writes
				// below.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// Copying keeps the stack written to slot 10 separate from the one in slot 0,
					// so a later change to one slot's stack does not carry into the other.
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the input slot, which the gate fixed at 1, so the
					// output is a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The stack already in slot 10 is handed back to the player's inventory before
					// it is overwritten. For example, a stack of 3 there goes to the inventory,
					// and slot 10 then holds the 1-item copy.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slots to the client that is viewing the
					// menu.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same as slot 0, but reads slot 1 and writes slot 11.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any earlier contents of slot 11 return to the inventory before the copy
					// replaces them.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12 under the same enchantment test.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's previous stack is returned before it is overwritten.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's previous stack goes back to the inventory first.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14; the output index is always the input index plus 10.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight pairs.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight copies, because each copy reads its input slot.
			// Slot 8 is not cleared, so the recipe item stays in place.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				player.containerMenu.broadcastChanges();
			}
			Entity ent = entity;
			Scoreboard scoreboard = ent.level().getScoreboard();
			// The objective is found by name and, on first use, created as a dummy criterion shown
			// as an integer, so the reset works even where it was never defined.
			Objective objective = scoreboard.getObjective("中途加材料1");
			if (objective == null) {
				objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name and is set to 0 whatever it held
			// before.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
			Entity ent2 = entity;
			Scoreboard scoreboard2 = ent2.level().getScoreboard();
			// The second objective follows the same find-or-create pattern under its own name.
			Objective objective2 = scoreboard2.getObjective("中途加材料2");
			if (objective2 == null) {
				objective2 = scoreboard2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// This score is also zeroed for the same scoreboard name.
			scoreboard2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent2.getScoreboardName()), objective2).set(0);
			{
				// Each field is written on the entity's attached PlayerVariables, and
				// markSyncDirty flags the object so the new value is synced. Here LianGuJinDu is
				// reset to 0.0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 as well.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 477.0, whatever it held before.
				_vars.GuFang = 477.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor. It
	 * returns 0 when the entity is not a player or the open menu is of another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A null stack also falls through to the final return of 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
