/*
 * Checks one open custom menu for an exact input layout and, when it matches, consumes the inputs
 * while keeping any that carry either of two enchantments. execute reads the menu through
 * VeldeniaModMenus.MenuAccessor, and each slot read falls back to ItemStack.EMPTY when the entity
 * is not a player or the menu is another kind; getAmountInGUISlot supplies stack counts the same
 * way. Slots 0 to 7 are inputs, slot 8 holds the recipe item, and input slot n is kept by copying
 * it into slot n + 10. The work then touches shared per-player state: two scoreboard objectives,
 * the PLAYER_VARIABLES attachment and a mob effect. The order is fixed: copies, clearing, resets,
 * then the effect.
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
 * Has no fields; everything runs in static calls, so all state it changes lives in the player's
 * menu, scoreboard and attached variables.
 */
public class Yugougugufang1Procedure {
	/**
	 * When the menu matches the required layout, this keeps enchanted items by copying them into
	 * slots 10 to 17. It then empties slots 0 to 7 and resets two scoreboard scores to 0. It also
	 * resets LianGuJinDu and lg_ke to 0, sets GuFang to 479, and applies LGKE. The null entity
	 * check comes first because every step below reads from the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The guard passes only when LianGu is false, slot 8 holds YUGOUGUGUFANG, slots 0 to 3
		// hold exactly one JIEDANGU, YIJIEGU, CHIKONGGU and QIJIEGU in that order, and slots 4 to
		// 7 are air with count 0. Items are compared by identity and counts must match exactly, so
		// two JIEDANGU in slot 0 fail the check. For a non-player every read yields the empty
		// stack, so the slot 8 test fails and nothing below runs. LianGu is read before any player
		// check, so the entity must carry the attachment.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA ? (_mcA.getSlots().get(8)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGUGUFANG.get() && (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA1 ? (_mcA1.getSlots().get(0)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get() && getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA2 ? (_mcA2.getSlots().get(1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get() && getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plrCldSlt3 && _plrCldSlt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA3 ? (_mcA3.getSlots().get(2)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGU.get() && getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA4 ? (_mcA4.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get() && getAmountInGUISlot(entity, 3) == 1 && (entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA5 ? (_mcA5.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA6 ? (_mcA6.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrCldSlt7 && _plrCldSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA7 ? (_mcA7.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plrCldSlt8 && _plrCldSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA8 ? (_mcA8.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is kept when its level of either ben_ming_gu or lian_gu_shi_bao_liu is
			// non-zero; the ternary maps any level to 1 or 0 before comparing with 1. Both lookups
			// throw if the enchantment is not in the world's registry, and they are evaluated even
			// for unenchanted items. With ben_ming_gu at level 2, the first test gives 1 and the
			// second is skipped.
			if (((entity instanceof Player _plrCldSlt9 && _plrCldSlt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA9 ? (_mcA9.getSlots().get(0)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA10 ? (_mcA10.getSlots().get(0)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copying gives slot 10 its own stack, so clearing slot 0 later does not also
					// empty the kept item.
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
					// The count comes from slot 0 itself, which the guard has pinned to 1, so the
					// kept stack is always one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held is handed back to the player's inventory
					// before it is overwritten, so an earlier kept item is not lost. The copy is
					// needed because the slot's own stack is replaced on the next line.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the watching client; without it the
					// client shows stale items until the next sync.
					_plr.containerMenu.broadcastChanges();
				}
			// Same keep rule for slot 1, whose target is slot 11.
			if (((entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA11 ? (_mcA11.getSlots().get(1)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA12 ? (_mcA12.getSlots().get(1)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copied for the same reason as slot 0, so the clear below leaves the kept
					// stack intact.
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns the old contents of slot 11 to the inventory first, as for slot 10.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
					// Sync after each single-slot change so the client sees slot 11 update.
					_plr.containerMenu.broadcastChanges();
				}
			// Same keep rule for slot 2, whose target is slot 12.
			if (((entity instanceof Player _plrCldSlt13 && _plrCldSlt13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA13 ? (_mcA13.getSlots().get(2)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA14 ? (_mcA14.getSlots().get(2)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Moves any earlier item out of slot 12 before the new copy takes its place.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// Same keep rule for slot 3, whose target is slot 13.
			if (((entity instanceof Player _plrCldSlt15 && _plrCldSlt15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA15 ? (_mcA15.getSlots().get(3)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA16 ? (_mcA16.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Moves any earlier item out of slot 13 before the new copy takes its place.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// Slots 4 to 7 follow the same pattern with targets 14 to 17: an enchantment test, a
			// copy and a return of the target's old contents.
			if (((entity instanceof Player _plrCldSlt17 && _plrCldSlt17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA17 ? (_mcA17.getSlots().get(4)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA18 ? (_mcA18.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Builds the copy for slot 14 from slot 4, sized by that slot's count.
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Moves any earlier item out of slot 14 before overwriting it.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// Keep rule for slot 5, whose target is slot 15.
			if (((entity instanceof Player _plrCldSlt19 && _plrCldSlt19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA19 ? (_mcA19.getSlots().get(5)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt20 && _plrCldSlt20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA20 ? (_mcA20.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Moves any earlier item out of slot 15 before overwriting it.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// Keep rule for slot 6, whose target is slot 16.
			if (((entity instanceof Player _plrCldSlt21 && _plrCldSlt21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA21 ? (_mcA21.getSlots().get(6)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA22 ? (_mcA22.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Moves any earlier item out of slot 16 before overwriting it.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// Keep rule for slot 7, whose target is slot 17.
			if (((entity instanceof Player _plrCldSlt23 && _plrCldSlt23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA23 ? (_mcA23.getSlots().get(7)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldSlt24 && _plrCldSlt24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcA24 ? (_mcA24.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpc ? (_mpc.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Moves any earlier item out of slot 17 before overwriting it.
					_plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			// This must run after the copies into slots 10 to 17. Clearing slots 0 to 7 first
			// would leave the items there as empty stacks, so nothing would be kept.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears is enough, because the client receives
				// every changed slot at once.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// Each block resets one objective for this entity alone; the entity's scoreboard
				// name is the score key.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when the objective is absent, so the first run creates
				// it.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore makes a missing score, so the result is 0 whether or not
				// a score existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Handled the same way as the first objective, independently: either one can be
				// created here without the other.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes go straight into the attached object returned by getData; no new
				// variables object is built.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is not reset like the other two but set to the fixed value 479.
				_vars.GuFang = (double) 479;
				// Marked once after all three writes, so the changes travel together.
				_vars.markSyncDirty();
			}
			// Runs only on the server side, so the effect is added on the side whose state counts
			// and is not applied a second time on the client copy. It lasts 2 ticks with amplifier
			// 1, that is level II, and is neither ambient nor shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Reads the stack count of one menu slot. sltid indexes the menu's slot list directly, so it
	 * must be a valid slot index for that menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ihas) {
			// Reads the stack the slot holds now, so a call after the clears would see the empty
			// stack.
			ItemStack _stk = (_ihas.getSlots().get(sltid)).getItem();
			// A null check before reading the count; a null stack is treated like an empty slot.
			if (_stk != null)
				return _stk.getCount();
		}
		// Gives 0 for non-players, for other menu types and for a null stack, so such cases match
		// the guard's count-0 tests for empty slots.
		return 0;
	}
}
