/*
 * Counts a timer down on an entity and, once it runs out, spawns a DIAN_LANG at the given point.
 * It then passes the entity's stored health and attack values to tagged entities in a small box
 * around that point. The countdown lives in the synced PLAYER_VARIABLES attachment, while the stat
 * values and the zhuanshu flag sit in the entity's persistent data.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Each call counts shengchang_CD down by one. Once it reaches zero or below, it spawns a DIAN_LANG
 * and copies this entity's stored stats onto nearby entities tagged veldenia:shengwu. It then
 * discards itself.
 */
public class XiaoDianLangZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only on the server: Dolphin's Grace for 60 ticks at amplifier 8, with ambient and
		// particles both off.
		if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
			_livingEntity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			// markSyncDirty flags the lowered value for syncing. Example: shengchang_CD 1 becomes
			// 0, so the check below fires on this same call.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD - 1;
			_vars.markSyncDirty();
		}
		// The zhuanshu flag is set to 1 on every call, whether or not the countdown has ended.
		entity.getPersistentData().putDouble("zhuanshu", 1);
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD <= 0) {
			if (world instanceof ServerLevel _level) {
				// The spawn can return null, so the random yaw between 0 and 360 degrees is set
				// only on a real entity.
				Entity entityToSpawn = ((EntityType<?>) VeldeniaModEntities.DIAN_LANG.get()).spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			Vec3 _center = new Vec3(x, y, z);
			// The box reaches 0.5 in each direction from the point and is sorted nearest first;
			// all entities are fetched and filtered by tag below.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Health is capped at 450: a stored 600 becomes 450, and a stored 300 is
					// copied as is. Only living entities that have the attribute change.
					if (entity.getPersistentData().getDouble("繁殖血量属性") <= 450) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(450);
					}
					// Attack is capped the same way at 50: 80 becomes 50, and 12 stays 12.
					if (entity.getPersistentData().getDouble("繁殖攻击属性") <= 50) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50);
					}
					// The discard sits inside the loop, so the entity is removed only when at
					// least one tagged entity was found.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
