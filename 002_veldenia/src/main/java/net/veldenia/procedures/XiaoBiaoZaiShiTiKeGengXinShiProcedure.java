/*
 * Counts down the entity's shengchang_CD on each call and stamps "zhuanshu" as 4. Once the counter
 * reaches zero or below, it spawns a BIAO entity at the position and sets every entity tagged
 * veldenia:shengwu in a small box around it to the caller's stored health and attack, capped at
 * 170000 and 3800. It then removes the caller. The counter lives in the PLAYER_VARIABLES
 * attachment, and the stat values in persistent NBT. A hidden Dolphin's Grace effect is refreshed
 * on every call.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class XiaoBiaoZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Applies the effect for 60 ticks (3 seconds) at amplifier 8, with the ambient flag off
		// and no particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			// Changes the shared attachment object directly and marks it for sync. Example: a
			// counter of 1 drops to 0 here, so this same call goes on to spawn.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD - 1;
			_vars.markSyncDirty();
		}
		// Set before the countdown check, so every call writes it, including calls that do not
		// spawn.
		entity.getPersistentData().putDouble("zhuanshu", 4);
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD <= 0) {
			if (world instanceof ServerLevel _level) {
				// Spawning happens only on a server level. The coordinates are floored to the
				// enclosing block, and the entity faces a random yaw in [0, 360).
				Entity entityToSpawn = VeldeniaModEntities.BIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			Vec3 _center = new Vec3(x, y, z);
			// Collects entities in the cube from (x-1, y-1, z-1) to (x+1, y+1, z+1), nearest
			// first. Because this runs after the spawn, the new entity is included if its type is
			// tagged.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Health is capped at 170000: a stored 200000 sets 170000, while a stored
					// 90000 sets 90000. Attack below uses the same rule with a cap of 3800.
					if (!((entity.getPersistentData().getDouble("繁殖血量属性") <= 170000))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(170000);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
					}
					if (!((entity.getPersistentData().getDouble("繁殖攻击属性") <= 3800))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3800);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
					}
					// Discarding runs on the server once per tagged match. When the box holds no
					// tagged entity, the caller is not removed.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
