/*
 * Spends a large stage-scaled cost of zhenyuan once per entity to remove one CHUNCHIYIGUGU item
 * and permanently rescale several PLAYER_VARIABLES fields. One gate checks both the cost and a
 * scoreboard marker read through getEntityScore. On success the marker is set first, then the cost
 * is taken, then animation, sound and particles run, then the item is removed and the stats
 * change.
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

public class ChunchiyiguguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// usable only once per entity, tracked through a scoreboard objective
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (4522400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))
				&& (getEntityScore("\u77ac\u8fdf\u8681\u86ca", entity) == 0)) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u77ac\u8fdf\u8681\u86ca");

				if (_so == null) {
					_so = _sc.addObjective("\u77ac\u8fdf\u8681\u86ca", ObjectiveCriteria.DUMMY, Component.literal("\u77ac\u8fdf\u8681\u86ca"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Creates the dummy objective on first use, then sets this entity's score to 1
				// under its scoreboard name, so getEntityScore returns 1 from now on and the gate
				// stays shut.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Takes the cost the gate checked, recomputed from the unchanged jieduan and
				// zhuanshu. With jieduan 1 and zhuanshu 1 the divisor is 2^5*1*3/96 = 1, so
				// 4522400 is taken; with jieduan 0 and zhuanshu 2 the divisor is 256*6/96 = 16,
				// giving 282650. A zhuanshu of 0 makes the divisor 0.0, so the cost is infinite
				// and the gate never opens.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (4522400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// The client plays the animation itself, while the server broadcasts it to players in
			// the dimension only when the entity is a Player.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && (entity instanceof Player _plr0))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player argument sends the sound to every nearby listener; the client
					// branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Two bursts at the position: 25 particles spread 0.5/1/0.5, then 10 of a second type
			// spread 1 on each axis.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUNCHIYIGUGU.get());
				// Removes at most one item matched by item type alone, searching the inventory
				// together with the crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// One-time rescaling: zishenshijianjiasu drops to a third (0.6 becomes 0.2), both
				// zhoudao percentages triple and dahen_zhoudao gains 100.
				_vars.zishenshijianjiasu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu / 3.0;
				_vars.zhoudao_cd_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi * 3.0;
				_vars.zhoudao_shijian_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * 3.0;
				_vars.dahen_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao + 100.0;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 while the objective does not exist yet, so the first use passes the once-only
	 * check.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard sc = _ent.level().getScoreboard();
		Objective so = sc.getObjective(score);
		if (so != null) {
			return sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).get();
		} else {
			return 0;
		}
	}
}
