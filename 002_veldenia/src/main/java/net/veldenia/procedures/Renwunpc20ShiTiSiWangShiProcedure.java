/*
 * Spawns a pile of loot at one point: random counts of bones and GUCAIXIANXUE, a run of single
 * items, then fixed batches of 5 WUZHUANHUNPO, 10 SIZHUANHUNPO and 20 SANZHUNHUNPO. Each item is
 * its own ItemEntity holding a one-item stack, so the pile is many separate entities, all created
 * at x, y, z. Nothing spawns unless world is a ServerLevel; otherwise every block is skipped,
 * though the loops and random rolls still run.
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

/**
 * Static and stateless; it needs only a level and a position, with no entity involved.
 */
public class Renwunpc20ShiTiSiWangShiProcedure {
    /**
     * Totals per server call: 20 to 40 items from the two random loops, 14 from the single blocks
     * and 35 from the fixed loops, so 69 to 89 item entities.
     */
    public static void execute(LevelAccessor world, double x, double y, double z) {
        // The bound is rolled once, so 10 to 20 bones drop, each count equally likely.
        for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 10, 20); index0 < bound0; index0++) {
            {
                // The ServerLevel check sits inside each loop body, so it is repeated for every
                // item rather than done once up front.
                if (world instanceof ServerLevel _level) {
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.BONE));
                    // A pick-up delay of 10 ticks, half a second at the normal 20 ticks per
                    // second, keeps every item here from being collected right after it appears;
                    // each spawn in this method uses the same value.
                    entityToSpawn.setPickUpDelay(10);
                    // addFreshEntity puts the new entity into the level straight away, so items
                    // appear one at a time within the same call.
                    _level.addFreshEntity(entityToSpawn);
                }
            }
        }
        // Bound rolled once as above, again giving 10 to 20 drops.
        for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 10, 20); index1 < bound1; index1++) {
            {
                if (world instanceof ServerLevel _level) {
                    // This count is rolled separately from the bone count above, so the two
                    // batches need not match; for example, 12 bones can come with 19 of these.
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
                    entityToSpawn.setPickUpDelay(10);
                    _level.addFreshEntity(entityToSpawn);
                }
            }
        }
        {
            // From here, each block spawns exactly one item. An item named in several blocks drops
            // once per block, so XINDEHUNDAOZHUNZONGSHIWEICANWU comes out three times and
            // XINDEHUNDAOZHUNDASHIJIWEICANWU twice in every call.
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINZANG.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            // The remaining five single blocks each give one distinct item, none repeated within
            // this method.
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUABAIGUIYEXINGGU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUN_BAO_GU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAHUPOGU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUALANGHUNGU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        {
            if (world instanceof ServerLevel _level) {
                ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUABINGPOGU.get()));
                entityToSpawn.setPickUpDelay(10);
                _level.addFreshEntity(entityToSpawn);
            }
        }
        // The loops from here have fixed bounds, so these 35 items do not vary between calls; only
        // the two loops at the top are random.
        for (int index2 = 0; index2 < 5; index2++) {
            {
                if (world instanceof ServerLevel _level) {
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get()));
                    entityToSpawn.setPickUpDelay(10);
                    _level.addFreshEntity(entityToSpawn);
                }
            }
        }
        // Twice the count of the batch above and half that of the batch below.
        for (int index3 = 0; index3 < 10; index3++) {
            {
                if (world instanceof ServerLevel _level) {
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()));
                    entityToSpawn.setPickUpDelay(10);
                    _level.addFreshEntity(entityToSpawn);
                }
            }
        }
        // The largest fixed batch, 20 single-item entities at the same point, which alone
        // outnumbers every other fixed group in this method.
        for (int index4 = 0; index4 < 20; index4++) {
            {
                if (world instanceof ServerLevel _level) {
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()));
                    entityToSpawn.setPickUpDelay(10);
                    _level.addFreshEntity(entityToSpawn);
                }
            }
        }
    }
}
