/*
 * Takes one of the used item and a zhenyuan cost, and does nothing while the CHENMO effect is
 * active. On a player's first paid use, tracked by the 虎皮蛊sy scoreboard score, it grants one-time
 * rewards: 90 more smz score, 10 daohen_bianhuadao, 3 liupai_bianhuadao, a particle burst, a
 * delayed sound and an animation. Every paid use ends with the guchong_cuidong_3 sound. Scores are
 * read through getEntityScore, which returns 0 when an objective is missing.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class HupiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * itemstack is the stack being used up, and x, y and z place both sounds.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Same shape of cost as the 4200 version but with 87000: jieduan 1 and zhuanshu 1 give a
		// divisor of 32·3/96 = 1, so 87000, and jieduan 3 gives 128·3/96 = 4, so 21750. With
		// zhuanshu 0 the divisor is 0 and the check fails for any finite zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 87000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// One item is removed before anything else, even before the zhenyuan is taken, and
			// this happens on whichever side runs the procedure.
			itemstack.shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Takes the same amount the condition checked, since jieduan and zhuanshu have not
				// changed since then.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 87000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// A missing objective and an unset score both read as 0, so this branch runs until the
			// score becomes 1 just below. That makes the rewards in it once per scoreboard name.
			if (getEntityScore("虎皮蛊sy", entity) == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("虎皮蛊sy");
					if (_so == null)
						_so = _sc.addObjective("虎皮蛊sy", ObjectiveCriteria.DUMMY, Component.literal("虎皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null)
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore runs before the argument is read, so a new holder
					// reads 0 and ends at 90; otherwise the old value goes up by 90.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) + 90);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 3;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The command only runs on a server, as the entity at its position with
					// permission level 4. CommandSource.NULL drops any command feedback.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50");
				}
				// The sound is queued with a delay value of 5, and the lambda keeps world and the
				// coordinates from this call.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// The client casts to Player unchecked, so callers on that side must pass a
				// player.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// Outside the first-use branch, so it plays on every paid use.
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
	 * Looks the score up by the entity's scoreboard name and returns 0 if the objective is
	 * missing. If the objective exists, getOrCreatePlayerScore creates an entry for a holder that
	 * has none, and that new entry reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
