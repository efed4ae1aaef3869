/*
 * Reacts to incoming damage by acting on the attacker, not on the entity that takes the hit. An
 * attacker carrying the NU_MU_XIE_YAN_GU_1 effect is healed once a persistent counter reaches 100.
 * An attacker without the effect loses 100 from its "gjl" score when a separate persistent flag
 * equals 1. Both paths reset the value they consumed to 0.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class NuMuXieYan1Procedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// The attacker can still be null, for example when the damage has no source entity;
		// execute returns early in that case.
		if (event.getEntity() != null) {
			execute(event, event.getSource().getEntity());
		}
	}

	/**
	 * This overload passes a null event. The body never reads the event, so both entry points
	 * behave the same.
	 */
	public static void execute(Entity sourceentity) {
		execute(null, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.NU_MU_XIE_YAN_GU_1) : false) == true) {
			if (sourceentity.getPersistentData().getDouble("\u6012\u76EE\u8840\u773Cke") >= 100) {
				// The attacker gains 15% of its maximum health. For example, with health 10 and
				// maximum 20 it goes to 10 + 20 × 0.15 = 13. setHealth clamps the result to the
				// maximum.
				if (sourceentity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1) + (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.getMaxHealth() : -1) * 0.15));
				sourceentity.getPersistentData().putDouble("\u6012\u76EE\u8840\u773Cke", 0);
			}
		} else {
			// The flag must equal exactly 1; any other value, including 2, leaves the score
			// untouched.
			if (sourceentity.getPersistentData().getDouble("\u6012\u76EE\u8840\u773C") == 1) {
				{
					Entity _ent = sourceentity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("gjl");
					// The objective is created before it is read, so the lookup below never falls
					// back to the missing-objective path. A holder with no score yet starts at 0
					// and ends at -100.
					if (_so == null)
						_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", sourceentity) - 100));
				}
				sourceentity.getPersistentData().putDouble("\u6012\u76EE\u8840\u773C", 0);
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it returns the holder's score,
	 * creating a zero entry for the holder if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
