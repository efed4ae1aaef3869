/*
 * Spends zhenyuan to use the held item, then plays an animation, a sound and particles and grants
 * progress. The player's variable attachment supplies the cost inputs and takes the changes, and
 * each change is followed by markSyncDirty. The 知学蛊 scoreboard score counts uses and caps the
 * dahen_zhidao reward. If the entity has less zhenyuan than the cost, nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhiXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double.
		// With jieduan 1 and zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 1200. With
		// jieduan 2 and zhuanshu 2 it is 1200 / (1024·6/96) = 18.75. At zhuanshu 0 the divisor is
		// 0.0, so the cost is Infinity and the check fails for any finite zhenyuan.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1200 / (Math
				.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			// This subtracts the same expression tested above, and the two must stay identical so
			// the amount paid matches the amount required.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
					- 1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), (40 * 50));
			// The client starts the animation locally, and the server sends it to every player in
			// the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// This removes one item of the same type, searching the crafting grid too. It
				// matches by item, so the item taken may come from a different stack than the one
				// used.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server passes a null player so nearby clients hear the sound, while the
					// client branch plays it only for itself.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// The reward of 10 dahen_zhidao is granted only while the score is below 20, so one
			// score holder gets it at most 20 times.
			if ((getEntityScore("知学蛊", (entity))) < 20) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao + 10);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				Entity _ent = (entity);
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("知学蛊");
				// The objective is created on first use. getEntityScore returns 0 before it
				// exists, so the first use sets the score to 1.
				if (_so == null)
					_so = _sc.addObjective("知学蛊", ObjectiveCriteria.DUMMY, Component.literal("知学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("知学蛊", (entity))) + 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.2);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * This returns 0 without creating anything when the objective is absent.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(objective);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
