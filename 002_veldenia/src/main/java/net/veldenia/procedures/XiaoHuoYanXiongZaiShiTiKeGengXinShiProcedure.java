/*
 * Each call gives the entity a three-second Dolphin's Grace, lowers shengchang_CD in its
 * PLAYER_VARIABLES attachment by one and records zhuanshu 2. When the countdown is at zero or
 * below, a HUOYANXIONG is spawned at the given position. Each veldenia:shengwu creature found near
 * that point then gets its max health and attack damage base values from this entity's persistent
 * data, capped at 880 and 100. The calling entity is then discarded on the server.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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

public class XiaoHuoYanXiongZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Server-only effect: 60 ticks at amplifier 8, with ambient and particles turned off.
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The decrement comes before the check, so a countdown of 1.0 reaches 0.0 and spawns
			// on this same call.
			_vars.shengchang_CD = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD - 1.0;
			_vars.markSyncDirty();
		}
		// Set on every call, before the countdown is checked.
		entity.getPersistentData().putDouble("zhuanshu", 2);
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD <= 0.0) {
			// Spawning needs a ServerLevel. Without one, only the spawn is skipped and the stat
			// hand-off still runs. BlockPos.containing floors the coordinates, so x = 4.6 lands in
			// block 4.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// A null result means nothing was spawned, so the random yaw is set only on a
					// real entity.
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			// Finds entities whose boxes touch a 2×2×2 cube around the point, nearest first. The
			// freshly spawned creature can be one of them.
			Vec3 _center = new Vec3(x, y, z);
			// pass the stored stats (capped) on to nearby creatures, then remove this one
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Health becomes min(stored, 880): a stored 1000 gives 880. A missing key
					// reads as 0 and is applied as 0.
					if (entity.getPersistentData().getDouble("繁殖血量属性") <= 880) {
						// Only living entities that carry the attribute are changed. Other tagged
						// entities still cause the discard below.
						if (entityiterator instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
					} else {
						if (entityiterator instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(880);
					}
					// Attack becomes min(stored, 100), so a stored 40 stays 40.
					if (entity.getPersistentData().getDouble("繁殖攻击属性") <= 100) {
						if (entityiterator instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
					} else {
						if (entityiterator instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(100);
					}
					// Called for each tagged match on the server. The list was built beforehand,
					// so later matches are still processed.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
