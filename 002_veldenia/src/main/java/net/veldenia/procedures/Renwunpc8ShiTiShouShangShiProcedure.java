/*
 * Counts down a speech cooldown kept in the entity's persistent NBT under 说话CD, lowering it by one
 * per call. Once it reaches zero, the entity may send one of three fixed chat lines to each player
 * within 2.5 blocks. An entity whose 野外蛊师转数 is at least 3 may also set off an explosion or break
 * the blocks around the given position. Chat sets the cooldown to 30, and either area action then
 * sets it to 15.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Renwunpc8ShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing key reads as 0.0, so the first call stores -1 and passes the check below at
		// once.
		entity.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The box reaches 2.5 blocks each way from (x, y, z), so it can include the entity
				// itself. Results are sorted nearest first by squared distance.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Each else-if draws a new roll, so the lines fire with chances of 1/6, then
					// 5/6·1/6 ≈ 13.9%, then (5/6)²·1/6 ≈ 11.6%. Rolls happen for every entity
					// found, so several players can receive lines in one call. The cooldown is set
					// even when the rolled entity is not a player.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("剑川:我们之间无冤无仇!你为何要对我出手？！"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("剑川:此剑便取你性命！"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("剑川:一剑便将你枭首!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// This runs whether or not any line was spoken. The explosion branch has a 1/24
			// chance. Otherwise a fresh 1/2 roll picks the block branch, about 47.9% overall.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Power 6 with a TNT interaction and no source entity. It runs only on
							// the server side.
							_level.explode(null, x, y, z, (float) 6, Level.ExplosionInteraction.TNT);
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					// BlockPos.containing floors the coordinates. false means the blocks drop no
					// items. The cell at (x, z) itself is not touched.
					entity.getPersistentData().putDouble("说话CD", 15);
					// Clear the ring of blocks around the entity at feet and head height
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 0), false);
				}
			}
		}
	}
}
