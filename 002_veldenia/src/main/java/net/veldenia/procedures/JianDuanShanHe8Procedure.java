/*
 * Casts a beam from 80% of the entity's height along its look direction, sampling one point per
 * block for up to 200 blocks. At each point it passes every other nearby entity to
 * ShangHaiLiuCheng1Procedure. From the eleventh block on, it also hands the point to
 * JianduanshanhepohuailiuchengProcedure. The walk ends at the first block the condition rejects.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JianDuanShanHe8Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double CS = 0;
		// CS is the distance already covered. The first sample lies 1 block out at CS 0, the
		// eleventh lies 11 out at CS 10, and the last lies 200 out.
		for (int index0 = 0; index0 < 200; index0++) {
			Bian_Chang = 1;
			X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
			Y = entity.getY() + entity.getBbHeight() * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
			Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
			// stop at the first solid block that is unbreakable or harder than 50
			if ((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR
					|| (world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) <= 50
							&& (world.getBlockState(BlockPos.containing(X, Y, Z))).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) >= 0) {
				if (CS >= 10) {
					JianduanshanhepohuailiuchengProcedure.execute(world, X, 10, Y, 120, Z, 10);
				}
				{
					final Vec3 _center = new Vec3(X, Y, Z);
					// The box is one block wide because it is inflated by half the step. An entity
					// larger than that can be hit at several consecutive samples.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!(entityiterator == entity)) {
							ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao,
									(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao, 50000, "JianDao");
						}
					}
				}
				CS = CS + Bian_Chang;
			} else {
				break;
			}
		}
	}
}
