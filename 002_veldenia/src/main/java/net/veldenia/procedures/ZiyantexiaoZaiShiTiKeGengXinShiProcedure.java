/*
 * Draws a large smoke and dragon-breath cloud at the given point and raises a per-target counter
 * on nearby entities, hitting a target through ShangHaiLiuCheng1Procedure on every 40th increment.
 * The counter is kept in each target's persistent data, so it persists between calls and is shared
 * by every caster.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ZiyantexiaoZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.SMOKE, x, y, z, 1305, 50, 30, 50, 0.02);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 4305, 50, 30, 50, 0.02);
		{
			Vec3 _center = new Vec3(x, y, z);
			// inflate(25) on a zero-size box gives a 50-block cube centred on the point, and
			// targets are visited nearest first.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(_center)))
					.toList()) {
				// Targets are matched by display name, so any entity named like the caster's
				// "特效主人" string or like the caster itself is spared, as are dropped items and
				// arrows.
				if (!(entityiterator.getDisplayName().getString()).equals(entity.getPersistentData().getString("特效主人")) && !(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())
						&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					entityiterator.getPersistentData().putDouble("紫烟", entityiterator.getPersistentData().getDouble("紫烟") + 1);
					// Example: a counter at 39 becomes 40, is reset to 0 and the target is hit
					// once with base 8000 and type "YanDao_wuli"; the next hit needs 40 more
					// increments.
					if (entityiterator.getPersistentData().getDouble("紫烟") >= 40) {
						entityiterator.getPersistentData().putDouble("紫烟", 0);
						ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
								(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 8000, "YanDao_wuli");
					}
				}
			}
		}
	}
}
