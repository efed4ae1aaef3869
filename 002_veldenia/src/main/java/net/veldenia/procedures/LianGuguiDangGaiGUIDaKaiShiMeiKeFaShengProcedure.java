/*
 * Advances a per-player counter and hands control to one of many handler procedures, chosen by a
 * number stored in the player's attached variables. The static execute method returns at once for
 * a null entity, and otherwise does nothing unless the LianGu flag in PLAYER_VARIABLES is true.
 * With the flag set, it first refreshes a short, non-visible LIAN_GU_ZHONG effect on the logical
 * server, then adds to lg_ke a step that grows with the amplifier of LIAN_GU_JIA_SU. Next it tests
 * GuFang against each value from 1 to 296 in ascending order and calls the procedure bound to
 * every test that matches. It ends by calling LianGu2Procedure with the same world, coordinates
 * and entity, so that procedure runs after whichever handler was selected.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Carries no fields of its own; every value it reads or changes lives in the entity's
 * PLAYER_VARIABLES attachment, so separate calls communicate only through that data and through
 * whatever state the called procedures change.
 */
public class LianGuguiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {

	/**
	 * world and the coordinates are never read by this method itself; they are only passed on,
	 * world to each handler and the coordinates to HuYaoGuGuFang3Procedure and LianGu2Procedure
	 * alone. Every decision made here comes from the entity's attachment and its active effects.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment read, so there is no effect, no
		// counter change and no handler call.
		if (entity == null)
			return;
		// Master gate for the whole body: while LianGu is false the method has no effect at all.
		// That includes the closing LianGu2Procedure call, which sits inside this block rather
		// than after it. The flag is read only here, once per call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Effects are added only on the logical server and only to living entities. A
			// client-side call skips this block but still reaches the counter update and the
			// dispatch below, because neither of those has a side check.
			if (entity instanceof LivingEntity _entity && _entity.level().isClientSide() == false) {
				// Ten ticks is half a second at the standard 20 ticks per second. Amplifier 0 is
				// level I, and the two false flags make the effect non-ambient and not visible.
				// Each call re-adds it with a 10-tick duration, so it stays up only while calls
				// keep arriving at least every 10 ticks, and it lapses shortly after they stop.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// The attachment is fetched into _vars for the write and the sync flag, while the
				// right-hand side below reads lg_ke through a second getData call. The step is
				// computed from the effects active at this moment, before any handler runs.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The step is 1 plus the LIAN_GU_JIA_SU amplifier, or just 1 when the entity is
				// not living or lacks that effect. Examples starting from lg_ke 40: with no effect
				// it becomes 41; with amplifier 0 (level I) it is also 41, since that amplifier
				// adds nothing; with amplifier 2 (level III) it becomes 43. The effect therefore
				// speeds the count only from level II upward, and twenty calls at amplifier 1 add
				// 40 in total.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU) ? _livEnt.getEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU).getAmplifier() : 0);
				// Called after the assignment, so the state it flags already holds the new lg_ke.
				// A write made to _vars without this call would not be marked.
				_vars.markSyncDirty();
			}
			// run the completion procedure of the current recipe (GuFang)
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 1) {
				// lg_ke was raised above before this first test, so any handler reading it sees
				// the value after this call's step: for example 43 rather than 40 at amplifier 2.
				// Moving the increment below the dispatch would shift every such reading back by
				// one step.
				BoZhiGuLianZhiJieShuProcedure.execute(world, entity);
			}
			// A GuFang equal to none of the literals 1 to 296 selects no handler. This covers 0,
			// negative numbers, values above 296, and fractional values if the field can hold
			// them. In those cases the call passes straight through the remaining tests to
			// LianGu2Procedure.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 2) {
				HeiShiGuLianZhiChengGongProcedure.execute(world, entity);
			}
			// Because GuFang is re-read at each test, a handler that rewrites it changes what the
			// later tests compare against. Replacing the chain with a switch, or caching GuFang in
			// a local variable before the first test, would remove that effect, so such a rewrite
			// only behaves the same if no handler writes GuFang.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 3) {
				ShouPiGuweanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 4) {
				ShiPiGuwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 5) {
				TongPiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 6) {
				TiePiGuWanChengProcedure.execute(world, entity);
			}
			// Chain example: if the handler for 6 set GuFang to 7, this test would then match, and
			// the handler for 7 would run in the same call right after it. If that handler set
			// GuFang to 3 instead, no later test would match, and value 3 would be acted on only
			// at the next call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 7) {
				YuPiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 8) {
				HuaShiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 9) {
				YinShiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 10) {
				HuoYiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 11) {
				FanDaiCaoGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 12) {
				JiuNangHuaGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 13) {
				JiuChongWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 14) {
				ShanGuangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 15) {
				ManLiTianNiuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 16) {
				LongWanQuQuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 17) {
				HuangLuoTianNiuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 18) {
				JinLiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 19) {
				XiongliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 20) {
				XiongHaoGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 21) {
				XiaoGuangGuwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 22) {
				ShuiJianGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 23) {
				CunGuangYinWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 24) {
				YueMangGuLianZhi2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 25) {
				GuQiangGuLianZhi2Procedure.execute(world, entity);
			}
			// Trace with LianGu true and GuFang 26: the effect is refreshed, lg_ke rises by its
			// step, tests 1 to 25 fail, this test matches and YueNiGuLianZhi2Procedure runs, tests
			// 27 to 296 are still evaluated, and LianGu2Procedure runs last.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 26) {
				YueNiGuLianZhi2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 27) {
				BingRenGuLianZhi2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 28) {
				XuanFengLunGuLianZhi2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 29) {
				ShiJinZhiLiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 30) {
				ZiLiGengShengGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 31) {
				LuoXuanGuQiangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 32) {
				XingBanDianGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 33) {
				LiangXingHuiYingGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 34) {
				XingJianGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 35) {
				CunGuangYinWanChengErZhuanProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 36) {
				ShuiZuanGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 37) {
				ShuiZhaoGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 38) {
				ShuiKeGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 39) {
				BingZhuiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 40) {
				JinZhenGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 41) {
				SiWeiJiuChongWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 42) {
				BaiYuGuWanChengProcedure.execute(world, entity);
			}
			// If any handler throws, the exception leaves execute at that point. The tests after
			// it and LianGu2Procedure are skipped, while the effect and the lg_ke step applied
			// before the dispatch stay in place.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 43) {
				PanShiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 44) {
				YuGuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 45) {
				QiGaiEGuFangWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 46) {
				GongBeiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 47) {
				DuZhenGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 48) {
				SuanShuiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 49) {
				QingReGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 50) {
				ChouPiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 51) {
				ChouPiFeiChongWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 52) {
				GuZhuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 53) {
				HuoYouGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 54) {
				ShuiGuangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 55) {
				LingXianGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 56) {
				YuLinGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 57) {
				DanQiaoHuoTanGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 58) {
				XiaoHunGuWanChengProcedure.execute(world, entity);
			}
			// Nothing around this dispatch checks the logical side, unlike the effect block near
			// the top. So if execute is called on a client, the matched handler runs there as
			// well, and any side restriction has to come from the caller or from the handler.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 59) {
				ShuangQiaoHuoLuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 60) {
				ErZhuanTongPiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 61) {
				ErZhuanTiePiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 62) {
				HeiZongGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 63) {
				LinJiaGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 64) {
				YinLinGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 65) {
				GuiBeiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 66) {
				YueXuanGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 67) {
				DiYuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 68) {
				MoDiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 69) {
				JunZhiLiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 70) {
				SanZhuanGongBeiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 71) {
				ShiQiaoGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 72) {
				SanZhuanZiLiGengShengGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 73) {
				TieGuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 74) {
				BingJiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 75) {
				RouBaiGuWanChengProcedure.execute(world, entity);
			}
			// GuFang is only read in this method, never written, so the number-to-handler pairs
			// here must stay aligned with the code that sets it. Renumbering a test here alone
			// would send an existing stored value to a different procedure.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 76) {
				GangZongGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 77) {
				TianYuanBaoLianWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 78) {
				ShuangLinYueGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 79) {
				YueDuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 80) {
				SanZhuanCunGuangYinWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 81) {
				RongYanBaoLieGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 82) {
				HuangJinYueGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 83) {
				YueHenGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 84) {
				XieYueGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 85) {
				HuanYingYueGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 86) {
				HenShiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 87) {
				XieQiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 88) {
				YinYunGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 89) {
				BaiYunGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 90) {
				JuChiJinWuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 91) {
				JianYingGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 92) {
				SanXingHuiYingGuWanChengProcedure.execute(world, entity);
			}
			// Handlers in this list receive only world and entity, and nothing they return is
			// used. Any result they produce therefore has to reach later code through world or
			// entity state, such as the player variables read by the later tests and by
			// LianGu2Procedure.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 93) {
				LeiYiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 94) {
				HuoYanGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 95) {
				JinJingGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 96) {
				XieZouGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 97) {
				XieKuangZhenFengGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 98) {
				ChunYuGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 99) {
				ShuiJiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 100) {
				SanZhuanTongPiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 101) {
				SanZhuanTiePiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 102) {
				FenShenGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 103) {
				BiGuYiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 104) {
				ShuiLongGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 105) {
				LongJuanFengGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 106) {
				RiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 107) {
				TuQiangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 108) {
				ShuangXiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 109) {
				HuDuGuWanChengProcedure.execute(world, entity);
			}
			// Each test makes its own getData lookup: 296 for the dispatch plus three before it.
			// That cost is paid on every call that passes the LianGu gate, whichever value
			// matches.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 110) {
				DuHeGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 111) {
				HengChongGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 112) {
				ZhiZhuangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 113) {
				BingBaoGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 114) {
				LanNiaoBingGuanGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 115) {
				LiaoGuangGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 116) {
				FeiGuDunGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 117) {
				LeGuDunGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 118) {
				GuCiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 119) {
				ShuiBiGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 120) {
				ShuiJiaGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 121) {
				GuangHongGuWanChengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 122) {
				XuliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 123) {
				WuzuniaowanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 124) {
				HuozhuaguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 125) {
				TianpengguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 126) {
				LuanxuanshuijianguwanchengProcedure.execute(world, entity);
			}
			// When two tests become true in one call because a handler raised GuFang, they run in
			// written order, lower value first. A handler cannot trigger a test placed above it in
			// the same call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 127) {
				ShuilaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 128) {
				DaogungguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 129) {
				Guangzhaguwancheng1Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 130) {
				ZhaleiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 131) {
				JunmachiliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 132) {
				QingniulaoliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 133) {
				ShiguifuliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 134) {
				DianjiangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 135) {
				DianliuguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 136) {
				DianwangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 137) {
				DianyanguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 138) {
				LeidunguwanchengProcedure.execute(world, entity);
			}
			// On server calls LIAN_GU_ZHONG has just been re-added before any handler runs. A
			// handler that removes it ends it only until the next call reaches the effect block
			// again.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 139) {
				LeixiaoguwangchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 140) {
				XiangguangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 141) {
				XingdunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 142) {
				XinghuoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 143) {
				JiuxingguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 144) {
				LiuxingtianzhuiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 145) {
				YuanlaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 146) {
				ErzhuanyuanlaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 147) {
				SanzhuanyuanlaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 148) {
				TiexueguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 149) {
				XuehenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 150) {
				XuezhanguwanchengProcedure.execute(world, entity);
			}
			// If a matched handler resets GuFang to 0, or to any other value with no test, all the
			// remaining tests fail and only LianGu2Procedure follows. Later calls then select no
			// handler until GuFang is set to a listed value again, although lg_ke keeps advancing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 151) {
				GuihuoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 152) {
				DahunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 153) {
				Hunxiaoguwancheng1Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 154) {
				HunfeiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 155) {
				BingpoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 156) {
				GuiqiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 157) {
				TipoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 158) {
				GuiyanguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 159) {
				GuilianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 160) {
				GuidunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 161) {
				GuihuohuoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 162) {
				ShexinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 163) {
				QingtongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 164) {
				ErzhuanshexinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 165) {
				ChetieguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 166) {
				SanzhuanshexinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 167) {
				JingtieguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 168) {
				EnianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 169) {
				XuerenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 170) {
				LingguangyixianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 171) {
				QiangquguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 172) {
				ShiJunZhiLiGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 173) {
				ShuangjianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 174) {
				TunduwawanzhengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 175) {
				ZhuifengguwanchengProcedure.execute(world, entity);
			}
			// LianGu is checked once at the top, so a handler that clears it does not stop this
			// call: the rest of the tests and LianGu2Procedure still run. Only the next call stops
			// at the gate.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 176) {
				HehunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 177) {
				JinggangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 178) {
				WuchangguguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 179) {
				GutongpiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 180) {
				JingtiepoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 181) {
				GanjinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 182) {
				SizhuanGongbeiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 183) {
				SizhuanquanliyifuwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 184) {
				SizhuanziligengshengwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 185) {
				TianyuanbaojunlianwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 186) {
				YueguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 187) {
				SizhuanshexinwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 188) {
				SixinglifangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 189) {
				YingyangguwanchnegProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 190) {
				YanchiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 191) {
				YueyingguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 192) {
				SizhuanenianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 193) {
				BaonaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 194) {
				JinlvyiwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 195) {
				XiangyabaijiaguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 196) {
				GuyiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 197) {
				HongbianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 198) {
				LvyaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 199) {
				JinxiaguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 200) {
				JinzhongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 201) {
				DaliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 202) {
				KuliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 203) {
				HengchongzhizhuangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 204) {
				DieyingguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 205) {
				YicuerjiuguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 206) {
				YantongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 207) {
				YoulongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 208) {
				HuolongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 209) {
				TengyunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 210) {
				QisirenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 211) {
				DandaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 212) {
				QianqiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 213) {
				JinfengsongshuangguwanchnegProcedure.execute(world, entity);
			}
			// Value 214 reaches the same QianqiguwanchengProcedure as value 212, so a change to
			// that procedure affects both values.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 214) {
				QianqiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 215) {
				Shuipuguwancheng1Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 216) {
				JiezeguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 217) {
				HuorenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 218) {
				DuochongjianyingguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 219) {
				HuangjinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 220) {
				FudichouxinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 221) {
				AibieliwanchnegProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 222) {
				RenshouzangshengguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 223) {
				MaojiangguwanzhengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 224) {
				QuanliyifuguwanchnegProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 225) {
				KuangdianlangliguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 226) {
				LieyanxiongguwanchengProcedure.execute(world, entity);
			}
			// The lg_ke step for this call is fixed before any handler runs. A handler that adds
			// or removes LIAN_GU_JIA_SU therefore changes only the step taken at the next call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 227) {
				QixiangjiuchongwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 228) {
				XueluguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 229) {
				GuroutuanyuanguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 230) {
				TiaojiangguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 231) {
				JiuyanjiuchongwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 232) {
				XueyiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 233) {
				CanfenguwangchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 234) {
				// Only this handler is passed the x, y, z given to execute; every other handler
				// gets world and entity alone. A change to this procedure's parameter list touches
				// only this one call site in the dispatch.
				HuYaoGuGuFang3Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 235) {
				CaoqunguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 236) {
				BbaiyuguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 237) {
				YangshengguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 238) {
				DafupianpianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 239) {
				ChixinjinwenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 240) {
				LiZhanXueQiaoGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 241) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 242) {
				SongzhenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 243) {
				DusongzhenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 244) {
				DiXiongZhuaGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 245) {
				JiaoWeiGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 246) {
				ChongZhiGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 247) {
				XueHuLuGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 248) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 249) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 250) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 251) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 252) {
				ShengjijiuhuluwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 253) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 254) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 255) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 256) {
				YujianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 257) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 258) {
				HunJinGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 259) {
				XueyinguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 260) {
				XueheguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 261) {
				XuebaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 262) {
				CanyuexueyiguwanchengProcedure.execute(world, entity);
			}
			// Trace with GuFang 300: every test from 1 to 296 fails and no handler runs. On the
			// server the call still refreshes the effect, and on either side it still applies the
			// lg_ke step and runs LianGu2Procedure.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 263) {
				XuanwuzhongquwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 264) {
				LiehuoxiongquguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 265) {
				LingHuGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 266) {
				LingHuGu4GuGuFang2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 267) {
				XieCangGongGuGuFang2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 268) {
				SuiyiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 269) {
				ErzhuansuiyiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 270) {
				HuguguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 271) {
				ErzhuanenianguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 272) {
				JinrenhuguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 273) {
				HupiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 274) {
				LiuShuiGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 275) {
				TiekehuazhongguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 276) {
				Yizhuanzhanyigu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 277) {
				Erzhuanzhanyigu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 278) {
				Sanzhuanzhanyigu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 279) {
				Sizhuanzhanyigu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 280) {
				Yizhuanyulanggu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 281) {
				Erzhuanyulanggu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 282) {
				Sanzhuanyulanggu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 283) {
				Sizhuanyulanggu2Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 284) {
				XiaozhiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 285) {
				XiaohuiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 286) {
				DazhiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 287) {
				DahuiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 288) {
				ZhiliaoguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 289) {
				JizhiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 290) {
				ShuiWanGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 291) {
				// Values 290 and 291 both reach ShuiWanGuGuFang3Procedure, so a change to it
				// affects both values.
				ShuiWanGuGuFang3Procedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 292) {
				JinfeiguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 293) {
				ShuishenguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 294) {
				MuganguwanchengProcedure.execute(world, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 295) {
				HuoxinguwanchengProcedure.execute(world, entity);
			}
			// A new value would go in as another test after this last one and before
			// LianGu2Procedure. If it were placed after that call instead, its handler would run
			// after LianGu2Procedure rather than before it.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 296) {
				TupiguwanchengProcedure.execute(world, entity);
			}
			// Runs once per call that passed the LianGu gate, whatever GuFang held, and only after
			// every test has been evaluated. It therefore sees lg_ke with this call's step, plus
			// any changes the matched handler made to the player variables.
			LianGu2Procedure.execute(world, x, y, z, entity);
		}
	}
}
