/*
 * Runs one recipe step in a modded menu. It acts only when the player's LianGu flag is off, slot 8
 * holds FENGLIGUGUFANG, slots 0-2 hold exactly one GONGBEIGU, one XUAN_FENG_LUN_GU and one
 * QING_FENG_LUN_GU, and slots 3-7 are empty. Before slots 0-7 are cleared, every ingredient
 * carrying either of two named enchantments is copied into the slot ten places higher. It then
 * zeroes a scoreboard score and two player variables, sets GuFang to 405 and briefly applies the
 * LGKE effect on the server. Every slot read uses the same Player plus MenuAccessor test and falls
 * back to an empty stack, so a non-player or a player without that menu open never passes the
 * gate.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields and keeps no state between calls. execute is the only public entry point, and
 * getAmountInGUISlot supports it.
 */
public class Fengligugufang2Procedure {
	/**
	 * The world argument is used only for the enchantment registry lookup, while the scoreboard
	 * comes from entity.level(). Both should therefore share the same registries.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All clauses are joined by &&, so evaluation stops at the first failure and the LianGu
		// flag is read before any slot. Ingredient slots must hold count 1, so a stack of two of
		// any ingredient blocks the recipe. Empty slots must match Blocks.AIR.asItem() and also
		// have count 0. For a non-player, slot 8 reads as ItemStack.EMPTY, which does not match
		// FENGLIGUGUFANG, so nothing happens.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGUGUFANG.get() && ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck0 ? _mCldCheck0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get() && getAmountInGUISlot(entity, 0) == 1)) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 1) == 1) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 2) == 1) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment are copied to the matching slot 10-17
			{
				// _tf becomes true if the slot-0 stack has either enchantment. The two checks are
				// independent, so a stack with both is still copied only once.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					// The enchantment is resolved by key through getOrThrow, so an unregistered
					// veldenia:ben_ming_gu throws instead of reading as false. Any level other
					// than 0 counts as present.
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(0).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					// Second enchantment test for slot 0, resolved the same way. It throws if
					// veldenia:lian_gu_shi_bao_liu is not registered.
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(0).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				// The copy happens only when at least one of the two enchantments was found.
				// Unenchanted ingredients are simply cleared later without leaving a copy.
				if (_tf == true) {
					// This test exists only to bind _player and _menu for the writes below. The
					// gate already required both conditions.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Uses a copy so the stack placed in slot 10 stays separate from the
						// slot-0 stack, which is emptied further down.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5 ? _mCldCheck5.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count comes from getAmountInGUISlot, which the gate fixed at 1 for
						// slot 0. For example, one GONGBEIGU with ben_ming_gu at level 3 lands in
						// slot 10 as a single enchanted item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// set replaces whatever slot 10 held without merging; the old contents go
						// to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Changes are pushed to the client after each copy, before the next slot
						// is examined.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Same rule for slot 1 into slot 11. For example, one XUAN_FENG_LUN_GU with
				// lian_gu_shi_bao_liu at level 2 sets _tf, the old slot-11 stack goes to the
				// inventory, and a one-item copy takes its place.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(1).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(1).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck10 ? _mCldCheck10.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Slot 2 feeds slot 12. This is the last slot the gate required to hold an
				// ingredient with count 1.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(2).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(2).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck15 ? _mCldCheck15.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Slot 3 feeds slot 13 by the same pattern. The gate required slot 3 to be empty
				// with count 0. The blocks for slots 4 through 7 follow the same rule.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(3).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(3).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20 ? _mCldCheck20.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Slot 4 feeds slot 14. Here, too, the gate required the source slot to be empty.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(4).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(4).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck25 ? _mCldCheck25.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(5).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(5).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck30 ? _mCldCheck30.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(6).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(6).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck35 ? _mCldCheck35.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Slot 7 feeds slot 17, the highest index written. The menu must expose slots up
				// to 17 once the gate passes.
				boolean _tf = false;
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _plrEnchV ? _plrEnchV.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(7).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				{
					boolean _aEnch = false;
					_aEnch = (entity instanceof Player _playerEnch ? _playerEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotGetter ? _slotGetter.getSlots().get(7).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false : false);
					if (_aEnch)
						_tf = true;
				}
				if (_tf == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck40 ? _mCldCheck40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clearing must come after all eight copy blocks, because each copy reads its source
			// slot. Clearing earlier would copy empty stacks. Slot 8 is not cleared, so
			// FENGLIGUGUFANG stays, and slots 10-17 keep whatever was copied in.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name. When it is created, the same
				// string serves as both its id and its display name.
				Objective _obj = _sc.getObjective("中途加材料");
				// The objective is created only when missing, as a dummy objective rendered as an
				// integer with display auto-update on. Later runs reuse it.
				if (_obj == null)
					_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, not the entity object. It is
				// set to 0 whether or not a score already existed.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// LianGuJinDu restarts at 0.0 on every successful run, whatever value it held
				// before.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is reset to 0.0 in the same way, right after LianGuJinDu.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 405 on each success, not added to.
				_vars.GuFang = 405d;
				_vars.markSyncDirty();
			}
			// The effect is applied only on the server side. Duration is 2 ticks with amplifier 1,
			// which is level II. Ambient and visible are both false, so no particles show, and the
			// effect lapses almost immediately.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot _slt = _menu.getSlots().get(sltid);
			// This check only guards against a null reference. An empty stack is not null and
			// reports count 0, which is how the gate's count-0 checks for slots 3-7 succeed.
			if (_slt.getItem() != null)
				return _slt.getItem().getCount();
		}
		// The fallback value is the same as for an empty slot, so callers cannot tell a missing
		// menu from an empty slot.
		return 0;
	}
}
