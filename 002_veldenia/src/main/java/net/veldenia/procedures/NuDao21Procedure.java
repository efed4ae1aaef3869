/*
 * Finds every entity whose bounding box touches a two-block cube centred on a position, nearest
 * first, and writes a numeric kind code and a value into the calling entity's PLAYER_VARIABLES
 * data. The single static method does all the work: it queries the world, sorts by distance, then
 * tests each found entity against a fixed set of entity classes. Each match overwrites the same
 * two fields, nudaolanwei_2_1 (the code) and nudaolanwei_2 (the value), and then calls
 * markSyncDirty. Because later writes replace earlier ones, the stored pair comes from the last
 * matching entity visited, which is the farthest one. If nothing matches, the stored values are
 * left as they were.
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
import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.HanYuanBingShaEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.HhongtaofuhailingEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.HuiLangEntity;
import net.veldenia.entity.JiFengLveYunDiaoEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.entity.LieGangFengYingEntity;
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
 * Holds no state. Every result lives in the entity's attached player variables, so repeated calls
 * with no matching entity nearby keep whatever an earlier call stored.
 */
public class NuDao21Procedure {
	/**
	 * The position (x, y, z) sets the search centre and entity receives the data. The world is
	 * only queried, never changed. Calls that reach the loop write only through entity.getData, so
	 * the caller must pass an entity that carries the PLAYER_VARIABLES attachment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null target has nowhere to store results, so the method returns before querying the
		// world.
		if (entity == null)
			return;
		{
			// Records the kind and value of each creature near the position in the player's variables
			Vec3 _center = new Vec3(x, y, z);
			// A zero-size box at the centre inflated by 1 spans one block each way, so for the
			// centre (10, 64, 10) it covers (9, 63, 9) to (11, 65, 11). The predicate accepts
			// every entity, including the target itself if it stands inside; only the class tests
			// below decide what is written. Sorting by squared distance to the centre puts the
			// nearest entity first and avoids square roots.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Every found entity is visited with no early exit, so the fields keep the last match.
			// Example: a HuEntity 0.5 blocks away and a TuQuanEntity 1.2 blocks away are visited
			// in that order, so the code is first set to 11 with value 100, then overwritten to 21
			// with value 50, and 21/50 is what remains.
			for (Entity entityiterator : _entfound) {
				// This first group is one else-if chain, so at most one branch in it runs per
				// entity. The independent if blocks that follow are still tested for the same
				// entity, and any later one that matches overwrites the fields again.
				if (entityiterator instanceof DianLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					// markSyncDirty follows each pair of writes, so both fields are set before the
					// variables are flagged. Any new branch should keep the same order.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof HuiLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof TuLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 3;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof HaoDianLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 4;
					// Values rise by tier across the groups, 50, 100, 500, 1000 and 10000, while
					// codes simply count upward. The code says which class matched; the value is
					// set separately and does not follow from the code.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiDianLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 6;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 7;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 8;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 9;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// From here each class test is its own if statement rather than part of a chain.
				// An entity that is an instance of more than one listed class would run each
				// matching block in turn, and the last one would win.
				if (entityiterator instanceof HuEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 11;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof JinfenghuEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 12;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 13;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof BiaoEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 14;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Code 15 pairs with value 10000, the highest value written. Codes 20, 25, 30 and
				// 35 also carry 10000, one at the end of each group of five that follows.
				if (entityiterator instanceof XiongshabaihuEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 15;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 10000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Codes 16 to 20 form a group with the values 50, 100, 500, 1000, 10000 in that
				// order. Codes 21 to 25, 26 to 30 and 31 to 35 repeat the same pattern.
				if (entityiterator instanceof ShuilingyangEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 16;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof BishuilingEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 17;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 18;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 19;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 20;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 10000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Codes 21 to 25 start again at value 50. The value written never adds to the
				// stored one; it always replaces it.
				if (entityiterator instanceof TuQuanEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 21;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 22;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 23;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 24;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 25;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 10000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Codes 26 to 30 follow the same tier order. Because of the nearest-first sort, a
				// high-value match close to the centre is still replaced by a farther low-value
				// match.
				if (entityiterator instanceof BingJiaoShaEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof BingLinShaEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 27;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 28;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 29;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 30;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 10000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Codes 31 to 35 end the list. Code 35 is the highest code written, so a stored
				// code above 35 or below 1 can only have come from elsewhere.
				if (entityiterator instanceof LanFengSunEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 31;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 50;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 32;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 100;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 33;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 500;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 34;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 1000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// This is the last test applied to each entity. A JiFengLveYunDiaoEntity therefore
				// always leaves code 35 and value 10000 in place for that entity, unless a farther
				// match visited later replaces them.
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2_1 = 35;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 = 10000;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
