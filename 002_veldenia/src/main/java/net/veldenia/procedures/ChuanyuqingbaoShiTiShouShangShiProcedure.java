/*
 * Turns a hurt counter into a charged counterattack. Every call lowers the CD6 tag by 10, and once
 * the tag reaches 0 the entity strikes eligible entities within 5 blocks. Each strike plays an
 * animation and a sound and damages the target. It also dashes the entity forward, sets off an
 * explosion that leaves blocks intact, applies PPINGTUI to the target and resets CD6 to 1000.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.ZiyaojiexingbaoEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ChuanyuqingbaoShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			final String _tagName = "CD6";
			// A missing tag reads as 0, so the first hit drops it to -10 and triggers at once;
			// after a reset, 100 further hits bring 1000 back down to 0.
			final double _tagValue = (entity.getPersistentData().getDouble("CD6") - 10);
			CompoundTag _ptg = entity.getPersistentData();
			_ptg.putDouble(_tagName, _tagValue);
		}
		if (entity.getPersistentData().getDouble("CD6") <= 0) {
			final Vec3 _center = new Vec3(x, y, z);
			// The box spans 5 blocks each way from the hurt position, and targets are visited
			// nearest first.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((double) 5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// A target is skipped if it shares the entity's display name (which excludes the
				// entity itself), shares its nudaozhuren, or has a display name equal to that
				// nudaozhuren. It is also skipped if the entity has CHENMO_2, if the target is a
				// dropped item or arrow, or on a 1-in-2 random roll.
				if (!(((entityiterator.getDisplayName().getString())).equals(((entity.getDisplayName().getString())))
						|| (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren
								.equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)
						|| ((entityiterator.getDisplayName().getString()))
								.equals((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)
						|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2)))
						|| ((entityiterator instanceof ItemEntity || entityiterator instanceof Arrow)
								|| !(Mth.nextInt(RandomSource.create(), 1, 2) == 1)))) {
					if (entity instanceof ZiyaojiexingbaoEntity animatable)
						animatable.setAnimation("baozi_gongji5");
					// 20000 / 100 is integer division, giving 200 as the amount passed along with
					// both daohen_yudao values and the YuDao tag.
					ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
							(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 20000 / 100, "YuDao");
					{
						Level _level = world instanceof Level ? (Level) world : null;
						if (_level != null) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:hupu1")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
					}
					// The dash multiplies the horizontal look components by 6 and sets the
					// vertical part to zero, since y minus itself is 0.
					entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) * 6), ((entity.getLookAngle().y)
							- (entity.getLookAngle().y)), ((entity.getLookAngle().z) * 6)));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// ExplosionInteraction.NONE leaves blocks intact; the blast has power
							// 4 and is centred on the hurt position.
							_level.explode(null, x, y, z, (float) 4, Level.ExplosionInteraction.NONE);
						}
					}
					// PPINGTUI lasts 30 ticks at amplifier 1, with both the ambient flag and
					// particle visibility off.
					if (entityiterator instanceof LivingEntity _livingEntity2 && !_livingEntity2.level().isClientSide())
						_livingEntity2.addEffect(new MobEffectInstance(VeldeniaModMobEffects.PPINGTUI, 30, 1, (false), (false)));
					{
						// The reset happens inside the loop, after the cooldown check, so every
						// eligible target in this same call is still struck, each one repeating
						// the dash and the explosion.
						final String _tagName = "CD6";
						final double _tagValue = 1000;
						CompoundTag _ptg = entity.getPersistentData();
						_ptg.putDouble(_tagName, _tagValue);
					}
				}
			}
		}
	}
}
