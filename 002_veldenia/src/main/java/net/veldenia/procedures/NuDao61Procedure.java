/*
 * Looks at every entity around a world position and writes, onto the given entity's player
 * variables, an index from 1 to 15 and a paired amount (nudaolanwei_6_1 and nudaolanwei_6) chosen
 * by the type of each entity found. Candidates are collected in a small box around the point and
 * visited nearest first. Each match overwrites the two fields and calls markSyncDirty, so the last
 * match in that order decides the final values. The class holds no state.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.BiaoEntity;
import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.DianXiongEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.HuiLangEntity;
import net.veldenia.entity.HuoyanxiongEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.entity.LiaoyuanhuoxiongEntity;
import net.veldenia.entity.LieyanxiongEntity;
import net.veldenia.entity.TuLangEntity;
import net.veldenia.entity.XiongshabaihuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NuDao61Procedure {
	/**
	 * world supplies the entity query, (x, y, z) is the search center, and entity is the one whose
	 * variables are written. Only entity is null-checked; nothing is returned.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The center is used both to build the search box and as the reference point for
			// sorting by distance.
			final Vec3 _center = new Vec3(x, y, z);
			// A zero-size box at the center inflated by 1.0 covers x-1 to x+1 on each axis, and
			// the e -> true predicate keeps every entity in it, including entity itself if it is
			// in range. The list is sorted by ascending squared distance: with the center at (0,
			// 64, 0), an entity at (0.5, 64, 0) (distance squared 0.25) comes before one at (1,
			// 64, 0.5) (distance squared 1.25).
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Every listed entity is tested and nothing breaks out of the loop early, so a later
			// match overwrites an earlier one. The farthest matching entity therefore sets the
			// final index and amount. An empty list, or one with no matches, leaves the fields
			// unchanged.
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof DianLangEntity) {
					{
						// Values always go to entity, the method argument, and never to
						// entityiterator, the one being examined.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 1;
						_vars.nudaolanwei_6 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 2;
						_vars.nudaolanwei_6 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 3;
						_vars.nudaolanwei_6 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 4;
						_vars.nudaolanwei_6 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 5;
						_vars.nudaolanwei_6 = 500;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 6;
						_vars.nudaolanwei_6 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 7;
						_vars.nudaolanwei_6 = 50;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 8;
						_vars.nudaolanwei_6 = 100;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 9;
						_vars.nudaolanwei_6 = 1000;
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 10;
						_vars.nudaolanwei_6 = 500;
						_vars.markSyncDirty();
					}
				}
				// These tests are separate ifs, so if one entity is an instance of more than one
				// checked type, the later block's values win for that entity.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 11;
						_vars.nudaolanwei_6 = 100;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 12;
						_vars.nudaolanwei_6 = 500;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 13;
						_vars.nudaolanwei_6 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 14;
						_vars.nudaolanwei_6 = 1000;
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_6_1 = 15;
						// Index 15 pairs with 10000, the largest amount written here; indices 11
						// to 14 carry 100, 500, 1000 and 1000.
						_vars.nudaolanwei_6 = 10000;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
