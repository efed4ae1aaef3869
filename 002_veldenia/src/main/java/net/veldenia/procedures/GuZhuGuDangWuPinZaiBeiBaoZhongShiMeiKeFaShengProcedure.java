/*
 * Spends one item from the given stack and some zhenyuan, if the entity is not under CHENMO and
 * has enough zhenyuan for a cost that falls as jieduan and zhuanshu rise. The first success for a
 * scoreboard name, tracked by the gzgsy objective, also adds 12 to smz, raises daohen_gudao, shows
 * particles and an animation and queues a sound. Later successes only use up the item and play the
 * activation sound.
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

public class GuZhuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not a LivingEntity count as having no effect and pass this check.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// Cost is 50 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double arithmetic:
			// jieduan 1 and zhuanshu 1 give 2^5 * 3 / 96 = 1, so the cost is 50, and jieduan 2
			// gives 25. With zhuanshu 0 the divisor is 0, the cost is positive infinity, and the
			// check fails for any finite zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
				{
					final ItemStack _setstack = itemstack;
					// The caller's stack is shrunk in place by one.
					_setstack.setCount(itemstack.getCount() - 1);
				}
				GuChongCDProcedure.execute(entity, itemstack, 100);
				{
					// The cost is worked out again here rather than reused from the check, so both
					// expressions have to stay identical.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// A missing gzgsy objective reads as 0, so this block runs on first use and sets
				// the score to 1, which stops it running again for that scoreboard name.
				if (getEntityScore(("gzgsy"), (entity)) == 0) {
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("gzgsy");
					if (_so == null)
						_so = _sc.addObjective("gzgsy", ObjectiveCriteria.DUMMY, Component.literal("gzgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					Entity _ent1 = entity;
					Scoreboard _sc1 = _ent1.level().getScoreboard();
					Objective _so1 = _sc1.getObjective("smz");
					if (_so1 == null)
						_so1 = _sc1.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Reads smz and writes it back plus 12; on a fresh scoreboard the read starts
					// from 0.
					_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set((getEntityScore(("smz"), (entity)) + 12));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _ent2 = entity;
						// Runs only on the server, at permission level 4 from the entity's
						// position, and spawns 50 white dust particles spread up to 2 blocks on
						// each axis.
						if (!_ent2.level().isClientSide() && _ent2.getServer() != null) {
							_ent2.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent2.position(), _ent2.getRotationVector(), _ent2.level() instanceof ServerLevel ? (ServerLevel) _ent2.level() : null, 4, _ent2.getName().getString(), _ent2.getDisplayName(),
											_ent2.level().getServer(), _ent2),
									"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
						}
					}
					// The sound is queued with a delay of 5 through the mod's server work queue;
					// the lambda captures this call's x, y and z.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					});
					// On the client the animation is set locally. On the server a cuidongguchong2
					// message with the entity id goes to every player in its dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false), new CustomPacketPayload[0]);
					}
					// Only at zhuanshu 1 does first use add 5 to Liupai_gudao.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						{
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 5;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Plays on every successful use. The server plays to nearby players with no
				// excluded listener, and the client plays only locally.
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
	 * Returns 0 when the objective is missing. Otherwise getOrCreatePlayerScore adds an entry for
	 * the name if none exists, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
