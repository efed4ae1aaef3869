/*
 * Scans a small cube around a point for nearby entities and, for each entity that is one of a
 * fixed set of mod entity types, writes a type index and a paired amount into the calling entity's
 * PlayerVariables data. Entities are visited nearest first, and each match overwrites the same two
 * fields, so the match farthest from the point sets the final values. If nothing in range matches,
 * both fields keep their previous values. The first ten types are tested in one else-if chain, and
 * the remaining twenty-five are tested as independent if checks, each reached on every pass
 * through the loop.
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
 * Stateless holder whose only member is the static execute method; it keeps no fields, so all
 * lasting effects go into the entity's attached PlayerVariables.
 */
public class NuDao101Procedure {
	/**
	 * The coordinates give the centre of the scan, and entity is the one whose variables are
	 * written, not one of the scanned entities; world is used only for the entity lookup.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any scan, so no variables are read or written.
		if (entity == null)
			return;
		{
			// Creates a zero-size AABB at this point so that inflate grows it evenly about the
			// given coordinates.
			Vec3 _center = new Vec3(x, y, z);
			// 2 / 2d is 1.0, so the box spans one block in each direction: for a centre of (10,
			// 64, 10) it covers x and z from 9 to 11 and y from 63 to 65. The predicate accepts
			// every entity, including the caller if it lies inside the box. Sorting by squared
			// distance to the centre puts the nearest entity first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// No loop exit exists, so every listed entity is checked and the last match in
			// distance order wins. For example, a DianLangEntity 0.5 blocks away sets index 1 and
			// amount 50, then a TuQuanEntity 1.2 blocks away overwrites them with 21 and 50.
			for (Entity entityiterator : _entfound) {
				// Indices 1 to 10 sit in one else-if chain, so for any single entity at most one
				// of these ten branches runs. The amounts here do not follow the five-step pattern
				// used by indices 11 to 35.
				if (entityiterator instanceof DianLangEntity) {
					{
						// The attachment is fetched again inside each branch, and every branch
						// writes the same pair of fields on the same entity.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// nudaolanwei_10_1 holds which matched type was seen, as an integer from 1
						// to 35.
						_vars.nudaolanwei_10_1 = 1;
						// nudaolanwei_10 is written together with the index, so the two fields
						// always come from the same match.
						_vars.nudaolanwei_10 = 50;
						// markSyncDirty runs after both fields are set, so the pair is flagged
						// only once it is consistent.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 2;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 3;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 4;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 5;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 6;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 7;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 8;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 9;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 10;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				// Each check from here on is a separate if rather than part of the chain above. If
				// one entity passed several of these instanceof tests, the later branch's index
				// and amount would be the ones left in place.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Indices 11 to 15 pair with amounts 100, 500, 1000, 1000 and 10000, a
						// different pattern from the groups that follow.
						_vars.nudaolanwei_10_1 = 11;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 12;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 13;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 14;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 15;
						// 10000 is the largest amount written in this method, and it appears only
						// at indices 15, 20, 25, 30 and 35.
						_vars.nudaolanwei_10 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 16 to 20 are the first of five groups that each run through amounts 50,
				// 100, 500, 1000 and 10000 in order.
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 16;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 17;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 18;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 19;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 20;
						_vars.nudaolanwei_10 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 21 to 25 repeat the same five-amount sequence as indices 16 to 20.
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 21;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 22;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 23;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 24;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 25;
						_vars.nudaolanwei_10 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 26 to 30 follow the same five-amount sequence again.
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 26;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 27;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 28;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 29;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 30;
						_vars.nudaolanwei_10 = 10000;
						_vars.markSyncDirty();
					}
				}
				// Indices 31 to 35 form the final group, with the same amount sequence as the
				// groups before.
				if (entityiterator instanceof LanFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 31;
						_vars.nudaolanwei_10 = 50;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 32;
						_vars.nudaolanwei_10 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 33;
						_vars.nudaolanwei_10 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_10_1 = 34;
						_vars.nudaolanwei_10 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// 35 is the highest index this method writes, so the index field only ever
						// receives values from 1 to 35 here.
						_vars.nudaolanwei_10_1 = 35;
						// This is the last write in the loop body. Its values persist only if no
						// farther entity in the sorted list also matches one of the types.
						_vars.nudaolanwei_10 = 10000;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
