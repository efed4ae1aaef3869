/*
 * Spends one item from the stack to grant a one-time set of stat bonuses, gated on the entity
 * lacking CHENMO and having enough zhenyuan. Each use that passes the gate shrinks the stack by
 * one, passes 180 to GuChongCDProcedure and deducts the zhenyuan cost. The bonuses go to the smz
 * score, daohen_bingxuedao and, at zhuanshu 3, liupai_bingxuedao, and they apply only while the
 * 冰肌蛊sy objective reads 0; setting it to 1 blocks them on later uses. Their amounts depend on
 * whether 玉骨蛊sy is 1. Particles, an animation and sounds accompany the use.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class BingJiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 68900 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). Jieduan 1, zhuanshu 1
		// gives divisor 1 and a cost of 68900; jieduan 1, zhuanshu 3 gives 8192·9/96 = 768 and a
		// cost of about 89.7. At zhuanshu 0 the cost is infinite, so the gate fails for any finite
		// zhenyuan.
		if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (68900
				/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			// The item and zhenyuan are spent before the bonus check, so a use that finds 冰肌蛊sy
			// already set still costs both.
			itemstack.shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 180);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (68900 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// A missing objective reads as 0, so the first use on a fresh scoreboard qualifies.
			if ((getEntityScore("冰肌蛊sy", entity)) == 0) {
				// 玉骨蛊sy at exactly 1 selects the larger smz and daohen gains (180 and 12) but the
				// smaller liupai gain (3); any other value gives 75, 6 and 20.
				if ((getEntityScore("玉骨蛊sy", entity)) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("冰肌蛊sy");
						if (_so == null) {
							_so = _sc.addObjective("冰肌蛊sy", ObjectiveCriteria.DUMMY, Component.literal("冰肌蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Setting 冰肌蛊sy to 1 is what makes this a one-time bonus per scoreboard
						// name.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null) {
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// smz is read, then written back with the addition; with a missing
						// objective it starts from 0.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("smz", entity)) + 180));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao) + 12;
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) + 3;
							_vars.markSyncDirty();
						}
					}
					{
						Entity _ent = entity;
						// Runs the particle command as the entity with permission level 4, so ~ ~
						// ~ resolves to the entity's position; on the client nothing runs.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									("particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50"));
						}
					}
					// Sends 50 of the mod's particles around the passed x, y, z, only on a server
					// level.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 50, 1, 2, 1, 0.1);
					// The follow-up sound is handed to VeldeniaMod.queueServerWork with 5. The
					// lambda captures world and x, y, z, and it plays by server broadcast or as a
					// local client sound depending on the level's side.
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
					// The client starts the animation directly; the server instead sends it to
					// every player in the entity's dimension, and only when the entity is a
					// Player.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
				} else {
					{
						// Same flow as the 玉骨蛊sy branch, with the smaller smz and daohen gains and
						// the larger liupai gain.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("冰肌蛊sy");
						if (_so == null) {
							_so = _sc.addObjective("冰肌蛊sy", ObjectiveCriteria.DUMMY, Component.literal("冰肌蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null) {
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("smz", entity)) + 75));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao) + 6;
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) + 20;
							_vars.markSyncDirty();
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									("particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50"));
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 50, 1, 2, 1, 0.1);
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
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
				}
			}
			// Plays on every use that passes the gate, including those that granted no bonus; with
			// a null player the server call is heard by nearby players, while the client call is
			// only local.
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
	 * Returns 0 when the objective is missing; otherwise getOrCreatePlayerScore adds an entry for
	 * the entity if needed and its value is returned.
	 */
	private static int getEntityScore(String _score, Entity _ent) {
		int _retval = 0;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(_score);
		if (_so != null)
			_retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return _retval;
	}
}
