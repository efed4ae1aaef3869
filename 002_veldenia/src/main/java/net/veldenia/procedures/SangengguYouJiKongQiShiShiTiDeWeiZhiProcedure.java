/*
 * Spends a player's zhenyuan to apply one-time stat changes tied to a scoreboard flag. When the
 * zhenyuan check passes and both named scores are zero, it sets one flag score, deducts the cost,
 * plays an animation, a sound and particles, and takes one SANGENGGU item. It then rewrites
 * several PLAYER_VARIABLES fields, calling markSyncDirty after each write. getEntityScore reads
 * the flags and treats a missing objective as zero.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class SangengguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every branch below reads the entity's attached data, so a null entity has nothing to act
		// on.
		if (entity == null)
			return;
		// Essence cost scales with stage and rank
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2400
				/ (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Both flag scores must be zero, so either flag already set blocks the whole effect.
			if (getEntityScore("\u4e8c\u66f4\u86ca", entity) == 0) {
				if (getEntityScore("\u4e09\u66f4\u86ca", entity) == 0) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The objective is created on first use, so the flag can be set even if no
						// command has made it yet.
						Objective _so = _sc.getObjective("\u4e09\u66f4\u86ca");
						if (_so == null)
							_so = _sc.addObjective("\u4e09\u66f4\u86ca", ObjectiveCriteria.DUMMY, Component.literal("\u4e09\u66f4\u86ca"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting this flag to 1 makes the check above fail on later calls for as
						// long as the score stays nonzero.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// The cost is recomputed from the same jieduan and zhuanshu before
						// anything else changes them, so it equals the amount that passed the
						// check. For example, with jieduan 1 and zhuanshu 1, 2^5 * 1 * 3 / 96 = 1
						// and the cost is 2400. With jieduan 2 and zhuanshu 2, 2^10 * 2 * 3 / 96 =
						// 64 and the cost is 37.5. If zhuanshu is 0 the divisor is 0.0, the
						// threshold is infinite, and the check fails.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2400
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The client plays the animation itself, and the server sends it to every
					// player in the dimension so that others see it too.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// A null player in playSound makes the server send the sound to all
							// nearby players, while the client branch plays it only locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Particles are sent only from the server level, which sends them to clients.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.SANGENGGU.get()));
						// Removes at most one matching item, and the crafting-grid slots are
						// included in the search.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// zishenshijianjiasu is tripled, and the two percentages below are divided
						// by three.
						_vars.zishenshijianjiasu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zishenshijianjiasu * 3;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.zhoudao_cd_baifenbi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi / 3;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.zhoudao_shijian_baifenbi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi / 3;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.dahen_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao + 100;
						_vars.markSyncDirty();
					}
					// The extra liupai_zhoudao point applies only when zhuanshu is exactly 5.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so an unset flag and a zero score are treated
	 * the same.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardobjective = scoreboard.getObjective(score);
		if (scoreboardobjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardobjective).get();
		return 0;
	}
}
