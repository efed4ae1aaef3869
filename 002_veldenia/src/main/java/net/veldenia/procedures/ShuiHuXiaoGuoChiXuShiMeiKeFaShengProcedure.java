/*
 * Checks an entity's chest slot on each call. With SHUIJIAHANFU_CHESTPLATE worn it spawns water
 * particles and renews water breathing, regeneration and absorption for 20 ticks. Without it,
 * every such chestplate is cleared from a player's inventory and SHUI_HU is removed, so the armor
 * piece and the effect granted by the activation procedure end together.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShuiHuXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUIJIAHANFU_CHESTPLATE.get()) {
			// Particles are centred 0.5 above the given position with a 0.2 spread and zero speed.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.BUBBLE, x, y + 0.5, z, 10, 0.2, 0.2, 0.2, 0);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SHUILIANLZ.get(), x, y + 0.5, z, 50, 0.2, 0.2, 0.2, 0);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SHUIDI.get(), x, y + 0.5, z, 50, 0.2, 0.2, 0.2, 0);
			// Each effect lasts 20 ticks and has particles and icon flags off, so repeated calls
			// must keep renewing it or it lapses.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 20, 10, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 50, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 100, false, false));
		} else {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SHUIJIAHANFU_CHESTPLATE.get());
				// 99999 is the removal cap, high enough to clear every matching chestplate,
				// including any in the crafting grid slots passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 99999, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.SHUI_HU);
		}
	}
}
