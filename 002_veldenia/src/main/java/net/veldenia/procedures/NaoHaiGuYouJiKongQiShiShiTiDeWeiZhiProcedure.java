/*
 * Spends zhenyuan on a cost that shrinks as jieduan and zhuanshu grow. If the player can pay, it
 * deducts the cost, puts the item on cooldown, removes one matching item, and plays a sound and
 * particles. The niantou bonuses are granted only while a scoreboard entry reads 0, whereas
 * liupai_zhidao rises on every use at zhuanshu 3.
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

public class NaoHaiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The zhenyuan cost depends on the player's jieduan and zhuanshu
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (51200 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same cost from unchanged values, so the amount subtracted equals
				// the amount checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (51200 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown((itemstack).getItem(), 2000);
			if (entity instanceof Player _player) {
				ItemStack stackToRemove = (itemstack);
				// Removes one item of the same type from anywhere in the inventory, crafting grid
				// included, which is not necessarily the stack that was used.
				_player.getInventory().clearOrCountMatchingItems(p -> stackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// The scoreboard entry marks that the one-time bonus was already granted
			if ((getEntityScore("脑海蛊3", entity)) == 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou_zhida = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida) + (300);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou_rongliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang) + (1200);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("脑海蛊3");
					if (_so == null) {
						_so = _sc.addObjective("脑海蛊3", ObjectiveCriteria.DUMMY, Component.literal("脑海蛊3"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Setting the score to 1 makes later calls read a non-zero value, so the +300
					// and +1200 bonuses are granted at most once per scoreboard name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao) + (0.3);
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore also
	 * creates a zero entry for an entity that has no score yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
