/*
 * Runs one update pass over an entity's PLAYER_VARIABLES attachment. It clamps stored values into
 * their ranges, advances counters scaled by zishenshijianjiasu, and regenerates resources
 * according to kongqiao, tizhi and zhongzu. It deals lethal damage when shouyuan, yali or hunpo
 * reach their limits. execute does all the work in a fixed order, and later steps read values that
 * earlier steps just changed, so moving a block alters results within the same call; every write
 * is followed by markSyncDirty. The scoreboard is read through getEntityScore, which treats a
 * missing objective as 0, and the pass also drives a mount animation, awards advancements,
 * schedules a hidden effect and shows a progress line.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.JianfengEntity;
import net.veldenia.entity.TengyunEntity;
import net.veldenia.init.VeldeniaModGameRules;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Keeps no fields of its own, so all state it touches lives in the entity's PLAYER_VARIABLES
 * attachment, the level scoreboard and the world.
 */
public class KE1Procedure {
	/**
	 * The x, y, z arguments, not the entity's own coordinates, centre both entity searches and the
	 * explosion offsets, so callers are expected to pass a position near the entity. Results are
	 * left in the attachment, the scoreboard and the world; nothing is returned.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Reused holder for each write below; every assignment is paired with markSyncDirty so the
		// change is flagged for syncing.
		VeldeniaModVariables.PlayerVariables _vars;
		// Runs before any clamp in this method, so values PlayerShuXingProcedure writes are
		// brought into range by the checks that follow in the same call.
		PlayerShuXingProcedure.execute(world, x, y, z, entity);
		// GongXianZhi is held in 0..80: a value of -3 becomes 0 here and 95 becomes 80 in the next
		// check.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi < 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.GongXianZhi = 0;
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi > 80) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.GongXianZhi = 80;
			_vars.markSyncDirty();
		}
		// Caps the escaped-name objective at 10 for this entity; getEntityScore reads 0 when the
		// objective is absent, so this branch only runs once it exists.
		if (getEntityScore("\u901a\u7f09", entity) > 10) {
			if (entity != null) {
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("\u901a\u7f09");
				// Recreates the objective as a dummy integer objective if it is missing, so the
				// set call always has a target.
				if (_so == null)
					_so = _sc.addObjective("\u901a\u7f09", ObjectiveCriteria.DUMMY, Component.literal("\u901a\u7f09"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(10);
			}
		}
		// Looks only inside a one-block cube (0.5 each way) around the given position, nearest
		// first.
		Vec3 _center = new Vec3(x, y, z);
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Only TengyunEntity or JianfengEntity matches, and only when it is the exact vehicle
			// the entity is riding; other nearby mounts are ignored.
			if ((entityiterator instanceof TengyunEntity || entityiterator instanceof JianfengEntity)) {
				if (entity.isPassenger() && entity.getVehicle() == entityiterator) {
					// On the client the animation is started locally; on the server a message
					// carrying the entity id is sent to every player in the entity's dimension, so
					// both sides play the same loop.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "tengyungu", true);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("tengyungu", entity.getId(), true));
				}
			}
		}
		// The counters below run only for zhongzu 0; zhongzu 1 and 2 get the death check further
		// down without any countdown here.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
			// The death check reads shouyuan before this call's countdown, so a value pushed to 0
			// below is acted on during the next call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
			}
			// Paired with the next check: a shouyuan_ke below 20 is raised by 20, which makes the
			// following test true, so with shouyuan_ke at 0 every call advances shouyuan_miao by
			// zishenshijianjiasu and resets shouyuan_ke to 0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke < 20) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke + 20;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke >= 20) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan_ke = 0;
				_vars.shouyuan_miao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao + (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
			// Both this check and the next test shouyuan_miao >= 60; shouyuan_fen must be
			// incremented here before the next block resets shouyuan_miao, or the carry would be
			// lost.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao >= 60) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan_fen = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen + 1;
				_vars.markSyncDirty();
			}
			// Resetting to 0 discards overshoot: with zishenshijianjiasu 7, shouyuan_miao goes 56
			// to 63 and then back to 0, losing 3. Each carry also adds 0.05 to qiyun, capped later
			// by qiyun_shangxian.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao >= 60) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan_miao = 0;
				_vars.markSyncDirty();
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.05;
				_vars.markSyncDirty();
			}
			// Subtracting 100 rather than zeroing keeps any excess; at zishenshijianjiasu 1, one
			// unit of shouyuan is taken every 60 × 100 = 6000 calls.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen >= 100) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan_fen = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen - 100;
				_vars.markSyncDirty();
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - 1;
				_vars.markSyncDirty();
			}
		}
		// This branch runs only for kongqiao 3 with zhongzu 0 and uses yl_ke and yl_m the same way
		// shouyuan_ke and shouyuan_miao are used above.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 3) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke < 20) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.yl_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke + 20;
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke >= 20) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.yl_ke = 0;
					_vars.yl_m = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_m + (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
					_vars.markSyncDirty();
				}
				// Each time yl_m reaches 60 it is reset and spent on one step: zuida_zhenyuan
				// grows by 1 until it is exactly 1000, after which yali grows by 1 instead.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_m >= 60) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.yl_m = 0;
					_vars.markSyncDirty();
					// The test is exact equality, so a zuida_zhenyuan above 1000 still takes the
					// +1 here; the cap at 1000 for kongqiao 3 is applied further down in this same
					// call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan == 1000) {
						_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yali = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali + 1;
						_vars.markSyncDirty();
					} else {
						_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zuida_zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan + 1;
						_vars.markSyncDirty();
					}
				}
				// Reaching 100 yali hits the entity for 1e9, resets yali to 0 and takes zhuanshu ×
				// 10 shouyuan, e.g. 30 for zhuanshu 3, before the area effects below.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali >= 100) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.yali = 0;
					_vars.markSyncDirty();
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
					_vars.markSyncDirty();
					{
						Vec3 _center1 = new Vec3(x, y, z);
						// Box half-width is 50 × zhuanshu / 2, so zhuanshu 2 gives 50 blocks each
						// way; every entity inside, including the one passed in if it lies in the
						// box, takes 100 × 1000 × zhuanshu player-attack damage, 200000 for
						// zhuanshu 2.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(50 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu / 2),
								e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center1))).toList())
							entityiterator
									.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) (100 * 1000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					}
					// The explosion burst is gated by the SHIJUEBAOZHA game rule; with it off only
					// the direct damage above happens.
					if (world.getLevelData().getGameRules().getBoolean(VeldeniaModGameRules.SHIJUEBAOZHA)) {
						// Queues 10 × zhuanshu² tasks, each making 2 × zhuanshu explosions, so
						// zhuanshu 2 yields 40 tasks and 160 explosions of power 30, all queued
						// with the same 2-tick delay.
						for (int index0 = 0; index0 < (int) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu); index0++) {
							// The lambda reads zhuanshu when it runs, not when it is queued, so a
							// change to zhuanshu within those 2 ticks changes the count and
							// spread.
							VeldeniaMod.queueServerWork(2, () -> {
								for (int index1 = 0; index1 < (int) (2 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu); index1++) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											// Each axis offset is drawn from -5 × zhuanshu to 5 ×
											// zhuanshu inclusive with a new RandomSource, e.g.
											// -10..10 for zhuanshu 2; the explosions have no
											// source entity and use TNT block interaction.
											_level.explode(null,
													x + Mth.nextInt(RandomSource.create(), (int) (-5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu),
															(int) (5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)),
													y + Mth.nextInt(RandomSource.create(), (int) (-5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu),
															(int) (5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)),
													z + Mth.nextInt(RandomSource.create(), (int) (-5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu),
															(int) (5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)),
													(float) 30, Level.ExplosionInteraction.TNT);
										}
									}
								}
							});
						}
					}
				}
				// Once yali is 60 or more, zuida_zhenyuan is pinned to 1000 each call, so further
				// yl_m carries only feed yali from then on.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali >= 60) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zuida_zhenyuan = 1000;
					_vars.markSyncDirty();
				}
			}
		}
		// The block from here runs for every entity: qiyun, jingli, gushi_xiulian_dangqian and
		// zhenyuan are each pulled down to their matching maximum field when above it.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun_shangxian;
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli;
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu;
			_vars.markSyncDirty();
		}
		// zhenyuan is clamped against zuida_zhenyuan before the caps just below adjust
		// zuida_zhenyuan, so a lowered cap reaches zhenyuan only on the next call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
			_vars.markSyncDirty();
		}
		// zuida_zhenyuan is capped at 999 unless kongqiao is 3, which allows 1000; the kongqiao
		// bands further down depend on this 999 ceiling.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao != 3) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan > 999) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = 999;
				_vars.markSyncDirty();
			}
		} else {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan > 1000) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = 1000;
				_vars.markSyncDirty();
			}
		}
		// Uses >= and resets to niantou_rongliang, while the growth steps below test niantou_zhida
		// instead, so niantou can end this call above niantou_rongliang.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang;
			_vars.markSyncDirty();
		}
		// jingli regenerates by zishenshijianjiasu per call, doubled for tizhi 16, and is not
		// re-clamped afterwards in this call, so it may pass zuida_jingli by up to one step until
		// the next pass.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 16) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + (2 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			} else {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		// Each of the four sanzhao cooldowns counts down by zishenshijianjiasu while positive;
		// there is no floor at 0, so a cooldown of 1 with zishenshijianjiasu 3 ends at -2.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD > 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.sanzhao_CD = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD - (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 > 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.sanzhao_CD1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 - (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD2 > 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.sanzhao_CD2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD2 - (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
			_vars.markSyncDirty();
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD3 > 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.sanzhao_CD3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD3 - (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
			_vars.markSyncDirty();
		}
		// niantou gains are cumulative and each checks niantou_zhida separately: for tizhi 8,
		// zhongzu 0 and zishenshijianjiasu 1 the call adds 1 + 0.2 + 0.01 = 1.21, plus 0.1 more
		// with the score below, and may overshoot niantou_zhida.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 8) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (0.2 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		// Any zhongzu other than 1 gets this 0.01 step, so zhongzu 0 receives it in addition to
		// the 0.2 above.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 1) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (0.01 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		// Reads the objective through getEntityScore, so a missing objective counts as 0 and
		// grants nothing.
		if (getEntityScore("剑心", entity) == 1) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (0.1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		// zhenyuan regenerates only when tizhi is not 16, zhongzu is outside 1..4, zhenyuan is
		// below zuida_zhenyuan and the zhneyuanhuifu score is 0; a missing zhneyuanhuifu objective
		// reads as 0 and so allows regeneration.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi != 16 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 2 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 3
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 4 && getEntityScore("zhneyuanhuifu", entity) == 0) {
			// Rate per call, times zishenshijianjiasu, by kongqiao: 3 gives 5 (10 with tizhi 4), 2
			// gives 3, 1 or 4 gives 1.5, 5 to 7 give 0.5, 8 to 10 give 0.1; other values give
			// nothing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 3) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 4) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 2) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (3 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
			// No clamp follows in this call, so zhenyuan may exceed zuida_zhenyuan by one step
			// until the clamp at the top of the next call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 1 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 4) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (1.5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 5 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 7) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (0.5 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 8 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 10) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + (0.1 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zishenshijianjiasu);
				_vars.markSyncDirty();
			}
		}
		// zhongzu 1 and 2 share the same shouyuan death check as zhongzu 0 but have no countdown
		// in this method, so their shouyuan changes only elsewhere or through the yali penalty.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e9);
			}
		}
		// With the JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect, jieduan 2..5 map to 400, 600, 800, 1200 ×
		// zhuanshu^zhuanshu; without it, jieduan 1..4 map to the same factors. For zhuanshu 3, 3³
		// = 27, so jieduan 2 without the effect gives 600 × 27 = 16200.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			if (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 2) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 400 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 3) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 600 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 4) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 800 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 5) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 1200 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				}
			}
		} else {
			// A jieduan outside the listed values leaves gushi_xiulian_jindu unchanged; the
			// jieduan clamp runs after this, so the corrected stage is used only on the next call.
			// Math.pow(0, 0) is 1, so zhuanshu 0 yields the plain factor.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 1) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.gushi_xiulian_jindu = 400 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
				_vars.markSyncDirty();
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 2) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.gushi_xiulian_jindu = 600 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
				_vars.markSyncDirty();
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 3) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.gushi_xiulian_jindu = 800 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
				_vars.markSyncDirty();
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 4) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.gushi_xiulian_jindu = 1200 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
				_vars.markSyncDirty();
			}
		}
		// For zhuanshu 1 or more, jieduan is clamped to 1..4 without the effect and 2..5 with it,
		// matching the stage ranges used just above.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 1) {
			if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 4) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jieduan = 4;
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 1) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jieduan = 1;
					_vars.markSyncDirty();
				}
			} else {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 5) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jieduan = 5;
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 2) {
					_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jieduan = 2;
					_vars.markSyncDirty();
				}
			}
		}
		// Outside kongqiao 3, kongqiao is derived from zuida_zhenyuan: 800 to 999 gives 2, 600 to
		// 799 gives 1, 400 to 599 gives 5; below 400, or a fractional value between bands such as
		// 799.5, leaves kongqiao as it is.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao != 3) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 800 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 999) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 2;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 600 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 799) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 400 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 599) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.kongqiao = 5;
				_vars.markSyncDirty();
			}
		}
		// Repeats the earlier clamp because gushi_xiulian_jindu may have been lowered by the
		// recomputation above.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu;
			_vars.markSyncDirty();
		}
		// Each zhuanshu value from 2 to 5 awards only its own advancement, granting every
		// remaining criterion so it completes at once; lower ones are not granted here.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			if (entity instanceof ServerPlayer _player) {
				// A missing advancement id returns null and the award is skipped;
				// getOrStartProgress creates a progress entry if the player has none.
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_er_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_san_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_si_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_wu_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// renqi is recomputed from scratch each call as the sum of all liupai fields plus 1, so
		// with every liupai at 0 it is 1 and any direct edit to renqi is overwritten.
		_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		_vars.renqi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tiandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xingdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhendao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qingmeidao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_andao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yingdao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lvdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_huadao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_toudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yundao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yundao2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xindao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yindao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xudao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_huandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mengdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao + 0 + 1;
		_vars.markSyncDirty();
		// hunpo is clamped here against zuida_hunpo before its regeneration below, which can again
		// leave it one 0.01 step above the maximum until the next call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
			_vars.markSyncDirty();
		}
		// Shown in the action bar to players on the server side; the first placeholder receives
		// gushi_xiulian_jindu and the second gushi_xiulian_dangqian, each formatted with up to two
		// decimals and no trailing zeros, so 16200 and 12.5 display as 16200/12.5.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("修炼进度:***/###".replace("***", new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu))
					.replace("###", new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian))), true);
		// One tick later, a server-side living entity gets a 20-tick ADDKE_1 effect at amplifier 0
		// that is not ambient and shows no particles.
		VeldeniaMod.queueServerWork(1, () -> {
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ADDKE_1, 20, 0, false, false));
			}
		});
		assert true;
		// Repeats the jieduan clamp: zhuanshu 0 forces jieduan to 0, otherwise the range is 2..5
		// with the effect and 1..4 without.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jieduan = 0;
			_vars.markSyncDirty();
		} else if (entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 2) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 2;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 5) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 5;
				_vars.markSyncDirty();
			}
		} else {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 1) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 4) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
		}
		// The cap is a tenth of zuida_hunpo, e.g. zuida_hunpo 50 gives 5, and is rewritten every
		// call.
		_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		_vars.hunpo_kangxing_shangxian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo * 0.1;
		_vars.markSyncDirty();
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing < 0) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = 0;
			_vars.markSyncDirty();
		}
		// hunpo_kangxing climbs by 0.1 per call toward its cap; because the next check reads the
		// value just raised, the call that reaches the cap also adds the 0.01 hunpo.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing + 0.1;
			_vars.markSyncDirty();
		}
		// hunpo regenerates by 0.01 per call only once hunpo_kangxing has reached its cap, so with
		// a cap of 5 from 0 it takes 50 calls before hunpo starts rising.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing >= entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo < entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) {
				_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo + 0.01;
				_vars.markSyncDirty();
			}
		}
		// At hunpo 0 or below the entity takes two 1e8 hits, first with the veldenia:hunpoxiaosuan
		// damage type and then with the out-of-world type.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo <= 0) {
			entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("veldenia:hunpoxiaosuan")))), (float) 1e8);
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 1e8);
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Refilling hunpo to zuida_hunpo stops the same hits from repeating on every following
			// call.
			_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
			_vars.markSyncDirty();
		}
		// daohen_zong is recomputed as the sum of the daohen and dahen fields for every tizhi
		// except 11; for tizhi 11 it keeps whatever value it already had.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi != 11) {
			_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.daohen_zong = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_tiandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao;
			_vars.markSyncDirty();
		}
		// The escaped-name objective is held in 0..100 here, after the cap of 10 near the start; a
		// missing objective reads as 0 and neither branch runs.
		if (getEntityScore("\u901a\u7f09", entity) > 100) {
			if (entity != null) {
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("\u901a\u7f09");
				if (_so == null)
					_so = _sc.addObjective("\u901a\u7f09", ObjectiveCriteria.DUMMY, Component.literal("\u901a\u7f09"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(100);
			}
		}
		if (getEntityScore("\u901a\u7f09", entity) < 0) {
			if (entity != null) {
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("\u901a\u7f09");
				if (_so == null)
					_so = _sc.addObjective("\u901a\u7f09", ObjectiveCriteria.DUMMY, Component.literal("\u901a\u7f09"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist,
	 * so callers cannot tell an absent objective from a score of 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for this entity if it has none, so a plain read
			// can create a scoreboard entry as a side effect.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
