/*
 * Hurts an entity by its HHANLENG amplifier: it takes player-attack damage of 50 per amplifier
 * step, and on the server a TNT-style explosion with power equal to the amplifier goes off at the
 * given position. With no effect, or at level I (amplifier 0), both are zero.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BbingbaoguyaoshuiDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
				(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) * 50);
		if (world instanceof Level _level && !_level.isClientSide()) {
			// The null source means the explosion has no causing entity; amplifier 3 gives power 3
			// here and 150 damage above.
			_level.explode(null, x, y, z, entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0 : 0, Level.ExplosionInteraction.TNT);
		}
	}
}
