/*
 * Spends a zhenyuan cost and one TIEKEHUAZHONGZI item to try planting TIEKEHUA_1 blocks on nearby
 * farmland. The cost comes from jieduan and zhuanshu. It is checked together with the seed item,
 * then subtracted before any effect runs. Random x and z offsets pass through two scoreboard
 * objectives keyed by the entity's scoreboard name: each loop pass writes them, and getEntityScore
 * reads them back to build every block position. A zhuanshu of exactly 3 also earns a liupai_mudao
 * bonus.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TiekehuazhongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked out in double
		// arithmetic. For jieduan 1 and zhuanshu 1 the divisor is 32 * 1 * 3 / 96 = 1, so 1200
		// zhenyuan is needed, and each extra jieduan halves the cost. Both the cost and the seed
		// must be present, or nothing happens.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)
				&& hasEntityInInventory(entity, new ItemStack(VeldeniaModItems.TIEKEHUAZHONGZI.get()))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This repeats the expression in the check above, so the two must be changed
				// together or the amount charged will differ from the amount verified.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// On the server the sound is sent to nearby players with no one excluded, because the
			// player argument is null. On the client it plays only locally, without distance
			// delay.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The 15-tick cooldown is put on whatever item the passed stack holds, not on the
			// seed.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 15);
			// Removes at most one seed, and the search also covers the player's crafting grid
			// slots.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.TIEKEHUAZHONGZI.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// Random planting attempts on farmland within a 9-block radius
			for (int index0 = 0; index0 < 1000; index0++) {
				{
					final String _objName = "\u94C1\u58F3\u82B1\u79CD\u690Dx";
					// Mth.nextInt includes both ends, so each offset is one of 19 values from -9
					// to 9. The x and z offsets are drawn independently, which gives a 19 by 19
					// square of columns.
					final int _totalChange = Mth.nextInt(RandomSource.create(), -9, 9);
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _obj = _sc.getObjective(_objName);
					// The objective is created on first use, so the reads in getEntityScore find
					// it instead of falling back to 0.
					if (_obj == null)
						_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// This overwrites the entity's score rather than adding to it. The offsets
					// from the last pass stay on the scoreboard after the loop.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_totalChange);
				}
				{
					final String _objName = "\u94C1\u58F3\u82B1\u79CD\u690Dz";
					final int _totalChange = Mth.nextInt(RandomSource.create(), -9, 9);
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _obj = _sc.getObjective(_objName);
					if (_obj == null)
						_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_totalChange);
				}
				// Plants only where the block at the given y is farmland and the block above it is
				// air. BlockPos.containing floors the sum, so x 10.5 with offset -3 checks block
				// column 7. A spot that is already planted fails the air test, so a repeated draw
				// does nothing.
				if ((world.getBlockState(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))))).getBlock() == Blocks.FARMLAND
						&& (world.getBlockState(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))))).getBlock() == Blocks.AIR) {
					// Flag 3 both notifies neighbours and sends the change to clients.
					world.setBlock(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))),
							VeldeniaModBlocks.TIEKEHUA_1.get().defaultBlockState(), 3);
					if (world instanceof Level _level)
						_level.updateNeighborsAt(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))),
								_level.getBlockState(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity)))).getBlock());
					// Schedules a zero-delay tick for the block just placed, which is read back
					// from the world.
					world.scheduleTick(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))),
							(world.getBlockState(BlockPos.containing(x + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dx", entity)), y + 1, z + (getEntityScore("\u94C1\u58F3\u82B1\u79CD\u690Dz", entity))))).getBlock(), 0);
				}
			}
			// The bonus is applied once per use, after the loop, however many spots were planted.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.03;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Matches by item type only, ignoring count and components. Any non-player entity gets false,
	 * so non-players never pay or plant.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _player)
			return _player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it creates the score entry for the
	 * entity's scoreboard name if it is missing, then reads it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
