/*
 * Checks a player's open menu against one fixed recipe layout and, when it matches, empties the
 * input slots and resets several per-player values. execute reads each slot through the menu's
 * MenuAccessor view and uses getAmountInGUISlot for stack counts. For non-players or other menus
 * it does nothing, because every slot read then falls back to an empty stack. On a match, stacks
 * in slots 0-7 that carry either named enchantment are first copied to slots 10-17. Only then are
 * slots 0-7 cleared, and last the scoreboard score, the player variables and a short effect are
 * updated.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor: a fixed set of gu in slots 0-7
 * is consumed, slot 8 holds the recipe, and slots 10-17 receive any protected gu.
 */
public class LinghunguzhizuoProcedure {
	/**
	 * Runs the whole step in one call with no return value, and a failed recipe check leaves the
	 * menu, scoreboard and variables untouched. Each slot read uses the same pattern: if the
	 * entity is a Player whose containerMenu is a MenuAccessor, take that slot's item, otherwise
	 * use ItemStack.EMPTY, whose item is air and whose count is 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity cannot own a menu or player data, so the call ends before any lookup.
		if (entity == null)
			return;
		// The gate needs LianGu to be false plus an exact layout: slot 8 holds LINGHUNGUGUFANG at
		// any count, slots 0 and 1 each hold exactly one DAHUNGU, slot 2 holds exactly one
		// YU_LING_GU_2, and slots 3-7 hold air with count 0. The && chain stops at the first
		// failed test. Example: two DAHUNGU stacked in slot 0 make getAmountInGUISlot return 2, so
		// 2 == 1 fails and nothing below runs. Slot 8 is only read here and is never cleared
		// later.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plrCldItem38 && _plrCldItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem38
				? _mCldItem38.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGHUNGUGUFANG.get()
				&& ((entity instanceof Player _plrCldItem39 && _plrCldItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem39
				? _mCldItem39.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldItem40 && _plrCldItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem40
				? _mCldItem40.getSlots().get(1).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldItem41 && _plrCldItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem41
				? _mCldItem41.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU_2.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldItem42 && _plrCldItem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem42
				? _mCldItem42.getSlots().get(3).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldItem43 && _plrCldItem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem43
				? _mCldItem43.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldItem44 && _plrCldItem44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem44
				? _mCldItem44.getSlots().get(5).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldItem45 && _plrCldItem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem45
				? _mCldItem45.getSlots().get(6).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldItem46 && _plrCldItem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem46
				? _mCldItem46.getSlots().get(7).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
			// Gu marked as ben_ming_gu or lian_gu_shi_bao_liu are moved to the output slots 10-17 instead of being consumed
			if (((((entity instanceof Player _plrCldItem49
					&& _plrCldItem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem49
					? _mCldItem49.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem50
					&& _plrCldItem50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem50
					? _mCldItem50.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				// The input stack is copied so that slot 10 gets its own instance, and clearing
				// slot 0 further down then cannot change what was placed in slot 10.
				ItemStack _setstack = (entity instanceof Player _plrCldItem51
						&& _plrCldItem51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem51
						? _mCldItem51.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// getAmountInGUISlot reads the same slot, so this sets the copy to the count it
				// already had; once the gate has passed, slot 0 holds exactly 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is copied into the player's inventory
				// before the slot is overwritten, so an earlier output is not simply replaced.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents from the menu to its listeners, so the client
				// sees the moved stack right away.
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 1. getEnchantmentLevel gives 0 when the stack lacks the
			// enchantment, so any level above 0 counts, and the 1/0 ternaries compared with 1 act
			// as plain booleans. The registry getOrThrow calls throw if either enchantment key is
			// not registered. Each input slot n from 0 to 7 pairs with output slot n + 10, so slot
			// 1 maps to 11.
			if (((((entity instanceof Player _plrCldItem52
					&& _plrCldItem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem52
					? _mCldItem52.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem53
					&& _plrCldItem53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem53
					? _mCldItem53.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				// The copy taken here is independent of slot 1, which is emptied after all moves.
				ItemStack _setstack = (entity instanceof Player _plrCldItem54
						&& _plrCldItem54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem54
						? _mCldItem54.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// As for slot 0, the count is read back from slot 1 itself, which the gate fixed
				// at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Any stack left in slot 11 from an earlier run goes back to the player inventory
				// first.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2, holding the YU_LING_GU_2 accepted by the gate, maps to output slot 12.
			if (((((entity instanceof Player _plrCldItem55
					&& _plrCldItem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem55
					? _mCldItem55.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem56
					&& _plrCldItem56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem56
					? _mCldItem56.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem57
						&& _plrCldItem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem57
						? _mCldItem57.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// The count for slot 2 comes from the slot itself, 1 once the gate has passed.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Output slot 12 is emptied into the player inventory before the new stack is set.
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to output slot 13, following the same n + 10 rule.
			if (((((entity instanceof Player _plrCldItem58
					&& _plrCldItem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem58
					? _mCldItem58.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem59
					&& _plrCldItem59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem59
					? _mCldItem59.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem60
						&& _plrCldItem60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem60
						? _mCldItem60.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to output slot 14.
			if (((((entity instanceof Player _plrCldItem61
					&& _plrCldItem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem61
					? _mCldItem61.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem62
					&& _plrCldItem62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem62
					? _mCldItem62.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem63
						&& _plrCldItem63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem63
						? _mCldItem63.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to output slot 15.
			if (((((entity instanceof Player _plrCldItem64
					&& _plrCldItem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem64
					? _mCldItem64.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem65
					&& _plrCldItem65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem65
					? _mCldItem65.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem66
						&& _plrCldItem66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem66
						? _mCldItem66.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to output slot 16.
			if (((((entity instanceof Player _plrCldItem67
					&& _plrCldItem67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem67
					? _mCldItem67.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem68
					&& _plrCldItem68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem68
					? _mCldItem68.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem69
						&& _plrCldItem69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem69
						? _mCldItem69.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to output slot 17, the last of the output range.
			if (((((entity instanceof Player _plrCldItem70
					&& _plrCldItem70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem70
					? _mCldItem70.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plrCldItem71
					&& _plrCldItem71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem71
					? _mCldItem71.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem72
						&& _plrCldItem72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem72
						? _mCldItem72.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clearing must come after all eight moves: each move reads its input slot, so
			// emptying first would leave only empty copies to place in slots 10-17. Slots 0-7 are
			// cleared whether or not their stack was moved, so stacks without either enchantment
			// are consumed here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after the eight sets sends all the cleared slots together.
				_player.containerMenu.broadcastChanges();
			}
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// getObjective returns null when no objective of that name exists, so the first
			// successful run on a world creates it with the DUMMY criteria, an integer render type
			// and the same string as display name.
			Objective _so = _sc.getObjective("中途加材料");
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and set to 0 on every successful
			// run; getOrCreatePlayerScore adds the entry when it is missing.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			// Player data is fetched once and written in place, and all three fields are set
			// before markSyncDirty is called.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 299 rather than to 0 like the two fields above.
			_vars.GuFang = 299;
			_vars.markSyncDirty();
			// The effect is added only on the server side. The constructor arguments give a
			// duration of 2 ticks, amplifier 1, and false for both ambient and visible, so no
			// effect particles are shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a player or the open menu is of another kind. An empty slot also yields 0,
	 * which the gate in execute relies on for slots 3-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int index) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(index).getItem();
			// A null item falls through to the final return 0 instead of being dereferenced.
			if (_stack != null)
				return _stack.getCount();
		}
		// For non-players this fallback of 0 would satisfy the count tests for slots 3-7, but
		// execute never reaches them because the slot 8 item test sees an empty stack and fails
		// first.
		return 0;
	}
}
