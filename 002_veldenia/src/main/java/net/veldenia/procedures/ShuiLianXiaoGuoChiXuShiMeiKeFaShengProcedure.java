/*
 * Links an entity to nearby entities that carry SHUI_LIAN, drawing SHUIDI particles toward it and
 * passing its health changes on to them. State lives in persistent-data keys: 水链生命 holds the last
 * recorded health and 水链生命差值 the change to pass on. After any change has been passed on, both keys
 * are rebased at the end of the call, so the same change is not sent again on the next run.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShuiLianXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dr = 0;
		// 水链ke goes up by one on each call for this entity.
		entity.getPersistentData().putDouble("水链ke", (entity.getPersistentData().getDouble("水链ke") + 1));
		Vec3 _center = new Vec3(x, y, z);
		// The search box is the point (x, y, z) grown by 8 times this entity's own SHUI_LIAN
		// amplifier in every direction. An amplifier of 6 gives a 96-block cube; without the
		// effect the amplifier counts as 0 and the box has no size. Results are sorted nearest
		// first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class,
				new AABB(_center, _center).inflate((16 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SHUI_LIAN))
						? _livEnt.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier()
						: 0) / 2.0)),
				e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SHUI_LIAN)) == true) {
				for (int index0 = 0; index0 < 5; index0++) {
					// 水链粒子 is a single counter on this entity, shared by every linked target. Each
					// target advances it by up to five steps, and it wraps to 0 on reaching 100.
					if (entity.getPersistentData().getDouble("水链粒子") < 100) {
						entity.getPersistentData().putDouble("水链粒子", (entity.getPersistentData().getDouble("水链粒子") + 1));
						// At step c the particle sits at midpoint + (entity - midpoint) * c/100,
						// one block higher. So c = 0 is halfway between the two entities and c =
						// 100 is on this entity.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SHUIDI.get(),
									(entity.getX() - (entity.getX() - entityiterator.getX()) / 2) - (entity.getX() - (entity.getX() - entityiterator.getX()) / 2 - entity.getX()) * 0.01 * entity.getPersistentData().getDouble("水链粒子"),
									(entity.getY() - (entity.getY() - entityiterator.getY()) / 2) - (entity.getY() - (entity.getY() - entityiterator.getY()) / 2 - entity.getY()) * 0.01 * entity.getPersistentData().getDouble("水链粒子") + 1,
									(entity.getZ() - (entity.getZ() - entityiterator.getZ()) / 2) - (entity.getZ() - (entity.getZ() - entityiterator.getZ()) / 2 - entity.getZ()) * 0.01 * entity.getPersistentData().getDouble("水链粒子"), 1, 0, 0, 0,
									999999999);
					}
					if (entity.getPersistentData().getDouble("水链粒子") >= 100) {
						entity.getPersistentData().putDouble("水链粒子", 0);
					}
				}
			}
			// While alive, pass health changes on to the other chained entities; otherwise drop the effect
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0) {
				// A missing 水链生命 reads as 0, so the first pass on a living entity sees a negative
				// difference. After that, a difference appears only when health has changed since
				// the stored value.
				if (!(entity.getPersistentData().getDouble("水链生命") == (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))) {
					// The difference is written to the iterated entity's data, but the branches
					// below read it from this entity's data. It reaches this entity's key when the
					// loop comes to this entity itself.
					entityiterator.getPersistentData().putDouble("水链生命差值",
							entity.getPersistentData().getDouble("水链生命") - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
					if ((entity == entityiterator) == false && ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) : false) == true)) {
						// A positive difference (health lost) is subtracted from the linked
						// entity. A negative one (health gained) is added by the same subtraction.
						// For example, stored 20 and current 14 give 6, so a linked entity at 18
						// drops to 12. Its new health is stored as its own 水链生命, so its own run
						// does not send the change back.
						if (entity.getPersistentData().getDouble("水链生命差值") > 0) {
							if (entityiterator instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - entity.getPersistentData().getDouble("水链生命差值")));
							dr = 1;
							entityiterator.getPersistentData().putDouble("水链生命", (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
						} else if (entity.getPersistentData().getDouble("水链生命差值") < 0) {
							if (entityiterator instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - entity.getPersistentData().getDouble("水链生命差值")));
							dr = 1;
							entityiterator.getPersistentData().putDouble("水链生命", (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
						}
					}
				}
			} else {
				// This branch runs at zero health, or for a non-living entity whose health reads
				// as -1; only a living entity actually loses SHUI_LIAN.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
			}
		}
		// Rebasing after the loop, not inside it, lets every linked entity receive the same
		// difference before it is cleared.
		if (dr == 1) {
			entity.getPersistentData().putDouble("水链生命", (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
			entity.getPersistentData().putDouble("水链生命差值", 0);
		}
	}
}
