/*
 * Runs one recipe step in an open custom menu for a player whose LianGu flag is false: slot 8 must
 * hold the ER_GENG_GU_GU_FANG item, and the input slots 0-7 must match a fixed layout. When they
 * match, each input that carries either of two named enchantments is copied into its output slot,
 * which is that slot number plus 10. Then all eight inputs are cleared and the player's progress
 * state is reset. The copies must happen before the clearing, because each copy reads the live
 * input stack. getAmountInGUISlot supplies every stack count the checks and copies use.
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
 * Holds only static code; the single entry point is execute, and getAmountInGUISlot is its private
 * helper.
 */
public class ErGengGuGuFang1Procedure {
	/**
	 * Does nothing unless the recipe layout matches exactly. A match then changes slots 0-7 and
	 * 10-17, two scoreboard objectives, three player variables and one mob effect, in that order.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is rejected before getData is called on it.
		if (entity == null)
			return;
		// Recipe in slot 8, one CUN_GUANG_YIN_2 in each of slots 0-2, slots 3-7 empty
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.ER_GENG_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck91 && _plrCldCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying a keep-enchantment are returned in slots 10-17 instead of being consumed
			if ((((entity instanceof Player _plrCldCheck128 && _plrCldCheck128.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck138 && _plrCldCheck138.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copying keeps the source slot's stack apart from the slot being written. Slot 0
				// is then emptied separately when all inputs are cleared.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck153 && _plrCldCheck153.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot, which returns the slot's own count, so
				// a slot holding 1 item gives a copy of 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// set replaces whatever slot 10 held without merging; anything already there goes
				// to the player's inventory first.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
				// Slot 10 is the output paired with input slot 0; every later block keeps the rule
				// output = input + 10.
				_menuAccessor.getSlots().get(10).set(_setstack);
				// Sends the changed slot contents to the client that has this menu open.
				_player.containerMenu.broadcastChanges();
			}
			// Same keep test for input slot 1. Either enchantment at any nonzero level qualifies,
			// and getOrThrow fails if the key is missing from the enchantment registry.
			if ((((entity instanceof Player _plrCldCheck164 && _plrCldCheck164.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck173 && _plrCldCheck173.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 1 for output slot 11.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck189 && _plrCldCheck189.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// Keeps the copied count equal to the count currently in slot 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Output slot 11 is emptied into the player's inventory before it is overwritten,
				// as for slot 10.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
				_menuAccessor.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 2, the last of the three slots the recipe requires to hold
			// CUN_GUANG_YIN_2.
			if ((((entity instanceof Player _plrCldCheck200 && _plrCldCheck200.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck208 && _plrCldCheck208.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 2 for output slot 12.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck224 && _plrCldCheck224.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
				_menuAccessor.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 3, paired with output slot 13.
			if ((((entity instanceof Player _plrCldCheck235 && _plrCldCheck235.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck243 && _plrCldCheck243.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 3 and gives the copy slot 3's count.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck259 && _plrCldCheck259.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
				_menuAccessor.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 4, paired with output slot 14.
			if ((((entity instanceof Player _plrCldCheck270 && _plrCldCheck270.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck278 && _plrCldCheck278.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 4 for output slot 14, after the old contents of slot 14 go to the
				// inventory.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck294 && _plrCldCheck294.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
				_menuAccessor.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 5, paired with output slot 15.
			if ((((entity instanceof Player _plrCldCheck305 && _plrCldCheck305.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck313 && _plrCldCheck313.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 5 for output slot 15, with its count taken from slot 5.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck329 && _plrCldCheck329.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
				_menuAccessor.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 6, paired with output slot 16.
			if ((((entity instanceof Player _plrCldCheck340 && _plrCldCheck340.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck348 && _plrCldCheck348.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 6 for output slot 16.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck364 && _plrCldCheck364.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
				_menuAccessor.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Keep test for input slot 7, paired with output slot 17, the highest slot index this
			// code touches.
			if ((((entity instanceof Player _plrCldCheck375 && _plrCldCheck375.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldCheck383 && _plrCldCheck383.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Copies slot 7 for output slot 17; any earlier contents of 17 are moved to the
				// inventory first.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck399 && _plrCldCheck399.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
				_menuAccessor.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Runs after every copy above, so a kept input now exists only in its output slot.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Only slots 0-7 are emptied; the recipe item in slot 8 stays in place.
				_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by this exact escaped name, so changing the string
				// points to a different objective.
				String _ObjName = "\u4E2D\u9014\u52A0\u6750\u65991";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has this name; in that case a dummy
				// objective is created with integer rendering, using the name as its display text.
				Objective _so = _sc.getObjective(_ObjName);
				if (_so == null)
					_so = _sc.addObjective(_ObjName, ObjectiveCriteria.DUMMY, Component.literal(_ObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 0 whether or not
				// it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Second objective, reset in the same way as the first; its name differs from the
				// first only in the last character.
				String _ObjName = "\u4E2D\u9014\u52A0\u6750\u65992";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(_ObjName);
				if (_so == null)
					_so = _sc.addObjective(_ObjName, ObjectiveCriteria.DUMMY, Component.literal(_ObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each block fetches the player-variables attachment again and changes one field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				// markSyncDirty flags the changed variables so they are synced; the two blocks
				// that follow do the same after their writes.
				_vars.markSyncDirty();
			}
			{
				// lg_ke is reset to 0, like LianGuJinDu above.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 527 on each successful run.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 527;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks with amplifier 1,
			// and both ambient and visible are false.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count in slot sltid of the player's open menu, or 0 when the entity is not a
	 * Player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// getSlots().get(sltid) follows List rules, so an index outside the menu's slot list
		// throws instead of returning 0.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot has count 0, so the recipe test compares counts 1 and 0 directly.
			if (stack != null)
				return stack.getCount();
		}
		// The 0 fallback means a non-player entity never passes the count check of 1 that slots
		// 0-2 need.
		return 0;
	}
}
