/*
 * Runs an area ability centred on (x, y, z), gated on the caster not having CHENMO and holding
 * enough zhenyuan. When the gate passes it spends one item from the given stack, calls
 * GuChongCDProcedure, and puts CHENMO, slowness, blindness and darkness on nearby living entities
 * other than those named like the caster. Radius, durations and amplifiers come from the caster's
 * player variables and active effects. It then plays a sound, spawns particles, deducts the same
 * zhenyuan cost it checked, and at zhuanshu 1 adds 0.1 to liupai_guangdao.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShanGuangGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living caster counts as free of CHENMO. The cost is 50 / (2^(jieduan + 4*zhuanshu)
		// * zhuanshu * 3 / 96), computed in double because of Math.pow. At jieduan 1 and zhuanshu
		// 1 it is 50 / (32*3/96) = 50, and each extra jieduan halves it, so jieduan 2 gives 25. A
		// zhuanshu of 0 makes the divisor zero, so the cost is infinite and no finite zhenyuan
		// passes.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				// The caller's own stack is shrunk, so its count drops by one, and a stack of one
				// becomes empty.
				ItemStack _ist = itemstack;
				_ist.shrink(1);
			}
			// This runs after the shrink, so it receives the already reduced stack.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			Vec3 _center = new Vec3(x, y, z);
			// The zero-size box is inflated by 2.5 * (1 + daohen_guangdao * 0.001) on each side,
			// for example 2.5 blocks at 0 and 5 blocks at 1000. Any entity type is accepted, and
			// results are ordered nearest first by squared distance.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5 * ((1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao * 0.001) / 2)),
							e -> true)
				.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Targets are compared by display-name text, not identity, so the caster is
				// skipped and so is any other entity showing the same name.
				if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
					// Duration in ticks is (int)(100 * zhoudao_shijian_baifenbi * (A + 1) +
					// zhoudao_shijian + B * 10). A and B are the caster's
					// ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF amplifiers, or 0 when the
					// effect is absent. With baifenbi 1.0, zhoudao_shijian 20 and no buffs this
					// gives 120 ticks, and A = 1 raises it to 220. The amplifier is
					// WEI_LI_FAN_BEI's amplifier plus one, so 1 without that effect. The flags
					// make the effect ambient and hide its particles, and only server-side targets
					// receive it.
					if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
								(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
												: 0) * 10)),
								1 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false)
										? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										: 0) + 1),
								true, false));
					// Slowness, blindness and darkness repeat the CHENMO expressions exactly, so
					// all four effects share one duration and amplifier.
					if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
								(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
												: 0) * 10)),
								1 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false)
										? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										: 0) + 1),
								true, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
								(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
												: 0) * 10)),
								1 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false)
										? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										: 0) + 1),
								true, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
								(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false)
												? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
												: 0) * 10)),
								1 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false)
										? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										: 0) + 1),
								true, false));
				}
			}
			// On the server the sound is sent with no excluded player, so nearby clients hear it;
			// on the client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Particles are sent only from a ServerLevel, so a client-side call spawns none here.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.FLASH, x, y, z, 10, 2, 2, 2, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				// The cost is recomputed with the same formula as the gate, so zhenyuan falls by
				// exactly the amount that was required, for example 50 at jieduan 1 and zhuanshu
				// 1.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The 0.1 gain applies only when zhuanshu is exactly 1, and after the deduction.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
