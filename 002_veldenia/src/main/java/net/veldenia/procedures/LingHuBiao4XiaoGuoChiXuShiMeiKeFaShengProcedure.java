/*
 * Ties LING_HU_BIAO_4 to wearing both LING_HU_HELMET and LING_HU_LEGGINGS. If a piece is not worn,
 * the effect is removed and that item is cleared from a player's inventory; if the effect is gone,
 * both items are cleared. Each call then renews short buffs, sets step height and adds to jingli.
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

public class LingHuBiao4XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity counts as not wearing the helmet, since ItemStack.EMPTY is compared.
		if (((entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_HU_HELMET.get()) == false) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(VeldeniaModMobEffects.LING_HU_BIAO_4);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_HELMET.get());
				// 9999 is the clear limit, large enough to take every matching item from the
				// inventory and crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		if (((entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_HU_LEGGINGS.get()) == false) {
			if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(VeldeniaModMobEffects.LING_HU_BIAO_4);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_LEGGINGS.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		// This is also true right after either check above removed the effect, so one missing
		// piece clears both items in the same call.
		if (((entity instanceof LivingEntity _livEnt
				? _livEnt.hasEffect(VeldeniaModMobEffects.LING_HU_BIAO_4)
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
		// Each buff lasts 20 ticks and lapses a second after calls stop. Amplifiers 4, 2, 4 and 10
		// are levels V, III, V and XI. These buffs still apply in a call that removed the effect
		// above.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 4, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 2, false, false));
		// Regeneration is added only when absent, so its 20-tick instance runs down instead of
		// being reset on each call.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(MobEffects.REGENERATION))
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 4, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 10, false, false));
		if (entity instanceof LivingEntity _entity) {
			// Base step height is set to 1 and is not restored here once the effect ends.
			if (_entity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
				_entity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(1);
		}
		{
			// jingli grows by 0.001 per call, so 1000 calls add 1.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 0.001;
			_vars.markSyncDirty();
		}
	}
}
