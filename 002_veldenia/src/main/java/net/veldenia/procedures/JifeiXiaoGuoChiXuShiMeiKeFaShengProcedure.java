/*
 * Gives an entity a knock-up. Its velocity becomes a vertical push, the "jifei" animation plays,
 * and it briefly gets slowness and the CHENMO effect. The client sets the animation directly,
 * while the server sends an animation message to players in the entity's dimension.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JifeiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The x and z parts subtract the look vector from itself, so horizontal motion becomes 0.
		// Vertical speed is look y plus 1: 1.0 when looking level, 2.0 straight up and 0 straight
		// down.
		entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - entity.getLookAngle().x, entity.getLookAngle().y + 1.0, entity.getLookAngle().z - entity.getLookAngle().z));
		if (world.isClientSide()) {
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jifei", false);
		}
		if (!world.isClientSide() && entity instanceof Player) {
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
					new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jifei", entity.getId(), false));
		}
		// Both effects are added only on the server and last 5 ticks with the ambient and visible
		// flags false. Slowness uses amplifier 10 and CHENMO uses amplifier 0.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 10, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 5, 0, false, false));
	}
}
