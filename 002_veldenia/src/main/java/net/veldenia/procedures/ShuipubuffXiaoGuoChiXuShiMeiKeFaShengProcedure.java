/*
 * Runs one pulse of a water attack for the caster, gated and paid for by zhenyuan. With enough
 * zhenyuan it shows particles at (x, y, z), deducts the cost, and stores a start point one block
 * ahead of the eyes in the caster's ax, ay and az. On a 1-in-5 roll that point walks 64 one-block
 * steps along the look direction, damaging and pushing nearby entities at each step through
 * ShangHaiLiuCheng1Procedure. ax, ay and az are state shared across those steps, so the order of
 * write, read and advance matters.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.ShuipuEntity;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShuipubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is 55240 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double
		// arithmetic. With jieduan 0 and zhuanshu 2, the divisor is 2^8 · 2 · 3 / 96 = 16, so the
		// cost is 3452.5. With jieduan 1 and zhuanshu 1, the divisor is 32 · 3 / 96 = 1, so the
		// cost is 55240. With zhuanshu 0 the divisor is 0, the cost is infinite, and the check
		// fails for any finite zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 55240 / (Math.pow(2,
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This deducts the same amount tested above, since jieduan and zhuanshu are not
				// changed in between.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 55240 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Ray-casts one block from the eyes along the view vector, repeated once per axis.
				// On a hit the position is the struck block; on a miss it is the block containing
				// the ray's end. Either way ax, ay and az get whole-block corner coordinates, not
				// block centres.
				_vars.ax = (entity.level().clip(
						new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()
						.getX());
				_vars.ay = (entity.level().clip(
						new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()
						.getY());
				_vars.az = (entity.level().clip(
						new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos()
						.getZ());
				_vars.markSyncDirty();
			}
			// Mth.nextInt is inclusive at both ends, so the beam fires on one call in five, while
			// the zhenyuan cost above is paid on every passing call.
			if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
				for (int index0 = 0; index0 < 64; index0++) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.BUBBLE, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az,
								3, 1, 1, 1, 0.01);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.SPLASH, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az,
								3, 1, 1, 1, 0.01);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.RAIN, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az,
								3, 1, 1, 1, 0.01);
					// Collects every entity in a 2.5-block cube centred on the current point,
					// nearest first. The point moves only one block per step, so an entity near
					// the line can sit inside several consecutive cubes and be hit more than once
					// per beam.
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class,
									new AABB(new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az),
											new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az))
											.inflate(1.25),
									e -> true)
							.stream().sorted(Comparator
									.comparingDouble(
											_entcnd -> _entcnd.distanceToSqr((new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az)))))
									.toList()) {
						// Skips any entity whose display name equals the caster's, which excludes
						// the caster itself, along with dropped items, arrows and ShuipuEntity
						// instances.
						if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) || (entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow) || (entityiterator instanceof ShuipuEntity))) {
							ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao, 800, "ShuiDao");
							if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 5) {
								// Replaces the target's velocity rather than adding to it, using
								// half the vector from caster to target, which pushes it away. For
								// example, a target 6 blocks east of the caster gets 3 blocks per
								// tick eastward.
								entityiterator.setDeltaMovement(
										new Vec3((-1 * (entity.getX() - entityiterator.getX()) * 0.5), (-1 * (entity.getY() - entityiterator.getY()) * 0.5), (-1 * (entity.getZ() - entityiterator.getZ()) * 0.5)));
							}
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// getLookAngle is a unit vector, so each of the 64 steps advances the
						// point one block, tracing a beam about 64 blocks long.
						_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
						_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
						_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs on every paid call, not only when the beam fires. At zhuanshu 4,
			// liupai_shuidao grows by 0.04 each time.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.04;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
