/*
 * Looks up every entity in a two-block cube around a point and records one of them in the given
 * entity's player variables as a pair of numbers: a type number from 1 to 35 in nudaolanwei_3_1
 * and an amount of 50, 100, 500, 1000 or 10000 in nudaolanwei_3. The nearby entities are visited
 * nearest first, and each recognised type overwrites both fields, so the furthest recognised
 * entity decides the final values. Each write is followed by markSyncDirty so the changed values
 * are flagged for syncing. Nothing is written when no recognised type is nearby.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.BiaoEntity;
import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.entity.BingLinShaEntity;
import net.veldenia.entity.BingPoLongWenShaEntity;
import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.CangyuelingjunEntity;
import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.DianXiongEntity;
import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.HanYuanBingShaEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.HhongtaofuhailingEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.HuiLangEntity;
import net.veldenia.entity.HuoyanxiongEntity;
import net.veldenia.entity.JiFengLveYunDiaoEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.entity.LiaoyuanhuoxiongEntity;
import net.veldenia.entity.LieGangFengYingEntity;
import net.veldenia.entity.LieyanxiongEntity;
import net.veldenia.entity.ShanMaiDiYanQuanEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.TuLangEntity;
import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.XiongshabaihuEntity;
import net.veldenia.entity.XuanShuangBingShaEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoGuangFengSunEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.entity.YueAoYanQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder for the single static procedure; all state it changes lives in the player
 * variables attached to the passed entity.
 */
public class NuDao31Procedure {
	/**
	 * The point (x, y, z) only sets the search area; entity is the one whose variables are
	 * changed, and world supplies the entities to check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no attached variables to write, so the call does nothing rather than
		// failing later inside the loop.
		if (entity == null)
			return;
		{
			// The centre is reused both for the search box and for the distance sort, so both
			// measure from the same point.
			Vec3 _center = new Vec3(x, y, z);
			// A zero-size box at the centre inflated by 1.0 spans from x-1 to x+1 on each axis, a
			// 2x2x2 cube, and the filter accepts every entity class. The passed entity is not
			// excluded, so it is checked too if it stands in the cube.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Ascending squared distance means writes happen nearest first. Example: a
			// DianLangEntity at distance 0.5 sets 1 and 50, then a HuEntity further out sets 11
			// and 100, leaving 11 and 100 as the result.
			for (Entity entityiterator : _entfound) {
				// The first ten type checks form one else-if chain, so at most one of types 1 to
				// 10 fires per entity, tested in this order.
				if (entityiterator instanceof DianLangEntity) {
					{
						// The variables are fetched fresh from the passed entity in every branch;
						// each branch sets both fields, so no pair is left half updated.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Type number 1; every branch uses its own distinct number, so the number
						// alone identifies which check matched last.
						_vars.nudaolanwei_3_1 = 1;
						_vars.nudaolanwei_3 = 50;
						// Without this call the new values are changed only where this code runs
						// and are not flagged to be sent on.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 2;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 3;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 4;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 5;
						// Amounts are not ordered by type number within the chain: type 5 gets 500
						// here, while type 10 below gets 500 and type 9 gets 1000.
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 6;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 7;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 8;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 9;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 10;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				// From here on each check is a separate if, not part of the chain above. An entity
				// that passes several instanceof tests has each matching branch run in turn, and
				// the last one in source order leaves its values.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 11;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				}
				// Types 11 to 15 climb through 100, 500, 1000, 1000 and 10000; later groups mostly
				// follow a 50, 100, 500, 1000, 10000 pattern across five consecutive numbers.
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 12;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 13;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 14;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 15;
						// 10000 is the largest amount any branch writes; it appears for types 15,
						// 20, 25, 30 and 35, the last of their groups.
						_vars.nudaolanwei_3 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Types 16 to 20 run 50, 100, 500, 1000, 10000, one step per consecutive type
				// number.
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 16;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 17;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 18;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 19;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 20;
						_vars.nudaolanwei_3 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Types 21 to 25 repeat the same five-amount pattern as 16 to 20.
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 21;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 22;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 23;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 24;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 25;
						_vars.nudaolanwei_3 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Types 26 to 30 again step through 50, 100, 500, 1000, 10000.
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 26;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 27;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 28;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 29;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 30;
						_vars.nudaolanwei_3 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Types 31 to 35 form the last group with the same amount pattern; a nearby entity
				// matching none of the 35 checks leaves both fields as they were.
				if (entityiterator instanceof LanFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 31;
						_vars.nudaolanwei_3 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 32;
						_vars.nudaolanwei_3 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 33;
						_vars.nudaolanwei_3 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 34;
						_vars.nudaolanwei_3 = 1000;
						_vars.markSyncDirty();
					}
				}
				// This is the final check for each entity, so a match here overrides any earlier
				// match for the same entity, though a further entity later in the sorted list can
				// still overwrite it.
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_3_1 = 35;
						_vars.nudaolanwei_3 = 10000;
						// After the loop ends the fields hold the values from the last matching
						// write; nothing resets them between calls, so values from an earlier call
						// remain when no listed type is nearby.
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
