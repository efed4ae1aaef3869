/*
 * Scans the entities in a small cube around a point and, for each one whose class is in a fixed
 * list, writes a numeric code and an amount into the player variables attached to the given
 * entity. Candidates are visited nearest first, and every match overwrites both fields, so when
 * several listed entities are in range the values of the farthest match remain. Each of the 35
 * listed classes has its own code from 1 to 35, and its amount is one of 50, 100, 500, 1000 or
 * 10000. When no listed entity is in range nothing is written, and the two fields keep whatever
 * they held before.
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
 * Stateless holder for a single static procedure, so all state lives in the world and in the
 * attachment on the passed entity.
 */
public class NuDao11Procedure {
	/**
	 * The world is only queried and x, y, z only set the centre of the search, while every write
	 * lands on the attachment read from the passed entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here skips the world query too, so a null entity leaves every variable
		// untouched.
		if (entity == null)
			return;
		{
			// A zero-size box built from this single point is the starting shape that the next
			// call grows into the search area.
			Vec3 _center = new Vec3(x, y, z);
			// Inflating the point box by 1.0 on every side gives a cube two blocks wide, from x-1
			// to x+1 and likewise for y and z. The filter accepts every entity, so the passed
			// entity itself can appear, but it only has an effect if it is one of the listed
			// classes. Sorting by squared distance keeps the ascending order without a square
			// root: an entity at squared distance 0.25 is handled before one at 1.44.
			for (Entity entityiterator : (List<Entity>) (List) world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// The first ten checks form one else-if chain, so for a single entity at most one
				// of these ten branches runs.
				if (entityiterator instanceof DianLangEntity) {
					{
						// Reads the attachment from the passed entity, not from the entity found
						// in range, so all matches write to the same player's record.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Both fields are written as doubles, and the code stored here pairs with
						// the amount set on the next line.
						_vars.nudaolanwei_1_1 = (double) 1;
						_vars.nudaolanwei_1 = (double) 50;
						// Called only after both fields are set, so any sync it triggers carries
						// the code and the amount together.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 2;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 3;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 4;
						// Example: a HaoDianLangEntity in range stores code 4 with amount 100.
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 5;
						_vars.nudaolanwei_1 = (double) 500;
						// Amounts in this chain do not rise with the code: code 5 gets 500 while
						// code 7 drops back to 50.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 6;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 7;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 8;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 9;
						// Code 9 gets 1000 and the later code 10 only 500, so the amount cannot be
						// worked out from the code here.
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 10;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				// From here each check is a separate if, not part of the chain, so it is tested
				// even when a chain branch already matched the same entity, and a later matching
				// check overwrites what an earlier one wrote.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Codes 11 to 15 step through 100, 500, 1000, 1000 and 10000, with two
						// codes sharing the 1000 amount.
						_vars.nudaolanwei_1_1 = (double) 11;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 12;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 13;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 14;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 15 is the first to reach 10000, the largest amount any branch
						// writes.
						_vars.nudaolanwei_1_1 = (double) 15;
						_vars.nudaolanwei_1 = (double) 10000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// From code 16 on, the codes come in runs of five whose amounts always go
						// 50, 100, 500, 1000, 10000 in order: 16 to 20, 21 to 25, 26 to 30 and 31
						// to 35.
						_vars.nudaolanwei_1_1 = (double) 16;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 17;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 18;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 19;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 20;
						_vars.nudaolanwei_1 = (double) 10000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Trace: a TuQuanEntity at squared distance 0.3 writes 21 and 50, then a
						// BingLinShaEntity at 2.0 writes 27 and 100, so the final values are 27
						// and 100.
						_vars.nudaolanwei_1_1 = (double) 21;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 22;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 23;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 24;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Code 25 closes its run of five with the 10000 amount, matching codes 20,
						// 30 and 35.
						_vars.nudaolanwei_1_1 = (double) 25;
						_vars.nudaolanwei_1 = (double) 10000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 26;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 27;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 28;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 29;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Both fields are plain overwrites and not sums, so two matching entities
						// never add their amounts together.
						_vars.nudaolanwei_1_1 = (double) 30;
						_vars.nudaolanwei_1 = (double) 10000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LanFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 31;
						_vars.nudaolanwei_1 = (double) 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 32;
						_vars.nudaolanwei_1 = (double) 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 33;
						_vars.nudaolanwei_1 = (double) 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_1_1 = (double) 34;
						_vars.nudaolanwei_1 = (double) 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This last check holds code 35 with amount 10000. Nothing after the loop
						// resets the fields, so they keep the values from the last match until
						// another write changes them.
						_vars.nudaolanwei_1_1 = (double) 35;
						_vars.nudaolanwei_1 = (double) 10000;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
