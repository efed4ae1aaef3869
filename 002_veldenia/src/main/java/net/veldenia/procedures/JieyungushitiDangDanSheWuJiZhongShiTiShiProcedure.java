/*
 * Reacts to a source entity hitting a target entity at a given point. Straight away it sets off a
 * small explosion at the point, plays a sound, sprays particles and throws the target away from
 * the source. Five ticks later it applies damage through ShangHaiLiuCheng1Procedure and adds two
 * status effects.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class JieyungushitiDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity hitting itself gets no explosion, sound or damage.
		if (entity == sourceentity)
			return;
		if (world instanceof Level _level) {
			if (!_level.isClientSide())
				_level.explode(null, x, y, z, (float) 2, Level.ExplosionInteraction.TNT);
		}
		// The queued task keeps both entity references and reads their daohen_yudao values when it
		// runs, not when it is queued.
		VeldeniaMod.queueServerWork(5, () -> {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao),
					25230, "YuDao");
			// The amplifier stacks: a target already at amplifier 1 gets 3, and one without the
			// effect gets 2. The duration resets to 60 ticks either way.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) + (2), true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 200, 5, false, false));
		});
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 150, 4, 2, 4, 0.2);
		// The velocity is the full offset from source to target. With the source at x=0 and the
		// target at x=3, the target moves 3 blocks per tick along +x, so targets farther away are
		// thrown harder.
		entity.setDeltaMovement(
				new Vec3((-1) * (sourceentity.getX() - entity.getX()) * 1, (-1) * (sourceentity.getY() - entity.getY()) * 1, (-1) * (sourceentity.getZ() - entity.getZ()) * 1));
	}
}
