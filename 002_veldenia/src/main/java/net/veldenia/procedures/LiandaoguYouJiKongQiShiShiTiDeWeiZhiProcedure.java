/*
 * Spends zhenyuan to harvest nearby TIE_KE_HUA blocks. When zhenyuan covers a cost that shrinks as
 * jieduan and zhuanshu grow, it deducts the cost, plays a sound, swings the main hand and passes
 * the item stack with 5 to GuChongCDProcedure. It then makes 1000 random probes within 9 blocks on
 * x and z at the entity's own y. Each offset passes through two scoreboard objectives that are
 * created on first use and read back by getEntityScore. When zhuanshu is 1, liupai_mudao also
 * grows by 0.01.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LiandaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 20 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked in doubles from
		// left to right. For example, jieduan 1 and zhuanshu 1 give 32*1*3/96 = 1, so the cost is
		// 20, while jieduan 0 and zhuanshu 1 give 40. With zhuanshu 0 the divisor is 0, the cost
		// is Infinity and the check fails for any finite zhenyuan, so nothing happens.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 20
				/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				// This repeats the cost expression from the check above, and the two must stay
				// identical so the amount deducted is the amount that was checked.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 20
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof LivingEntity _entity)
				_entity.swing(InteractionHand.MAIN_HAND, true);
			GuChongCDProcedure.execute(entity, itemstack, 5);
			// Try 1000 random offsets within ±9 blocks and harvest any iron-shell flowers found
			for (int index7 = 0; index7 < 1000; index7++) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("铁壳花种植x");
					if (_so == null)
						_so = _sc.addObjective("铁壳花种植x", ObjectiveCriteria.DUMMY, Component.literal("铁壳花种植x"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Mth.nextInt includes both bounds, so each offset is one of 19 values from -9
					// to 9, and the same cell can be drawn many times.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(Mth.nextInt(RandomSource.create(), -9, 9));
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("铁壳花种植z");
					if (_so == null)
						_so = _sc.addObjective("铁壳花种植z", ObjectiveCriteria.DUMMY, Component.literal("铁壳花种植z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(Mth.nextInt(RandomSource.create(), -9, 9));
				}
				// Only the entity's own y level is probed, so a flower at another height is never
				// found. A cell already harvested no longer holds the block, so later draws of it
				// add nothing.
				if ((world.getBlockState(BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity)))))
						.getBlock() == VeldeniaModBlocks.TIE_KE_HUA.get()) {
					{
						BlockPos _pos = BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity)));
						// Drops come from the flower's state before removal and spawn one block
						// above it. destroyBlock is told not to drop, so each flower yields its
						// drops once.
						Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y + 1, z + (getEntityScore("铁壳花种植z", entity))), null);
						world.destroyBlock(_pos, false);
					}
					if (world instanceof Level _level)
						_level.updateNeighborsAt(BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity))),
								_level.getBlockState(BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity)))).getBlock());
					world.scheduleTick(BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity))),
							(world.getBlockState(BlockPos.containing(x + (getEntityScore("铁壳花种植x", entity)), y, z + (getEntityScore("铁壳花种植z", entity)))))
									.getBlock(),
							0);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao) + 0.01;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 if that objective does not exist. In
	 * this file both objectives are created before any read.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so == null)
			return 0;
		return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
	}
}
