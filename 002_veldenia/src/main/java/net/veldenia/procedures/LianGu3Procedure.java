/*
 * Routes an entity by the integer code in the GuFang field of its PLAYER_VARIABLES data to one of
 * many handler procedures, then passes the same world and entity on to LianGu4Procedure. Dispatch
 * is a long series of separate equality checks on the codes 431 to 608, in ascending order. Before
 * each check the code reads the entity's data again, and that data is the only state this code and
 * its handlers share. So a handler that rewrites GuFang can change which later checks match in the
 * same call. No branch stops the chain early, so LianGu4Procedure runs on every call that gets
 * past the null check, whether or not a code matched.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Has no fields and is never instantiated here; all work happens in the static execute method, so
 * each call depends only on its arguments and the entity's stored data.
 */
public class LianGu3Procedure {
	// Runs the procedure matching the player's GuFang value, then hands over to LianGu4Procedure.
	public static void execute(LevelAccessor world, Entity entity) {
		// Without this guard the first getData call would throw a NullPointerException. Returning
		// here also skips LianGu4Procedure, so a null entity gets no handler and no hand-off at
		// all.
		if (entity == null)
			return;
		// Each check calls getData afresh instead of caching the value once, and the checks are
		// separate ifs rather than else-if. For one unchanged code only one check can match,
		// because the codes are distinct. But if the handler for 431 set GuFang to 432, the next
		// check would read 432, match, and run that handler too in the same call. Collapsing the
		// chain into a switch or a cached local would change that outcome. Only exact equality
		// matches; a code between two listed values matches nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 431) {
			ShuiJiaGu4GuFang2Procedure.execute(world, entity);
		}
		// Re-reading lets a rewritten code reach only checks that come later. If the handler for
		// 432 set GuFang back to 431, the check above has already been passed and is not repeated,
		// so 431's handler would not run until the next call to execute.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 432) {
			ShuiJiaGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 433) {
			ShuiLongGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 434) {
			ShuiHuGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 435) {
			JunTuanYiHouGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 436) {
			ZhiLuGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 437) {
			ZhiLuGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 438) {
			ZhiLuGu5GuFang2Procedure.execute(world, entity);
		}
		// A match on 439 leads into an empty block, so for this code nothing in the chain has any
		// effect and the call simply continues to LianGu4Procedure.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 439) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 440) {
			HuLiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 441) {
			TieZhuaYingLiGuGuFang2Procedure.execute(world, entity);
		}
		// 442 and, just below, 443 also lead into empty blocks, so an entity holding either code
		// gets only the final hand-off.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 442) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 443) {
			{
			}
		}
		// The codes 444 to 448 have no check at all and act like any unmatched value: every check
		// fails and only LianGu4Procedure runs. The codes 449 to 453, checked here and in the next
		// four blocks, lead into empty blocks and give the same result.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 449) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 450) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 451) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 452) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 453) {
			{
			}
		}
		// From this check on, every code up to and including 490 has a handler; the next empty
		// block is at 491.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 454) {
			BaDaoZhanGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 455) {
			BaDaoZhan4GuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 456) {
			BaDaoZhan5GuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 457) {
			Yizhuandaduwagufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 458) {
			Kongsuogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 459) {
			Yizhuanyumaogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 460) {
			Ximogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 461) {
			Erzhuandaduwagufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 462) {
			Dongchagugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 463) {
			Qiejiegugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 464) {
			Buxigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 465) {
			ErzhuanYumaogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 466) {
			Chikonggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 467) {
			Daduwagugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 468) {
			Diejiegugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 469) {
			Sanzhuandongchagugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 470) {
			Huanweigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 471) {
			Jiedangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 472) {
			Zhanjugugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 473) {
			Tianjigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 474) {
			Yijigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 475) {
			Sanzhuanyumaogugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 476) {
			Dunyugugufang3Procedure.execute(world, entity);
		}
		// The chain holds 173 checks in all, one for each code from 431 to 608 except 444 to 448,
		// and each check makes its own getData call. So every execute does 173 lookups and
		// comparisons, even after an early match and even when no code matches.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 477) {
			Pokongugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 478) {
			Wuwangugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 479) {
			Yugougugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 480) {
			Yuhegugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 481) {
			Sizhuanyumaogugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 482) {
			Yuanqigugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 483) {
			Dingkonggugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 484) {
			Jieligugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 485) {
			Jieyungugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 486) {
			Nuoyigugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 487) {
			Shuoyugugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 488) {
			Yubenggugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 489) {
			Wuzhuanyumaogugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 490) {
			Yuzenggugufang2Procedure.execute(world, entity);
		}
		// A match on 491 runs no handler; 494, a few checks below, behaves the same way.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 491) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 492) {
			QiangShenJianTiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 493) {
			Tunyuegugufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 494) {
			{
			}
		}
		// For a code that matched an earlier check, this and every later check are still
		// evaluated. They stay false unless the earlier handler rewrote GuFang to one of their
		// codes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 495) {
			YuYuGu1GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 496) {
			YuYuGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 497) {
			YuYuGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 498) {
			YuYuGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 499) {
			YuYuGu5GuFang2Procedure.execute(world, entity);
		}
		// Worked case with GuFang equal to 500: the 69 checks for 431 to 499 fail, this one
		// matches and YuYingGu1GuFang3Procedure runs, and then the checks for 501 to 608 are still
		// made. If the handler left GuFang at 500, they all fail and LianGu4Procedure runs last.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 500) {
			YuYingGu1GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 501) {
			YuYingGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 502) {
			YuYingGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 503) {
			YuYingGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 504) {
			YuYingGu5GuFang2Procedure.execute(world, entity);
		}
		// A match on 505 leads into an empty block and only the final hand-off runs.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 505) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 506) {
			YuBaoGu1GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 507) {
			YuBaoGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 508) {
			YuBaoGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 509) {
			YuBaoGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 510) {
			YuBaoGu5GuFang2Procedure.execute(world, entity);
		}
		// If any handler throws, the exception leaves execute at once. The remaining checks and
		// LianGu4Procedure do not run for that call, and any changes the handler made before
		// throwing remain.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 511) {
			ShiZhuoGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 512) {
			SuTaiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 513) {
			JiShiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 514) {
			ZhiFangGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 515) {
			YanShangGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 516) {
			SuTaiGu2GuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 517) {
			FuZheGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 518) {
			YanShiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 519) {
			ShiBiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 520) {
			WuFuShunGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 521) {
			ShiZhiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 522) {
			NingShiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 523) {
			FuZheGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 524) {
			GuiHenGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 525) {
			ShiXuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 526) {
			NingShiGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 527) {
			ErGengGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 528) {
			// Every handler gets the same world and entity objects that were passed in. This
			// method does not inspect the world or the entity's type, so any non-null entity whose
			// data yields a matching GuFang reaches its handler.
			GuanYinYueGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 529) {
			FuZheGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 530) {
			NianGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 531) {
			SanGengGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 532) {
			ChunChiYiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 533) {
			KeYuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 534) {
			NingShiGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 535) {
			ShiYunGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 536) {
			ShanRuGuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 537) {
			JiangRuGuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 538) {
			RenRuGuGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 539) {
			JianQiGu1GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 540) {
			JianQiGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 541) {
			JianQiGu3GuFang3Procedure.execute(world, entity);
		}
		// 542 leads into an empty block, and so does 546 further down. Apart from those two, every
		// code from 543 to 608 has a handler.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 542) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 543) {
			DongGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 544) {
			DongGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 545) {
			DongGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 546) {
			{
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 547) {
			YinLeiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 548) {
			YangLeiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 549) {
			DianLiaoGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 550) {
			QingXinGu2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 551) {
			NaoHaiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 552) {
			NaoHaiGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 553) {
			ZengNaoGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 554) {
			QiuGu4GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 555) {
			HuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 556) {
			XiGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 557) {
			HuGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 558) {
			XiGu2GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 559) {
			Zhaoqigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 560) {
			HuGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 561) {
			XiGu3GuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 562) {
			YingqiGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 563) {
			QichongGuGuFang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 564) {
			Hanqigugufang3Procedure.execute(world, entity);
		}
		// A new code needs its own check. Where it goes matters only when some handler rewrites
		// GuFang: a check placed after that handler's branch sees the new value in the same call,
		// and one placed before it does not.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 565) {
			Hugu4gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 566) {
			XiGu4gucanfang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 567) {
			ShiqiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 568) {
			Yuanqi3GuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 569) {
			Hugu5gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 570) {
			Xigu5gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 571) {
			Tunqigu5gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 572) {
			SiQigu5gufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 573) {
			ShengqiGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 574) {
			QijiaGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 575) {
			YuanqiGu5GuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 576) {
			JianshanyinshanGufang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 577) {
			DuanquanGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 578) {
			Fuliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 579) {
			Shengliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 580) {
			Erzhuanfuliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 581) {
			Erzhuanshengliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 582) {
			Erzhuanhupeigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 583) {
			Erzhuanfanrangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 584) {
			Erzhuanqiangliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 585) {
			Erzhuanhuiliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 586) {
			Sanzhuanfuliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 587) {
			Sanzhuanshengliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 588) {
			Sanzhuanhupeigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 589) {
			Sanzhuanqiangliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 590) {
			Sanzhuanhuiliangugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 591) {
			Sanzhuanlangzigugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 592) {
			Sanzhuanlianshanggugufang3Procedure.execute(world, entity);
		}
		// If two checks tested the same code, both handlers would run in one call, in source
		// order, because nothing stops after the first match.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 593) {
			SizhuanfulianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 594) {
			SizhuanshenglianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 595) {
			SizhuanlianshangguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 596) {
			SizhuanqianglianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 597) {
			SizhuanhuilianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 598) {
			SizhuanqiangshanzaiguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 599) {
			SizhuanmoceguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 600) {
			WuzhuanfulianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 601) {
			WuzhuanshenglianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 602) {
			WuzhuanlianshangguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 603) {
			WuzhuancunliangucanFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 604) {
			WuzhuannilianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 605) {
			WuzhuanqianglianguGuFang2Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 606) {
			WuzhuanhuilianguGuFang2Procedure.execute(world, entity);
		}
		// 607 and 608 are the highest codes checked. Any larger value, and likewise zero, a
		// negative value or anything below 431, fails every check and gets only the hand-off.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 607) {
			Jianyinggugufang3Procedure.execute(world, entity);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 608) {
			Erzhuanjianqigugufang3Procedure.execute(world, entity);
		}
		// Runs on every call that passed the null guard and whose handler did not throw, whether
		// or not any check matched. It runs after whatever handler ran, so it sees the entity,
		// including a rewritten GuFang, as that handler left it. Moving this call above the checks
		// would reverse that order.
		LianGu4Procedure.execute(world, entity);
	}
}
