/*
 * Casts an item's fire ability at x, y, z if the user is not under CHENMO and has enough zhenyuan.
 * A successful cast consumes one item, gives the user HUO_YOU, runs ShangHaiLiuCheng1Procedure on
 * nearby entities and sets them on fire, starts GuChongCDProcedure, plays sound and particles, and
 * only then deducts zhenyuan.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HuoYouGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only when not silenced and the zhenyuan cost (scaled by jieduan and zhuanshu) can be paid
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (50d / (Math.pow(2d, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4d * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d))) {
			// The stack passed in shrinks by one before any other effect, and a stack of one
			// becomes empty.
			itemstack.shrink(1);
			// 400 ticks at amplifier 0, with the ambient and visible flags both false, added only
			// on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUO_YOU, 400, 0, (false), (false)));
			Vec3 _center = new Vec3(x, y, z);
			// A zero-size box at the center inflated by 2 gives a 4×4×4 cube, and the hits are
			// ordered nearest first by squared distance. The user is among them when inside it.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Skips any entity whose display name text equals the user's, which drops the user
				// and anything sharing its name, plus dropped items and arrows.
				if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) || (entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow))) {
					ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 30, "YanDao");
					// Burn seconds are (int)(5 × (1 + daohen_yandao × 0.001) + WEI_LI_FAN_BEI
					// amplifier + 1). For example, daohen_yandao 100 and no effect give 5.5 + 0 +
					// 1 = 6.5, truncated to 6.
					entityiterator
							.igniteForSeconds(
									(int) ((5 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao * 0.001)) + (entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
											? _entGetEffect.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0) + 1));
				}
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// Strength zero with ExplosionInteraction.NONE leaves blocks untouched, and it runs
			// only on the server.
			if (world instanceof Level _level && !_level.isClientSide())
				_level.explode(null, x, y, z, (float) 0, Level.ExplosionInteraction.NONE);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Particles go out only from a server level: 10 flame, 1 lava, then 25 and 10 of the
			// two mod particle types.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.FLAME, x, y, z, 10, 1, 0.5, 1, 0.05);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LAVA, x, y, z, 1, 0.2, 0.1, 0.2, 0.05);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Cost is 50 / (2^(jieduan + 4 × zhuanshu) × zhuanshu × 3 / 96), and this must stay
			// identical to the check above. With jieduan 1 and zhuanshu 1, 2^5 = 32 and 32 × 1 × 3
			// / 96 = 1, so the cost is 50, while jieduan 0 gives 100. With zhuanshu 0 the divisor
			// is zero, the double cost is infinite, and the check fails for any finite zhenyuan.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
					- (50d / (Math.pow(2d, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4d * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof LivingEntity _entity)
				_entity.swing(InteractionHand.MAIN_HAND, true);
			// Only at zhuanshu exactly 1 does each successful use add 0.1 to liupai_yandao, marked
			// dirty again so the new value syncs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
