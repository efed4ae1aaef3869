/*
 * Records, on the player variables of the given entity, which kind of creature stands nearest a
 * point and a matching number, by scanning a small box around that point. The method collects
 * every entity within one block on each axis of the point, orders them from nearest to farthest,
 * and tests each against a fixed list of creature classes. Each match writes an index from 1 to 35
 * into nudaolanwei_4_1 and a number from 50 to 10000 into nudaolanwei_4, then marks the variables
 * for syncing. Later matches overwrite earlier ones, so the order of the scan decides the stored
 * result.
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
 * Holds only one static method and no state; all shared state lives in the player variables
 * attached to the passed entity.
 */
public class NuDao41Procedure {
	/**
	 * The point x, y, z sets where to look; entity is only the holder of the variables written,
	 * and it need not be near the point. The world is read, never changed; the only writes go to
	 * the entity's attached data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Without a holder there is nowhere to write, so the scan is skipped entirely and no
		// variables change.
		if (entity == null)
			return;
		{
			// The box is built from a single point and then grown, so its size depends only on the
			// inflate amount below.
			Vec3 _center = new Vec3(x, y, z);
			// inflate(1) grows the zero-size box by one on every side, giving a 2 by 2 by 2 cube;
			// an entity centred at x+1.5 is outside it. The filter accepts every entity, including
			// the holder itself if it stands inside. Sorting by squared distance ascending means
			// the loop visits the nearest entity first. Because every match overwrites the same
			// two fields, the values left at the end come from the farthest matching entity. For
			// example, a match at distance 0.5 is overwritten by a match at 1.2.
			for (Entity entityiterator : (world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList())) {
				// The first ten tests form one else-if chain, so one entity can set at most one
				// index from 1 to 10. Later tests are independent ifs and can still overwrite that
				// result for the same entity.
				if (entityiterator instanceof DianLangEntity) {
					{
						// The attachment is fetched again in every branch instead of once before
						// the loop; each fetch returns the holder's variables to change.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The index and the number are always written together, so after any match
						// the pair comes from the same branch. If nothing in the box matches, both
						// keep whatever values they had before this call.
						_vars.nudaolanwei_4_1 = 1;
						_vars.nudaolanwei_4 = 50;
						// Called after both fields are set, so one sync mark covers the pair; a
						// branch that skipped this call would leave the client without the new
						// values.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 2;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 3;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 4;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 5;
						// Numbers do not rise with the index inside this chain. Index 5 stores
						// 500, index 6 stores 1000, and index 7 falls back to 50.
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 6;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 7;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 8;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 9;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 10;
						// Index 10 stores 500 while index 9 above stores 1000, so sorting by index
						// does not sort by number.
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				// From here on each class has its own if. An entity that passed one of the earlier
				// tests is still checked here, and a match replaces the earlier index.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 11;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				}
				// The number written depends on the index alone, not on distance or the entity's
				// state, so the same class always gives the same pair.
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 12;
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 13;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 14;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				// 10000 is the largest number any branch stores; it first appears at index 15.
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 15;
						_vars.nudaolanwei_4 = 10000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 16;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 17;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 18;
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 19;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 20;
						_vars.nudaolanwei_4 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 21 to 25, and each later run of five, follow the same ladder of 50, 100,
				// 500, 1000 and 10000. For example, index 23 stores 500 and index 25 stores 10000.
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 21;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 22;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 23;
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 24;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 25;
						_vars.nudaolanwei_4 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 26 to 30 repeat that ladder, ending with 10000 at index 30.
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 26;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 27;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 28;
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 29;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 30;
						_vars.nudaolanwei_4 = 10000;
						_vars.markSyncDirty();
					}
				}
				// The last run, indices 31 to 35, again steps through 50, 100, 500, 1000 and 10000
				// in order.
				if (entityiterator instanceof LanFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 31;
						_vars.nudaolanwei_4 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 32;
						_vars.nudaolanwei_4 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 33;
						_vars.nudaolanwei_4 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 34;
						_vars.nudaolanwei_4 = 1000;
						_vars.markSyncDirty();
					}
				}
				// As the final test, a match here decides the stored values for this entity over
				// any earlier branch. Only a match on a farther entity later in the sorted list
				// can still replace index 35.
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_4_1 = 35;
						_vars.nudaolanwei_4 = 10000;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
