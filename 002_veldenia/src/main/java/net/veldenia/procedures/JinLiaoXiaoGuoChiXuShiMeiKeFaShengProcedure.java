/*
 * Removes regeneration and instant health from a living entity whenever the JIN_LIAO effect's
 * amplifier is at least as high as theirs, leaving only stronger instances of those two effects.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class JinLiaoXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing effect counts as amplifier 0. So without JIN_LIAO, regeneration at amplifier 0
		// is still removed. Regeneration 2 against JIN_LIAO 1 stays, while 1 against 1 goes.
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(MobEffects.REGENERATION) ? _livEnt0.getEffect(MobEffects.REGENERATION).getAmplifier() : 0) <= (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.JIN_LIAO) ? _livEnt1.getEffect(VeldeniaModMobEffects.JIN_LIAO).getAmplifier() : 0) && entity instanceof LivingEntity _livEnt2)
			_livEnt2.removeEffect(MobEffects.REGENERATION);
		if ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(MobEffects.HEAL) ? _livEnt4.getEffect(MobEffects.HEAL).getAmplifier() : 0) <= (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.JIN_LIAO) ? _livEnt5.getEffect(VeldeniaModMobEffects.JIN_LIAO).getAmplifier() : 0) && entity instanceof LivingEntity _livEnt6)
			_livEnt6.removeEffect(MobEffects.HEAL);
	}
}
