/*
 * Spends a scaled amount of zhenyuan to use the held item once. The entity must be free of the
 * CHENMO effect, its 洪水蛊次数 score must be at most 100, and its zhenyuan must cover the cost. A use
 * starts a 30 cooldown through GuChongCDProcedure, adds 3 to daohen_shuidao, raises the score, and
 * removes one matching item from a player's inventory. It then plays a sound, sends particles,
 * deducts the cost, and at zhuanshu 3 adds 0.3 to liupai_shuidao. Player variables are marked for
 * sync after each change.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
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

public class HongShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 31200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and
		// zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 31200. At zhuanshu 2 the divisor
		// is 512*6/96 = 32, giving 975. At zhuanshu 0 the divisor is 0, the cost is infinite and
		// the check fails. Scores 0 to 100 pass, allowing up to 101 uses.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)
				&& getEntityScore("洪水蛊次数", entity) <= 100 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 31200d
				/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d))) {
			GuChongCDProcedure.execute(entity, itemstack, 30);
			{
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + 3;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("洪水蛊次数");
				// The objective is created on first use, so the score read below starts from 0.
				if (_so == null)
					_so = _sc.addObjective("洪水蛊次数", ObjectiveCriteria.DUMMY, Component.literal("洪水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("洪水蛊次数", entity) + 1);
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Removes at most one item, matched by item type only, searching the inventory and
				// the player's crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				// The server broadcasts the sound with no excluded player, while a client plays it
				// only for itself.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				// Recomputes the same cost as the entry check and subtracts it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 31200d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.30d;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise the read creates a zero score entry
	 * for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}
}
