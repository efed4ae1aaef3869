/*
 * Handles use of an item. If the entity is not under the CHENMO effect and has enough zhenyuan,
 * one item is consumed, a cooldown of 100 is set through GuChongCDProcedure and the cost is
 * deducted. The first time a scoreboard holder gets this far, as tracked by the "玉骨蛊sy" objective,
 * it also gains 28 "smz" score and 5 daohen_gudao, plus a Liupai_gudao point when zhuanshu is 2,
 * along with particles, an animation and two sounds. Later uses still pay the cost and use up the
 * item but grant nothing more.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class YuGuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 3000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double arithmetic.
		// For example, jieduan 1 and zhuanshu 2 give 2^9 = 512, 512·2·3/96 = 32 and a cost of
		// 3000/32 = 93.75. With zhuanshu 0 the divisor is 0, the cost becomes Infinity and a
		// finite zhenyuan never passes.
		if (((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			(itemstack).shrink(1);
			// The shrink above, this cooldown and the deduction below all run before the first-use
			// check, so they apply on every successful use.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost expression is recomputed here; it must stay identical to the one in the
				// condition, or the check and the charge would disagree.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// getEntityScore yields 0 both when the objective is missing and when the holder has
			// no entry yet, so a first use is caught either way; setting the score to 1 below
			// closes this branch for later calls.
			if (getEntityScore("玉骨蛊sy", entity) == 0) {
				{
					Entity setobjectivesplayer_entity = entity;
					int setobjectivesplayer_scoreval = 1;
					String setobjectivesplayer_scorename = "玉骨蛊sy";
					net.minecraft.world.scores.Scoreboard setobjectivesplayer_scoreboard = setobjectivesplayer_entity.level().getScoreboard();
					net.minecraft.world.scores.Objective setobjectivesplayer_objective = setobjectivesplayer_scoreboard.getObjective(setobjectivesplayer_scorename);
					if (setobjectivesplayer_objective == null)
						setobjectivesplayer_objective = setobjectivesplayer_scoreboard.addObjective(setobjectivesplayer_scorename, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
								Component.literal(setobjectivesplayer_scorename), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					setobjectivesplayer_scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(setobjectivesplayer_entity.getScoreboardName()), setobjectivesplayer_objective)
							.set(setobjectivesplayer_scoreval);
				}
				{
					Entity setobjectivesplayer_entity = entity;
					// The current smz score is read before the write, so the gain accumulates: 40
					// becomes 68.
					int setobjectivesplayer_scoreval = (getEntityScore("smz", entity) + 28);
					String setobjectivesplayer_scorename = "smz";
					net.minecraft.world.scores.Scoreboard setobjectivesplayer_scoreboard = setobjectivesplayer_entity.level().getScoreboard();
					net.minecraft.world.scores.Objective setobjectivesplayer_objective = setobjectivesplayer_scoreboard.getObjective(setobjectivesplayer_scorename);
					if (setobjectivesplayer_objective == null)
						setobjectivesplayer_objective = setobjectivesplayer_scoreboard.addObjective(setobjectivesplayer_scorename, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
								Component.literal(setobjectivesplayer_scorename), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					setobjectivesplayer_scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(setobjectivesplayer_entity.getScoreboardName()), setobjectivesplayer_objective)
							.set(setobjectivesplayer_scoreval);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao + 5;
					_vars.markSyncDirty();
				}
				// The particle command runs as the entity at permission level 4, only on the
				// server and only when a server instance exists.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
									entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							("particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50"));
				// Scheduled through VeldeniaMod.queueServerWork with a delay of 5, so this sound
				// follows the immediate one at the end of the branch; world, x, y and z are
				// captured by the lambda.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						// A null player on the server sends the sound to all nearby players, while
						// the client branch plays it only locally.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// The client applies the animation directly; the server sends a message carrying
				// the entity id to every player in that dimension so their clients play it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2",
							entity.getId(), false));
				// Only a zhuanshu of exactly 2 earns the Liupai_gudao point.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 1;
						_vars.markSyncDirty();
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}

	/**
	 * Never creates the objective, but when it exists getOrCreatePlayerScore adds an entry for the
	 * holder at 0 if none is there, so reading a score has that side effect.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		net.minecraft.world.scores.Scoreboard _scoreboard = _ent.level().getScoreboard();
		net.minecraft.world.scores.Objective _scoreobjective = _scoreboard.getObjective(score);
		if (_scoreobjective != null) {
			return _scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreobjective).get();
		} else {
			return 0;
		}
	}
}
