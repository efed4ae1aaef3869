/*
 * Consumes one fixed recipe from the player's open custom menu. When the player's LianGu flag is
 * false, slot 8 holds SHI_BI_GU_GU_FANG, slots 0 and 2 each hold exactly 15 SHIKEJUN, slot 1 holds
 * exactly 1 ZHIFANGGU and slots 3 to 7 are empty, execute copies ingredients that carry either
 * enchantment into output slots 10 to 17. It then empties slots 0 to 7 and resets a scoreboard
 * score and three player variables. Slot reads only reach the menu when the entity is a Player
 * whose menu implements VeldeniaModMenus.MenuAccessor; otherwise they yield ItemStack.EMPTY, or 0
 * from getAmountInGUISlot. Either fallback makes the gate fail.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; every call reads the current menu and the player data fresh, so repeated calls
 * are independent except through what earlier calls changed in the slots and variables.
 */
public class ShiBiGuGuFang2Procedure {
	/**
	 * Does nothing unless the whole recipe check passes, so it can be called freely, for example
	 * on every slot change, without side effects on a non-matching layout.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any of the entity.getData or instanceof work below.
		if (entity == null)
			return;
		// Every term must hold. Item identity is compared with == on the Item instance, and counts
		// must match exactly, so 16 SHIKEJUN in slot 0 fails just as 14 does. If the entity is not
		// a player with a MenuAccessor menu, each ternary yields ItemStack.EMPTY, whose item is
		// air rather than SHI_BI_GU_GU_FANG, so the first slot test already fails. For slots 3 to
		// 7, both the air item and a count of 0 are required.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plrCldGFCldSpc1 && _plrCldGFCldSpc1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc1 ? _mcGFCldSpc1.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_BI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldGFCldSpc2 && _plrCldGFCldSpc2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc2 ? _mcGFCldSpc2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.SHIKEJUN.get()).asItem()) && (getAmountInGUISlot(entity, 0) == 15)
				&& (((entity instanceof Player _plrCldGFCldSpc3 && _plrCldGFCldSpc3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc3 ? _mcGFCldSpc3.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZHIFANGGU.get()) && (getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldGFCldSpc4 && _plrCldGFCldSpc4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc4 ? _mcGFCldSpc4.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.SHIKEJUN.get()).asItem())
				&& (getAmountInGUISlot(entity, 2) == 15) && (((entity instanceof Player _plrCldGFCldSpc5 && _plrCldGFCldSpc5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc5 ? _mcGFCldSpc5.getSlots().get(3).getItem() : ItemStack.EMPTY))
				.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 3) == 0) && (((entity instanceof Player _plrCldGFCldSpc6 && _plrCldGFCldSpc6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc6 ? _mcGFCldSpc6.getSlots().get(4).getItem() : ItemStack.EMPTY))
				.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 4) == 0) && (((entity instanceof Player _plrCldGFCldSpc7 && _plrCldGFCldSpc7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc7 ? _mcGFCldSpc7.getSlots().get(5).getItem() : ItemStack.EMPTY))
				.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 5) == 0) && (((entity instanceof Player _plrCldGFCldSpc8 && _plrCldGFCldSpc8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc8 ? _mcGFCldSpc8.getSlots().get(6).getItem() : ItemStack.EMPTY))
				.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 6) == 0) && (((entity instanceof Player _plrCldGFCldSpc9 && _plrCldGFCldSpc9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc9 ? _mcGFCldSpc9.getSlots().get(7).getItem() : ItemStack.EMPTY))
				.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying either enchantment are returned to the matching output slot (10-17)
			if (((((((entity instanceof Player _plrCldGFCldSpc10 && _plrCldGFCldSpc10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc10 ? _mcGFCldSpc10.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc11 && _plrCldGFCldSpc11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc11 ? _mcGFCldSpc11.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				// The copy is taken before slots 0 to 7 are cleared further down. Clearing first
				// would leave only an empty stack to move, and the enchanted ingredient would be
				// lost.
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc12 && _plrCldGFCldSpc12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc12 ? _mcGFCldSpc12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// Count comes from getAmountInGUISlot for the same slot, so a slot 0 stack of 15
				// SHIKEJUN with ben_ming_gu at level 1 lands in slot 10 as 15 items.
				_setstackVar.setCount(getAmountInGUISlot(entity, 0));
				// Whatever sat in output slot 10 is handed to the player's inventory before the
				// slot is overwritten. Without this, a leftover stack of, say, 3 items there would
				// be destroyed by the set below.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(10).getItem().copy());
				// Overwrites the slot outright rather than merging, which is why the previous
				// contents were moved out first.
				mc.getSlots().get(10).set(_setstackVar);
				// Pushes the changed slot to the client so the output shows up without waiting for
				// another menu update.
				_plr.containerMenu.broadcastChanges();
			}
			// Same pattern for ingredient slot 1 into output slot 11. The enchantment lookups use
			// getOrThrow, so an enchantment id missing from the registry throws here instead of
			// reading as level 0.
			if ((((
					(((entity instanceof Player _plrCldGFCldSpc13 && _plrCldGFCldSpc13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc13 ? _mcGFCldSpc13.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc14 && _plrCldGFCldSpc14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc14 ? _mcGFCldSpc14.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				// Copied before the clearing step below for the same reason as the slot 0 branch.
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc15 && _plrCldGFCldSpc15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc15 ? _mcGFCldSpc15.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstackVar.setCount(getAmountInGUISlot(entity, 1));
				// Previous contents of slot 11 go to the player's inventory before the overwrite.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(11).getItem().copy());
				mc.getSlots().get(11).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 2 maps to output slot 12. The input-to-output offset is always 10.
			if (((((((entity instanceof Player _plrCldGFCldSpc16 && _plrCldGFCldSpc16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc16 ? _mcGFCldSpc16.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc17 && _plrCldGFCldSpc17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc17 ? _mcGFCldSpc17.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				// Taken from slot 2, which the gate required to hold 15 SHIKEJUN.
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc18 && _plrCldGFCldSpc18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc18 ? _mcGFCldSpc18.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstackVar.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's earlier stack is returned to the player before replacement.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(12).getItem().copy());
				mc.getSlots().get(12).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 3 maps to output slot 13, following the same enchantment test.
			if (((((((entity instanceof Player _plrCldGFCldSpc19 && _plrCldGFCldSpc19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc19 ? _mcGFCldSpc19.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc20 && _plrCldGFCldSpc20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc20 ? _mcGFCldSpc20.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc21 && _plrCldGFCldSpc21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc21 ? _mcGFCldSpc21.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				// Count is read through getAmountInGUISlot rather than from the copied stack
				// itself.
				_setstackVar.setCount(getAmountInGUISlot(entity, 3));
				// Keeps any earlier stack in slot 13 by moving it into the player's inventory
				// first.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(13).getItem().copy());
				mc.getSlots().get(13).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 4 maps to output slot 14.
			if (((((((entity instanceof Player _plrCldGFCldSpc22 && _plrCldGFCldSpc22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc22 ? _mcGFCldSpc22.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc23 && _plrCldGFCldSpc23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc23 ? _mcGFCldSpc23.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc24 && _plrCldGFCldSpc24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc24 ? _mcGFCldSpc24.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				// The stack count for the output is read again from slot 4 at this moment.
				_setstackVar.setCount(getAmountInGUISlot(entity, 4));
				// Existing slot 14 contents are placed back into the player's inventory before the
				// overwrite.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(14).getItem().copy());
				mc.getSlots().get(14).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 5 maps to output slot 15.
			if (((((((entity instanceof Player _plrCldGFCldSpc25 && _plrCldGFCldSpc25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc25 ? _mcGFCldSpc25.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc26 && _plrCldGFCldSpc26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc26 ? _mcGFCldSpc26.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc27 && _plrCldGFCldSpc27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc27 ? _mcGFCldSpc27.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				// The count is taken from slot 5 through the shared helper.
				_setstackVar.setCount(getAmountInGUISlot(entity, 5));
				// Slot 15's earlier contents go to the player's inventory first.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(15).getItem().copy());
				mc.getSlots().get(15).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 6 maps to output slot 16.
			if (((((((entity instanceof Player _plrCldGFCldSpc28 && _plrCldGFCldSpc28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc28 ? _mcGFCldSpc28.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc29 && _plrCldGFCldSpc29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc29 ? _mcGFCldSpc29.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc30 && _plrCldGFCldSpc30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc30 ? _mcGFCldSpc30.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				// Count is read from slot 6 through the helper.
				_setstackVar.setCount(getAmountInGUISlot(entity, 6));
				// Previous slot 16 contents are returned to the player before being replaced.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(16).getItem().copy());
				mc.getSlots().get(16).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Ingredient slot 7 maps to output slot 17. This is the last of the eight per-slot
			// branches, and they run in slot order 0 to 7.
			if (((((((entity instanceof Player _plrCldGFCldSpc31 && _plrCldGFCldSpc31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc31 ? _mcGFCldSpc31.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGFCldSpc32 && _plrCldGFCldSpc32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc32 ? _mcGFCldSpc32.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mc) {
				ItemStack _setstackVar = (entity instanceof Player _plrCldGFCldSpc33 && _plrCldGFCldSpc33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcGFCldSpc33 ? _mcGFCldSpc33.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				// Count for the slot 17 output comes from slot 7.
				_setstackVar.setCount(getAmountInGUISlot(entity, 7));
				// Slot 17's earlier stack goes back to the player before the overwrite.
				_plr.getInventory().placeItemBackInInventory(mc.getSlots().get(17).getItem().copy());
				mc.getSlots().get(17).set(_setstackVar);
				_plr.containerMenu.broadcastChanges();
			}
			// Runs only after all eight copy branches. Ingredients are consumed here whether or
			// not they were copied out, so unenchanted ones such as a plain ZHIFANGGU simply
			// disappear. Slot 8 is not cleared.
			if (entity instanceof Player _plrCallDynMI && _plrCallDynMI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moallDynMI) {
				_moallDynMI.getSlots().get(0).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(1).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(2).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(3).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(4).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(5).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(6).set(ItemStack.EMPTY);
				_moallDynMI.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_plrCallDynMI.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by this exact name, so changing the string creates a
				// separate objective instead of reusing the existing one.
				String _objName = "中途加材料";
				Entity _sbEntity = entity;
				Scoreboard _sc = _sbEntity.level().getScoreboard();
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null) {
					// Created lazily on first use as a dummy objective shown as an integer, so
					// later calls find it via getObjective and skip this step.
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, not by the entity object,
				// and is reset to 0 every time the recipe fires.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sbEntity.getScoreboardName()), _obj).set(0);
			}
			{
				// The attachment is fetched once, and all three writes go to that same object.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// Unlike the two fields above, this one is set to a fixed non-zero value rather
				// than reset to zero.
				_vars.GuFang = 519.0;
				// Called after all three assignments, so the one flag covers every change made
				// above.
				_vars.markSyncDirty();
			}
			// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, with the
			// ambient flag and particles both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. Any other
	 * entity or menu type yields 0, which the recipe gate treats as an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _cm = _plr.containerMenu;
			if (_cm instanceof VeldeniaModMenus.MenuAccessor _moa) {
				// Reads whatever the slot holds right now, so a value returned here can differ
				// from an earlier read if the slot changed in between.
				ItemStack _stk = _moa.getSlots().get(sltid).getItem();
				if (_stk != null)
					return _stk.getCount();
			}
		}
		// Non-player entities and menus without MenuAccessor fall through to 0. This fallback also
		// makes the slot 3 to 7 emptiness tests pass, though the item checks in the gate fail
		// first in that case.
		return 0;
	}
}
