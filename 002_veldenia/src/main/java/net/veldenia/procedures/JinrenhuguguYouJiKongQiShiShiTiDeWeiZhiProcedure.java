/*
 * Spends one of the given stack and some of the entity's zhenyuan to apply a set of gains, most of
 * which happen only once. It proceeds only when the entity lacks the CHENMO effect and holds
 * enough zhenyuan. It then shrinks the stack by one, calls GuChongCDProcedure and deducts a cost
 * derived from jieduan and zhuanshu. On the first success, which the scoreboard objective 金刃虎骨蛊sy
 * records by being 0, it also sets that objective, raises smz and two player variables, shows
 * particles, queues a sound and starts an animation. Each success ends with a sound at x, y, z,
 * and every player-variable change is flagged with markSyncDirty.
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
import net.minecraft.sounds.SoundEvent;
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

public class JinrenhuguguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost works out as ((67000 / 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96 in double
		// arithmetic. For jieduan 1 and zhuanshu 1 that is 67000/32 = 2093.75, times 3 = 6281.25,
		// over 96 ≈ 65.43. When zhuanshu is 0 the cost is 0, so any zhenyuan of at least 0 passes.
		// Entities that aren't LivingEntity skip the effect test.
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 67000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// Removes one item from the used stack before any stat changes, and hands
			// GuChongCDProcedure the same stack together with 140.
			itemstack.shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 140);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same cost as the check above, so the two expressions have to stay
				// identical or the deduction could exceed what was checked.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 67000 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// getEntityScore yields 0 while the objective doesn't exist, so this block runs on the
			// first use. Because the score is set to 1 just below, it won't run again unless that
			// score goes back to 0.
			if (JinrenhuguguYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("金刃虎骨蛊sy", entity) == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("金刃虎骨蛊sy");
					if (_so == null)
						_so = _sc.addObjective("金刃虎骨蛊sy", ObjectiveCriteria.DUMMY, Component.literal("金刃虎骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Setting the score to 1 is what stops this block from running on later uses.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null)
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// smz is read after its objective is ensured to exist, so an entity with no
					// entry starts from 0 and ends at 85.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 85));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 3;
					_vars.markSyncDirty();
				}
				{
					Entity _entity = entity;
					// The command runs only on the server, at permission level 4 and from the
					// entity's position, so ~ ~ ~ resolves to where the entity stands.
					if (!_entity.level().isClientSide() && _entity.getServer() != null)
						_entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _entity.position(), _entity.getRotationVector(), _entity.level() instanceof ServerLevel _level ? _level : null, 4,
												_entity.getName().getString(), _entity.getDisplayName(), _entity.level().getServer(), _entity),
										"particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50");
				}
				// The lambda captures world and x, y, z from this call and plays its sound once
				// the delay of 5 has passed, after the sound at the end of this method.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(("veldenia:shengmingzhizengjia"))), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(("veldenia:shengmingzhizengjia"))), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// On the client the animation starts locally. On the server it is broadcast to the
				// players in the entity's dimension, but only when the entity is a Player.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && (entity instanceof Player))
					PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
			}
			// This sound plays on each successful use, whether or not the one-time block ran. The
			// server plays it with no excluded player, while the client plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(("veldenia:guchong_cuidong_3"))), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(("veldenia:guchong_cuidong_3"))), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective is missing and doesn't create it. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the entity's scoreboard name if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		return _scoreboardObjective != null ? _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get() : 0;
	}
}
