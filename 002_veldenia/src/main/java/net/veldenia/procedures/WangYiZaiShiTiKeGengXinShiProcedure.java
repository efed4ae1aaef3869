/*
 * Keeps one mob buffed and runs a cooldown-gated special action each time it is called. It writes
 * two persistent counters, reads a third, applies potion effects only on the server side, and may
 * raise the armor base. A 16-block scan looks for the mob's current target before calling
 * POHUAIFANGKUAIProcedure. A 25-block scan adds extra buffs when any GongBingYiEntity,
 * XingJunYiEntity or JiangJunYiEntity is near. YaochumianyiProcedure always runs last with the
 * same arguments.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.GongBingYiEntity;
import net.veldenia.entity.JiangJunYiEntity;
import net.veldenia.entity.XingJunYiEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WangYiZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// "zhuanshu" is overwritten with 4 on every call, so any later read of it sees 4 whatever
		// it held before.
		entity.getPersistentData().putDouble("zhuanshu", 4);
		// This counter drops by one per call with no floor; getDouble yields 0 for a missing key,
		// so a fresh entity goes to -1 on its first call.
		entity.getPersistentData().putDouble("繁殖冷却", (entity.getPersistentData().getDouble("繁殖冷却") - 1));
		if (entity instanceof LivingEntity _entity) {
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2, 10, (false), (false)));
		}
		// CD drops by 2 per call, so after a reset to 10 it reaches 0 on the fifth call (10, 8, 6,
		// 4, 2, 0).
		entity.getPersistentData().putDouble("CD", (entity.getPersistentData().getDouble("CD") - 2));
		if (entity.getPersistentData().getDouble("CD") <= 0.0) {
			// While CD is at or below 0, every call makes a 1-in-8 roll (nextInt bounds are
			// inclusive); a failed roll leaves CD falling further below 0 until a roll succeeds.
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// At most one listed entity can match: the mob's current target. A
						// non-Mob, or a mob with no target, compares against null and never
						// matches.
						if (entityiterator == ((entity instanceof Mob _mobTarg ? _mobTarg.getTarget() : null))) {
							// The CHENMO_2 effect blocks the action and leaves CD at or below 0,
							// so the roll repeats on later calls.
							if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false))) {
								entity.getPersistentData().putDouble("CD", 10);
								POHUAIFANGKUAIProcedure.execute(world, x, y, z, entity);
							}
						}
					}
				}
			}
		}
		if (entity instanceof LivingEntity _entity) {
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 30, (false), (false)));
		}
		if (entity instanceof LivingEntity _entity) {
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, (false), (false)));
		}
		// getValue is the total including modifiers, while setBaseValue writes the base. For
		// example, a total of 10 gives a base of 30. The check repeats on every call, so growth
		// stops once the total is 30 or more.
		if ((entity instanceof LivingEntity _livingEntity21 && _livingEntity21.getAttributes().hasAttribute(Attributes.ARMOR) ? _livingEntity21.getAttribute(Attributes.ARMOR).getValue() : 0) < 30) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR)
						.setBaseValue((entity instanceof LivingEntity _livingEntity26 && _livingEntity26.getAttributes().hasAttribute(Attributes.ARMOR) ? _livingEntity26.getAttribute(Attributes.ARMOR).getValue() : 0) + 20);
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Every matching entity in range reapplies the same three 20-tick effects at the
				// same amplifiers, so one such entity nearby gives the full buff and more do not
				// raise it.
				if ((entityiterator instanceof GongBingYiEntity)) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 20, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20, 2, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 2, (false), (false)));
					}
				}
				if ((entityiterator instanceof XingJunYiEntity)) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 20, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20, 2, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 2, (false), (false)));
					}
				}
				if ((entityiterator instanceof JiangJunYiEntity)) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 20, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20, 2, (false), (false)));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 2, (false), (false)));
					}
				}
			}
		}
		YaochumianyiProcedure.execute(world, x, y, z, entity);
	}
}
