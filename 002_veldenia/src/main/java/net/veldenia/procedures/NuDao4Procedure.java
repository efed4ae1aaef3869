/*
 * Tags the source entity's player variables according to which of 35 listed entity types the
 * target entity is, writing a code from 1 to 35 into nudaolanwei_4_1 and a paired amount into
 * nudaolanwei_4. Everything happens in the single static method execute. It tests the target
 * against each type, fetches the PLAYER_VARIABLES attachment from sourceentity, sets both fields
 * and then calls markSyncDirty. A target matching none of the types leaves the attachment
 * unchanged.
 */
package net.veldenia.procedures;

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

/**
 * Has no fields and keeps no state of its own, so calls need no particular order; all results live
 * on the attachment read from sourceentity.
 */
public class NuDao4Procedure {


	/**
	 * The entity argument only decides which code and amount are written, while sourceentity is
	 * the one whose attachment is changed. Nothing is returned, so callers see the effect only
	 * through the attachment's two fields.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// When either argument is null the method returns without touching anything, so callers
		// may pass a missing source freely.
		if (entity != null && sourceentity != null) {
			// The first ten checks, through LieyanxiongEntity, form one if/else-if chain, so at
			// most one of them runs for a given target.
			if (entity instanceof DianLangEntity) {
				{
					// Each branch fetches the attachment again rather than sharing one variable,
					// so each block can be read or moved on its own without depending on a
					// previous fetch.
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Both fields are always written together, so the code in nudaolanwei_4_1 and
					// the amount in nudaolanwei_4 stay paired. For example, a DianLangEntity
					// target leaves code 1 with amount 50.
					_vars.nudaolanwei_4_1 = 1;
					_vars.nudaolanwei_4 = 50;
					// This call comes after both assignments, so the dirty mark covers the final
					// values of both fields.
					_vars.markSyncDirty();
				}
			} else if (entity instanceof HuiLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 2;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof TuLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 3;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof HaoDianLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 4;
					// Amounts are not tied to code order within this chain. Codes 4, 5 and 6 get
					// 100, 500 and 1000, but code 7 drops back to 50.
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LeiDianLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 5;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LeiGuanTouLangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 6;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof DianXiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 7;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof HuoyanxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 8;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LiaoyuanhuoxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 9;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			} else if (entity instanceof LieyanxiongEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Code 10 gets 500 while code 9 above got 1000, so a lower amount can follow a
					// higher one even inside one group.
					_vars.nudaolanwei_4_1 = 10;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			// From here on each type test is a separate if, not part of the else chain. An object
			// that is an instance of both an earlier type and a later one has its fields
			// overwritten, and the values from the last matching test are the ones that remain.
			if (entity instanceof HuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 11;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			}
			// Codes 11 to 13 run 100, 500 and 1000, with no 50 step for this group.
			if (entity instanceof JinfenghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 12;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof JinrenwanghuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 13;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof BiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 14;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof XiongshabaihuEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 15;
					// 10000 is the largest amount written anywhere in this method; codes 15, 20,
					// 25, 30 and 35 use it.
					_vars.nudaolanwei_4 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Codes 16 to 20 follow a five-step ladder of 50, 100, 500, 1000 and 10000 in code
			// order. The groups starting at codes 21, 26 and 31 repeat the same ladder.
			if (entity instanceof ShuilingyangEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 16;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof BishuilingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 17;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof YuanyuelinEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 18;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof CangyuelingjunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 19;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof HhongtaofuhailingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 20;
					_vars.nudaolanwei_4 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Same five-step ladder as codes 16 to 20. For example, a YaoYaQuanEntity target ends
			// with code 23 and amount 500.
			if (entity instanceof TuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 21;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof YanXuQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 22;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof YaoYaQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 23;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof YueAoYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 24;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof ShanMaiDiYanQuanEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 25;
					_vars.nudaolanwei_4 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Codes 26 to 30 repeat the ladder, so BingPoLongWenShaEntity at code 30 gets 10000.
			if (entity instanceof BingJiaoShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 26;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof BingLinShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 27;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof XuanShuangBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 28;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof HanYuanBingShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 29;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof BingPoLongWenShaEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 30;
					_vars.nudaolanwei_4 = 10000;
					_vars.markSyncDirty();
				}
			}
			// Codes 31 to 35 are the last group and repeat the same ladder.
			if (entity instanceof LanFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 31;
					_vars.nudaolanwei_4 = 50;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof FengHuoYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 32;
					_vars.nudaolanwei_4 = 100;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof LieGangFengYingEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 33;
					_vars.nudaolanwei_4 = 500;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof YaoGuangFengSunEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 34;
					_vars.nudaolanwei_4 = 1000;
					_vars.markSyncDirty();
				}
			}
			// This is the final test, so whenever a target matches it, code 35 with amount 10000
			// is what remains, whatever earlier tests wrote.
			if (entity instanceof JiFengLveYunDiaoEntity) {
				{
					VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.nudaolanwei_4_1 = 35;
					_vars.nudaolanwei_4 = 10000;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
