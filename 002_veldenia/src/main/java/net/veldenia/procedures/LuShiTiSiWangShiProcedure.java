/*
 * Spawns fixed and random item drops at the given point: one LUPI, two LUJIAO, 1 to 20 LUROU, and
 * three separate 1-in-9 chances for further items. Each drop is a single-item ItemEntity with a
 * 10-tick pickup delay. Drops spawn only when the level is a ServerLevel, so nothing appears on
 * other level types.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class LuShiTiSiWangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// nextInt with equal bounds returns that bound, 1, so this test and the one for LUJIAO
		// always pass.
		if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.LUPI.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.LUJIAO.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.LUJIAO.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// The bound is rolled once, so 1 to 20 LUROU drop, each count equally likely.
		for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 1, 20); index0 < bound0; index0++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.LUROU.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// Mth.nextInt covers 1 to 9 inclusive, so each of these rolls succeeds with chance 1/9,
		// about 11%.
		if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// The loop bound is rolled again on each pass but is always 1, so the body runs once. That
		// gives two independent 1/9 rolls, and both items drop together with chance 1/81.
		for (int index1 = 0; index1 < Mth.nextInt(RandomSource.create(), 1, 1); index1++) {
			if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIANFULIAN_GU.get()));
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIANSHENGLIAN_GU.get()));
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			}
		}
	}
}
