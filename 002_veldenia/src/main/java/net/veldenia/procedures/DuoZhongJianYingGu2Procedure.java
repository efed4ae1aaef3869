/*
 * Sweeps a cutting beam forward along the entity's look direction, sampling points 6, 12, ... 60
 * blocks out from its position, raised by 0.8 of its height. At each point it breaks the block
 * without drops. Every other entity near that point goes to ShangHaiLiuCheng1Procedure, along with
 * both sides' daohen_jiandao values, 50000 and "JianDao". The sweep stops at the first point whose
 * block is neither air nor breakable instantly.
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

public class DuoZhongJianYingGu2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// CS steps by 6, so the loop runs with CS = 0, 6, ..., 54. Bian_Chang stays at 6, so each
		// sample lies 6 farther out than CS; the last pass reaches 60.
		while (CS < 60) {
			Bian_Chang = 6;
			X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
			Y = entity.getY() + (entity.getBbHeight() * 0.8) + entity.getLookAngle().y * (Bian_Chang + CS);
			Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
			// Only air or blocks with zero destroy speed are cut through; anything else stops the beam
			if (((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR ? true : false)
					|| (world.getBlockState(BlockPos.containing(X, Y, Z)).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) <= 0
							&& world.getBlockState(BlockPos.containing(X, Y, Z)).getDestroySpeed(world, BlockPos.containing(X, Y, Z)) >= 0)) {
				world.destroyBlock(BlockPos.containing(X, Y, Z), false);
				{
					Vec3 _center = new Vec3(X, Y, Z);
					// The search box is the point inflated by Bian_Chang / 2 = 3 on each axis, a
					// cube 6 wide. Neighbouring cubes touch, so an entity that straddles two of
					// them is hit once for each cube. Hits are ordered nearest first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The caster is skipped, so this loop does not damage the entity casting
						// the beam.
						if (!(entityiterator == entity)) {
							ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao,
									(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao, 50000, "JianDao");
						}
					}
				}
			} else {
				break;
			}
			CS = CS + Bian_Chang;
		}
	}
}
