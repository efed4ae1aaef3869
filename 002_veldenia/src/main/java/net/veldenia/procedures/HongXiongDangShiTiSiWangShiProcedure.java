/*
 * Spawns drops at a position in a server world: one XIONGPI, a random batch of GUCAIXIANXUE and
 * bones, then seven independent rare rolls for single items. Every roll uses a freshly created
 * RandomSource, and each spawned item gets a 10-tick pickup delay. Outside a server level the
 * loops and rolls still run, but nothing is spawned.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class HongXiongDangShiTiSiWangShiProcedure {
	/**
	 * Takes only a world and coordinates, so the drops appear at the given point without any
	 * reference to the dying entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel level) {
			ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.XIONGPI.get()));
			// No one can pick the item up for ten ticks, and every spawn below uses the same
			// delay.
			entityToSpawn.setPickUpDelay(10);
			level.addFreshEntity(entityToSpawn);
		}
		// The loop bound is drawn once and truncates to 8..16, so 8 to 16 items drop.
		for (int index0 = 0, bound0 = (int) (Mth.nextDouble(RandomSource.create(), 8, 17)); index0 < bound0; index0++) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		// A bound drawn once the same way here gives 8 to 14 bones.
		for (int index1 = 0, bound1 = (int) (Mth.nextDouble(RandomSource.create(), 8, 15)); index1 < bound1; index1++) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(Items.BONE));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		// Mth.nextInt is inclusive at both ends, so rolling 1 from 1 to 50 happens one time in
		// fifty. These four rolls are independent and can all succeed together.
		if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_LI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_HAO_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YOU_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		// The last three items use a range of 1 to 40, a one-in-forty chance each.
		if (Mth.nextInt(RandomSource.create(), 1, 40) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 40) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 40) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
