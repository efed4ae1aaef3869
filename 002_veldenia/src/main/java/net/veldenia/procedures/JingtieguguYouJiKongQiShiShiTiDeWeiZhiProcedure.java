/*
 * Consumes one item to spend a large amount of zhenyuan, but only if the entity lacks the CHENMO
 * effect and can pay. A successful use shrinks the stack, calls GuChongCDProcedure with 100,
 * deducts the cost and plays a sound at the given position. The first successful use per
 * scoreboard name also sets a flag score, adds 500 to the smz score and raises three player
 * variables. It also runs a particle command, queues a second sound and starts an animation.
 * getEntityScore supplies both the flag check and the current smz value.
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
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class JingtieguguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost uses the same divisor as the iron-ingot procedure but starts from 1536000.
		// Jieduan 1 and zhuanshu 1 give a divisor of 1 and a cost of 1536000; jieduan 1 and
		// zhuanshu 2 give 512*2*3/96 = 32 and a cost of 48000. The CHENMO check applies only to
		// living entities.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
			// The stack shrinks before it is passed on, so a one-item stack reaches
			// GuChongCDProcedure already empty.
			itemstack.shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1536000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
				_vars.markSyncDirty();
			}
			// one-time bonus on first use, tracked by a scoreboard flag
			if (getEntityScore("精铁骨蛊sy", entity) == 0) {
				{
					Entity _ent = entity;
					// A missing flag objective reads as 0, so the bonus runs. Creating the
					// objective here and setting the score to 1 makes later calls for the same
					// scoreboard name skip it; for a player, that name is the player name.
					final String _objn = "精铁骨蛊sy";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objn);
					if (_so == null) {
						_so = _sc.addObjective(_objn, ObjectiveCriteria.DUMMY, Component.literal("精铁骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					Entity _ent = entity;
					final String _objn = "smz";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objn);
					if (_so == null) {
						_so = _sc.addObjective(_objn, ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// getEntityScore runs after the smz objective exists, so this read-add-write
					// adds 500 to the current score, starting from 0 when there was none.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) + 500);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao + 15d;
					_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 5d;
					_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 4d;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// This runs only on the server. The command source sits at the entity's
					// position with permission level 4, so the relative ~ ~ ~ coordinates center
					// the particles on the entity.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
								_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								("particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50"));
				}
				// The second sound plays 5 ticks later at the x, y, z captured now, not at
				// wherever the entity is by then.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				// On the server the animation message goes to every player in the entity's
				// dimension, and only when the entity is a Player.
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false), new CustomPacketPayload[0]);
				}
			}
			// This sound plays on every successful use, first or not. On the server a null player
			// means it is sent to nearby players; on the client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 if that objective does not exist.
	 * When the objective exists, getOrCreatePlayerScore also creates an entry for a holder that
	 * had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreobjective = _scoreboard.getObjective(score);
		if (_scoreobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreobjective).get();
		return 0;
	}
}
