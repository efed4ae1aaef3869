/*
 * Spawns loot items at a given point in three stages: one XIONGPI stack, then a random batch of
 * GUCAIXIANXUE and bones, then seven independent rare rolls for further items. Every item becomes
 * its own single-count ItemEntity at exactly (x, y, z) with a 10-tick pickup delay. Items appear
 * only when the level is a ServerLevel; on any other LevelAccessor the random draws still run but
 * nothing is added. Each roll builds a fresh RandomSource, so no draw depends on an earlier one.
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

public class DianXiongDangShiTiSiWangShiProcedure {
    /**
     * Callers pass the spot where the items should appear; every drop uses these exact
     * coordinates, with no scatter or offset applied here.
     */
    public static void execute(LevelAccessor world, double x, double y, double z) {
        ItemEntity entityToSpawn;
        // The ItemEntity is placed in the world only by addFreshEntity; constructing it alone
        // would leave it unseen.
        if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
            entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.XIONGPI.get()));
            // Ten ticks, which is half a second at the usual 20 ticks per second, before any
            // player can collect the item.
            entityToSpawn.setPickUpDelay(10);
            serverLevel.addFreshEntity(entityToSpawn);
        }
        // The bound is drawn once. The draw lies in [8, 17) and truncates to 8..16, so this
        // spawns 8 to 16 items.
        for (int index0 = 0, bound0 = (int) Mth.nextDouble(RandomSource.create(), 8, 17); index0 < bound0; index0++) {
            // The level check runs for each item inside the loop, so on a non-server level the
            // loop still counts up to its bound but spawns nothing.
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        // Bound drawn once the same way, truncated to 8..14, giving 8 to 14 bones.
        for (int index1 = 0, bound1 = (int) Mth.nextDouble(RandomSource.create(), 8, 15); index1 < bound1; index1++) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(Items.BONE));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        // Mth.nextInt includes both ends, so 1..50 gives 50 outcomes and this item drops with
        // chance 1/50 = 2%. This roll and the three 1-in-50 rolls after it are independent, so two
        // or more can succeed in the same call.
        if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_LI_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_HAO_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        if (Mth.nextInt(RandomSource.create(), 1, 50) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUADIANLIUGU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        // The range 1..20 gives a 1/20 = 5% chance, the most likely of the rare rolls.
        if (Mth.nextInt(RandomSource.create(), 1, 20) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        // The range 1..40 gives a 1/40 = 2.5% chance; the next roll uses the same odds
        // independently of this one.
        if (Mth.nextInt(RandomSource.create(), 1, 40) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
        if (Mth.nextInt(RandomSource.create(), 1, 40) == 1) {
            if (world instanceof ServerLevel && world instanceof ServerLevel serverLevel) {
                entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                serverLevel.addFreshEntity(entityToSpawn);
            }
        }
    }
}
