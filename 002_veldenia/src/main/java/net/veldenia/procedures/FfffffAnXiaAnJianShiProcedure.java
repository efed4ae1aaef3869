/*
 * Casts a straight beam along the entity's look direction. It steps one block at a time out to
 * Ju_Li blocks and stops at the first block that is not air. At each point it spawns particles and
 * deals Shang_Hai generic damage to every other entity overlapping a one-block box there.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FfffffAnXiaAnJianShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, double Ju_Li, double Shang_Hai) {
		if (entity == null)
			return;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double RX = 0;
		double RY = 0;
		double RZ = 0;
		double Bian_Chang = 0;
		// Bian_Chang starts at 0 but is set to 1 inside the body, so CS runs 0, 1, 2, and so on.
		// With Ju_Li of 3 the sample points lie 1, 2 and 3 blocks out, and a Ju_Li of 0 or less
		// runs no step.
		for (double CS = 0; CS < Ju_Li; CS += Bian_Chang) {
			Bian_Chang = 1;
			X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
			// Starting at 0.8 of the entity's height puts the beam near eye level rather than at
			// the feet.
			Y = entity.getY() + entity.getBbHeight() * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
			Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
			// Only plain air lets the beam continue; any other block ends it before particles or
			// damage are applied at that point.
			if (!(world.getBlockState(BlockPos.containing(X, Y, Z)).getBlock() == Blocks.AIR)) {
				break;
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), X, Y, Z, 50, 0, 0, 0, 1);
			{
				Vec3 _center = new Vec3(X, Y, Z);
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2), e -> true).stream()
						.sorted(Comparator.comparingDouble((_entcnd -> _entcnd.distanceToSqr(_center)))).toList()) {
					if (entityiterator == entity) {
						continue;
					}
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) Shang_Hai);
				}
			}
		}
	}
}
