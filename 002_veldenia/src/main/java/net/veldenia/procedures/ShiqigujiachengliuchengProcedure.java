/*
 * Runs once per entity per tick and turns three scoreboard values into effect changes. Every tick
 * the handler passes the ticking entity to the shared private execute, which reads the entity's
 * score in objective "永久气道增幅" and, for a value of 1, 2 or 3, reapplies
 * VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU at that amplifier for a short time. It then reads
 * "吞四转水气" and "吞五转水气". A score of at least 100 in either one removes each effect of a fixed list
 * whose amplifier is at or below that block's cap, 30 or 40. No state is kept between ticks; every
 * decision is read again from the scoreboard on each call.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The annotation registers the static handler below with the event bus, so no instance of this
 * class is ever needed.
 */
@EventBusSubscriber
public class ShiqigujiachengliuchengProcedure {
	/**
	 * Pre fires before the entity's own tick, for every entity in a loaded level on either logical
	 * side, so this body runs very often and every check here repeats per entity per tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The event object is passed through, but execute never reads it; only the entity decides
		// the outcome.
		execute(event, event.getEntity());
	}

	/**
	 * Public entry that runs the same logic without an event, for callers that already hold an
	 * entity; the null event changes nothing because execute ignores it.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The amplification effect is applied before the two removal passes, and it is not in either
	 * removal list, so a cleanse in the same tick never takes it away.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity would fail on entity.level() inside getEntityScore, so it is dropped here
		// first.
		if (entity == null)
			return;
		// Each of the three equality checks reads the score again; at most one can match, and any
		// other value adds nothing, including 0 from a missing objective or a score of 4 or more.
		if ((getEntityScore("永久气道增幅", entity)) == 3) {
			// Effects are only added on the server side. The 60-tick duration, three seconds at 20
			// ticks per second, is renewed every tick while the score matches, so the effect runs
			// out about three seconds after the score stops matching 1 to 3. The two false flags
			// make it non-ambient and without particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU, 60, 3, false, false));
		}
		// Score 2 gives amplifier 2, which the game shows as level III; in all three branches the
		// amplifier equals the score.
		if ((getEntityScore("永久气道增幅", entity)) == 2) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU, 60, 2, false, false));
		}
		// Score 1 gives amplifier 1, shown as level II; a score below 1 never applies the effect.
		if ((getEntityScore("永久气道增幅", entity)) == 1) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU, 60, 1, false, false));
		}
		// Cleanse pass with cap 30. It runs only when "吞四转水气" is 100 or more; a missing objective
		// reads as 0 and skips it.
		if ((getEntityScore("吞四转水气", entity)) >= 100) {
			// Each check reads the current amplifier, or 0 when the entity lacks the effect, and
			// removes the effect when that value is 30 or lower. Example: Slowness at amplifier 4
			// is removed, while at amplifier 31 it stays. An absent effect also reads 0, so
			// removeEffect is still called and finds nothing to remove.
			if (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt4.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0)) <= 30) {
				// The type test is repeated because the pattern variable from the condition is out
				// of scope here; a non-living entity reaches this point with the value 0 but is
				// skipped.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			}
			if (((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livEnt6.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
			}
			// HARM goes through the same check. Every entry in this list follows one pattern, so
			// adding an effect means adding one more check-and-remove pair with the same cap.
			if (((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(MobEffects.HARM) ? _livEnt8.getEffect(MobEffects.HARM).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HARM);
			}
			if (((entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(MobEffects.CONFUSION) ? _livEnt10.getEffect(MobEffects.CONFUSION).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.CONFUSION);
			}
			// Mod effects from VeldeniaModMobEffects sit in the same list and are treated exactly
			// like the vanilla ones.
			if (((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.NING_XIE) ? _livEnt12.getEffect(VeldeniaModMobEffects.NING_XIE).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.NING_XIE);
			}
			if (((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.XIE_DONG) ? _livEnt14.getEffect(VeldeniaModMobEffects.XIE_DONG).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.XIE_DONG);
			}
			if (((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.XIE_WANG_1) ? _livEnt16.getEffect(VeldeniaModMobEffects.XIE_WANG_1).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.XIE_WANG_1);
			}
			if (((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(MobEffects.BLINDNESS) ? _livEnt18.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.BLINDNESS);
			}
			if (((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(MobEffects.HUNGER) ? _livEnt20.getEffect(MobEffects.HUNGER).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HUNGER);
			}
			if (((entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(MobEffects.WEAKNESS) ? _livEnt22.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAKNESS);
			}
			if (((entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(MobEffects.POISON) ? _livEnt24.getEffect(MobEffects.POISON).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.POISON);
			}
			if (((entity instanceof LivingEntity _livEnt26 && _livEnt26.hasEffect(MobEffects.WITHER) ? _livEnt26.getEffect(MobEffects.WITHER).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WITHER);
			}
			if (((entity instanceof LivingEntity _livEnt28 && _livEnt28.hasEffect(MobEffects.LEVITATION) ? _livEnt28.getEffect(MobEffects.LEVITATION).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.LEVITATION);
			}
			if (((entity instanceof LivingEntity _livEnt30 && _livEnt30.hasEffect(MobEffects.DARKNESS) ? _livEnt30.getEffect(MobEffects.DARKNESS).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DARKNESS);
			}
			if (((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(MobEffects.WIND_CHARGED) ? _livEnt32.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WIND_CHARGED);
			}
			if (((entity instanceof LivingEntity _livEnt34 && _livEnt34.hasEffect(MobEffects.WEAVING) ? _livEnt34.getEffect(MobEffects.WEAVING).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAVING);
			}
			if (((entity instanceof LivingEntity _livEnt36 && _livEnt36.hasEffect(MobEffects.OOZING) ? _livEnt36.getEffect(MobEffects.OOZING).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.OOZING);
			}
			if (((entity instanceof LivingEntity _livEnt38 && _livEnt38.hasEffect(MobEffects.INFESTED) ? _livEnt38.getEffect(MobEffects.INFESTED).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.INFESTED);
			}
			// From here on the list holds only mod effects, handled with the same cap of 30.
			if (((entity instanceof LivingEntity _livEnt40 && _livEnt40.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livEnt40.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
			}
			if (((entity instanceof LivingEntity _livEnt42 && _livEnt42.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livEnt42.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
			}
			if (((entity instanceof LivingEntity _livEnt44 && _livEnt44.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livEnt44.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
			}
			if (((entity instanceof LivingEntity _livEnt46 && _livEnt46.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livEnt46.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
			}
			if (((entity instanceof LivingEntity _livEnt48 && _livEnt48.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt48.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
			}
			if (((entity instanceof LivingEntity _livEnt50 && _livEnt50.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livEnt50.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
			}
			// Last entry of the cap-30 list; the cap-40 block below checks the same effects in the
			// same order.
			if (((entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livEnt52.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0)) <= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
			}
		}
		// Cleanse pass with cap 40, run when "吞五转水气" is 100 or more. Both passes may run in the
		// same tick. This list matches the first one and its cap is higher, so an entity with both
		// scores at 100 keeps only the listed effects above amplifier 40. Example: Poison at
		// amplifier 35 survives the first pass and is removed here.
		if ((getEntityScore("吞五转水气", entity)) >= 100) {
			// The same read-then-compare as in the first pass, with 40 as the cap instead of 30;
			// an effect at amplifier 41 or more is left in place by both passes.
			if (((entity instanceof LivingEntity _livEnt54 && _livEnt54.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt54.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			}
			if (((entity instanceof LivingEntity _livEnt56 && _livEnt56.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livEnt56.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
			}
			if (((entity instanceof LivingEntity _livEnt58 && _livEnt58.hasEffect(MobEffects.HARM) ? _livEnt58.getEffect(MobEffects.HARM).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HARM);
			}
			if (((entity instanceof LivingEntity _livEnt60 && _livEnt60.hasEffect(MobEffects.CONFUSION) ? _livEnt60.getEffect(MobEffects.CONFUSION).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.CONFUSION);
			}
			if (((entity instanceof LivingEntity _livEnt62 && _livEnt62.hasEffect(VeldeniaModMobEffects.NING_XIE) ? _livEnt62.getEffect(VeldeniaModMobEffects.NING_XIE).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.NING_XIE);
			}
			if (((entity instanceof LivingEntity _livEnt64 && _livEnt64.hasEffect(VeldeniaModMobEffects.XIE_DONG) ? _livEnt64.getEffect(VeldeniaModMobEffects.XIE_DONG).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.XIE_DONG);
			}
			if (((entity instanceof LivingEntity _livEnt66 && _livEnt66.hasEffect(VeldeniaModMobEffects.XIE_WANG_1) ? _livEnt66.getEffect(VeldeniaModMobEffects.XIE_WANG_1).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.XIE_WANG_1);
			}
			if (((entity instanceof LivingEntity _livEnt68 && _livEnt68.hasEffect(MobEffects.BLINDNESS) ? _livEnt68.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.BLINDNESS);
			}
			if (((entity instanceof LivingEntity _livEnt70 && _livEnt70.hasEffect(MobEffects.HUNGER) ? _livEnt70.getEffect(MobEffects.HUNGER).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HUNGER);
			}
			if (((entity instanceof LivingEntity _livEnt72 && _livEnt72.hasEffect(MobEffects.WEAKNESS) ? _livEnt72.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAKNESS);
			}
			if (((entity instanceof LivingEntity _livEnt74 && _livEnt74.hasEffect(MobEffects.POISON) ? _livEnt74.getEffect(MobEffects.POISON).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.POISON);
			}
			if (((entity instanceof LivingEntity _livEnt76 && _livEnt76.hasEffect(MobEffects.WITHER) ? _livEnt76.getEffect(MobEffects.WITHER).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WITHER);
			}
			if (((entity instanceof LivingEntity _livEnt78 && _livEnt78.hasEffect(MobEffects.LEVITATION) ? _livEnt78.getEffect(MobEffects.LEVITATION).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.LEVITATION);
			}
			if (((entity instanceof LivingEntity _livEnt80 && _livEnt80.hasEffect(MobEffects.DARKNESS) ? _livEnt80.getEffect(MobEffects.DARKNESS).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DARKNESS);
			}
			if (((entity instanceof LivingEntity _livEnt82 && _livEnt82.hasEffect(MobEffects.WIND_CHARGED) ? _livEnt82.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WIND_CHARGED);
			}
			if (((entity instanceof LivingEntity _livEnt84 && _livEnt84.hasEffect(MobEffects.WEAVING) ? _livEnt84.getEffect(MobEffects.WEAVING).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAVING);
			}
			if (((entity instanceof LivingEntity _livEnt86 && _livEnt86.hasEffect(MobEffects.OOZING) ? _livEnt86.getEffect(MobEffects.OOZING).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.OOZING);
			}
			if (((entity instanceof LivingEntity _livEnt88 && _livEnt88.hasEffect(MobEffects.INFESTED) ? _livEnt88.getEffect(MobEffects.INFESTED).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.INFESTED);
			}
			// As in the first pass, the remaining entries are mod effects with the same cap.
			if (((entity instanceof LivingEntity _livEnt90 && _livEnt90.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livEnt90.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
			}
			if (((entity instanceof LivingEntity _livEnt92 && _livEnt92.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livEnt92.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
			}
			if (((entity instanceof LivingEntity _livEnt94 && _livEnt94.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livEnt94.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
			}
			if (((entity instanceof LivingEntity _livEnt96 && _livEnt96.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livEnt96.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
			}
			if (((entity instanceof LivingEntity _livEnt98 && _livEnt98.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt98.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
			}
			if (((entity instanceof LivingEntity _livEnt100 && _livEnt100.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livEnt100.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
			}
			// Final entry. Any effect not named in these two lists, including the amplification
			// effect, is never removed by this class.
			if (((entity instanceof LivingEntity _livEnt102 && _livEnt102.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livEnt102.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0)) <= 40) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
			}
		}
	}

	/**
	 * Returns the entity's value in the named objective, or 0 when no objective of that name
	 * exists; without that objective, every branch that calls this is disabled.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// The scoreboard comes from the level the entity is in, so the lookup follows whichever
		// level this tick runs in.
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _so = scoreboard.getObjective(score);
		if (_so != null) {
			// The holder is built from the entity's scoreboard name, so the score is matched by
			// that name rather than by the entity object. getOrCreatePlayerScore returns an entry
			// even when the entity has no score yet, and that entry reads 0.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else
			return 0;
	}
}
