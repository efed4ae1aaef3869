/*
 * Runs an area effect around an entity each time it is called. The entity gives itself Resistance
 * and Instant Health at amplifier 5 for 60 ticks and fills a wide area with dust and DUYU
 * particles. It then poisons, slows and deals 1500 generic damage to entities within 25 blocks
 * each way. Entities are spared when their display name equals the string stored in this entity's
 * persistent data, when it equals this entity's own name, or when they are dropped items or
 * arrows.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BikongguduZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, (false), (false)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 5, (false), (false)));
		}
		if (world instanceof ServerLevel _level) {
			// The commands run as a silent source at permission level 4, placed 30 blocks above
			// the position, so the ~ ~ ~ in the particle command resolves there.
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 30, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					("particle minecraft:dust{color: [0.0, 1.0, 0.0], scale: 1.5} ~ ~ ~ 50 5 50 0 502"));
		}
		if (world instanceof ServerLevel _level) {
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 30, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					("particle minecraft:dust{color: [0.0, 1.5, 0.0], scale: 2.5} ~ ~ ~ 50 5 50 0 302"));
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.DUYU.get(), x, y, z, 4305, 50, 30, 50, 0.02);
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The search box is a 50-block cube around the centre, sorted nearest first. The
			// entity running this lies inside the box and escapes only through the name check
			// below.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Names are compared as plain strings, so every entity whose display name matches
				// is spared.
				if (!(entityiterator.getDisplayName().getString()).equals(entity.getPersistentData().getString("特效主人"))) {
					if ((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) || (entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow)) {
					} else {
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
							_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 50, (true), (true)));
						}
						if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 50, (true), (true)));
						}
						// Damage reaches non-living entities in range as well, because only the
						// two effects are limited to living ones.
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1500);
					}
				}
			}
		}
	}
}
