/*
 * Spawns a scripted set of item drops at a given position, split across two tasks queued with the
 * same delay argument. Both tasks capture the world, coordinates and entity passed to execute. The
 * first task drops fixed stacks, two batches of random size and a run of independent chance rolls.
 * The second adds a set drop, two rare rolls and a large blaze rod batch, but only if the entity
 * is in one dimension when that task runs. Each drop is a one-item ItemEntity placed at the exact
 * coordinates with a short pickup delay, and nothing spawns unless the world is a ServerLevel.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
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

/**
 * Holds only the static entry point and keeps no state, so each call schedules its own independent
 * pair of tasks.
 */
public class DilaoliaoyuanhuoxiongdiaoluoProcedure {
	/**
	 * Uses x, y, z as the spawn point for every dropped item, and world decides where items are
	 * added; entity is used only for its null check and, later, for its dimension. Returns right
	 * after queueing, so no item has spawned yet when execute ends.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// The second task calls entity.level(), which would fail on a null entity; returning here
		// also skips the first task, even though that task never reads the entity.
		if (entity == null)
			return;
		// Each lambda captures world, x, y, z and entity at call time. The drop therefore lands at
		// the call-time position even if the entity moves during the delay.
		VeldeniaMod.queueServerWork(20, () -> {
			// The bound is drawn once, so it yields 10 to 20 items, each count equally likely.
			for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 10, 20); index0 < bound0; index0++) {
				// The check is repeated on every pass. On a non-server world each pass does
				// nothing and no items drop, but the random bound is still drawn.
				if (world instanceof ServerLevel) {
					// Each ItemEntity carries a one-item stack, so a batch of 15 becomes 15
					// separate entities rather than one stack of 15.
					ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
					// ItemEntity counts pickup delay in ticks, so 10 keeps the item out of reach
					// for half a second at the standard 20 ticks per second.
					entityToSpawn.setPickUpDelay(10);
					(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
				}
			}
			// The pattern-match ternary in the add call below cannot yield null, because the
			// surrounding instanceof check has already passed. The same holds for every add in
			// this file.
			if (world instanceof ServerLevel) {
				ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WANSHOUWANGXIONGYAN.get()));
				entityToSpawn.setPickUpDelay(10);
				(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
			}
			// Repeats the block above, so that item drops twice; removing either copy halves its
			// count.
			if (world instanceof ServerLevel) {
				ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WANSHOUWANGXIONGYAN.get()));
				entityToSpawn.setPickUpDelay(10);
				(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
			}
			// Third set drop, one stack of an item different from the two before it.
			if (world instanceof ServerLevel) {
				ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()));
				entityToSpawn.setPickUpDelay(10);
				(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
			}
			// Bound drawn once as in the first loop: 10 to 20 bones.
			for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 10, 20); index1 < bound1; index1++) {
				// Bones are added only after the three set drops, and this loop has the same shape
				// as the first batch loop.
				if (world instanceof ServerLevel) {
					ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(Items.BONE));
					entityToSpawn.setPickUpDelay(10);
					(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
				}
			}
			// Runs exactly once (index2 only takes 0), so it only groups the rolls below. It holds
			// 27 rolls: six use the range 1 to 1 and always drop, and the other 21 are independent
			// chances. With both batches at 10, the task yields at least 10 + 3 + 10 + 6 = 29
			// entities. With both batches at 20 and every chance roll succeeding, it yields at
			// most 20 + 3 + 20 + 6 + 21 = 70.
			for (int index2 = 0; index2 < 1; index2++) {
				// Mth.nextInt includes both ends, so nextInt(1, 3) == 1 succeeds one time in
				// three. Each roll builds a new RandomSource and so is independent of the others,
				// which lets several rare items drop on the same run.
				if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.TIEXUEGU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// Range 1 to 2 gives a one-in-two chance; four later rolls use the same odds.
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// A range of 1 to 1 can only return 1, so this item drops on every run of the
				// task.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// One in three, the second of three rolls in this task with these odds.
				if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_JIN_LI_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAHUOXINGU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// One in five, the only roll in this task with these odds.
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// One in four; two more rolls further down use the same odds.
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUN_HUO_ZHUA_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// First of four one-in-six rolls in a row. Each is decided separately, so all four
				// succeed together once in 6 × 6 × 6 × 6 = 1296 runs.
				if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YAN_ZHOU_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.XUEZHANGU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// One in twelve, the rarest odds in this task, shared by the next two rolls. All
				// three succeed together once in 1728 runs.
				if (Mth.nextInt(RandomSource.create(), 1, 12) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUALIEHUOXIONGQU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 12) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAYUNFENGKUIGU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 12) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEILIANHUAYANTOUGU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// Starts three set drops in a row, each with the range 1 to 1.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_2.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_3.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// One in eight, shared with the next roll; both succeed together once in 64 runs.
				if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_4.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_WAN_SHOU_TUN_JUN_GU.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// Range 1 to 1, so an item from the tag is picked on every run.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (world instanceof ServerLevel) {
						// Random item from the dushi4 tag, air if the tag is empty
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z,
								new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()));
						// The tag pick above draws from its own fresh RandomSource, separate from
						// this block's roll.
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
			}
		});
		// The second task is queued with the same delay argument and reads the entity's level when
		// it runs, not at call time. Its items still go into the world captured at call time.
		// ResourceKey.create returns interned keys, so the == check matches the named dimension's
		// key.
		VeldeniaMod.queueServerWork(20, () -> {
			// Extra drops only inside the yijixukong dimension
			if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
				// Set drop whenever the dimension matches and the world is a ServerLevel.
				if (world instanceof ServerLevel) {
					ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.DILAOTONGXINGLING.get()));
					entityToSpawn.setPickUpDelay(10);
					(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
				}
				// One in five. Paired with the next roll, both items drop together once in 25
				// runs.
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.CANPOYEHUO.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// Independent of the roll above because it uses its own fresh RandomSource.
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get()));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
				// The bound is drawn once, as in the first batch: 30 to 60 blaze rods.
				for (int index3 = 0, bound3 = Mth.nextInt(RandomSource.create(), 30, 60); index3 < bound3; index3++) {
					// Spawns 30 to 60 one-item entities (31 possible counts, 45 on average), the
					// largest batch in this file.
					if (world instanceof ServerLevel) {
						ItemEntity entityToSpawn = new ItemEntity((ServerLevel) world, x, y, z, new ItemStack(Items.BLAZE_ROD));
						entityToSpawn.setPickUpDelay(10);
						(world instanceof ServerLevel _serverLevel ? _serverLevel : null).addFreshEntity(entityToSpawn);
					}
				}
			}
		});
	}
}
