/*
 * Each call gives the entity a hidden Dolphin's Grace effect, lowers shengchang_CD in its attached
 * PLAYER_VARIABLES by one and sets zhuanshu to 1 in its persistent data. Once the counter is zero
 * or below, it spawns a BING_JIAO_SHA at the position, copies two capped stats from the caller
 * onto nearby veldenia:shengwu entities and discards the caller.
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

public class XiaoBingJiaoShaZaiShiTiKeGengXinShiProcedure {


	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The effect lasts 60 ticks at amplifier 8 and is added only on the server.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		{
			// The value is read and written on the same attached object, and markSyncDirty flags
			// the change for syncing. For example, from 3 the third call leaves 0.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.shengchang_CD = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD - 1;
			_vars.markSyncDirty();
		}
		entity.getPersistentData().putDouble("zhuanshu", 1);
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD <= 0) {
			// Spawning needs a ServerLevel. On other levels the result is null and the yaw step is
			// skipped.
			Entity _shouldSpawn = (world instanceof ServerLevel _serverLevel) ? VeldeniaModEntities.BING_JIAO_SHA.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED) : null;
			if (_shouldSpawn != null)
				_shouldSpawn.setYRot(world.getRandom().nextFloat() * 360);
			{
				final Vec3 center = new Vec3(x, y, z);
				// The zero-size box grown by 1 on each side is a 2x2x2 cube around the position.
				// Matches are visited nearest first.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate((2 / 2d)), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList()) {
					if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
						// Max health is capped at 450, so a stored 600 becomes 450.
						if (entity.getPersistentData().getDouble("繁殖血量属性") <= 450) {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((entity.getPersistentData().getDouble("繁殖血量属性")));
						} else {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(450);
						}
						// Attack damage uses the same rule with a cap of 50.
						if (entity.getPersistentData().getDouble("繁殖攻击属性") <= 50) {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
								_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((entity.getPersistentData().getDouble("繁殖攻击属性")));
						} else {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
								_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50);
						}
						// This runs inside the loop, once for each tagged match.
						if (!entity.level().isClientSide())
							entity.discard();
					}
				}
			}
		}
	}
}
