/*
 * Looks up the entities in a small cube around a given point, nearest first, and records which of
 * 35 listed entity types was found. The result goes into two fields of the PLAYER_VARIABLES data
 * attached to the given entity: nudaolanwei_9_1 gets a type index from 1 to 35, and nudaolanwei_9
 * gets an amount of 50, 100, 500, 1000 or 10000. Each match overwrites both fields, so the
 * farthest matching entity in the cube decides the final values. If nothing in the cube matches,
 * the stored values are left as they were.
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
 * Holds one static entry point and keeps no state, so calls share nothing except the attached data
 * they write.
 */
public class NuDao91Procedure {
	/**
	 * The entity argument receives the data and is not where the search is centred; the search
	 * cube is centred on x, y, z.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null receiver returns before any search, so the world is not queried and no data
		// changes.
		if (entity == null)
			return;
		// The search point is built once and then used both for the cube and for the distance
		// sort, so the two always agree.
		Vec3 _center = new Vec3(x, y, z);
		// The cube is a zero-size box at the point grown by 2 / 2d = 1 on every side, which gives
		// a 2 by 2 by 2 region from x-1 to x+1 and likewise for y and z. The filter accepts every
		// entity, so the receiver itself is included when it stands inside; it changes nothing
		// unless it is one of the listed types. Sorting by squared distance puts the nearest
		// first, and because later matches overwrite earlier ones, the farthest match wins.
		for (Entity entityiterator : world
				.getEntitiesOfClass(Entity.class,
						new AABB(_center, _center).inflate(2 / 2d), e -> true)
				.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
				.toList()) {
			// The first ten checks are chained with else, so at most one of indices 1 to 10 is
			// written for each entity, and the earliest type that matches takes precedence.
			if (entityiterator instanceof DianLangEntity) {
				{
					// The attached data is fetched again in every branch and never cached outside
					// it, so each write goes straight to the receiver's current attachment.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The index and the amount are always written as a pair, so the two fields
					// never describe different entity types.
					_vars.nudaolanwei_9_1 = (double) 1;
					_vars.nudaolanwei_9 = (double) 50;
					// The sync mark comes after both fields are set, so one mark covers the pair
					// of writes.
					_vars.markSyncDirty();
				}
			} else {
				if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_9_1 = (double) 2;
						_vars.nudaolanwei_9 = (double) 50;
						_vars.markSyncDirty();
					}
				} else {
					if (entityiterator instanceof TuLangEntity) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei_9_1 = (double) 3;
							_vars.nudaolanwei_9 = (double) 50;
							_vars.markSyncDirty();
						}
					} else {
						// Index 4 pairs with 100, while indices 1 to 3 pair with 50. The amount is
						// not derived from the index; each branch has its own fixed value.
						if (entityiterator instanceof HaoDianLangEntity) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei_9_1 = (double) 4;
								_vars.nudaolanwei_9 = (double) 100;
								_vars.markSyncDirty();
							}
						} else {
							// Index 5 takes 500 and index 6 takes 1000, so within this first group
							// the amount does not grow steadily with the index.
							if (entityiterator instanceof LeiDianLangEntity) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.nudaolanwei_9_1 = (double) 5;
									_vars.nudaolanwei_9 = (double) 500;
									_vars.markSyncDirty();
								}
							} else {
								if (entityiterator instanceof LeiGuanTouLangEntity) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaolanwei_9_1 = (double) 6;
										_vars.nudaolanwei_9 = (double) 1000;
										_vars.markSyncDirty();
									}
								} else {
									if (entityiterator instanceof DianXiongEntity) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_9_1 = (double) 7;
											_vars.nudaolanwei_9 = (double) 50;
											_vars.markSyncDirty();
										}
									} else {
										// Indices 7 to 10 follow the same pattern of 50, 100, 1000
										// and 500, each value written by hand.
										if (entityiterator instanceof HuoyanxiongEntity) {
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.nudaolanwei_9_1 = (double) 8;
												_vars.nudaolanwei_9 = (double) 100;
												_vars.markSyncDirty();
											}
										} else {
											if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.nudaolanwei_9_1 = (double) 9;
													_vars.nudaolanwei_9 = (double) 1000;
													_vars.markSyncDirty();
												}
											} else {
												// This is the last link of the else chain, and there
												// is no final else, so a non-matching entity leaves
												// the data untouched here.
												if (entityiterator instanceof LieyanxiongEntity) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.nudaolanwei_9_1 = (double) 10;
														_vars.nudaolanwei_9 = (double) 500;
														_vars.markSyncDirty();
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// From here on each check is a separate if rather than part of the chain, so every one
			// of indices 11 to 35 is tested for every entity. If an entity passed several of these
			// tests, the last one to match would decide the values.
			if (entityiterator instanceof HuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 11;
					_vars.nudaolanwei_9 = (double) 100;
					_vars.markSyncDirty();
				}
			}
			// As a worked example, take a DianLang at distance 0.5 and a Jinfenghu at distance
			// 0.9. The first sets index 1 with amount 50, the second then sets index 12 with
			// amount 500, and 12 and 500 are what remain.
			if (entityiterator instanceof JinfenghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 12;
					_vars.nudaolanwei_9 = (double) 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof JinrenwanghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 13;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 14;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			// Index 15 carries the largest amount, 10000, which also appears at indices 20, 25, 30
			// and 35.
			if (entityiterator instanceof XiongshabaihuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 15;
					_vars.nudaolanwei_9 = (double) 10000;
					_vars.markSyncDirty();
				}
			}
			// Indices 16 to 20 repeat the stepped scale 50, 100, 500, 1000 and 10000 in order.
			if (entityiterator instanceof ShuilingyangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 16;
					_vars.nudaolanwei_9 = (double) 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BishuilingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 17;
					_vars.nudaolanwei_9 = (double) 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YuanyuelinEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 18;
					_vars.nudaolanwei_9 = (double) 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof CangyuelingjunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 19;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			// Index 20 ends the 16 to 20 group with the top amount of 10000.
			if (entityiterator instanceof HhongtaofuhailingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 20;
					_vars.nudaolanwei_9 = (double) 10000;
					_vars.markSyncDirty();
				}
			}
			// Indices 21 to 25 use the same five-step scale as 16 to 20.
			if (entityiterator instanceof TuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 21;
					_vars.nudaolanwei_9 = (double) 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YanXuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 22;
					_vars.nudaolanwei_9 = (double) 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YaoYaQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 23;
					_vars.nudaolanwei_9 = (double) 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YueAoYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 24;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			// Index 25 closes that group at 10000.
			if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 25;
					_vars.nudaolanwei_9 = (double) 10000;
					_vars.markSyncDirty();
				}
			}
			// Indices 26 to 30 again run through 50, 100, 500, 1000 and 10000.
			if (entityiterator instanceof BingJiaoShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 26;
					_vars.nudaolanwei_9 = (double) 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BingLinShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 27;
					_vars.nudaolanwei_9 = (double) 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof XuanShuangBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 28;
					_vars.nudaolanwei_9 = (double) 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof HanYuanBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 29;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			// Index 30 closes this group at 10000.
			if (entityiterator instanceof BingPoLongWenShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 30;
					_vars.nudaolanwei_9 = (double) 10000;
					_vars.markSyncDirty();
				}
			}
			// Indices 31 to 35 are the last group on the same five-step scale.
			if (entityiterator instanceof LanFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 31;
					_vars.nudaolanwei_9 = (double) 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof FengHuoYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 32;
					_vars.nudaolanwei_9 = (double) 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof LieGangFengYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 33;
					_vars.nudaolanwei_9 = (double) 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YaoGuangFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_9_1 = (double) 34;
					_vars.nudaolanwei_9 = (double) 1000;
					_vars.markSyncDirty();
				}
			}
			// This is the final check in the loop, so a match here is the last write made for this
			// entity.
			if (entityiterator instanceof JiFengLveYunDiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Index 35 is the highest value nudaolanwei_9_1 can take in this method.
					_vars.nudaolanwei_9_1 = (double) 35;
					_vars.nudaolanwei_9 = (double) 10000;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
