/*
 * Charges a cost from the player variable zhenyuan to use the held item when the entity lacks the
 * CHENMO effect, then shrinks the stack by one and starts a cooldown. The cost comes from jieduan
 * and zhuanshu and is computed twice, once in the check and once in the deduction, so the two
 * expressions must stay identical. On the first paid use, found by the escaped-name objective
 * reading 0, it sets that objective, raises smz and two other player variables, and plays
 * particles, a delayed sound and an animation.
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

public class TieGuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 67000 / (2^(jieduan + 4·zhuanshu) · zhuanshu) · 3 / 96 in double arithmetic;
		// with jieduan 1 and zhuanshu 1 that is 67000 / 32 = 2093.75, times 3 = 6281.25, over 96 ≈
		// 65.43. With zhuanshu 0 the divisor is 0.0, so the cost is infinite and a finite zhenyuan
		// never passes. A non-living entity counts as lacking the effect.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (67000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))) {
			{
				final int _value = 1;
				itemstack.shrink(_value);
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (67000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				// markSyncDirty flags the attachment as changed so it gets synced, and each later
				// write to it repeats the call.
				_vars.markSyncDirty();
			}
			// getEntityScore gives 0 both for a missing objective and for a score of 0, so this
			// branch runs on first use and is then shut off by setting the score to 1 below.
			if (getEntityScore("\u94c1\u9aa8\u86casy", entity) == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u94c1\u9aa8\u86casy");
					if (_so == null)
						_so = _sc.addObjective("\u94c1\u9aa8\u86casy", ObjectiveCriteria.DUMMY, Component.literal("\u94c1\u9aa8\u86casy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null)
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// smz is read after its objective exists and 70 is added to it, and a holder
					// with no score starts from 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) + 70);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao) + 10;
					_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao) + 3;
					_vars.markSyncDirty();
				}
				{
					final Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// The particle command runs only on the server, from the entity's position
						// with permission level 4, so it does not depend on the player's own
						// permissions.
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50");
					}
				}
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// The client starts the animation locally, while the server sends it to every
				// player in the entity's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
			}
			// Outside the first-use branch, this sound plays on every paid use, and the null
			// player means no listener is left out.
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
	 * Reads the score through getOrCreatePlayerScore, which adds a 0 entry for a holder that has
	 * none, and returns 0 when the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		double soc = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			soc = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return (int) soc;
	}
}
