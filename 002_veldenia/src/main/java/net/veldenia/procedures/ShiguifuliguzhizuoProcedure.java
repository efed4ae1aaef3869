/*
 * Checks a player's open menu for one exact arrangement of items and, when it matches, moves some
 * items and resets several values in one pass. The match needs the player's LianGu flag to be
 * false, SHIGUIFULIGUGUFANG in slot 8, and a single ZI_LI_GENG_SHENG_GU, E_LI_GU and
 * HUANG_LUO_TIAN_NIU_GU in slots 0, 1 and 2. Slots 3 to 7 must be empty. On a match, each input
 * slot n whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into
 * slot n + 10, after the old contents of that slot go back to the player's inventory. Slots 0 to 7
 * are then cleared, a scoreboard score and three player variables are reset, and a short effect is
 * applied on the server. Every slot read uses getAmountInGUISlot or the same inline
 * player-and-MenuAccessor test, so any other entity or menu reads as empty.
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
 * Holds only static members and keeps no state of its own; each call works on the menu and
 * attached data of the entity passed in.
 */
public class ShiguifuliguzhizuoProcedure {
	/**
	 * Returns at once for a null entity. For a non-player, or a player whose open menu is not a
	 * MenuAccessor, slot 8 reads as ItemStack.EMPTY and fails the recipe test, so nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The && chain stops at the first failed test, so LianGu is checked before any slot is
		// read. Each slot test pairs an item match with a count: a slot 0 holding two
		// ZI_LI_GENG_SHENG_GU passes the item test, but getAmountInGUISlot returns 2, not 1, so
		// the whole method does nothing. An empty slot reports the air item and a count of 0,
		// which is how slots 3 to 7 pass.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIGUIFULIGUGUFANG.get() && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get() && getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_LI_GU.get() && getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() && getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Tests slot 0 for either enchantment. getOrThrow throws if a key is missing from the
			// enchantment registry, which stops the method before slot 0 is touched. The
			// nonzero-to-1 comparison is a plain boolean: a level of 3 gives 1, which equals 1,
			// and a level of 0 gives 0.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// Re-checks the player and MenuAccessor so that the typed player and menu
				// variables are in scope for the writes below.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// A separate copy keeps slot 10 from sharing one stack object with slot 0,
					// which is cleared further down.
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from slot 0, which the main test fixed at 1, so the copy
					// holds one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The current contents of slot 10 are handed to the player's inventory before
					// the slot is overwritten. Swapping this line with the next would give back
					// the new stack and lose the old one.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slots to the client copy of the menu.
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 follows the same steps as slot 0, with slot 11 as its target. The mapping
			// throughout is input slot n to slot n + 10.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// Slot 1's count was also fixed at 1 by the main test.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The old slot 11 stack goes to the inventory first, for the same ordering
					// reason as slot 10.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 2, with slot 12 as its target.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Slot 2's count was fixed at 1 by the main test.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 3, with slot 13 as its target.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 4, with slot 14 as its target.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 5, with slot 15 as its target.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 6, with slot 16 as its target.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 7, with slot 17 as its target, the last of the eight
			// copy blocks.
			if ((((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player somePlayer && somePlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Only slots 0 to 7 are emptied here. The recipe item in slot 8 and any copies
			// placed in slots 10 to 17 keep their stacks.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Runs after all eight copy blocks, so each copy is taken from a slot that still
				// holds its stack. Clearing first would make every enchantment test see an empty
				// stack and copy nothing.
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
			{
				// The scoreboard is reached through the entity's level, so the score lives in that
				// level's scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its name and created on first use with the dummy
				// criterion, so only commands or code ever change its scores. In the creation
				// call, true is the display auto-update flag and null leaves the number format
				// unset.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 0 whether or not
				// it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// First of three player-variable resets. Each one writes a single field and then
				// calls markSyncDirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu returns to 0 on every match.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke returns to 0 on every match.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 133 on every match, whatever it held before.
				_vars.GuFang = 133;
				_vars.markSyncDirty();
			}
			// Adds LGKE for 2 ticks at amplifier 1, which is level 2, not ambient and with
			// particles hidden. The isClientSide check limits the effect to the server, while the
			// slot and variable changes above run on whichever side calls this method.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for any
	 * other entity or menu type. An empty slot also gives 0. An index past the end of the slot
	 * list throws from List.get instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			// Null guard before reading the count; a null stack falls through to the 0 return.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
