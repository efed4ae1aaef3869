/*
 * Spawns a large randomized item drop at a given position on the server. It drops a fixed pair of
 * items, then several random-count batches, then per-item chance rolls repeated once or twice,
 * then single chance rolls and one pick from an item tag. Last, it queues a task that adds a
 * further batch only in one dimension. Every drop is a separate one-item ItemEntity at x, y, z
 * with a pickup delay of 10, and it spawns only when world is a ServerLevel. Each roll builds a
 * fresh RandomSource.create(), so rolls share no seed or state with each other or with the level.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class ZhouShiLingRanShiTiSiWangShiProcedure {
	/**
	 * Returns before any roll or spawn when entity is null. The entity supplies no position; x, y,
	 * z are used for every drop, and the entity is read again only for the delayed dimension
	 * check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Two identical blocks yield two separate SHE_YA_4 entities on the ground, not one stack
		// of two.
		if (world instanceof ServerLevel level) {
			ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.SHE_YA_4.get()));
			// ItemEntity pickup delay is counted in ticks, so no one can collect the item for its
			// first 10 ticks; every spawn below repeats this.
			_toSpawn.setPickUpDelay(10);
			level.addFreshEntity(_toSpawn);
		}
		if (world instanceof ServerLevel level) {
			ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.SHE_YA_4.get()));
			_toSpawn.setPickUpDelay(10);
			level.addFreshEntity(_toSpawn);
		}
		// The loop bound is drawn once, so the count is uniform over 10..20.
		// The first 10 passes always run.
		for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 10, 20); index0 < bound0; index0++) {
			// The ServerLevel test sits inside the loop, so on any other LevelAccessor the loop
			// still draws its bound and runs, but spawns nothing.
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.SHE_DU_4.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// The bound is drawn once: at least one bone always drops, and the count is uniform
		// over 1..35.
		for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 1, 35); index1 < bound1; index1++) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(Items.BONE));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// At least one drops; the bound of 1..65 is drawn once, so counts spread over the range.
		for (int index2 = 0, bound2 = Mth.nextInt(RandomSource.create(), 1, 65); index2 < bound2; index2++) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// Unlike the loops above, this bound is redrawn on every check. Pass 0 always runs,
		// because 0 is below both 1 and 2. Pass 1 runs only if that check draws 2, a chance of
		// 1/2. Pass 2 never runs, because 2 is not below 1 or 2. So the block runs once or twice.
		for (int index3 = 0; index3 < Mth.nextInt(RandomSource.create(), 1, 2); index3++) {
			// nextInt(1, 1) can only return 1, so each of these ten items drops once on every
			// pass, which gives one or two of each.
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUATIEXUEGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GU_ZHU_GU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_QI_GU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASHIZHUOGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASUTAIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAJISHIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAYANSHANGGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASUTAIGU_2.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			// Each of these three items drops with chance 1/2 per pass, rolled on its own. Over
			// two passes a given item appears at least once with chance 3/4.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAFUZHEGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAYANSHIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASHIBIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			// Chance 1/3 per pass for each of these four, each rolled on its own.
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASHUNXIANZHUGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAWUFUSHUNGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAZHIFANGGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASHIZHIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			// Chance 1/8 per pass for each of these six, so any one of them can drop at most
			// twice, and only on the two-pass outcome.
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUANINGSHIGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAFUZHEGU_4.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAGUIHENGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUASHIXUGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUANINGSHIGU_4.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (world instanceof ServerLevel level) {
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAERGENGGU.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
			}
		}
		// These rolls are outside the loop, so each runs exactly once. The two nextInt(1, 1) rolls
		// always succeed, so both items always drop.
		if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// Chance 1/2, a single roll.
		if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// Chance 1/4.
		if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// Each of the next two items drops with chance 1/8, on its own roll.
		if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_WAN_SHOU_TUN_JUN_GU.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
			if (world instanceof ServerLevel level) {
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.JUN_HAO_GU_4.get()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// With chance 1/2, drops one random item from the veldenia:dushi4 item tag. When the tag
		// has no entries, the fallback is air, so no real item is dropped.
		if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
			if (world instanceof ServerLevel level) {
				// The element is chosen with a new RandomSource, separate from the 1/2 roll that
				// guards this block.
				ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()));
				_toSpawn.setPickUpDelay(10);
				level.addFreshEntity(_toSpawn);
			}
		}
		// Hands a task to VeldeniaMod.queueServerWork with a delay argument of 20. The lambda
		// captures world, x, y, z and entity, so its drops land at the original position, not
		// where the entity is when the task runs.
		VeldeniaMod.queueServerWork(20, () -> {
			// The dimension is read from the entity when the task runs, not when execute was
			// called. If the check fails, none of the drops below happen.
			if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
				if (world instanceof ServerLevel level) {
					// Dropped once, with no roll, whenever the dimension matches.
					ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.DILAOTONGXINGLING.get()));
					_toSpawn.setPickUpDelay(10);
					level.addFreshEntity(_toSpawn);
				}
				// nextInt(1, 1) always gives 1, so this drop is certain whenever the dimension
				// matches.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.CAN_PO_GUI_SHI_BAO_MING_YIN.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
				// Chance 1/4.
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.CAN_PO_FEN_SHOU_JI_XIU_JUE.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
				// These four loops also draw their bound once, so each count is uniform over its range.
				for (int index4 = 0, bound4 = Mth.nextInt(RandomSource.create(), 30, 60); index4 < bound4; index4++) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModBlocks.ZHOUWENHUA.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
				for (int index5 = 0, bound5 = Mth.nextInt(RandomSource.create(), 15, 30); index5 < bound5; index5++) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModBlocks.ZHOUHUICAO.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
				for (int index6 = 0, bound6 = Mth.nextInt(RandomSource.create(), 10, 20); index6 < bound6; index6++) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
				for (int index7 = 0, bound7 = Mth.nextInt(RandomSource.create(), 5, 10); index7 < bound7; index7++) {
					if (world instanceof ServerLevel level) {
						ItemEntity _toSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModBlocks.NILVHUA.get()));
						_toSpawn.setPickUpDelay(10);
						level.addFreshEntity(_toSpawn);
					}
				}
			}
		});
	}
}
