/*
 * Breaks a fixed block shape around a point, without drops, unless the entity's dimension or
 * effects rule it out. The shape is a 3×3 column from y to y+4 around the point, plus one block on
 * top of the centre at y+5: 46 blocks in all, destroyed one at a time. Each position is floored by
 * BlockPos.containing, so x = 10.7 gives block 10 and x − 1 gives block 9.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class POHUAIFANGKUAIProcedure {
	/**
	 * The entity only decides whether anything breaks; its own position is not used, and the
	 * blocks are reached through world at x, y, z.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing breaks in the veldenia:yijixukong dimension, or while the entity has CHENMO_0.
		if (!(entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) && !(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_0))) {
			// The centre column goes first, from y+5 down to y. A position that already holds air
			// is skipped by destroyBlock and counts as nothing broken.
			world.destroyBlock(BlockPos.containing(x, y + 5, z), false);
			world.destroyBlock(BlockPos.containing(x, y + 4, z), false);
			world.destroyBlock(BlockPos.containing(x, y + 3, z), false);
			world.destroyBlock(BlockPos.containing(x, y + 2, z), false);
			world.destroyBlock(BlockPos.containing(x, y + 1, z), false);
			world.destroyBlock(BlockPos.containing(x, y, z), false);
			// These are the eight neighbours of the centre at height y: four corners, written as
			// x±1 with z±1, then four sides. x - 0 is the same as x.
			world.destroyBlock(BlockPos.containing(x + 1, y, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y, z + 0), false);
			world.destroyBlock(BlockPos.containing(x - 1, y, z + 0), false);
			// The same eight positions repeat at y+1 and y+2, so the ring stands three high before
			// the pairs below.
			world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 1, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 1, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 0), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 0), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 2, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 2, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 2, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 2, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 2, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 2, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 2, z + 0), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 2, z + 0), false);
			// Each neighbour column is finished with y+3 and y+4 in pairs, making the ring five
			// high, from y to y+4. That is one block short of the centre column's y+5.
			world.destroyBlock(BlockPos.containing(x + 1, y + 3, z + 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 4, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 3, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 4, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 3, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 4, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 3, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 4, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 3, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 4, z + 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 3, z - 1), false);
			world.destroyBlock(BlockPos.containing(x - 0, y + 4, z - 1), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 3, z + 0), false);
			world.destroyBlock(BlockPos.containing(x + 1, y + 4, z + 0), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 3, z + 0), false);
			world.destroyBlock(BlockPos.containing(x - 1, y + 4, z + 0), false);
		}
	}
}
