/*
 * Records on the given entity's attached variables a type id and a tiered value for whichever
 * recognised creature lies within one block of a point. execute gathers every entity in a box
 * reaching one block along each axis around (x, y, z) and orders them nearest first. It then tests
 * each against a fixed list of thirty-five creature classes. Each match overwrites the same two
 * fields: nudaolanwei_5_1 gets an id from 1 to 35 and nudaolanwei_5 gets one of 50, 100, 500, 1000
 * or 10000. Because of that ordering, the farthest matching entity decides the final values.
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
 * Holds no state of its own; every result of execute lands in the data attached to the entity
 * passed in, and nothing is returned.
 */
public class NuDao51Procedure {
	/**
	 * world supplies the entities to scan, x, y and z give the centre of the search, and entity is
	 * the one whose variables are written. The target is never excluded from the scan, so it can
	 * match itself if it is one of the listed classes and stands inside the box.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null target has nowhere to store results, so the method returns before any world query
		// is made.
		if (entity == null)
			return;
		// The point serves both as the seed of the search box and as the origin of the distance
		// sort. AABB(_center, _center) is an empty box at that point and inflate(1) grows it by
		// one block on every side, so for x = 10 the box spans 9 to 11, two blocks wide on each
		// axis.
		Vec3 _center = new Vec3(x, y, z);
		// Each nearby entity of a known type stores its type id and value in the entity's variables
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Entities are visited nearest first and every match overwrites both fields, so the
			// values left at the end come from the farthest matching entity, not the nearest. The
			// first ten checks form one else-if chain, so at most one of ids 1 to 10 can apply to
			// a single entity.
			if (entityiterator instanceof DianLangEntity) {
				{
					// Each block fetches the attachment again rather than reusing an earlier
					// reference; the id and the value are set in two separate blocks of the same
					// shape.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Ids follow the order in which the classes are checked, 1 for this first
					// class up to 35 for the last, and no two classes share an id, so the id alone
					// tells which class matched.
					_vars.nudaolanwei_5_1 = 1;
					// markSyncDirty follows every single field write, so one match calls it twice,
					// once after the id and once after the value.
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The value is not derived from the id; each branch hard-codes one of five
					// tiers, and ids 1, 2 and 3 all receive 50.
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof HuiLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 2;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof TuLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 3;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof HaoDianLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 4;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Ids 4, 5 and 6 climb through 100, 500 and 1000, after three branches that
					// all sit at 50.
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof LeiDianLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 5;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Example: a LeiDianLangEntity alone in the box ends the call with id 5 and
					// value 500.
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof LeiGuanTouLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 6;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof DianXiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 7;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// From id 7 the tiers restart at 50, and the order is not strictly rising: id
					// 9 gets 1000 but id 10 gets 500.
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof HuoyanxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 8;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 9;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			} else if (entityiterator instanceof LieyanxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			// From here on each class has its own if rather than an else-if. An entity that
			// already matched a branch of the chain above still reaches these tests, and if it
			// matches several of them, the last matching check's values stand.
			if (entityiterator instanceof HuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 11;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			}
			// These independent checks all run for every scanned entity, one instanceof test per
			// class, whether or not an earlier one matched.
			if (entityiterator instanceof JinfenghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 12;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof JinrenwanghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 13;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 14;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof XiongshabaihuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 15;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Id 15 is the first to receive the top tier of 10000; ids 20, 25, 30 and 35
					// receive it too.
					_vars.nudaolanwei_5 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Ids 16 to 20, 21 to 25, 26 to 30 and 31 to 35 each climb through 50, 100, 500, 1000
			// and 10000 in that order. Within those ranges, the tier can be read from the id's
			// position in its group of five.
			if (entityiterator instanceof ShuilingyangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 16;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BishuilingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 17;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YuanyuelinEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 18;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			// Example: a CangyuelingjunEntity alone in the box leaves id 19 and value 1000.
			if (entityiterator instanceof CangyuelingjunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 19;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof HhongtaofuhailingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 20;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Worked trace: take a TuLangEntity 0.3 blocks from the centre and a TuQuanEntity 0.8
			// blocks away. The nearer one is visited first and writes id 3 and value 50. The
			// farther one then overwrites them with id 21 and value 50, which remain after the
			// loop.
			if (entityiterator instanceof TuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 21;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YanXuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 22;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YaoYaQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 23;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YueAoYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 24;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 25;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Ids 26 to 30 form the fourth group of five, starting again at the lowest tier of 50.
			if (entityiterator instanceof BingJiaoShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 26;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BingLinShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 27;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof XuanShuangBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 28;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof HanYuanBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 29;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof BingPoLongWenShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 30;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Ids 31 to 35 form the last group, again starting at 50 and ending at 10000 with id
			// 35.
			if (entityiterator instanceof LanFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 31;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof FengHuoYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 32;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof LieGangFengYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 33;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entityiterator instanceof YaoGuangFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 34;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5 = 1000;
					_vars.markSyncDirty();
				}
			}
			// This is the final check. An entity of none of the thirty-five classes passes every
			// test without changing either field, and an empty box leaves both fields as they were
			// before the call.
			if (entityiterator instanceof JiFengLveYunDiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_5_1 = 35;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// As in every other branch, the value is written even if the field already
					// holds a larger one. Example: a match for id 15 sets 10000, then a farther
					// TuQuanEntity drops it back to 50.
					_vars.nudaolanwei_5 = 10000;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
