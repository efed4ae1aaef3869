/*
 * Handles one use of the item passed in as itemstack. If the entity's offhand holds
 * GU_CAI_TIAN_LONG_ZHU, one of those is used up to lower the item's damage by 5. Otherwise the
 * item is worn by 20 and a 龙力蛊cs counter climbs toward 20. Once the counter reaches 20 and the 龙力蛊
 * score is 0, the call spends zhenyuan, calls GuChongCDProcedure with 1200 and sets 龙力蛊 to 1. It
 * also raises daohen_lidao, gjl and, at zhuanshu 5, liupai_lidao. Every score read goes through
 * getEntityScore, which treats a missing objective as 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LongliguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity yields ItemStack.EMPTY, so only living entities can reach the
		// repair.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()) == true) {
			// The offhand stack is fetched again and shrink(1) acts on that stack itself, so one
			// of them is used per call.
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server, playSound with a null player sends the sound to nearby players, while
			// the client branch plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// This runs only when the repair above did not, so using the last item in the stack does
		// not also run this branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()) == false) {
			// From 0 it takes 20 calls to fill the counter, and each of those calls wears the item
			// by 20 on the server. The call that lifts the counter from 19 to 20 also passes the
			// >= 20 check below in the same call.
			if (getEntityScore("龙力蛊cs", entity) < 20) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("龙力蛊cs");
				// The objective is created on first use so the score can be set; the next line
				// reads the current value and stores it plus one.
				if (_so == null) {
					_so = _sc.addObjective("龙力蛊cs", ObjectiveCriteria.DUMMY, Component.literal("龙力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("龙力蛊cs", entity) + 1)));
			}
			if (getEntityScore("龙力蛊cs", entity) >= 20) {
				// Activation goes ahead only while 龙力蛊 is 0 or its objective is missing. Setting
				// it to 1 below stops later calls from activating again while it stays 1.
				if (getEntityScore("龙力蛊", entity) == 0) {
					// Essence cost depends on the player's rank and stage
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (3.438e8 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
						GuChongCDProcedure.execute(entity, itemstack, (double) 1200);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("龙力蛊");
						if (_so == null) {
							_so = _sc.addObjective("龙力蛊", ObjectiveCriteria.DUMMY, Component.literal("龙力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + 80;
							_vars.markSyncDirty();
						}
						Entity _ent2 = entity;
						Scoreboard _sc2 = _ent2.level().getScoreboard();
						Objective _so2 = _sc2.getObjective("gjl");
						if (_so2 == null) {
							_so2 = _sc2.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The objective was just ensured, so the read returns the entity's
						// existing gjl value and 1500 is added on top.
						_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set(((getEntityScore("gjl", entity) + 1500)));
						// The particle command runs only on the server, from a source at the
						// entity's position with permission level 4.
						if (!_ent2.level().isClientSide() && _ent2.getServer() != null)
							_ent2.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									_ent2.position(), _ent2.getRotationVector(), _ent2.level() instanceof ServerLevel _level ? _level : null, 4,
									_ent2.getName().getString(), _ent2.getDisplayName(), _ent2.level().getServer(), _ent2),
									"particle minecraft:dust{color: [1.0, 1.5, 1.5], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30");
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The same formula as the check is used, and jieduan and zhuanshu are
							// not changed in between, so the amount spent matches the amount
							// checked. For zhuanshu 1 and jieduan 1: 2^5 = 32, 32*1*3/96 = 1, cost
							// 3.438e8. For zhuanshu 5 and jieduan 0: 2^20*15/96 = 163840, cost
							// about 2098.4. With zhuanshu 0 the divisor is 0, the double cost is
							// infinite, and the check fails for any finite zhenyuan.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (3.438e8 / (Math
									.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 5;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up the score by the entity's scoreboard name and returns 0 when the objective is
	 * absent. If the objective exists, getOrCreatePlayerScore adds an entry for the entity when it
	 * has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scb = _ent.level().getScoreboard();
		Objective _sco = _scb.getObjective(score);
		if (_sco != null)
			return _scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).get();
		return 0;
	}
}
