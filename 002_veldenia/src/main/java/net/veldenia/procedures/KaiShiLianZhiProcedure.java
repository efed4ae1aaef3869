/*
 * Updates an entity's PLAYER_VARIABLES attachment, then calls a procedure chosen by the item a
 * player has in slot 8 of an open MenuAccessor menu. When the LianGu flag is set, a reset step
 * runs first. It sets LianGuJinDu to 1, takes 10 times zhuanshu from hunpo, zeroes lg_ke and
 * GuFang, clears LianGu, deals 5 times zhuanshu generic damage and removes the LIAN_GU_ZHONG
 * effect. That step leaves LianGu false, so the same call then reaches the dispatch block. There,
 * a run of independent checks each compares the slot-8 item with one item and calls the paired
 * procedure with the same world and entity. KaiShiLianZhi2Procedure.execute runs after all the
 * checks, whether or not any of them matched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only the static execute method and no fields. Calls for different entities share nothing
 * through this class; everything they read or write lives in the entity's attachment, its open
 * menu and the procedures that get called.
 */
public class KaiShiLianZhiProcedure {
	/**
	 * world must be non-null whenever the entity's LianGu flag is set, because the reset step
	 * looks up the GENERIC damage type through it. On the dispatch path, world is only handed on
	 * to the procedures. Nothing is returned; callers see the outcome only through the attachment
	 * fields, the entity's health and effects, and what the called procedures change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once. No attachment is read, no damage is dealt, and even the
		// closing KaiShiLianZhi2Procedure call is skipped. Without this guard the first getData
		// below would throw a NullPointerException.
		if (entity == null)
			return;
		// LianGu is stored in the attachment, so it carries over between calls. Only a true value
		// starts the reset step; with LianGu false on entry the method goes straight to the
		// dispatch block.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			{
				// Each write block fetches the attachment again and changes it in place. On
				// NeoForge, getData returns the stored instance and creates the default if none
				// exists, so the write lands in the attachment without any setData call. The
				// braces keep each _vars local, which lets the next block reuse the name.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is forced to 1 whatever it held before, while lg_ke and GuFang below
				// go to 0. Code reading LianGuJinDu after this call sees 1, not its earlier value.
				_vars.LianGuJinDu = 1;
				// Every write in this branch is followed by its own markSyncDirty call on the same
				// object, and a new field write here would follow the same pattern.
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost grows with zhuanshu and is taken from the current hunpo. With hunpo 100
				// and zhuanshu 3 the result is 100 - 30 = 70. With zhuanshu 0 hunpo is unchanged.
				// With hunpo 20 and zhuanshu 3 it becomes -10, since no lower bound is applied
				// here, and a negative zhuanshu raises hunpo instead. The right side reads through
				// fresh getData calls that return the same object as _vars.
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// None of these write blocks reads a field that another one writes. The only
				// shared input is zhuanshu, read by the hunpo cost and by the damage, and no block
				// here writes it. Their order among themselves therefore does not change the
				// result.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Neither lg_ke nor GuFang is read anywhere in this method, so their old values
				// are dropped rather than carried into the dispatch. The dispatch picks a
				// procedure from the slot-8 item, not from GuFang.
				_vars.GuFang = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Clearing LianGu lets the !LianGu test below pass in this same call. It also
				// means a repeated call does not charge hunpo or deal damage again unless
				// something sets LianGu back to true in between.
				_vars.LianGu = false;
				_vars.markSyncDirty();
			}
			// The damage uses the same zhuanshu as the hunpo cost: zhuanshu 2 costs 20 hunpo and
			// deals 10.0 damage, and zhuanshu 0 deals 0. holderOrThrow throws if world cannot
			// supply the GENERIC damage type. The boolean result of hurt is ignored, so the steps
			// after it run even when the entity declines the damage, for example while
			// invulnerable.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (5 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
			// Only living entities carry effects, so the removal is guarded; a non-living entity
			// still gets the attachment reset and the hurt call. Every Player is a LivingEntity,
			// so any entity that can match a dispatch check below has already lost the effect.
			// Removing an effect that is not active changes nothing.
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(VeldeniaModMobEffects.LIAN_GU_ZHONG);
		}
		// This is not an else of the branch above. A call that entered with LianGu true reads it
		// as false here after the reset, so it runs both the reset and the dispatch. A call that
		// entered with LianGu false runs only the dispatch. The flag is read once here and is not
		// checked again inside the block.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// A check passes only if each part holds, tested left to right with short-circuiting.
			// For a non-Player entity the ternary yields null, and instanceof on null is false. A
			// Player whose containerMenu is not a MenuAccessor also fails. Otherwise the entry at
			// index 8 of getSlots(), the ninth, is read, and its stack's Item is compared by
			// identity with the listed item. Stack count and data components play no part: a stack
			// of 5 matches just as a stack of 1 does.
			if (((entity instanceof Player _plrCldSlot) ? _plrCldSlot.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BAI_SHI_GU_GU_FANG.get()) {
				// The matched procedure gets the same world and entity this method received.
				// Nothing comes back, so its outcome reaches the rest of this method only through
				// state it changes, such as the attachment or the contents of slot 8.
				BaiShiGuLianZhiProcedure.execute(world, entity);
			}
			// This Player binding is named _plrCldSlt and the one above _plrCldSlot. Each pattern
			// variable, menu included, is scoped to its own if statement, so names may repeat or
			// differ without clashing.
			if (((entity instanceof Player _plrCldSlt) ? _plrCldSlt.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HEI_SHI_GU_GU_FANG.get()) {
				// The checks are separate if statements, not an else-if chain. A match here does
				// not stop the conditions below from being evaluated; every condition in the block
				// is tested on each call.
				HeiShiGuLiangZhiProcedure.execute(world, entity);
			}
			// From here on every check reuses the binding name _plrCldSltm. This compiles because
			// each binding ends with its own if statement.
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHOU_PI_GU_GU_FANG.get()) {
				// Each condition reads containerMenu and slot 8 afresh. If a procedure called
				// above changes the slot-8 item or the open menu, the checks below test the new
				// state, so an item placed there by an earlier procedure can trigger its own
				// procedure in the same call.
				ShouPiGuzhizuoProcedure.execute(world, entity);
			}
			// Because of the short-circuit, get(8) and the item constant's get() are evaluated
			// only for a player whose menu already passed the MenuAccessor test. For anyone else a
			// check costs only the type tests.
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHI_PI_GU_GU_FANG.get()) {
				// For a non-Player entity every check in this block fails. The only call made from
				// the block is then the closing KaiShiLianZhi2Procedure one, after the reset step
				// if LianGu was set.
				ShiPiGuzhizuoProcedure.execute(world, entity);
			}
			// get(8) needs the menu's slot list to hold at least nine entries. A shorter list
			// throws IndexOutOfBoundsException at the first check that gets that far, and then no
			// later check and no closing call run.
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TONG_PI_GU_GU_FANG.get()) {
				// An exception thrown by a called procedure also leaves the checks below and the
				// closing call unrun. By then the reset step has already written its changes to
				// the attachment and dealt its damage.
				TongPiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIE_PI_GU_GU_FANG.get()) {
				TiePiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YU_PI_GU_GU_FANG.get()) {
				// Items are single shared instances, one per item type, so == on the Item is the
				// same test as "same item type". Different stacks of one item all pass this check.
				YuPiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUA_SHI_GU_GU_FANG.get()) {
				// An empty slot 8 yields the air item, which equals none of the listed items. With
				// nothing in that slot, no item procedure runs and only the closing call does.
				HuaShiGuzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YIN_SHI_GU_GU_FANG.get()) {
				YinShiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUO_YI_GU_GU_FANG.get()) {
				HuoYiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.FAN_DAI_CAO_GU_GU_FANG.get()) {
				// This method never removes, shrinks or replaces the stack in slot 8. Any change
				// to that slot comes from the called procedures or from code outside this method.
				FanDaiCaoGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIU_NANG_HUA_GU_GU_FANG.get()) {
				// Slot 8 is read from the player's current containerMenu. The item must sit in
				// that menu's slot list for a check to pass; carrying it elsewhere in the
				// inventory is not enough.
				JiuNangHuaGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIU_CHONG_GU_FANG.get()) {
				// Matching is a linear scan in source order. A player whose slot 8 holds the last
				// listed item goes through every condition before its procedure runs, and a player
				// holding an unlisted item goes through them all with no match.
				JiuChongZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHAN_GUANG_GU_GU_FANG.get()) {
				ShanGuangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU_GU_FANG.get()) {
				ManLiTianNiuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LONG_WAN_QU_QU_GU_GU_FANG.get()) {
				// A called procedure that sets LianGu back to true does not stop the checks below.
				// The reset step will not run again in this call, because its test was made before
				// the block; the change only takes effect on the next call.
				LongWanQuQuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_GU_FANG.get()) {
				HuangLuoTianNiuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIN_LI_GU_GU_FANG.get()) {
				JinLiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIONG_LI_GU_GU_FANG.get()) {
				// Procedures called here see the attachment as the reset step left it: hunpo
				// already reduced, LianGuJinDu at 1, lg_ke and GuFang at 0, and LianGu false.
				XiongliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIONGHAOGUGUFANG.get()) {
				XiongHaoGuzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIAO_GUANG_GU_GU_FANG.get()) {
				XiaoGuangGuzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUIJIANGUGUFANG.get()) {
				ShuiJianGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CUNGUANGYING_GU_FANG.get()) {
				// CUNGUANGYING_GU_FANG, CUN_GUANG_YIN_GU_FANG_ER_ZHUAN and
				// SAN_ZHUAN_CUN_GUANG_YIN_GU_FANG each have their own check and their own
				// procedure, tested in the order they appear. Nothing in this block links one of
				// them to another.
				CunGuangYinZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GU_QIANG_GU_GU_FANG.get()) {
				GuQiangGuLianZhiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUE_MANG_GU_GU_FANG.get()) {
				YueMangGuLianZhiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUE_NI_GU_GU_FANG.get()) {
				YueNiGuLianZhiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BING_REN_GU_GU_FANG.get()) {
				// The world passed on is the same LevelAccessor the reset step used for the
				// damage-type lookup. It is not narrowed to a server or client level here, so each
				// procedure receives it as it came in.
				BingRenGuLianHuaProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU_GU_FANG.get()) {
				XuanFengLunGuLianZhiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHI_JIN_ZHI_LI_GU.get()) {
				// If a procedure changes zhuanshu, this call's hunpo cost and damage are
				// unaffected. Both were already applied from the value read before the dispatch.
				ShiJinZhiLiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_GU_FANG.get()) {
				ZiLiGengShengGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU_GU_FANG.get()) {
				// To pair another item with a procedure, add a check of this same shape anywhere
				// before the closing call; only the item constant and the called class change. Its
				// position only matters when slot 8 changes during the block, because it decides
				// which procedures run first.
				LuoXuanGuQiangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XING_BAN_DIAN_GU_GU_FANG.get()) {
				XingBanDianGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU_GU_FANG.get()) {
				LiangXingHuiYingGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIN_JIANG_GU_GU_FANG.get()) {
				XingJianGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CUN_GUANG_YIN_GU_FANG_ER_ZHUAN.get()) {
				CunGuangYinZhiZuoErZhuanProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_ZUAN_GU_GU_FANG.get()) {
				ShuiZuanGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUIZHAOGUGUFANG.get()) {
				ShuiZhaoGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_KE_GU_GU_FANG.get()) {
				// Removing a check does not send its item to any default handler. The item then
				// matches nothing, and the call ends with just the closing procedure.
				ShuiKeGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BING_ZHUI_GU_GU_FANG.get()) {
				BingZhuiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIN_ZHEN_GU_GU_FANG.get()) {
				JinZhenGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SI_WEI_JIU_CHONG_GU_FANG.get()) {
				SiWeiJiuChongZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BAI_YU_GU_GU_FANG.get()) {
				BaiYuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.PAN_SHI_GU_GU_FANG.get()) {
				// The entity instanceof Player test repeats in every condition but gives the same
				// answer throughout a call, since an object's class never changes. Only
				// containerMenu and the slot contents can differ between checks.
				PanShiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YU_GU_GU_GU_FANG.get()) {
				YuGuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QI_GAI_E_GU_FANG.get()) {
				QiGaiEZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GONG_BEI_GU_GU_FANG.get()) {
				GongBeiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DU_ZHEN_GU_GU_FANG.get()) {
				DuZhenGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SUAN_SHUI_GU_GU_FANG.get()) {
				// The menu binding is used only to reach getSlots(), and the Player binding only
				// to reach containerMenu. Neither is passed on, so each procedure receives the
				// entity as a plain Entity.
				SuanShuiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QING_RE_GU_GU_FANG.get()) {
				QingReGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHOU_PI_GU_GU_FANG.get()) {
				ChouPiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG_GU_FANG.get()) {
				ChouPiFeiChongZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GU_ZHU_GU_GU_FANG.get()) {
				GuZhuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUO_YOU_GU_GU_FANG.get()) {
				HuoYouGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_GUANG_GU_GU_FANG.get()) {
				// Nothing in the dispatch looks at hunpo. A player whose hunpo went negative in
				// the reset still has the matching procedure called.
				ShuiGuangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LING_XIAN_GU_GU_FANG.get()) {
				LingXianGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YU_LIN_GU_GU_FANG.get()) {
				YuLinGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU_GU_FANG.get()) {
				DanQiaoHuoTanGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIAO_HUN_GU_GU_FANG.get()) {
				XiaoHunGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU_GU_FANG.get()) {
				ShuangQiaoHuoLuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ER_ZHUAN_TONG_PI_GU_GU_FANG.get()) {
				// TONG_PI_GU_GU_FANG, ER_ZHUAN_TONG_PI_GU_GU_FANG and SAN_ZHUAN_TONG_PI_GU_GU_FANG
				// are separate constants with separate checks and procedures, like the matching
				// TIE_PI constants. Nothing here relates one to another.
				ErZhuanTongPiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ER_ZHUAN_TIE_PI_GU_GU_FANG.get()) {
				ErZhuanTiePiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HEI_ZONG_GU_GU_FANG.get()) {
				HeiZongGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIN_JIA_GU_GU_FANG.get()) {
				LinJiaGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YIN_LIN_GU_GU_FANG.get()) {
				YinLinGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUI_BEI_GU_GU_FANG.get()) {
				GuiBeiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUEXUANGUG_GU_FANG.get()) {
				YueXuanGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DI_YU_GU_GU_FANG_ZHI_ZUO.get()) {
				DiYuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.MO_DI_GU_GU_FANG.get()) {
				MoDiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JUN_ZHI_LI_GU_GU_FANG.get()) {
				JunZhiLiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_ZHUAN_GONG_BEI_GU_GU_FANG.get()) {
				SanZhuanGongBeiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHI_QIAO_GU_GU_FANG.get()) {
				ShiQiaoGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_ZHUAN_ZI_LI_GENG_SHENG_GU_GU_FANG.get()) {
				SanZhuanZiLiGengShengGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIE_GU_GU_GU_FANG.get()) {
				TieGuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BING_JI_GU_GU_FANG.get()) {
				BingJiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ROU_BAI_GU_GU_FANG.get()) {
				RouBaiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GANG_ZONG_GU_GU_FANG.get()) {
				GangZongGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIAN_YUAN_BAO_LIAN_GU_FANG.get()) {
				TianYuanBaoLianZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU_GU_FANG.get()) {
				ShuangLinYueGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUE_DU_GU_GU_FANG.get()) {
				YueDuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_ZHUAN_CUN_GUANG_YIN_GU_FANG.get()) {
				// The damage from the reset step is dealt before any procedure here runs. A
				// procedure that reads the entity's health sees it as it stood after the hurt
				// call.
				SanZhuanCunGuangYinZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.RONG_YAN_BAO_LIE_GU_GU_FANG.get()) {
				RongYanBaoLieGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU_GU_FANG.get()) {
				HuangJinYueGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUE_HEN_GU_GU_FANG.get()) {
				YueHenGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIE_YUE_GU_GU_FANG.get()) {
				XieYueGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUAN_YING_YUE_GU_GU_FANG.get()) {
				HuanYingYueGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HEN_SHI_GU_GU_FANG.get()) {
				HenShiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIE_QI_GU_GU_FANG.get()) {
				XieQiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YIN_YUN_GU_GU_FANG.get()) {
				YinYunGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BAI_YUN_GU_GU_FANG.get()) {
				// The listed constant is compared with the stack's Item itself, not with a tag or
				// an id string. An item that shares a tag or has a similar id does not pass this
				// check.
				BaiYunGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JU_CHI_JIN_WU_GU_FANG.get()) {
				JuChiJinWuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIAN_YING_GU_GU_FANG.get()) {
				JianYingGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_XING_HUI_YING_GU_GU_FANG.get()) {
				SanXingHuiYingGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LEI_YI_GU_GU_FANG.get()) {
				LeiYiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUO_YAN_GU_GU_FANG.get()) {
				HuoYanGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIN_JING_GU_GU_FANG.get()) {
				JinJingGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIE_ZOU_GU_GU_FANG.get()) {
				XieZouGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU_GU_FANG.get()) {
				XieKuangZhenFengGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHUN_YU_GU_GU_FANG.get()) {
				ChunYuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_JI_GU_GU_FANG.get()) {
				ShuiJiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_ZHUAN_TONG_PI_GU_GU_FANG.get()) {
				SanZhuanTongPiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SAN_ZHUAN_TIE_PI_GU_GU_FANG.get()) {
				SanZhuanTiePiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.FEN_SHEN_GU_GU_FANG.get()) {
				FenShenGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BI_GU_YI_GU_GU_FANG.get()) {
				BiGuYiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_LONG_GU_GU_FANG.get()) {
				ShuiLongGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU_GU_FANG.get()) {
				LongJuanFengGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TU_QIANG_GU_GU_FANG.get()) {
				TuQiangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUANG_XI_GU_GU_FANG.get()) {
				ShuangXiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HU_DU_GU_GU_FANG.get()) {
				HuDuGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DU_HE_GU_GU_FANG.get()) {
				// Slot 8 is addressed by its position in the list returned by getSlots. The index
				// picks the ninth slot of that list whatever container the slot reads from.
				DuHeGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.RI_GU_GU_FANG.get()) {
				RiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HENG_CHONG_GU_GU_FANG.get()) {
				HengChongGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZHI_ZHUANG_GU_GU_FANG.get()) {
				ZhiZhuangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BING_BAO_GU_GU_FANG.get()) {
				BingBaoGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU_GU_FANG.get()) {
				LanNiaoBingGuanGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIAO_GUANG_GU_GU_FANG.get()) {
				LiaoGuangGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.FEI_GU_DUN_GU_GU_FANG.get()) {
				FeiGuDunGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LE_GU_DUN_GU_GU_FANG.get()) {
				LeGuDunGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GU_CI_GU_GU_FANG.get()) {
				GuCiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_BI_GU_GU_FANG.get()) {
				ShuiBiGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUI_JIA_GU_GU_FANG.get()) {
				ShuiJiaGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUANG_HONG_GU_GU_FANG.get()) {
				GuangHongGuZhiZuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XULIGUGUFANG.get()) {
				XuliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.WUZUNIAOGUFANGZHIZUO.get()) {
				WuzuniaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUAZHUAGUGUFANG.get()) {
				HuozhuaguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIANPENGGUGUFANG.get()) {
				TianpengguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LUANXUANSHUIJIANGUGUFANG.get()) {
				// Every procedure here is reached through a static call, so this block creates and
				// caches no instances. Each check keeps no state apart from what it reads from the
				// entity and its menu.
				LuanxuanshuijianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUILAOGUGUFANG.get()) {
				ShuilaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAOGUANGGUGUFANG.get()) {
				DaoguangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUANGZHAGUGUFANG.get()) {
				GuangzhaguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZHALEIGUGUFANG.get()) {
				ZhaleiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JUNMACHILIGUGUFANG.get()) {
				JunmachiliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QINGNIULAOLIGUGUFANG.get()) {
				QingniulaoliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHIGUIFULIGUGUFANG.get()) {
				ShiguifuliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DIANJIANGGUGUFANG.get()) {
				DianjiangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DIANLIUGUGUFANG.get()) {
				DianliuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DIANWANGGUGUFANG.get()) {
				DianwangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DIANYANGUGUFANG.get()) {
				DianyanguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LEIDUNGUGUFANG.get()) {
				LeidunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LEIXIAOGUGUFANG.get()) {
				LeixiaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIANGGUANGGUGUFANG.get()) {
				XiangguangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XINGDUNGUGUFANG.get()) {
				XingdunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XINGHUOGUGUFANG.get()) {
				XinghuoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIUXINGGUGUFANG.get()) {
				JiuxingguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIUXINGTIANZUIGUGUFANG.get()) {
				LiuxingtianzhuiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUNLAOGUGUFANG.get()) {
				YuanlaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANYUANLAOGUGUFANG.get()) {
				ErzhuanyuanlaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SANZHUANYUANLAOGUGUFANG.get()) {
				SanzhuanyuanlaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIEXUEGUGUFANG.get()) {
				TiexueguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEHENGUGUFANG.get()) {
				XuehenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEZHANGUGUFANG.get()) {
				XuezhanguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUIHUOGUGUFANG.get()) {
				GuihuoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAHUNGUGUFANG.get()) {
				DahunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUNXIAOGUGUFANG.get()) {
				HunxiaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUNFEIGUGUFANG.get()) {
				HunfeiguzhizuiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BINGPOGUGUFANG.get()) {
				BingpoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUIQIGUGUFANG.get()) {
				GuiqiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIPOGUGUFANG.get()) {
				TipoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUIYANGUGUFANG.get()) {
				GuiyanguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUIDUNGUGUFANG.get()) {
				GuidunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUIHUOHUOGUGUFANG.get()) {
				GuihuohuoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHEXINGUGUFANG.get()) {
				ShexinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QINGTONGGUGUFANG.get()) {
				QingtongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANSHEXINGUGUFANG.get()) {
				// The SHEXIN constants are tested in non-adjacent checks: the plain, ER_ZHUAN and
				// SAN_ZHUAN ones near here and the SIZHUAN one further down. Where a check sits
				// only matters when slot 8 changes during the block.
				ErzhuanshexinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHETIEGUGUFANG.get()) {
				ChetieguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SANZHUANSHEXINGU.get()) {
				SanzhuanshexinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINGTIEGUGUFANG.get()) {
				JingtieguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ENIANGUGUFANG.get()) {
				EnianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUERENGUGUFANG.get()) {
				XuerenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LINGGUANYIXIANGU.get()) {
				LingguangyixianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QIANGQUGUGUFANG.get()) {
				QiangquguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHI_JUN_ZHI_LI_GU_GU_FANG.get()) {
				ShiJunZhiLiGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUANGJIANGUGUFANG.get()) {
				ShuangjiangulianzhiProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TUNDUWAGUFANG.get()) {
				TunduwazhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZHUIFENGGUGUFANG.get()) {
				ZhuifengguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HEHUNGUGUFANG.get()) {
				HehunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINGGANGGUGUFANG.get()) {
				JinggangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.WUCHANGGUGUGUFANG.get()) {
				WuchangguguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUTONGPIGUGUFANG.get()) {
				GutongpiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINGTIEPOGUGUFANG.get()) {
				JingtiepoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GANJINGUGUFANG.get()) {
				GanjinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHUAN_GONGBEIGU.get()) {
				SizhuangongbeiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHUANQUANLIYIFUGUFANG.get()) {
				SizhuanquanliyifuzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHUANZILIGENGSHENGGUGUFANG.get()) {
				SizhuanziligengshengzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIANYUANBAOJUNLIANGUFANG.get()) {
				TianyuanbaojunlianzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUEGUGUFANG.get()) {
				YueguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHUANSHEXINGUGUFANG.get()) {
				SizhuanshexinzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIFANGXINGLIGUGUFANG.get()) {
				XsixianglifangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YINGYANGGUGUFANG.get()) {
				YingyangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YANCHIGUGUFANG.get()) {
				YanchiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUEYINGGUGUFANG.get()) {
				YueyingguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHUANENIANGUGUFANG.get()) {
				SizhuanenianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BAONAOGUGUFANG.get()) {
				BaonaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINLVYIGUGUFANG.get()) {
				JinlvyizhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIANGYABAIJIAGUGUFANG.get()) {
				XiangyabaijiaguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUYIGUGUFANG.get()) {
				GuyiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HONGBIANGUGUFANG.get()) {
				HongbianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LVYAOGUGUFANG.get()) {
				LvyaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINXIAGUGUFANG.get()) {
				JinxiaguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINZHONGGUGUFANG.get()) {
				JinzhongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DALIGUGUFANG.get()) {
				DaliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.KULIGUGUFANG.get()) {
				KuliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGUGUFANG.get()) {
				// HENGCHONGZHIZHUANGGUGUFANG has its own check and procedure, apart from the
				// earlier HENG_CHONG_GU_GU_FANG and ZHI_ZHUANG_GU_GU_FANG checks. A stack is
				// tested against each of the three in turn.
				HengchongzhizhuangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DIEYINGGUGUFANG.get()) {
				DieyingguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YICUERJIUGUGUFANG.get()) {
				YicuerjiuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YANTONGGUGUFANG.get()) {
				YantongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YOULONGGUGUFANG.get()) {
				YoulongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUOLONGGUGUFANG.get()) {
				HuolongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TENGYUNGUGUFANG.get()) {
				TengyunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QISIRENGUGUFANG.get()) {
				QisirenguzhziuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DANDAOGUGUFANG.get()) {
				DandaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QIANQIGUGUFNAG.get()) {
				QianqiguzhizuProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINFENGSONGSHUANGGUGUFANG.get()) {
				JinfengsongshuangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINLONGGUGUFANG.get()) {
				JinlongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUIPUGUGUFNAG.get()) {
				ShuipuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIEZEGUGUFANG.get()) {
				JiezeguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUORENGUGUFANG.get()) {
				HuorenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DUOCHONGJIANYINGGUGUFANG.get()) {
				DuochongjianyingguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUANGJINGUGUFANG.get()) {
				HuangjinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.FUDICHOUXINGUGGUFANG.get()) {
				FudichouxinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.AIBIELIGUFANG.get()) {
				AibielizhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.RENSHOUZANGSHENGGUGUFANG.get()) {
				RenshouzangshengguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.MAOJIANGGUGUFANG.get()) {
				MaojiangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QUANLIYIFUGUGUFANG.get()) {
				QuanliyifuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.KUANGDIANLANGLIGUGUFANG.get()) {
				KuangdianlangliguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIEYANXIONGGUGUFANG.get()) {
				LieyanxiongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.QIXIANGJIUCHONGGUFANG.get()) {
				QixiangjiuchongzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUELUGUGUFANG.get()) {
				XueluguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.GUROUTUANYUANGUGUFANG.get()) {
				GuroutuanyuanguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIAOJIANGGUGUFANG.get()) {
				TiaojiangguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIUYANJIUCHONGGUFANG.get()) {
				JiuyanjiuchongzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEYIGUGUFANG.get()) {
				XueyiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CANFENGUGUFANG.get()) {
				CanfenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HU_YAO_GU_GU_FANG.get()) {
				HuYaoGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CAOQUNGUGUFANG.get()) {
				CaoqunguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.BBAIYUGUGUFANG.get()) {
				BbaiyuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YANGSHENGGUGUFANG.get()) {
				YangshengguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAFUPIANPIANGUGUFANG.get()) {
				DafupianpianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHIXINJINWENGUGUFANG.get()) {
				ChixinjinwenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LI_ZHAN_XUE_QIAO_GU_GU_FANG.get()) {
				LiZhanXueQiaoGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SONGZHENGUGUFANG.get()) {
				SongzhenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DUSONGZHENGUGUFANG.get()) {
				DusongzhengzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DI_XIONG_ZHUA_GU_GU_FANG.get()) {
				DiXiongZhuaGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIAO_WEI_GU_GU_FANG.get()) {
				JiaoWeiGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CHONG_ZHI_GU_GU_FANG.get()) {
				ChongZhiGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUE_HU_LU_GU_GU_FANG.get()) {
				// Unlike the other procedures in this block, XueHuLuGuGuFang2Procedure.execute is
				// called with the entity alone; world is not passed to it.
				XueHuLuGuGuFang2Procedure.execute(entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHENGJIJIUHULUGUFANG.get()) {
				ShengjijiuhuluzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YUJIANGUGUFANG.get()) {
				YujianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUN_JIN_GU_GU_FANG.get()) {
				HunJinGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEHEGUGUFANG.get()) {
				XueheguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEBAOGUGUFANG.get()) {
				XuebaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUEYINGUGUFANG.get()) {
				XueyinguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.CANYUEXUEYIGUGUFANG.get()) {
				CanyuexueyiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XUANWUZHONGQUGUFANG.get()) {
				XuanwuzhongquzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIEHUOXIONGQUGUGUFANG.get()) {
				LiehuoxiongquguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LING_HU_GU_GU_FANG.get()) {
				LingHuGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LING_HU_GU_4_GU_GU_FANG.get()) {
				// LING_HU_GU_GU_FANG and LING_HU_GU_4_GU_GU_FANG are checked one after the other
				// and lead to different procedures. If the first procedure leaves the second item
				// in slot 8, both run in the same call.
				LingHuGu4GuGuFang1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIE_CANG_GONG_GU_GU_FANG.get()) {
				XieCangGongGuGuFang1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SUIYIGUGUFANG.get()) {
				SuiyiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANSUIYIGUGUFANG.get()) {
				ErzhuansuiyiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUGUGUFANGZHIZUO.get()) {
				HuguguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANENIANGUGUFANG.get()) {
				ErzhuanenianguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINRENHUGUGUFANG.get()) {
				JinrenhuguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUPIGUGUFANG.get()) {
				HupiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.LIU_SHUI_GU_GU_FANG.get()) {
				LiuShuiGuGuFang2Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TIEKEHUAZHONGGUGUFANG.get()) {
				TiekehuazhongguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZHANYIGUGUFANG.get()) {
				// The ZHANYIGUGUFANG constant and its ER_ZHUAN, SAN_ZHUAN and SIZHAN forms come in
				// consecutive checks, followed by the four YULANG constants. Each one leads to its
				// own procedure.
				YIzhuanzhanyigu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANZHANYIGUGUFANG.get()) {
				Erzhuanzhanyigu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SANZHUANZHANYIGUGUFANG.get()) {
				Sanzhuanzhanyigu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHANZHANYIGUGUFANG.get()) {
				Sizhuanzhianyigu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.YIZHUANYULANGGUGUFANG.get()) {
				Yizhuanyulanggu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ERZHUANYULANGGUGUFANG.get()) {
				Erzhuanyulanggu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SANZHUANYULANGGUFANG.get()) {
				Sanzhuanyulangu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SIZHAUNYULANGGUGUFANG.get()) {
				Sizhuanyulanggu1Procedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIAOZHIGUGUFANG.get()) {
				XiaozhiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.XIAOHUIGUGUFANG.get()) {
				XiaohuiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAZHIGUGUFANG.get()) {
				DazhiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.DAHUIGUGUFANG.get()) {
				DahuiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.ZHILIAOGUGUFANG.get()) {
				ZhiliaoguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JIZHIGUGUFANG.get()) {
				JizhiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINFEIGUGUFANG.get()) {
				JinfeiguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.SHUISHENGUGUFANG.get()) {
				ShuishenguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.MUGANGUGUFANG.get()) {
				MuganguzhizuoProcedure.execute(world, entity);
			}
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.HUOXINGUGUFANG.get()) {
				HuoxinguzhizuoProcedure.execute(world, entity);
			}
			// This is the last item check. A new check added after it must still sit above the
			// closing call, so that the closing call keeps running after every item procedure.
			if (((entity instanceof Player _plrCldSltm) ? _plrCldSltm.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					&& menu.getSlots().get(8).getItem().getItem() == VeldeniaModItems.TUPIGUGUFANG.get()) {
				TupiguzhizuoProcedure.execute(world, entity);
			}
			// Runs on every pass through this block, after all item checks, whether none, one or
			// several of them matched. It receives the same world and entity and sees whatever the
			// reset step and any matched procedures left in the attachment and the menu.
			KaiShiLianZhi2Procedure.execute(world, entity);
		}
	}
}
