/*
 * Rolls independent drop chances for nine item types and spawns each winning item as an item
 * entity at the given coordinates. Every roll draws from a new RandomSource and is decided on its
 * own, so one call can spawn any mix of the nine, from only the last item up to all nine. When the
 * level is not a ServerLevel the rolls still happen but nothing is spawned.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class XingJunYiShiTiSiWangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Mth.nextInt includes both bounds, so 1..2 gives a 1 in 2 chance, and each 1..5 roll
		// below gives 1 in 5. Summing the rolls, one call spawns on average 0.5 + 7 × 0.2 + 1 =
		// 2.9 items.
		if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get()));
				// The 10-tick pickup delay stops the new drop from being collected the instant it
				// appears; every drop in this method uses the same delay.
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_MAN_LI_TIAN_NIU_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BAI_YU_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HEN_SHI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_PAN_SHI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_PI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.CANFENGGU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
		// With both bounds at 1 this roll always yields 1, so this item drops on every call made
		// on a server level.
		if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.LIN_JIA_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
