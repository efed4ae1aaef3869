/*
 * Applies only to an entity that has both XIULIANJINGJIE and GUROUTUANYUANGULVBUFF. It scans
 * nearby entities that have XIULIANJINGJIE and GUROUTUANYUANGUHONGBUFF. For each one whose
 * zhuanshu is higher than its own, it raises its own gushi_xiulian_dangqian.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GuroutuanyuangulvbuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.XIULIANJINGJIE))
				&& (entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.GUROUTUANYUANGULVBUFF))) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// The zero-size box at (x, y, z), inflated by 1.5, spans 3 blocks on each axis;
				// results are ordered nearest first.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Self is skipped by comparing display name strings, which also skips any
					// other entity with the same display name.
					if ((!entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))
							&& ((entityiterator instanceof LivingEntity _livEnt30 && _livEnt30.hasEffect(VeldeniaModMobEffects.XIULIANJINGJIE))
									&& (entityiterator instanceof LivingEntity _livEnt31 && _livEnt31.hasEffect(VeldeniaModMobEffects.GUROUTUANYUANGUHONGBUFF)))) {
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each qualifying neighbour adds d^d * 5, where d is its zhuanshu
								// minus this entity's: d = 1 gives 5, d = 2 gives 20, d = 3 gives
								// 135. Two neighbours with d = 2 add 40 in one call.
								_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian
										+ Math.pow((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu),
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * 5;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
