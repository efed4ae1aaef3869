/*
 * After each player tick, strips harmful effects from the player according to an integer read from
 * a scoreboard objective. The objective is named by an escaped string constant, and the score
 * unlocks six nested tiers: a score of 1 clears the first group, each higher score adds the next
 * group, and scores above 6 add nothing more. Within every tier an effect is removed only if its
 * amplifier is at most 30, so very strong instances survive. The tick handler and the public
 * one-argument execute share the same private body.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class Fanshuigu1Procedure {
	/**
	 * Uses the Post phase, so the check runs after the player's own tick processing has finished.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Runs the same effect stripping without an event, for callers that are not tick handlers; the
	 * null event goes straight to the private body.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Returns at once for a null entity. Every tier below re-reads the score, and because each
	 * tier is nested inside the previous one, a tier runs only when all lower thresholds also
	 * hold.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Tier 1. With a score of 3, for example, the thresholds 1, 2 and 3 pass and those three
		// groups are cleared, while the 4, 5 and 6 thresholds fail and their groups stay.
		if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 1) {
			// An absent effect or a non-living entity yields amplifier 0, which passes the test
			// and leads to a removal call that has nothing to remove. A slowness instance with
			// amplifier 30 (level 31) is removed; one with amplifier 31 is kept.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			}
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livEnt.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
			}
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HARM) ? _livEnt.getEffect(MobEffects.HARM).getAmplifier() : 0) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HARM);
			}
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.CONFUSION) ? _livEnt.getEffect(MobEffects.CONFUSION).getAmplifier() : 0) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.CONFUSION);
			}
			// Tier 2 adds blindness, hunger, weakness and poison plus three of the mod's own
			// effects, all under the same amplifier limit of 30.
			if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 2) {
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.NING_XIE) ? _livEnt.getEffect(VeldeniaModMobEffects.NING_XIE).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.NING_XIE);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XIE_DONG) ? _livEnt.getEffect(VeldeniaModMobEffects.XIE_DONG).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIE_DONG);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XIE_WANG_1) ? _livEnt.getEffect(VeldeniaModMobEffects.XIE_WANG_1).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIE_WANG_1);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.BLINDNESS) ? _livEnt.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.BLINDNESS);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HUNGER) ? _livEnt.getEffect(MobEffects.HUNGER).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HUNGER);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WEAKNESS) ? _livEnt.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.POISON) ? _livEnt.getEffect(MobEffects.POISON).getAmplifier() : 0) <= 30) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.POISON);
				}
				// Tier 3 adds wither, levitation, darkness and the wind-charged effect.
				if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 3) {
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WITHER) ? _livEnt.getEffect(MobEffects.WITHER).getAmplifier() : 0) <= 30) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(MobEffects.WITHER);
					}
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION) ? _livEnt.getEffect(MobEffects.LEVITATION).getAmplifier() : 0) <= 30) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(MobEffects.LEVITATION);
					}
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DARKNESS) ? _livEnt.getEffect(MobEffects.DARKNESS).getAmplifier() : 0) <= 30) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(MobEffects.DARKNESS);
					}
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WIND_CHARGED) ? _livEnt.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0) <= 30) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(MobEffects.WIND_CHARGED);
					}
					// Tier 4 adds the weaving, oozing and infested effects and one mod effect.
					if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 4) {
						if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WEAVING) ? _livEnt.getEffect(MobEffects.WEAVING).getAmplifier() : 0) <= 30) {
							if (entity instanceof LivingEntity _entity)
								_entity.removeEffect(MobEffects.WEAVING);
						}
						if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.OOZING) ? _livEnt.getEffect(MobEffects.OOZING).getAmplifier() : 0) <= 30) {
							if (entity instanceof LivingEntity _entity)
								_entity.removeEffect(MobEffects.OOZING);
						}
						if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.INFESTED) ? _livEnt.getEffect(MobEffects.INFESTED).getAmplifier() : 0) <= 30) {
							if (entity instanceof LivingEntity _entity)
								_entity.removeEffect(MobEffects.INFESTED);
						}
						if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0) <= 30) {
							if (entity instanceof LivingEntity _entity)
								_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
						}
						// Tier 5 covers only mod effects, three of them.
						if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 5) {
							if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livEnt.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0) <= 30) {
								if (entity instanceof LivingEntity _entity)
									_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
							}
							if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livEnt.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0) <= 30) {
								if (entity instanceof LivingEntity _entity)
									_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
							}
							if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livEnt.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0) <= 30) {
								if (entity instanceof LivingEntity _entity)
									_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
							}
							// Tier 6 is the deepest, so a score of 7 or more clears exactly the
							// same effects as a score of 6.
							if (getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) >= 6) {
								if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) <= 30) {
									if (entity instanceof LivingEntity _entity)
										_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
								}
								if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livEnt.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0) <= 30) {
									if (entity instanceof LivingEntity _entity)
										_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
								}
								if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livEnt.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0) <= 30) {
									if (entity instanceof LivingEntity _entity)
										_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective with the given name exists, so a missing objective turns off
	 * every tier. Otherwise the score is looked up by the entity's scoreboard name, and
	 * getOrCreatePlayerScore adds a 0 entry for a holder that has none yet, which still fails the
	 * >= 1 test.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// Reads the scoreboard of the level the entity is currently in.
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
