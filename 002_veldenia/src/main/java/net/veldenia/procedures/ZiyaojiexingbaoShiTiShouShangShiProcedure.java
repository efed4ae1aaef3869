/*
 * Runs a cooldown-gated strike around the given point. Each call lowers the entity's "CD6" value
 * by 10, and once it is at or below 0 the entity may strike nearby entities. A strike plays an
 * animation and deals damage through ShangHaiLiuCheng1Procedure using both sides' daohen_yudao. It
 * also dashes the entity forward, sets off an explosion, applies PPINGTUI to the target, heals the
 * entity and sets CD6 back to 1000.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.ZiyaojiexingbaoEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ZiyaojiexingbaoShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing CD6 reads as 0, so the first call goes to -10 and can strike. After CD6 is set
		// to 1000, 100 more calls bring it back to 0.
		entity.getPersistentData().putDouble("CD6", entity.getPersistentData().getDouble("CD6") - 10);
		if (entity.getPersistentData().getDouble("CD6") <= 0) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// inflate(5) gives a 10-block cube around the point, scanned nearest first.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(_center)))
						.toList()) {
					// A candidate is skipped if it shares the entity's display name or nudaozhuren
					// value, if its name equals that nudaozhuren, if the entity has CHENMO_2, or
					// if it is an item or an arrow. Each remaining candidate then needs its own
					// 1-in-2 roll.
					if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())
							&& !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)
							&& !(entityiterator.getDisplayName().getString()).equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)
							&& !(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO_2)) && !(entityiterator instanceof ItemEntity)
							&& !(entityiterator instanceof Arrow) && Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
						if (entity instanceof ZiyaojiexingbaoEntity) {
							((ZiyaojiexingbaoEntity) entity).setAnimation("baozi_gongji5");
						}
						ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
								(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 10000, "YuDao");
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// The dash is six times the horizontal look direction, and the vertical
						// term is y minus y, so vertical speed is always 0.
						entity.setDeltaMovement(new Vec3(6 * entity.getLookAngle().x, (entity.getLookAngle().y) - (entity.getLookAngle().y), 6 * entity.getLookAngle().z));
						// ExplosionInteraction.NONE leaves blocks intact, and the blast is centred
						// on the passed point, not on where the dash moves the entity.
						if (world instanceof Level _level && !_level.isClientSide())
							_level.explode(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
						if (entityiterator instanceof LivingEntity _livEnt15 && !_livEnt15.level().isClientSide())
							_livEnt15.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 30, 1, false, false));
						if (entity instanceof LivingEntity _livEnt17 && !_livEnt17.level().isClientSide())
							_livEnt17.addEffect(new MobEffectInstance(MobEffects.HEAL, 50, 7, false, false));
						// The cooldown is checked only before the loop, so later candidates in the
						// same call can still be struck.
						entity.getPersistentData().putDouble("CD6", 1000);
					}
				}
			}
		}
	}
}
