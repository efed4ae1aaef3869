/*
 * Spends the player's zhenyuan on a one-time upgrade that is gated by scoreboard scores. When
 * enough zhenyuan is held and both the 二更蛊 and 三更蛊 scores read 0, it sets 二更蛊 to 1 and deducts the
 * cost. It then plays an animation, a sound and particles, removes one ERGENGGU item and rescales
 * several zhoudao player variables. Writing that score first is what makes every later call fail
 * the entry check.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class ErgengguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is 400 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For example, jieduan 1
		// and zhuanshu 1 give 32·3/96 = 1, so the cost is 400; jieduan 2 gives a cost of 200. With
		// zhuanshu 0 the divisor is 0.0, so the cost is positive infinity and any finite zhenyuan
		// fails the check.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 400 / (Math
				.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
				* 3 / 96d)
				&& (getEntityScore("二更蛊", entity)) == 0 && (getEntityScore("三更蛊", entity)) == 0) {
			{
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective _sco = scoreboard.getObjective("二更蛊");
				if (_sco == null)
					_sco = scoreboard.addObjective("二更蛊", ObjectiveCriteria.DUMMY, Component.literal("二更蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Setting the score to 1 makes the `== 0` condition false on later calls. The
				// objective is created on demand if it does not exist yet.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(1);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same cost expression as the check is recomputed, so the deduction matches
				// the amount that was tested.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d);
				_vars.markSyncDirty();
			}
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			// On the server, the animation message is sent to every player in the entity's
			// dimension so that other clients also play it.
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// Passing a null player makes the server send the sound to all nearby
					// listeners. The client branch only plays it locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.ERGENGGU.get()));
				// The count limit of 1 removes at most one matching item, searching the inventory
				// and the crafting slots. Nothing happens if no such item is held.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The time acceleration is doubled, the two zhoudao percentages are halved and
				// dahen_zhoudao gains a flat 30.
				_vars.zishenshijianjiasu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu * 2;
				_vars.zhoudao_cd_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi / 2;
				_vars.zhoudao_shijian_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi / 2;
				_vars.dahen_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao + 30;
				_vars.markSyncDirty();
			}
			// The extra liupai_zhoudao bonus applies only when zhuanshu is exactly 4.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, which the caller treats the same as an unset
	 * score. When the objective exists, an entry is created for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _sco = scoreboard.getObjective(score);
		if (_sco != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
		return 0;
	}
}
