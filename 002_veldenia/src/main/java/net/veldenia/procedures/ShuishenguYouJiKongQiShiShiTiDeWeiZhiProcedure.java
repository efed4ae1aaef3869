/*
 * Handles one use of the held itemstack, driven by scoreboard objectives and per-player variables.
 * When the 冰肌玉骨蛊sy score is zero and the offhand holds SHANGYOUHUA, one is eaten to restore 8
 * durability. Otherwise each use costs 8 durability and adds one to the 水肾蛊 score. Once that score
 * reaches 20, with enough zhenyuan and a 水肾蛊sy count of at most 10, the charge is spent for
 * daohen_shuidao, smz and a 1200 cooldown. Scores whose objective is missing read as 0 through
 * getEntityScore, and objectives are created on their first write.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ShuishenguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing 冰肌玉骨蛊sy objective also reads as 0, so every effect below needs that score to
		// be exactly 0; any other value makes the call do nothing.
		if (getEntityScore("冰肌玉骨蛊sy",entity) == 0) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() ? 1 : 0) == 1) {
				// Lowering the damage value by 8 restores 8 points of durability, and the offhand
				// item is then spent, one per use.
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound goes to nearby players with no one excluded; the
						// client-side call plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
								.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no SHANGYOUHUA was spent above, so spending the last one does not
			// also run this branch.
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() ? 1 : 0) == 0) {
				// The counter stops rising at 20: at 19 this block sets it to 20, and the check
				// below then fires in the same call.
				if (getEntityScore("水肾蛊",entity) < 20) {
					// Durability loss is applied only on a ServerLevel, with no entity and an
					// empty break callback, while the score block below runs whatever the world
					// type.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("水肾蛊");
						if (_so == null) {
							_so = _sc.addObjective("水肾蛊", ObjectiveCriteria.DUMMY, Component.literal("水肾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The new value is read back through getEntityScore after the objective
						// exists, so the first write sets 1.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(
								getEntityScore("水肾蛊",entity) + 1);
					}
				}
				// The zhenyuan cost is 36000 / 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96,
				// worked left to right; with jieduan 1 and zhuanshu 1 that is 36000/32 = 1125,
				// times 3 = 3375, divided by 96 ≈ 35.16, and with zhuanshu 0 it is 0.
				if (getEntityScore("水肾蛊",entity) >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 36000D
						/ (Math.pow(2D,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D)
						&& getEntityScore("水肾蛊sy",entity) <= 10) {
					// The 1200 value is handed to GuChongCDProcedure together with this itemstack.
					GuChongCDProcedure.execute(entity, itemstack, 1200);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
									.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("水肾蛊");
						if (_so == null) {
							_so = _sc.addObjective("水肾蛊", ObjectiveCriteria.DUMMY, Component.literal("水肾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Resetting 水肾蛊 to 0 starts a new charge of 20 uses, while 水肾蛊sy counts
						// completed charges; this branch is only taken while that count is 10 or
						// less, so it reaches at most 11.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("水肾蛊sy");
						if (_so == null) {
							_so = _sc.addObjective("水肾蛊sy", ObjectiveCriteria.DUMMY, Component.literal("水肾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(
								getEntityScore("水肾蛊sy",entity) + 1);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.daohen_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// This uses the same cost formula as the check above, on jieduan and
						// zhuanshu values that have not changed since, so zhenyuan cannot drop
						// below 0 here.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 36000D
								/ (Math.pow(2D,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null) {
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// smz grows by 60 for each completed charge, with no upper limit in this
						// method.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(
								getEntityScore("smz",entity) + 60);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so callers cannot tell a missing objective from
	 * a zero score; when it exists, the holder's entry is created at 0 if absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
