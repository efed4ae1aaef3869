/*
 * Spawns a large set of item drops at one point, some fixed and some random, after a delay.
 * execute passes a lambda to VeldeniaMod.queueServerWork with 20, so nothing spawns during the
 * call itself. When the lambda runs, each drop is a one-item stack wrapped in an ItemEntity at (x,
 * y, z) with a 10-tick pickup delay. Every roll uses a fresh RandomSource, so the rolls do not
 * depend on one another. Drops appear only if world is a ServerLevel; otherwise the rolls still
 * run and nothing spawns.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class LeigantoulangsiwangshidiaoluoProcedure {
	/**
	 * x, y and z are used unchanged for every entity, so all drops start at the same point.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The lambda captures world and the coordinates, so the ServerLevel checks below are made
		// when the queued work runs, not when execute is called.
		VeldeniaMod.queueServerWork(20, () -> {
			// This loop runs exactly once and only groups the drops up to the tag drop; the drops
			// after it are rolled the same way outside it.
			for (int index0 = 0; index0 < 1; index0++) {
				// The bound is rolled once (20 to 40, both inclusive), so the total is 20 to 40,
				// each count equally likely.
				for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 20, 40); index1 < bound1; index1++) {
					// Every drop follows this pattern: a stack of count 1, one ItemEntity, and a
					// 10-tick pickup delay so the item cannot be collected the instant it appears.
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						// One run makes between 108 and 226 spawn attempts. The two 20-to-40
						// loops, the guaranteed drops and the 60-item loop give the minimum of
						// 108, and every chance roll succeeding adds 118 more.
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Bound rolled once as above, so bones also come to between 20 and 40.
				for (int index2 = 0, bound2 = Mth.nextInt(RandomSource.create(), 20, 40); index2 < bound2; index2++) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(Items.BONE);
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Mth.nextInt returns the bound when both bounds are equal, so a 1-to-1 roll
				// always equals 1 and this drop is guaranteed; the same holds for every other
				// 1-to-1 check below.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// This is a 1 in 5 chance (20%). It is rolled apart from the next 1-in-5 drop, so
				// both can come together (4%) or neither (64%).
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADIANJIANGGU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Five drops follow at 1 in 9 each, about 11%. Since each is rolled on its own,
				// the chance of getting none of the five is (8/9)^5, about 55%.
				if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LE_GU_DUN.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QUAN_LI_YI_FU_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZHA_LEI_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LEI_YI_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 9) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIE_GU_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Four drops follow at 1 in 15 each, about 6.7%.
				if (Mth.nextInt(RandomSource.create(), 1, 15) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUASHIJUNZHILIGU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 15) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAGUTONGPIGU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 15) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEPIGU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 15) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHILONGQUNJIAGU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// This is the rarest roll in the procedure: 1 in 130, about 0.77%.
				if (Mth.nextInt(RandomSource.create(), 1, 130) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Thirty separate 1-in-3 rolls. Each success drops one of each of the two items
				// below, so the two counts are always equal, range from 0 to 30 and average 10.
				for (int index3 = 0; index3 < 30; index3++) {
					if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
						if (world instanceof ServerLevel _level) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.BEN_LEI_SHI.get());
							ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
							_entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(_entityToSpawn);
						}
						if (world instanceof ServerLevel _level) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get());
							ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
							_entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(_entityToSpawn);
						}
					}
				}
				// Three guaranteed drops follow in a row, since each roll is 1 to 1.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// Pairs of chance drops follow at 1 in 2 (50%), 1 in 4 (25%) and 1 in 8 (12.5%),
				// each rolled on its own; on average these six add 1.75 items.
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_2.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_3.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_4.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_WAN_SHOU_TUN_JUN_GU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
				// This roll is guaranteed, but what drops comes from the tag's contents, not from
				// a fixed item.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						// Picks one random item from the veldenia:dushi4 tag. If the tag has no
						// entries, the fallback is air, which gives an empty stack rather than
						// skipping the drop.
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi4"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
			}
			// Sixty guaranteed drops, spawned as 60 separate entities rather than one stack of 60;
			// the 1-to-1 check inside never fails.
			for (int index4 = 0; index4 < 60; index4++) {
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel _level) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WANLANGWUROU.get());
						ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
						_entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(_entityToSpawn);
					}
				}
			}
			// These last drops sit outside the run-once loop but inside the queued work, so they
			// spawn after the tag drop.
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get());
					ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
					_entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(_entityToSpawn);
				}
			}
			// One guaranteed roll yields two separate entities of the same item, so this block
			// always adds exactly two.
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get());
					ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
					_entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(_entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get());
					ItemEntity _entityToSpawn = new ItemEntity(_level, x, y, z, _setstack);
					_entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(_entityToSpawn);
				}
			}
		});
	}
}
