/*
 * Counts down the entity's shengchang_CD on each call and stamps "zhuanshu" as 2. At zero or
 * below, it spawns a BISHUILING entity at the position, gives nearby entities tagged
 * veldenia:shengwu the caller's stored health and attack (capped at 760 and 65), and then removes
 * the caller. The countdown sits in the PLAYER_VARIABLES attachment, and the stat values are read
 * from the caller's persistent NBT. Every call, whether or not it spawns, also applies a hidden
 * Dolphin's Grace effect.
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

public class XiaoBiShuiLingZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The effect lasts 60 ticks (3 seconds) at amplifier 8, with no ambient flag and no
		// particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			// The attachment object is updated in place and flagged for sync. Example: a counter
			// of 3 needs three calls to reach 0 and trigger the spawn on the third.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD - 1;
			_vars.markSyncDirty();
		}
		// This marker is set before the countdown check, so it is written even on calls that end
		// without a spawn.
		entity.getPersistentData().putDouble("zhuanshu", 2);
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shengchang_CD <= 0) {
			if (world instanceof ServerLevel _level) {
				// Only a server level spawns anything. The position is floored to its block by
				// BlockPos.containing, and the yaw is random in [0, 360).
				Entity entityToSpawn = VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			Vec3 _center = new Vec3(x, y, z);
			// Searches a 2-block cube centred on (x, y, z), nearest first, after the spawn. The
			// new entity is therefore included when its type has the tag.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Health is capped at 760: a stored 900 sets 760, and a stored 500 sets 500.
					// Attack below follows the same rule with a cap of 65, so a stored 80 gives
					// 65.
					if (!((entity.getPersistentData().getDouble("繁殖血量属性") <= 760))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(760);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
					}
					if (!((entity.getPersistentData().getDouble("繁殖攻击属性") <= 65))) {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(65);
					} else {
						if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
					}
					// The caller is discarded on the server for each tagged match. Without any
					// match in the box, it stays in the world.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
