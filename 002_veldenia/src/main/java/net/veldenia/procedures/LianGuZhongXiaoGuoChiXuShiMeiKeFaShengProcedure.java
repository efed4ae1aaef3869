/*
 * Puts the entity into the "liangu" animation, nearly freezes it with Slowness, and emits two
 * particle bursts at x, y, z chosen by its zhuanshu player variable. The animation is handled on
 * both sides: the client sets it locally, while the server broadcasts it to every player in the
 * dimension. Effects and particles happen only on the server, so a client-side call does nothing
 * beyond the animation. Each zhuanshu value from 1 to 9 picks one particle pair, and any other
 * value emits no particles.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class LianGuZhongXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// On the client the animation is applied straight to this entity, treated as a Player,
		// without any network message.
		if (world.isClientSide()) {
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "liangu", true);
		}
		// The server sends the animation name, the entity id and the flag to all players in the
		// same dimension, so every client, and not just the owner, can play it.
		if (!world.isClientSide() && entity instanceof Player _player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("liangu", entity.getId(), true));
		// This lasts 10 ticks at amplifier 100, with the ambient and visible flags both false. At
		// an amplifier this high, movement drops to nothing, so repeated calls keep the entity
		// locked in place while they continue.
		if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
			_livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 10, 100, false, false));
		// Each burst spawns 5 particles at speed 0.5. The first burst in each pair spreads 1, 1, 1
		// around the point, and the second spreads 0.5, 1, 0.5, giving a narrower column.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		// Values 6 and 7 reuse the particle pairs of 1 and 2 but emit them in reverse order.
		// Values 8 and 9 repeat 3 and 4 exactly.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 6) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 7) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 8) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 9) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
		}
	}
}
