/*
 * Spawns a batch of loot as dropped item entities at one point in a server level. The method runs
 * top to bottom and shares no state: two loops with random counts, then ten single drops, then
 * three loops with fixed counts of 5, 10 and 20. Every drop is a one-item stack placed exactly at
 * x, y, z with a pick-up delay of 10 ticks. Each spawn sits behind its own ServerLevel check, so
 * on any other LevelAccessor the call runs through and spawns nothing.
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

public class Renwunpc11BShiTiSiWangShiProcedure {
	/**
	 * The total per call is 20 to 40 from the two random loops, plus 10 single drops, plus 35 from
	 * the fixed loops, so 65 to 85 entities; for example, bounds of 12 and 18 give 30 + 45 = 75.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The bound is drawn once from 10..20, so between 10 and 20 bones drop per call.
		for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 10, 20); index0 < bound0; index0++) {
			// The type check sits inside the loop, so a non-server world still runs every pass but
			// spawns nothing.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.BONE));
				// Nobody can pick the item up during its first 10 ticks.
				entityToSpawn.setPickUpDelay(10);
				// Until addFreshEntity runs, the ItemEntity is only built and is not yet in the
				// level.
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// Draws its own bound the same way, so this count does not follow the bone count.
		for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 10, 20); index1 < bound1; index1++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		// Ten single drops follow, one each of ten different mod items, each built and added the
		// same way as the loop bodies.
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINZANG.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.YEWUHENHUNPO.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAGUIQIGU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GUI_YAN_GU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUABINGPOGU.get()));
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		// Fixed counts from here on: 5, then 10, then 20 separate entities, each holding a stack
		// of one, not one larger stack.
		for (int index2 = 0; index2 < 5; index2++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		for (int index3 = 0; index3 < 10; index3++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
		for (int index4 = 0; index4 < 20; index4++) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
