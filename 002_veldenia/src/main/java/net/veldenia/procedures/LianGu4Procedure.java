/*
 * Dispatches on the player's GuFang code to the procedure for that code, passing the same world
 * and entity through. It handles code 256 and every code from 609 to 635, 28 branches in all; any
 * other code, or a null entity, does nothing. The checks are separate ifs rather than else-if, and
 * each one re-reads GuFang from the PLAYER_VARIABLES attachment, so a called procedure that
 * changes GuFang to a code tested further down makes that later branch run in the same call.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LianGu4Procedure {
	/**
	 * Branch order matters only through that re-read: a code is acted on at most once per call
	 * unless a handler moves GuFang to a later listed code; a change to a code tested earlier
	 * waits for the next call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// 256 is the only code handled outside the 609 to 635 run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 256) {
			YujianguwanchengProcedure.execute(world, entity);
		}
		// Codes 609 to 635 form one unbroken run with one procedure per code; adding a code means
		// adding a branch, since there is no lookup table.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 609) {
			Fenjiangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 610) {
			Jianzhengugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 611) {
			JiandunGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 612) {
			JianyingsanGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 613) {
			WuzhuanjianqiguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 614) {
			JianqifenxingguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 615) {
			Jianliaogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 616) {
			JianZhenGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 617) {
			AnJianGuguFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 618) {
			JianmeiGuguFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 619) {
			DuochongJianyinggu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 620) {
			Jianangu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 621) {
			Jianmeigu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 622) {
			Qingliantonglugugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 623) {
			Dinggu1gufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 624) {
			Dinggu2gufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 625) {
			Lugu2gufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 626) {
			Lugu3gufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 627) {
			Dinggu3gufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 628) {
			LuGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 629) {
			DingGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 630) {
			Lugu5gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 631) {
			Dinggu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 632) {
			DuanjianguguFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 633) {
			Quwucunqinggu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 634) {
			Jianhuigu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 635) {
			// 635 closes the run; codes above it match nothing here.
			Nuligugufang3Procedure.execute(world, entity);
		}
	}
}
