/*
 * Dispatches on the GuFang value kept in the entity's player-variables attachment. Each code from
 * 214 up to 448 that has a handler here gets its own equality test, and a match runs that code's
 * procedure with the world and entity. The tests are separate if statements rather than an else-if
 * chain, and each one reads the attachment again. A handler that rewrites GuFang can therefore
 * make a later test in the same call match as well. After all the tests, control passes to
 * LianGu3Procedure, which gets the same world and entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no fields, so each call works only from its arguments and the player variables attached to
 * the entity.
 */
public class LianGu2Procedure {
	/**
	 * The coordinates reach only one handler, the one for code 351. Every other branch and the
	 * closing LianGu3Procedure call get just the world and the entity. The world is not read here
	 * at all; it is passed unchanged to whichever procedures run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here also skips the closing LianGu3Procedure call, so a null entity leads to
		// no dispatch at all. The guard has to stay ahead of the first getData call, which would
		// otherwise dereference null.
		if (entity == null)
			return;
		// Each test reads GuFang from the attachment again instead of caching it once. Example:
		// with GuFang 305, the tests for 214 through 304 fail and the 305 test runs
		// Yujungu2Procedure. The later tests then fail unless that handler changed the value, and
		// finally LianGu3Procedure runs. The checks are independent ifs in ascending code order. A
		// handler that sets GuFang to a larger tested code therefore triggers that code's handler
		// in the same call; one that sets a smaller code does not.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 214) {
			JinlongguwanchengProcedure.execute(world, entity);
		}
		// Code 291 is the only code tested between 214 and 297. A value such as 250 fails every
		// test in that span and simply moves on to the later tests.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 291) {
			ShuiTiGuGuFang3Procedure.execute(world, entity);
		}
		// From 297 the tested codes mostly rise by one per block. Their order matters only when a
		// handler changes GuFang, because the fresh read in each later condition then decides
		// which further block also fires.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 297) {
			LanghunguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 298) {
			XionghunguwanchengProcedure.execute(world, entity);
		}
		// Every literal in this method appears in only one test. So for an unchanged GuFang at
		// most one handler runs, and two can run only if a handler rewrote the field.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 299) {
			LinghunguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 300) {
			QuanpoguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 301) {
			HupoguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 302) {
			LuohuaguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 303) {
			HuachunniguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 304) {
			HuhuaguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 305) {
			// Handlers run synchronously, and each returns before the next condition reads GuFang.
			// That ordering is what lets a rewritten value take effect within this same call
			// rather than on the next one.
			Yujungu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 306) {
			Yizhuanyuxionggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 307) {
			Erzhuanyuxionggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 308) {
			Sanzhuanyuxionggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 309) {
			Sizhuanyuxionggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 310) {
			Erzhuanyuhugu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 311) {
			Sanzhuanyuhugu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 312) {
			Sizhuanyuhugu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 313) {
			Yizhuanyulinggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 314) {
			Erzhuanyulinggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 315) {
			Sanzhuanyulinggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 316) {
			Sizhuanyulinggu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 317) {
			Yizhuanyuquangu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 318) {
			Erhzuanyuquangu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 319) {
			Sanzhuanyuquangu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 320) {
			Sizhuanyuquangu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 321) {
			YizhuanXSYXgu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 322) {
			ErzhuanBSSRgu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 323) {
			SanzhuanQSSXgu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 324) {
			SizhuanWSTJgu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 325) {
			HongShuiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 326) {
			ShuiLianGuGUFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 327) {
			XueShuiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 328) {
			QuanYongMingGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 329) {
			FanShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 330) {
			ShiShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 331) {
			ShuiHuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 332) {
			ShiSuoGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 333) {
			ZhongShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 334) {
			// To add a code, add another independent if with a literal not used elsewhere in this
			// method. Placing it at its ascending position keeps the rule that a handler writing a
			// larger code chains into that code's handler during the same call. Using an existing
			// literal would make two handlers fire for one value.
			YizhuanjunhaoguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 335) {
			Erzhuanjunhaogu3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 336) {
			Sanzhuanjunhaogu3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 337) {
			SizhuanjunhaoguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 338) {
			YushoulingguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 339) {
			ErzhuanyushoulingguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 340) {
			SanzhuanyushoulingguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 341) {
			SizhuanyushoulingguwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 342) {
			XieDiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 343) {
			XieWangGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 344) {
			XieZhuiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 345) {
			XieFeiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 346) {
			XieYanGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 347) {
			NuMuXieYanGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 348) {
			XieNingJianGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 349) {
			XieLuoGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 350) {
			PenXieGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 351) {
			// This is the only branch that forwards x, y and z, because the called procedure takes
			// a position. Changing or dropping the coordinate parameters of this method therefore
			// affects dispatch for code 351 alone.
			GengYunGuGuFang3Procedure.execute(world, x, y, z, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 352) {
			DaBuLiuXingGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 353) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 354) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 355) {
			ZouXueGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 356) {
			YinXueGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 357) {
			// The comparison is exact equality against a whole-number literal. A GuFang that lies
			// between two tested codes, or outside them, matches none of these tests and only
			// reaches the closing call.
			YuLangGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 358) {
			YuXiongGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 359) {
			YuLingGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 360) {
			YuHuGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 361) {
			YuQuanGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 362) {
			JunHaoGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 363) {
			YuShouLingGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 364) {
			LangTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 365) {
			XiongTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 366) {
			HuTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 367) {
			LingTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 368) {
			QuanTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 369) {
			JiTuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 370) {
			JiShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 371) {
			YanLeiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 372) {
			SongGuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 373) {
			ChunGuangWuXianGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 374) {
			HuoGuangZhuTianGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 375) {
			XunDianLiuGuangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 376) {
			HunBaoGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 377) {
			QuanLiYiFuGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 378) {
			QunLiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 379) {
			LongLiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 380) {
			SheXinGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 381) {
			ENianGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 382) {
			LeiChuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 383) {
			GongBeiGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 384) {
			BaiGuiYeXingGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 385) {
			HuangJinJiaGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 386) {
			JinTangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 387) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 388) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 389) {
			WoYiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 390) {
			KongNianGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 391) {
			XueLuGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 392) {
			WuXingLianZhuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 393) {
			MantianfeixuegucanpoProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 394) {
			ZuanshigucanpoProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 395) {
			BaiXiangXianSheGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 396) {
			XueHeMangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 397) {
			DianJinGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 398) {
			TieShouQinNaGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 399) {
			BaiGuCheLunGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 400) {
			NuMuJinGangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 401) {
			// Every condition performs its own getData lookup. A call whose code matches early,
			// such as 214, still evaluates every later test, and one that matches 448 first
			// evaluates every earlier test.
			ZiyanchanwanchengProcedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 402) {
			YueShengGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 403) {
			BingBuGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 404) {
			YuSuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 405) {
			Fengligugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 406) {
			Fengrengugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 407) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 408) {
			Sizhuanfengligugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 409) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 410) {
			DingHunGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 411) {
			HanYueGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 412) {
			Lliandaogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 413) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 414) {
			XueShouYinGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 415) {
			XueDiZiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 416) {
			Tianyuanbaowangliangufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 417) {
			Jingqigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 418) {
			Jingyuegugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 419) {
			Wuzhuanyuanlaogugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 420) {
			Sizhuanyuanlaogugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 421) {
			Bienglungugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 422) {
			Shangfenggugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 423) {
			Huanyuegugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 424) {
			Xuemutianhuagugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 425) {
			Bufenggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 426) {
			Sanzhuangbufanggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 427) {
			Weifenggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 428) {
			Kuangfenggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 429) {
			Nifengzhangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 430) {
			Sizhuannifangzhangugufang2Procedure.execute(world, entity);
		}
		// The tested codes jump from 430 to 444 here. A GuFang in that gap, below 214 or above 448
		// matches no test in this method and only reaches the LianGu3Procedure call at the end.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 444) {

		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 445) {
			Dalongjuanfengugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 446) {
			Juchifengrengugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 447) {

		}
		// 448 is the highest code tested in this method, so this is the last branch before control
		// passes on.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 448) {
			Shuiyuegugufang2Procedure.execute(world, entity);
		}
		// Runs on every call with a non-null entity, whether or not any branch above matched, and
		// without the coordinates. It receives the same entity, so it sees GuFang as left by any
		// handler that ran above rather than the value this method started with.
		LianGu3Procedure.execute(world, entity);
	}
}
