/*
 * Runs one use of an item by an entity. The use goes through only if three checks pass. The entity
 * must lack the CHENMO effect. Its score on the "水湾蛊次数" objective must be at most 100. Its
 * zhenyuan must cover a cost worked out from jieduan and zhuanshu. A use that passes starts the
 * item's cooldown and adds 2 to daohen_shuidao. It also raises the score by one, removes one
 * matching item, and plays sound and particles. Last, it takes the cost from zhenyuan.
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

public class ShuiWanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked out in double
		// through Math.pow. With jieduan 1 and zhuanshu 1, 2^5 = 32 and 32*1*3/96 = 1, so the cost
		// is 1200. With jieduan 2 and zhuanshu 2, 2^10 = 1024 and 1024*2*3/96 = 64, so the cost is
		// 18.75. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so the check fails. A
		// missing objective reads as 0, and a score of 100 still passes, so up to 101 uses are
		// allowed.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
				&& (getEntityScore("水湾蛊次数", entity) <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1200 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
								* 3 / 96))))) {
			GuChongCDProcedure.execute(entity, itemstack, 40);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao + 2;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("水湾蛊次数");
				if (_so == null) {
					_so = _sc.addObjective("水湾蛊次数", ObjectiveCriteria.DUMMY, Component.literal("水湾蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is read again and one is added, so this block must run once per use.
				// When the objective is absent it is first created as a dummy integer objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("水湾蛊次数", entity) + 1);
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// The match is on item type only, so one item may be taken from any stack of that
				// item, not only from the stack that was used.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server the sound goes to nearby players with none left out. The
					// client branch plays it only for the local listener.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This is the same formula as the entry check, so the two must be changed
				// together.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1200 / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
						* 3 / 96));
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, or 0 when that objective does not exist.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}
}
