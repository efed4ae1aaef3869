/*
 * Silences nearby entities and makes the caller nearly indestructible. It checks every entity
 * within 125 blocks on each axis of the given point, except those sharing the caller's display
 * name. Living ones get CHENMO_0, and boats or minecarts take heavy damage. The caller then
 * receives resistance, healing, absorption and a raised maximum health.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DilaohexinfangkuaiZaiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(125d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Entities are matched by display-name text, so both the caller and any other entity
			// with the same visible name are skipped.
			if ((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())) {
			} else {
				// CHENMO_0 lasts 600 ticks (30 seconds) and is only added when absent, so repeated
				// calls never refresh an existing instance.
				if (!(entityiterator instanceof ItemEntity)
						&& !(entityiterator instanceof Arrow)
						&& (!(entityiterator instanceof LivingEntity livingEntity) || !livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO_0)) && entityiterator instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_0, 600, 0, true, true));
				if (entityiterator instanceof Boat
						|| entityiterator instanceof ChestBoat
						|| entityiterator instanceof Minecart)
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 100);
			}
		}
		// Resistance amplifier 4 is level V, which blocks all ordinary damage; heal and absorption
		// use amplifier 250, and all three last 60 ticks.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 4, false, false));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 250, false, false));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 250, false, false));
		// The base max health is set to 50000 on every call, with current health left unchanged by
		// this line.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50000);
	}
}
