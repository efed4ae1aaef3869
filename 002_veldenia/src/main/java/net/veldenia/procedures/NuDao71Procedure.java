/*
 * Finds the entities within one block of a point and checks each one against a fixed list of
 * classes. For each entity that matches, it writes a slot index from 1 to 35 and a paired amount
 * into the player variables of the entity passed in, then marks those variables for syncing. The
 * nearby entities are visited nearest first, and each match overwrites both values. After the
 * loop, the stored pair therefore comes from the last match visited, which is the farthest
 * matching entity. If nothing nearby matches, the variables keep the values they had before the
 * call.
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
 * Holds only the static execute method and no state of its own, so every effect lands in the data
 * of the entity passed to it.
 */
public class NuDao71Procedure {
	/**
	 * world runs the search and x, y, z give the centre of the search box. entity is only the
	 * target whose player variables are written; it takes no part in the search. If it happens to
	 * stand in the box and is one of the listed classes, it is counted like any other entity
	 * found.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null target has nowhere to store the result, so the method returns before doing any
		// search.
		if (entity == null)
			return;
		{
			// A zero-size box at the centre, inflated by 1 on every side, becomes a 2 by 2 by 2
			// cube. It runs from x-1 to x+1, and likewise for y and z.
			Vec3 _center = new Vec3(x, y, z);
			// The filter accepts every entity, and squared distance orders them nearest first
			// without taking a square root. For example, with a centre of (0, 64, 0), an entity at
			// (0.5, 64, 0) scores 0.25 and one at (1, 64, 0.5) scores 1.25, so the first comes
			// earlier. The loop below only reads this list.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Each match writes both fields, and later writes replace earlier ones, so the order
			// of this list decides the result. With a TuLangEntity at squared distance 0.25 and a
			// BiaoEntity at 1.25, the pair is first set to 3 and 50, then to 14 and 1000. The
			// values 14 and 1000 are what remain.
			for (Entity entityiterator : _entfound) {
				//电浪蛊
				if (entityiterator instanceof DianLangEntity) {
					{
						// Each branch fetches the player variables from the target entity, not
						// from entityiterator. Both fields and the dirty mark therefore always go
						// to the caller's entity, whichever entity was found.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each tested class gets its own index, running from 1 to 35 in test
						// order. Each index is paired with an amount of 50, 100, 500, 1000 or
						// 10000.
						_vars.nudaolanwei_7_1 = 1;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						// Every branch calls this after setting both fields, so each match that
						// changes the pair also flags it.
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuiLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 2;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof TuLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 3;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HaoDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 4;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiDianLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 5;//怒道蛊位severtick消耗的位置
						// Amounts do not follow the index order: index 5 gets 500, index 6 gets
						// 1000, and index 7 drops back to 50.
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LeiGuanTouLangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 6;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof DianXiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 7;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof HuoyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 8;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LiaoyuanhuoxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 9;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				} else if (entityiterator instanceof LieyanxiongEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 10;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				// The first ten checks above form one else-if chain, so an entity that meets one
				// of them skips the rest of that chain. From here on, every check is a separate
				// if. An entity that passes several of them ends with the values of the last one
				// passed, and that would also replace a value set by the chain for the same
				// entity.
				if (entityiterator instanceof HuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 11;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinfenghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 12;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof JinrenwanghuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 13;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 14;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XiongshabaihuEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 15;//怒道蛊位severtick消耗的位置
						// Index 15 is the first to use 10000. Indices 11 to 15 use 100, 500, 1000,
						// 1000 and 10000. In each group of five from 16 to 35, the amounts rise
						// 50, 100, 500, 1000, 10000 in test order.
						_vars.nudaolanwei_7 = 10000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShuilingyangEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 16;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BishuilingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 17;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YuanyuelinEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 18;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof CangyuelingjunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 19;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HhongtaofuhailingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 20;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 10000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				// This starts the group for indices 21 to 25, which repeats the same five-step
				// pattern of amounts as indices 16 to 20.
				if (entityiterator instanceof TuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 21;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YanXuQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 22;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoYaQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 23;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YueAoYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 24;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof ShanMaiDiYanQuanEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 25;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 10000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				// Indices 26 to 30 follow the same pattern. For example, if only a
				// BingLinShaEntity stands in the cube, the target ends with index 27 and amount
				// 100.
				if (entityiterator instanceof BingJiaoShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 26;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingLinShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 27;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof XuanShuangBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 28;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof HanYuanBingShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 29;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof BingPoLongWenShaEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 30;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 10000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				//神风蛊
				if (entityiterator instanceof LanFengSunEntity) {
					{
						// The five classes from here to the end take indices 31 to 35. A match
						// here does not outrank the checks above: distance order, not test order,
						// decides which entity is handled last. A nearer entity of one of these
						// classes is overwritten by a farther match from any group.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 31;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 50;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof FengHuoYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 32;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 100;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof LieGangFengYingEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 33;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 500;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				if (entityiterator instanceof YaoGuangFengSunEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 34;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 1000;//怒道蛊位
						_vars.markSyncDirty();
					}
				}
				// The highest index, 35, goes with 10000, the same amount used by indices 15, 20,
				// 25 and 30.
				if (entityiterator instanceof JiFengLveYunDiaoEntity) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaolanwei_7_1 = 35;//怒道蛊位severtick消耗的位置
						_vars.nudaolanwei_7 = 10000;//怒道蛊位
						// This is the last check in the loop, and nothing is reset or returned
						// once the loop ends. The pair written by the final matching entity is
						// what the target keeps.
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
