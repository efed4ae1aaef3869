/*
 * Records on the given entity's player variables which listed creature stands nearest a point, by
 * scanning a 2×2×2 box around (x, y, z) and writing a type code (1 to 35) into nudaolanwei_8_1 and
 * a paired amount (50, 100, 500, 1000 or 10000) into nudaolanwei_8. The entities found are visited
 * nearest first, and each match overwrites both fields, so after the loop the fields hold the pair
 * for the farthest matching entity in the box. Entities of any other type are skipped. If none
 * match, the fields keep whatever they held before the call.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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
 * Stateless holder for one static procedure; its only effect is the writes to the attachment of
 * the entity passed in.
 */
public class NuDao81Procedure {
	/**
	 * The entity argument is the one whose PLAYER_VARIABLES attachment receives the result, not
	 * one of the scanned entities; world and x, y, z only locate the box being scanned.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here means no lookup or write happens at all, so a null entity leaves every
		// variable as it was.
		if (entity == null)
			return;
		{
			// A zero-size box at this point, inflated by 1 on every side, spans x-1 to x+1, y-1 to
			// y+1 and z-1 to z+1.
			Vec3 _center = new Vec3(x, y, z);
			// The filter accepts every entity; sorting by squared distance to the centre sets the
			// order of writes. For example, a TuLangEntity at distance 0.5 (squared 0.25) and a
			// BiaoEntity at 1.2 (squared 1.44) are visited in that order, so 3/50 is written first
			// and then overwritten by 14/1000. If a later match should no longer win, this sort is
			// what has to change.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// The first ten checks form one else-if chain, so an entity that matches one of
				// them is not tested against the rest of the chain. It still goes on to the
				// separate checks that begin after the chain.
				if (entityiterator instanceof DianLangEntity) {
					{
						// The attachment is fetched again in every branch, and each write targets
						// the entity parameter; the scanned entity's own data is never touched.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Inside this branch the instanceof test has already passed, so the
						// conditional always gives 1 and the 0 arm is never reached; every later
						// branch follows the same pattern.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof DianLangEntity ? 1 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof DianLangEntity ? 50 : 0);
						// Called after both fields are set, so the code and the amount are flagged
						// for syncing together rather than one at a time.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shares amount 50 with codes 1 and 3. Only the code field tells these
						// types apart, so code and amount must both be read to know which entity
						// was found.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HuiLangEntity ? 2 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HuiLangEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 3 with 50 completes the group of three types that share the lowest
						// amount in this chain.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof TuLangEntity ? 3 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof TuLangEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 4 is the first in this chain to get 100; from here to code 6 the
						// amount rises with the code: 100, 500, 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HaoDianLangEntity ? 4 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HaoDianLangEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LeiDianLangEntity ? 5 : 0);
						// Code 5 pairs with 500.
						_vars.nudaolanwei_8 = (entityiterator instanceof LeiDianLangEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LeiGuanTouLangEntity ? 6 : 0);
						// Code 6 pairs with 1000, the largest amount written by the else-if chain.
						_vars.nudaolanwei_8 = (entityiterator instanceof LeiGuanTouLangEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 7 to 10 start again at 50, so amounts do not rise steadily with
						// the code across the whole list.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof DianXiongEntity ? 7 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof DianXiongEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 8 pairs with 100.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HuoyanxiongEntity ? 8 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HuoyanxiongEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 9 gets 1000 while code 10 below gets 500, so within this group the
						// amount does not rise with the code.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LiaoyuanhuoxiongEntity ? 9 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof LiaoyuanhuoxiongEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Last link of the else-if chain; an entity matching none of the ten falls
						// through with no write here.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LieyanxiongEntity ? 10 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof LieyanxiongEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				// From here each check is a separate if, so every scanned entity is tested against
				// all 25 remaining types. If one entity passed more than one of these tests, the
				// later write would stand, because every branch overwrites both fields.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 11 with 100; no type in the 11 to 15 group uses 50.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HuEntity ? 11 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HuEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 12 pairs with 500.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof JinfenghuEntity ? 12 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof JinfenghuEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 13 pairs with 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof JinrenwanghuEntity ? 13 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof JinrenwanghuEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 14 also pairs with 1000, so two codes in a row share that amount.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof BiaoEntity ? 14 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof BiaoEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 15 is the first to get 10000. Each later group of five also ends on
						// a 10000 entry, at codes 20, 25, 30 and 35.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof XiongshabaihuEntity ? 15 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof XiongshabaihuEntity ? 10000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 16 to 20 follow the order 50, 100, 500, 1000, 10000, and so does
						// every later group of five.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof ShuilingyangEntity ? 16 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof ShuilingyangEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 17 pairs with 100.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof BishuilingEntity ? 17 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof BishuilingEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 18 pairs with 500.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof YuanyuelinEntity ? 18 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof YuanyuelinEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 19 pairs with 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof CangyuelingjunEntity ? 19 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof CangyuelingjunEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 20 closes its group with 10000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HhongtaofuhailingEntity ? 20 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HhongtaofuhailingEntity ? 10000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 21 to 25 start again at 50.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof TuQuanEntity ? 21 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof TuQuanEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 22 pairs with 100.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof YanXuQuanEntity ? 22 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof YanXuQuanEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 23 pairs with 500.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof YaoYaQuanEntity ? 23 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof YaoYaQuanEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 24 pairs with 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof YueAoYanQuanEntity ? 24 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof YueAoYanQuanEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 25 pairs with 10000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof ShanMaiDiYanQuanEntity ? 25 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof ShanMaiDiYanQuanEntity ? 10000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 26 to 30 repeat the same five amounts.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof BingJiaoShaEntity ? 26 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof BingJiaoShaEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 27 pairs with 100.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof BingLinShaEntity ? 27 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof BingLinShaEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 28 pairs with 500.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof XuanShuangBingShaEntity ? 28 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof XuanShuangBingShaEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 29 pairs with 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof HanYuanBingShaEntity ? 29 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof HanYuanBingShaEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 30 pairs with 10000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof BingPoLongWenShaEntity ? 30 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof BingPoLongWenShaEntity ? 10000 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LanFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 31 to 35 form the last group, starting again at 50.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LanFengSunEntity ? 31 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof LanFengSunEntity ? 50 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 32 pairs with 100.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof FengHuoYingEntity ? 32 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof FengHuoYingEntity ? 100 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 33 pairs with 500.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof LieGangFengYingEntity ? 33 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof LieGangFengYingEntity ? 500 : 0);
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 34 pairs with 1000.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof YaoGuangFengSunEntity ? 34 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof YaoGuangFengSunEntity ? 1000 : 0);
						_vars.markSyncDirty();
					}
				}
				// Last check in the loop. Once every entity has been visited, the fields hold the
				// pair from the last match in distance order, so a new type added below this point
				// would override all of the earlier ones.
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 35, the highest code written, pairs with 10000; any new code must
						// not reuse a number from 1 to 35, or its type could not be told apart by
						// code alone.
						_vars.nudaolanwei_8_1 = (entityiterator instanceof JiFengLveYunDiaoEntity ? 35 : 0);
						_vars.nudaolanwei_8 = (entityiterator instanceof JiFengLveYunDiaoEntity ? 10000 : 0);
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
