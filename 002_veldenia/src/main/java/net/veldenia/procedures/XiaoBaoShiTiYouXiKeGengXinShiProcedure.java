/*
 * Counts down the entity's shengchang_CD on each call. Once the counter reaches zero or below, it
 * spawns a BAO entity at the given position, copies capped health and attack values from the
 * caller's persistent data onto nearby entities tagged veldenia:shengwu, and removes the caller.
 * Before that point, each call only applies a hidden Dolphin's Grace effect, lowers the counter by
 * one and stamps "zhuanshu" as 1. The counter lives in the PLAYER_VARIABLES attachment and the two
 * stat values in persistent NBT; this code only reads the stat keys.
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

public class XiaoBaoShiTiYouXiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Lasts 60 ticks (3 seconds) at amplifier 8, with the ambient flag and particles both off.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			// Reads and writes the same attachment object, and markSyncDirty flags the change for
			// syncing. Example: a counter of 1 becomes 0 here, so the spawn branch below runs
			// during this same call.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD - 1;
			_vars.markSyncDirty();
		}
		// Written on every call, before the countdown check, so the marker is set even on calls
		// that do not spawn anything.
		entity.getPersistentData().putDouble("zhuanshu", 1);
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD <= 0) {
			if (world instanceof ServerLevel _level) {
				// The spawn runs only on a server level. BlockPos.containing floors the
				// coordinates to the enclosing block, and the new entity gets a random yaw in [0,
				// 360).
				Entity entityToSpawn = VeldeniaModEntities.BAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			Vec3 _center = new Vec3(x, y, z);
			// The box is (x, y, z) grown by 1 on every side, a 2-block cube, with matches sorted
			// nearest first. It is gathered after the spawn, so the new entity is among the
			// matches if its type carries the tag.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Health is capped at 450: a stored 600 sets 450, while a stored 300 sets 300.
					// The attack branch below works the same way with a cap of 50.
					if (!((entity.getPersistentData().getDouble("繁殖血量属性") <= 450))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(450);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
					}
					if (!((entity.getPersistentData().getDouble("繁殖攻击属性") <= 50))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
					}
					// Removal happens inside the loop, once per tagged match, and only on the
					// server. If no tagged entity is in the box, the caller is not removed.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
