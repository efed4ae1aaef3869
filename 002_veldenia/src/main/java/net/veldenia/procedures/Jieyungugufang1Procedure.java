/*
 * Consumes a fixed set of ingredients from the player's open mod menu and, when they match, resets
 * several pieces of player state. execute first rejects the call unless all of these hold: the
 * LianGu player flag is false, slot 8 holds the JIEYUNGUGUFANG item, slot 0 holds exactly one
 * POKONGGU, slots 1 and 2 each hold exactly one JIEDANGU, and slots 3 to 7 are empty. It then
 * copies any input stack that bears either of two enchantments into the output slot at its index
 * plus 10. After that it empties slots 0 to 7, zeroes the caller's score on two scoreboard
 * objectives, writes three player variables and applies a short effect. getAmountInGUISlot
 * supplies every stack count that these steps compare or copy.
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

public class Jieyungugufang1Procedure {
	/**
	 * Works on the given entity's open container. The world parameter is used only for its
	 * registry access when the two enchantment keys are resolved, while the scoreboard comes from
	 * the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves every slot, score and variable untouched.
		if (entity == null)
			return;
		// When the LianGu flag in the entity's PLAYER_VARIABLES attachment is true, the whole
		// procedure is skipped before any slot is read.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			return;
		}
		// Slot 8 is checked by item only, and its stack is never cleared below. If the entity is
		// not a Player, or its open menu does not implement MenuAccessor, the fallback
		// ItemStack.EMPTY has the air item, so this test fails and the method returns here; later
		// steps can rely on such a menu. Slot 0 must also hold a count of exactly 1: two POKONGGU
		// make getAmountInGUISlot return 2, and the method exits.
		if (!(((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc23
				? _mAcc23.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEYUNGUGUFANG.get())
				&& (((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc102
						? _mAcc102.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.POKONGGU.get())
						&& getAmountInGUISlot(entity, 0) == 1))) {
			return;
		}
		// Slots 1 and 2 each need a single JIEDANGU. A stack of 2 in either one returns before
		// anything changes, because every check comes before all the writes.
		if (!(((entity instanceof Player _plr180 && _plr180.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc182
				? _mAcc182.getSlots().get(1).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get())
				&& (getAmountInGUISlot(entity, 1) == 1))) {
			return;
		}
		if (!(((entity instanceof Player _plr311 && _plr311.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc313
				? _mAcc313.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get())
				&& (getAmountInGUISlot(entity, 2) == 1))) {
			return;
		}
		// Slots 3 to 7 must be empty, tested as both the air item and a count of 0, so any
		// leftover item in one of them aborts the whole procedure.
		if (!(((entity instanceof Player _plr466 && _plr466.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc468
				? _mAcc468.getSlots().get(3).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 3) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr620 && _plr620.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc622
				? _mAcc622.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 4) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr787 && _plr787.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc789
				? _mAcc789.getSlots().get(5).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 5) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr973 && _plr973.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc975
				? _mAcc975.getSlots().get(6).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 6) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr1159 && _plr1159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1161
				? _mAcc1161.getSlots().get(7).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 7) == 0))) {
			return;
		}
		// Input items carrying either enchantment are copied to the matching output slot (10-17) instead of being consumed
		if ((!(((entity instanceof Player _plr1341 && _plr1341.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1343
				? _mAcc1343.getSlots().get(0).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr1442 && _plr1442.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1444
						? _mAcc1444.getSlots().get(0).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			// The guard repeats the Player and MenuAccessor test so that the pattern variables
			// _plrSlotSet and _mSet are in scope; the checks above already required it to hold.
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				// ItemStack.copy gives a separate stack, so the output keeps its item and
				// enchantments after slot 0 is set to empty further down.
				ItemStack _setstack = (((entity instanceof Player _plr1729 && _plr1729.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1731
						? _mAcc1731.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).copy());
				// The count is read again from slot 0 through the helper; after the checks above
				// it is 1, so the output stack holds a single item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed to the player's inventory
				// before it is replaced, so a stack left there earlier is not overwritten and
				// lost.
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(10).getItem().copy());
				_mSet.getSlots().get(10).set(_setstack);
				// broadcastChanges sends the changed slot contents of the menu to the client.
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 1 maps to output slot 11 by the same rule. For example, a JIEDANGU with ben_ming_gu
		// at level 2 gives a non-zero level, so the ternary yields 1, the OR is true, and a
		// one-item copy lands in slot 11. getOrThrow throws if either enchantment key is missing
		// from the registry.
		if ((!(((entity instanceof Player _plr1795 && _plr1795.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1797
				? _mAcc1797.getSlots().get(1).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr1896 && _plr1896.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1898
						? _mAcc1898.getSlots().get(1).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			// The copy is taken before the inputs are cleared, so the enchanted stack survives in
			// slot 11.
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr2184 && _plr2184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2186
						? _mAcc2186.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// The previous contents of slot 11 go back to the player's inventory first, as
				// with slot 10.
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(11).getItem().copy());
				_mSet.getSlots().get(11).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 2 maps to output slot 12 by the same enchantment rule.
		if ((!(((entity instanceof Player _plr2250 && _plr2250.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2252
				? _mAcc2252.getSlots().get(2).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr2351 && _plr2351.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2353
						? _mAcc2353.getSlots().get(2).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			// Its count also comes from the helper, which is 1 after the earlier check on slot 2.
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr2639 && _plr2639.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2641
						? _mAcc2641.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(12).getItem().copy());
				_mSet.getSlots().get(12).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slots 3 to 7 follow the same pattern with outputs 13 to 17; each copy uses the stack's
		// own count from getAmountInGUISlot.
		if ((!(((entity instanceof Player _plr2705 && _plr2705.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2707
				? _mAcc2707.getSlots().get(3).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr2806 && _plr2806.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2808
						? _mAcc2808.getSlots().get(3).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr2932 && _plr2932.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2934
						? _mAcc2934.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(13).getItem().copy());
				_mSet.getSlots().get(13).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 4 pairs with output slot 14.
		if ((!(((entity instanceof Player _plr2998 && _plr2998.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3000
				? _mAcc3000.getSlots().get(4).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr3099 && _plr3099.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3101
						? _mAcc3101.getSlots().get(4).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr3225 && _plr3225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3227
						? _mAcc3227.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(14).getItem().copy());
				_mSet.getSlots().get(14).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 5 pairs with output slot 15.
		if ((!(((entity instanceof Player _plr3291 && _plr3291.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3293
				? _mAcc3293.getSlots().get(5).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr3392 && _plr3392.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3394
						? _mAcc3394.getSlots().get(5).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr3518 && _plr3518.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3520
						? _mAcc3520.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(15).getItem().copy());
				_mSet.getSlots().get(15).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 6 pairs with output slot 16.
		if ((!(((entity instanceof Player _plr3584 && _plr3584.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3586
				? _mAcc3586.getSlots().get(6).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr3685 && _plr3685.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3687
						? _mAcc3687.getSlots().get(6).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr3810 && _plr3810.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3812
						? _mAcc3812.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(16).getItem().copy());
				_mSet.getSlots().get(16).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Slot 7 pairs with output slot 17, the last of the copy blocks.
		if ((!(((entity instanceof Player _plr3876 && _plr3876.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3878
				? _mAcc3878.getSlots().get(7).getItem()
				: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0)
						? 1
						: 0) == 1
				|| (!(((entity instanceof Player _plr3977 && _plr3977.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3979
						? _mAcc3979.getSlots().get(7).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0)
								? 1
								: 0) == 1) {
			if (entity instanceof Player _plrSlotSet && _plrSlotSet.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSet) {
				ItemStack _setstack = (((entity instanceof Player _plr4102 && _plr4102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc4104
						? _mAcc4104.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).copy());
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_plrSlotSet.getInventory().placeItemBackInInventory(_mSet.getSlots().get(17).getItem().copy());
				_mSet.getSlots().get(17).set(_setstack);
				_plrSlotSet.containerMenu.broadcastChanges();
			}
		}
		// Clearing runs after all eight copy blocks; doing it first would leave them copying empty
		// stacks. Slot 8 and output slots 10 to 17 are not touched here.
		if (entity instanceof Player _plr5170 && _plr5170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc5172) {
			_mAcc5172.getSlots().get(0).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(1).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(2).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(3).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(4).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(5).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(6).set(ItemStack.EMPTY);
			_mAcc5172.getSlots().get(7).set(ItemStack.EMPTY);
			// One broadcast after the eight set calls sends all the cleared inputs to the client
			// together.
			_plr5170.containerMenu.broadcastChanges();
		}
		{
			// The objective name is an escaped string literal that serves both as the lookup key
			// and as the display text.
			Scoreboard _sc = entity.level().getScoreboard();
			String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
			Objective _obj = _sc.getObjective(_objName);
			// getObjective returns null for an unknown name, so the objective is created on first
			// use as a dummy objective shown as an integer, with display auto-update on and no
			// number format.
			if (_obj == null)
				_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name only, and is forced to 0 whether
			// or not it existed before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
		}
		{
			Scoreboard _sc = entity.level().getScoreboard();
			// The second objective is looked up, created if absent, and zeroed for the entity in
			// the same way as the first.
			String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
			Objective _obj = _sc.getObjective(_objName);
			if (_obj == null)
				_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
		}
		// Each of the three variable writes fetches the PLAYER_VARIABLES attachment again and
		// calls markSyncDirty right after the change.
		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		// LianGuJinDu here, and lg_ke below, are reset to 0.0.
		_vars.LianGuJinDu = 0.0;
		_vars.markSyncDirty();
		VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		_vars2.lg_ke = 0.0;
		_vars2.markSyncDirty();
		VeldeniaModVariables.PlayerVariables _vars6 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		// GuFang is set to the fixed value 485.0 regardless of its previous value.
		_vars6.GuFang = 485.0;
		_vars6.markSyncDirty();
		// The effect is added only on the server side: LGKE lasts 2 ticks at amplifier 1, with the
		// ambient and visible flags both false.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * when the entity is not a player or has no such menu. An empty slot reports the count of
	 * ItemStack.EMPTY, which is 0, so the callers' tests for 0 also cover empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack skips the count and falls through to the 0 result.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for menus without MenuAccessor, and for null stacks; callers
		// treat this the same as an empty slot.
		return 0;
	}
}
