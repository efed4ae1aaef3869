/*
 * Spends a computed amount of the player's zhenyuan to consume one matching item while the "四转剑眉"
 * scoreboard score is under 5. A successful pass deducts the cost, raises that score by 1, removes
 * one item of the stack's type and hands the stack to GuChongCDProcedure with 100. It also
 * triggers the cuidongguchong2 animation, a sound and two particle bursts, and adds 30 to
 * daohen_jiandao. Otherwise the call changes nothing.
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

public class JianmeiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost works out to 1536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in
		// doubles. For jieduan 2 and zhuanshu 4 that is 1536000 / (262144 · 4 · 3 / 96) = 1536000
		// / 32768 = 46.875. A zhuanshu of 0 makes the cost Infinity, so the gate stays shut.
		if (getEntityScore("四转剑眉", entity) < 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity
				.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same fields feed the same formula as the check, so the deduction equals the
				// cost just tested.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1536000 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("四转剑眉");
				if (_so == null) {
					_so = _sc.addObjective("四转剑眉", ObjectiveCriteria.DUMMY, Component.literal("四转剑眉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is re-read after the objective is ensured and returns the pre-pass
				// value, so it goes up by exactly 1. Five passes from 0 bring it to 5, which fails
				// the check on the next call.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("四转剑眉", entity) + 1);
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Any stack holding the same item type can supply the single removed item, not
				// just the stack passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server broadcasts the sound to all nearby listeners,
					// so the client branch only covers a locally run call.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Only a server level emits particles: 25 ZHUANLIZI_4 spread 0.5, 1, 0.5, then 10 SIZ
			// spread 1 on each axis.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 30;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns 0 when the objective is absent and leaves the scoreboard as it is. Otherwise it
	 * reads the holder's entry, creating it if needed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective objective = _sc.getObjective(score);
		if (objective != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		} else {
			return 0;
		}
	}
}
