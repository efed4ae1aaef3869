/*
 * Spends zhenyuan to use up one of the held item and apply its effects to the player. The cost is
 * 122000 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, taken from the player's attached
 * variables. It is checked first and then subtracted. On success the code sets a cooldown, removes
 * one matching item, plays a sound and spawns particles. It grants a niantou bonus only when the
 * scoreboard objective "脑海蛊4" shows no earlier use, and it adds liupai_zhidao when zhuanshu is 4.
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

public class NaoHaiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Example: jieduan 1 and zhuanshu 4 give 2^17 = 131072, and 131072·4·3/96 = 16384, so the
		// cost is about 7.45. The division is done in double arithmetic, so with zhuanshu 0 the
		// cost is infinite and the check fails.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 122000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 122000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The cooldown lasts 2000 ticks and is set on the item type, so every stack of that
			// item shares it.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 2000);
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// The match is by item type only, so the one item removed may come from any stack
				// of that type, not just the one passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				// On the server, the sound goes to nearby players with no player excluded. On the
				// client, it is only played locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// One-time bonus, tracked through a scoreboard objective
			if ((getEntityScore("脑海蛊4", entity) == 0)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou_zhida = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_zhida + 500;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou_rongliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_rongliang + 3200;
					_vars.markSyncDirty();
				}
				{
					// Creates the dummy objective on first use, then sets this entity's score to 1
					// so later calls skip the bonus.
					final String _objName = "脑海蛊4";
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					if (_so == null)
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
			}
			// Unlike the bonus above, this gain repeats on every successful use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist yet, which the caller treats as not yet granted.
	 * Otherwise it reads the score under the entity's scoreboard name, creating that score if
	 * needed.
	 */
	private static int getEntityScore(String score, Entity _entity) {
		Scoreboard _sc = _entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).get();
		return 0;
	}
}
