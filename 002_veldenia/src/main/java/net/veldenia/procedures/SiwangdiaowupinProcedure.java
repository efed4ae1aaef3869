/*
 * Reacts to a player's death in three steps. First it records which of six effects the player
 * carried as a value from 1 to 6 in the "飞僵" scoreboard objective, then it revokes their flight
 * permission. For zhongzu 0 it also advances a chain of counters stored in the PLAYER_VARIABLES
 * attachment. Depending on zhongzu, a player whose shouyuan is at or below zero takes 1e9
 * out-of-world damage and JingJieBaoCunProcedure runs. Last, effect-specific procedures run for
 * effects still active, and XUEHEGU is removed.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class SiwangdiaowupinProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			// The dying entity supplies both the level and the coordinates, so x, y and z are its
			// death position.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers without an event; it passes null, which is harmless because the
	 * private overload never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// LivingDeathEvent fires for every living entity, but everything below applies only to
		// players.
		if (entity instanceof Player) {
			// The six effect checks are independent and run in order, each overwriting the same
			// score, so the last matching effect wins: a player with both DIKUISHIBUFF and
			// XUEGUISHIBUFF ends with 6, not 2.
			if (((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					// Creating the objective as a dummy integer objective when it is absent keeps
					// getOrCreatePlayerScore from receiving null.
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Scores are keyed by the player's scoreboard name through
					// ScoreHolder.forNameOnly, not by the entity itself.
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(1);
				}
			}
			if (((entity instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(VeldeniaModMobEffects.DIKUISHIBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(2);
				}
			}
			if (((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.MENGYANSHIBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(3);
				}
			}
			if (((entity instanceof LivingEntity _livEnt29 && _livEnt29.hasEffect(VeldeniaModMobEffects.TIANMOSHIBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(4);
				}
			}
			if (((entity instanceof LivingEntity _livEnt37 && _livEnt37.hasEffect(VeldeniaModMobEffects.XIULUOSHIBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(5);
				}
			}
			if (((entity instanceof LivingEntity _livEnt45 && _livEnt45.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) == true)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("飞僵");
					if (_so == null) {
						_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(6);
				}
			}
			{
				if (entity instanceof Player _player) {
					// Clearing mayfly only edits the abilities object; onUpdateAbilities is then
					// called so the changed abilities are applied to the player.
					_player.getAbilities().mayfly = false;
					_player.onUpdateAbilities();
				}
			}
			// For zhongzu 0, each death is one step of a counter chain. shouyuan_ke rolls over at
			// 20 into shouyuan_miao, and shouyuan_miao rolls over at 60 into shouyuan_fen while
			// adding 0.1 to qiyun. shouyuan_fen lowers shouyuan by 1 once it reaches 20.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
				// The shouyuan check runs before this death's counters update, so a decrement made
				// further down only takes effect on a later death.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
					// world.holderOrThrow throws if the out-of-world damage type is missing from
					// the world's registry.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
					JingJieBaoCunProcedure.execute(world, entity);
				}
				// Increment and rollover are separate ifs that re-read the attachment, so a value
				// that reaches 20 here rolls over in this same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke < 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke + 1;
						_vars.markSyncDirty();
					}
				}
				// Trace with ke 19, miao 59, fen 19 and shouyuan 1. ke becomes 20 and resets to 0,
				// and miao reaches 60. miao then resets while fen becomes 20 and qiyun gains 0.1.
				// Finally fen drops to 0 and shouyuan to 0, but the hurt check has already passed
				// with a value of 1.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan_ke = 0.0;
						_vars.shouyuan_miao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao + 1;
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao >= 60) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan_fen = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen + 1;
						_vars.shouyuan_miao = 0.0;
						_vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.1;
						_vars.markSyncDirty();
					}
				}
				// Subtracting 20 instead of zeroing keeps any excess above 20 in shouyuan_fen.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan_fen = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen - 20;
						_vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - 1;
						_vars.markSyncDirty();
					}
				}
			}
			// zhongzu 1 and 2 get only the shouyuan check; their counters are never advanced on
			// death.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
				JingJieBaoCunProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
				JingJieBaoCunProcedure.execute(world, entity);
			}
			// Each active effect hands off to its own procedure; the checks are independent, so
			// one death can trigger several of them.
			if (((entity instanceof LivingEntity _livEnt157 && _livEnt157.hasEffect(VeldeniaModMobEffects.DALIGUBUFF)) == true)) {
				DaligubuffDangXiaoGuoJieShuProcedure.execute(entity);
			}
			if (((entity instanceof LivingEntity _livEnt160 && _livEnt160.hasEffect(VeldeniaModMobEffects.KULIGUBUFF)) == true)) {
				KuligubuffDangXiaoGuoJieShuProcedure.execute(world, entity);
			}
			if (((entity instanceof LivingEntity _livEnt163 && _livEnt163.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU)) == true)) {
				ChixinjinwenguDangXiaoGuoJieShuProcedure.execute(entity);
			}
			if (((entity instanceof LivingEntity _livEnt166 && _livEnt166.hasEffect(VeldeniaModMobEffects.HUNDUNGUYAOSHUI)) == true)) {
				HundunguyaoshuiDangXiaoGuoJieShuProcedure.execute(world, x, y, z, entity);
			}
			if (((entity instanceof LivingEntity _livEnt169 && _livEnt169.hasEffect(VeldeniaModMobEffects.CHANGQINGGUBUFF)) == true)) {
				ChangqinggubuffHuoDongKeTiaoJianProcedure.execute(entity);
			}
			if (((entity instanceof LivingEntity _livEnt172 && _livEnt172.hasEffect(VeldeniaModMobEffects.HUNDUNGUYAOSHUI)) == true)) {
				HundunguyaoshuiDangXiaoGuoJieShuProcedure.execute(world, x, y, z, entity);
			}
			if (((entity instanceof LivingEntity _livEnt175 && _livEnt175.hasEffect(VeldeniaModMobEffects.MENGYANSHIBUFF)) == true)) {
				MengyanshibuffDangXiaoGuoJieShuProcedure.execute(entity);
			}
			if (((entity instanceof LivingEntity _livEnt179 && _livEnt179.hasEffect(VeldeniaModMobEffects.CHANAFANGHUA)) == true)) {
				ChanafanghuaDangXiaoGuoJieShuProcedure.execute(entity);
			}
			// XUEHEGU is removed whether or not the player has it.
			if (entity instanceof LivingEntity _livEnt182) {
				_livEnt182.removeEffect(VeldeniaModMobEffects.XUEHEGU);
			}
		}
	}
}
