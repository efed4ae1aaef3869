/*
 * Ties the HU_YAO_BIAO effect to wearing both the HUYAO helmet and leggings, and grants short
 * buffs on every call. If either piece is not in its slot, the effect is removed and every copy of
 * that piece is cleared from a player's inventory. Once the effect is absent, both pieces are
 * cleared. It then adds two-tick speed, jump, regeneration and absorption effects and sets the
 * base step height.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuYaoBiaoXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity reads as ItemStack.EMPTY, whose item never matches, so it takes this
		// branch; the casts below then decide what actually happens.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() != VeldeniaModItems.HUYAO_HELMET.get()) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.HU_YAO_BIAO);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUYAO_HELMET.get());
				// With a limit of 9999, up to 9999 matching items are removed, including any in
				// the 2x2 crafting grid passed as the extra container.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() != VeldeniaModItems.HUYAO_LEGGINGS.get()) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.HU_YAO_BIAO);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUYAO_LEGGINGS.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		// The checks above remove the effect, so losing either piece also clears the other piece
		// from the inventory in the same call.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.hasEffect(VeldeniaModMobEffects.HU_YAO_BIAO) : false) == false) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUYAO_LEGGINGS.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUYAO_HELMET.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
			}
		}
		// Amplifiers are zero-based (2 means level III) and each lasts only two ticks, so these
		// buffs fade almost at once unless this runs again. The false flags mark them as not
		// ambient and hide their particles. They are added on every call, even one that has just
		// removed HU_YAO_BIAO.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 2, 2, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 2, 1, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2, 2, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2, 5, (false), (false)));
		// The base step height is set to 1, and nothing here resets it, not even when the effect
		// is removed.
		if (entity instanceof LivingEntity _livEnt)
			if (_livEnt.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
				(_livEnt.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(1);
	}
}
