/*
 * Handles one use of a tool item by an entity, and the path depends on what the entity holds in
 * its off hand. An iron block in the off hand is spent to take 8 off the item's damage. Otherwise
 * each use wears the item by 8 and raises a per-entity scoreboard count until it reaches 20. Once
 * the count is at least 20, the entity has enough zhenyuan for a cost based on jieduan and
 * zhuanshu, and the "cs" counter is at most 10, the entity gets the reward steps and the count
 * restarts at 0. Scores live on the scoreboard of the entity's level and are keyed by its
 * scoreboard name.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class JunZhiLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Any entity may be passed, but only a LivingEntity has an off hand here; any other entity
	 * reads as holding nothing and always takes the wear branch.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() ? 1 : 0) == 1) {
			// Taking 8 off the damage matches the 8 that hurtAndBreak adds in the wear branch, so
			// one iron block offsets one worn use.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player makes the sound play for every nearby player,
					// the user included; the client branch below plays it only for the local
					// listener.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no iron block was spent above, so spending the last one does not also
		// run the wear branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() ? 1 : 0) == 0) {
			// Wear and counting happen only below 20, so a count already at 20 or more goes
			// straight to the reward check.
			if (getEntityScore("一钧之力蛊", entity) < 20) {
				// Durability is spent only on the server, but the score below is raised on both
				// sides.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("一钧之力蛊");
					if (_so != null) {
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("一钧之力蛊", entity) + 1);
					} else {
						// A missing objective is created as a dummy integer objective; the
						// holder's new score reads 0, so it ends at 1.
						_so = _sc.addObjective("一钧之力蛊", ObjectiveCriteria.DUMMY, Component.literal("一钧之力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("一钧之力蛊", entity) + 1);
					}
				}
			}
			// The cost is 60000 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu) / 96 in double
			// arithmetic; with jieduan 1 and zhuanshu 1 that is 60000 / (32 * 3) / 96, about 6.51.
			// With zhuanshu 0 the divisor is 0 and the cost is positive infinity. The count is
			// read again here, so a use that lifts it from 19 to 20 above can reach this branch in
			// the same call.
			if (getEntityScore("一钧之力蛊", entity) >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (60000) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3)) / 96)
					&& getEntityScore("一钧之力蛊cs", entity) <= 10) {
				// Hands the item and the value 1200 to GuChongCDProcedure before any reward is
				// given.
				GuChongCDProcedure.execute(entity, itemstack, 1200);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("一钧之力蛊");
					if (_so != null) {
						// Resetting to 0 means another 20 worn uses are needed before the next
						// reward.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					} else {
						_so = _sc.addObjective("一钧之力蛊", ObjectiveCriteria.DUMMY, Component.literal("一钧之力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("一钧之力蛊cs");
					if (_so != null) {
						// Within this method cs only rises, so rewards are granted while it reads
						// 0 through 10, eleven times, after which the check above fails.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("一钧之力蛊cs", entity) + 1);
					} else {
						_so = _sc.addObjective("一钧之力蛊cs", ObjectiveCriteria.DUMMY, Component.literal("一钧之力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("一钧之力蛊cs", entity) + 1);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Each reward adds 10 to daohen_lidao and calls markSyncDirty after the
					// change.
					_vars.daohen_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.3;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("gjl");
					if (_so != null) {
						// gjl rises by 4 per reward; it is read through getEntityScore, so a
						// missing objective starts the sum at 0.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 4);
					} else {
						_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) + 4);
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// The command runs only on a server, from the entity's position and
						// rotation at permission level 4, so the ~ coordinates centre 50 white
						// dust particles on the entity with a spread of 2 on each axis.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same cost is computed again and subtracted; jieduan and zhuanshu are not
					// changed in between, so the amount matches the check above and zhenyuan
					// cannot drop below 0 here.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (60000) / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3)) / 96);
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; when it does, the lookup also creates a 0 entry
	 * for the holder if there was none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int scorevalue = 0;
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			scorevalue = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return scorevalue;
	}
}
