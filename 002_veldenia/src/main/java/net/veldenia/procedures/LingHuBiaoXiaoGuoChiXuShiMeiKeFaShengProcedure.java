/*
 * Keeps LING_HU_BIAO active only while LING_HU_HELMET and LING_HU_LEGGINGS are both worn. A piece
 * that is not worn removes the effect and clears that item from a player's inventory, and a
 * missing effect clears both. Each call then renews speed, jump, regeneration, absorption and
 * HUANG_LUO_TIAN_NIU_GU_1, adds to jingli and sets step height.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LingHuBiaoXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is compared against ItemStack.EMPTY, so it always fails this check.
		if (((entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_HU_HELMET.get()) == false) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(VeldeniaModMobEffects.LING_HU_BIAO);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_HELMET.get());
				// The limit of 9999 lets the call remove every matching item from the inventory
				// and crafting grid, not just one.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		if (((entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_HU_LEGGINGS.get()) == false) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(VeldeniaModMobEffects.LING_HU_BIAO);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_LEGGINGS.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		// This is also true when a check above has just removed the effect, so losing either piece
		// clears both items in the same call.
		if (((entity instanceof LivingEntity _livEnt
				? _livEnt.hasEffect(VeldeniaModMobEffects.LING_HU_BIAO)
				: false) == false)) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_LEGGINGS.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_HELMET.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		// Each buff lasts 20 ticks, so it ends about a second after calls stop. Amplifiers 2, 1, 2
		// and 5 are levels III, II, III and VI, and they apply even in the call that removed the
		// effect.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 2, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 1, false, false));
		// Regeneration is skipped while any regeneration is active, so the running instance is not
		// reset on each call.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(MobEffects.REGENERATION))
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 2, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 5, false, false));
		// HUANG_LUO_TIAN_NIU_GU_1 at amplifier 0 is renewed for 20 ticks alongside the vanilla
		// buffs.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1, 20, 0, false, false));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// jingli rises by 0.001 per call, so 1000 calls add 1.
			_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 0.001;
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _entity) {
			// Base step height becomes 1 and stays 1 after the effect ends, since nothing here
			// resets it.
			if (_entity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
				_entity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(1);
		}
	}
}
