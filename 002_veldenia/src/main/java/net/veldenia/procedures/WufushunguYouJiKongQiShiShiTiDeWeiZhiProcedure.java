/*
 * Uses up one WUFUSHUNGU item and pays a zhenyuan cost for one-time gains: a 0.1 drop in
 * zhoudao_cd_baifenbi and, while zhuanshu is at most 3, 0.3 more liupai_zhoudao. It also sets a
 * flag score, plays an animation and sound, and spawns particles. It does nothing for a null
 * entity, one under CHENMO, one whose flag score is already nonzero, or one that cannot pay. The
 * cost is checked with the same formula that is later subtracted, and both changes are marked for
 * sync.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class WufushunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Returns early only when the entity is a LivingEntity with the CHENMO effect; other
		// entities go on.
		if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0)) {
			return;
		}
		// zhenyuan cost shrinks with higher zhuanshu and jieduan
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 40000
				/ ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
				&& getEntityScore("无复瞬蛊", entity) == 0) {
			{
				final String _objName = "无复瞬蛊";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(_objName);
				// The objective is created the first time it is needed, so the flag can be set on
				// a fresh world.
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// The client plays the animation locally, and the server sends the same message to
			// every player in the dimension so the others see it too.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			{
				Level _level = world instanceof Level _l ? _l : null;
				if (_level != null) {
					if (!_level.isClientSide()) {
						// A null player makes the server send the sound to everyone nearby, the
						// user included; the client side only plays it for itself.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Only the server spawns the three particle bursts (125, 25 and 10 particles), because
			// sendParticles sends them to clients.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// No lower bound is applied, so repeated uses keep subtracting 0.1.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi - 0.1;
			// The check above required zhenyuan to be at least this cost, so the result is not
			// below zero.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
					- 40000
					/ ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof Player _player) {
				// The match is by item type alone, and at most one item is taken from the
				// inventory or crafting grid.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WUFUSHUNGU.get());
				_player.getInventory()
						.clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 3) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * An objective that does not exist yet reads as 0, which the flag check treats as not used.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else
			return 0;
	}
}
