/*
 * Runs on each update of an effect entity. It keeps itself alive with strong resistance and
 * healing, sprays particles over a tall column, and strikes everything in four stacked boxes. Each
 * victim loses zhenyuan by an amount scaled down by jieduan and zhuanshu, and then takes 1000
 * generic damage. Entities are spared if their display name matches this entity's own or the name
 * stored under 特效主人 in its persistent data. Dropped items and arrows are spared as well.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JiangherixiaZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Amplifier 5 means level VI resistance for 60 ticks, re-applied on every call with
		// particles hidden; HEAL is instant, so its duration does not matter.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 5, false, false));
		// The spread of 5, 30 and 5 on x, y and z stretches the particles up and down the column
		// that the boxes below sweep.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 430, 5, 30, 5, 0.02);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.FLASH, x, y, z, 40, 5, 30, 5, 0.02);
		{
			// The first box is centred 30 above. inflate(5) turns the point into a 10×10×10 cube,
			// so this box spans y+25 to y+35, and the four boxes together cover y-5 to y+35.
			final Vec3 _center = new Vec3(x, y + 30, z);
			// Sorting by squared distance to the centre makes nearer entities take their hit
			// first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Matching is by display-name text, so any other entity showing the same name as
				// the owner or as this entity is also spared.
				if (!(entityiterator.getDisplayName().getString()).equals((entity.getPersistentData().getString("特效主人"))) && !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Worked example: jieduan 3 and zhuanshu 2 give 2^11 = 2048, × 2 × 3 / 96
						// = 128, so zhenyuan drops by 3000000 / 128 = 23437.5. jieduan 1 and
						// zhuanshu 1 give exactly 3000000. With zhuanshu 0 the divisor is 0.0 and
						// the drop is infinite.
						_vars.zhenyuan = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (3000000 / ((Math.pow(2, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// Each box deals 1000 generic damage, so an entity reached by more than one
					// box is hit once per box.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
				}
			}
		}
		{
			// The boxes touch at y+25, y+15 and y+5, so an entity whose bounding box crosses one
			// of those planes is found by both neighbouring boxes.
			final Vec3 _center = new Vec3(x, y + 20, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator.getDisplayName().getString()).equals((entity.getPersistentData().getString("特效主人"))) && !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (3000000 / ((Math.pow(2, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
				}
			}
		}
		{
			// The third box, centred 10 above, spans y+5 to y+15.
			final Vec3 _center = new Vec3(x, y + 10, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator.getDisplayName().getString()).equals((entity.getPersistentData().getString("特效主人"))) && !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (3000000 / ((Math.pow(2, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
				}
			}
		}
		{
			// The last box is centred on the entity's position itself and reaches 5 below it.
			final Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator.getDisplayName().getString()).equals((entity.getPersistentData().getString("特效主人"))) && !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (3000000 / ((Math.pow(2, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000);
				}
			}
		}
	}
}
