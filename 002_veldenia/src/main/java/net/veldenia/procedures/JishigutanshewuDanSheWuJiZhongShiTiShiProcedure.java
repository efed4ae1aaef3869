/*
 * Reacts to sourceentity hitting a different entity with a two-stage mark. An unmarked target gets
 * the ZHOUDAOBUFF effect. A target that already carries it has the mark consumed:
 * ShangHaiLiuCheng1Procedure runs with both entities' dahen_zhoudao values and half the mark's
 * remaining ticks. Particles and a sound then play at x, y, z and the effect is removed, so the
 * next hit marks the target again.
 */
package net.veldenia.procedures;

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

public class JishigutanshewuDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Hits where source and target are the same entity do nothing.
		if (entity != sourceentity) {
			if (entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) {
				// The fourth value is half the remaining duration of the mark; for example, 300
				// ticks left gives 150.0.
				ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
						(entity instanceof LivingEntity _living3 ? _living3.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF) ? (_living3.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration())
								: 0 : 0) * 0.5,
						"ZhouDao");
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 100, 2, 2, 2, 0.01);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The mark is removed only after the damage call, because its duration was read
				// above.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.ZHOUDAOBUFF);
			} else {
				// Duration is 400 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier × 10, truncated
				// to int. With 1.0, no buffs and zhoudao_shijian 0, it is 400 ticks. The amplifier
				// is fixed at 2, and the effect is added only on the server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, (int) (400
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
									? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0)
							+ 1)
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
							+ ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
									? _livEnt5.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							2, (true), (true)));
			}
		}
	}
}
