/*
 * Picks which item-specific procedure to run from the item found at slot 8 of the menu the entity
 * has open. The single static method reads that slot afresh before each of a long chain of
 * independent checks. Each check compares the slot's Item by identity with one registered item
 * and, on a match, calls the paired procedure with the same world and entity. The checks are
 * separate ifs, not an else-if chain, so control always runs through the whole list in order, and
 * a procedure that changes slot 8 can make a later check match as well. After the list,
 * KaiShiLianZhi4Procedure is called unconditionally, handing the same world and entity to the next
 * stage. No state is kept between calls; every decision comes from the entity's open menu at the
 * moment it is read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no fields, so there is no per-instance state to set up; the one static method is the whole
 * behaviour.
 */
public class KaiShiLianZhi3Procedure {
	/**
	 * Takes world only to forward it: nothing here reads or changes it, and it is passed unchanged
	 * to every matched procedure and to KaiShiLianZhi4Procedure. The decision rests on entity
	 * alone, through its open menu. The method returns nothing, so a caller learns the outcome
	 * only from the side effects of the procedures it reaches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before anything runs, including the closing hand-off to
		// KaiShiLianZhi4Procedure. World is not checked here, so a null world goes straight
		// through to whatever procedure matches.
		if (entity == null)
			return;
		// Each condition builds the stack to test in three steps. If the entity is a Player, take
		// its containerMenu. If that menu implements VeldeniaModMenus.MenuAccessor, take the item
		// in the entry at 8 of getSlots(). Otherwise, at either step, use ItemStack.EMPTY. The
		// stack's Item is then compared with == to the registered item from VeldeniaModItems.
		// Comparing Item objects tests only the item type, so stack count and any data attached to
		// the stack play no part in which branch is taken.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUIGUGUFANG.get()) {
			// DahuiguzhizuoProcedure gets exactly the world and entity this method received. Like
			// every target below, it must find what it needs through the entity, because no stack,
			// slot or matched item is passed along.
			DahuiguzhizuoProcedure.execute(world, entity);
		}
		// The pattern variables _plrCldRem and _menuRem are scoped to this one expression, which
		// is why each check can declare them again. Nothing from the previous check is carried
		// over, and slot 8 is read anew.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_4_GU_FANG.get()) {
			ShuiJiaGu4GuFang1Procedure.execute(world, entity);
		}
		// Because these are plain ifs rather than else-ifs, reaching this check does not depend on
		// whether the one above matched. If the listed items are distinct, one slot can satisfy
		// only one condition at a time. Each condition, though, sees the slot as it is when that
		// condition is evaluated. So if ShuiJiaGu4GuFang1Procedure left SHUI_JIA_GU_5_GU_FANG in
		// slot 8, this branch would also run in the same call.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_5_GU_FANG.get()) {
			ShuiJiaGu5GuFang1Procedure.execute(world, entity);
		}
		// Nothing ties an item to its procedure except this pairing of one constant with one call.
		// To add an item, write another check of the same shape above the final
		// KaiShiLianZhi4Procedure call. To retarget an item, change only the call inside its
		// branch.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU_4_GU_FANG.get()) {
			ShuiLongGu4GuFang1Procedure.execute(world, entity);
		}
		// Order matters only through side effects. A branch runs after every branch written above
		// it in the same call, so its procedure sees any state changed by a procedure matched
		// earlier. For example, if SHUI_LONG_GU_4_GU_FANG matched above and its procedure left a
		// different item in slot 8, this check reads that new item.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_HU_GU_5_GU_FANG.get()) {
			ShuiHuGu5GuFang1Procedure.execute(world, entity);
		}
		// When the entity is not a Player, for instance some other entity handed in by a caller,
		// every check compares the Item of ItemStack.EMPTY. In Minecraft that Item is air, so a
		// branch would fire only if its registered item were that same Item. In practice the call
		// then reduces to the final hand-off.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_TUAN_YI_HOU_GU_GU_FANG.get()) {
			JunTuanYiHouGuGuFang1Procedure.execute(world, entity);
		}
		// A Player whose open container is not a MenuAccessor is treated the same way as a
		// non-player. One example is the player's own inventory menu when nothing else is open.
		// The EMPTY fallback is used, so the check never calls getSlots() on a menu that does not
		// provide it.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_GU_FANG.get()) {
			ZhiLuGuGuFang2Procedure.execute(world, entity);
		}
		// Numbered families such as ZHI_LU_GU_GU_FANG, ZHI_LU_GU_4_GU_FANG and ZHI_LU_GU_5_GU_FANG
		// each get their own branch and their own procedure. The number in a constant's name
		// selects nothing by itself, so a new step in a family needs its own branch written out
		// here.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_4_GU_FANG.get()) {
			ZhiLuGu4GuFang1Procedure.execute(world, entity);
		}
		// The digit before Procedure in the target's name varies between branches, as in
		// ZhiLuGuGuFang2Procedure above and ZhiLuGu5GuFang1Procedure here. It is part of the class
		// name only: this method passes identical arguments whatever the digit.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_5_GU_FANG.get()) {
			ZhiLuGu5GuFang1Procedure.execute(world, entity);
		}
		// The get() on a VeldeniaModItems entry is evaluated every time its condition is reached,
		// including for items that are not in slot 8. Each of these entries must therefore be able
		// to return its item whenever this method runs, not only when its own item is present.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_LI_GU_GU_FANG.get()) {
			HuLiGuGuFang1Procedure.execute(world, entity);
		}
		// A single call performs a slot lookup and a get() on an item entry for each listed item,
		// 161 checks in all. This work is the same whether or not anything matches, because no
		// branch returns or breaks out early.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_ZHUA_YING_LI_GU_GU_FANG.get()) {
			TieZhuaYingLiGuGuFang1Procedure.execute(world, entity);
		}
		// BA_DAO_ZHAN_GU_GU_FANG, BA_DAO_ZHAN_4_GU_GU_FANG and BA_DAO_ZHAN_5_GU_GU_FANG are three
		// distinct constants compared one after another. A slot holding one of them triggers only
		// its own branch, unless that branch's procedure changes the slot.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BA_DAO_ZHAN_GU_GU_FANG.get()) {
			BaDaoZhanGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BA_DAO_ZHAN_4_GU_GU_FANG.get()) {
			BaDaoZhan4GuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BA_DAO_ZHAN_5_GU_GU_FANG.get()) {
			BaDaoZhan5GuGuFang1Procedure.execute(world, entity);
		}
		// YIZHUANDADUWAGUFANG here, and DAGUWAGUFANG and DADUWAGUGUFANG further down, are separate
		// constants with separate targets. Similar spelling does not let one branch cover another,
		// since == on Item holds only for the exact registered object.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANDADUWAGUFANG.get()) {
			Yizhuandaduwagufang2Procedure.execute(world, entity);
		}
		// No check modifies slot 8 or the stack in it. Taking or replacing the input item, if it
		// happens at all, is left to the called procedure, here Kongsuogugufang2Procedure.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGUGUFANG.get()) {
			Kongsuogugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGUGUFANG.get()) {
			Yizhuanyumaogugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGUGUFANG.get()) {
			Ximogugufang2Procedure.execute(world, entity);
		}
		// The pairing of constant and procedure is fixed only by what each branch says, and the
		// two names need not match. DAGUWAGUFANG here dispatches to Erzhuandaduwagufang2Procedure.
		// Elsewhere, HU_GU_1_GU_FANG goes to HuGuFang2Procedure and QING_XIN_GU_GU_FANG to
		// QingXinGu1Procedure. When tracing what an item does, follow the call in its branch, not
		// the item's name.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAGUWAGUFANG.get()) {
			Erzhuandaduwagufang2Procedure.execute(world, entity);
		}
		// The index 8 is written into every condition rather than kept in a shared constant.
		// Moving the tested slot therefore means changing all 161 checks alike; any check still
		// using 8 would read a different slot from the rest.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DONGCHAGUGUFANG.get()) {
			Dongchagugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIEJIEGUGUFANG.get()) {
			Qiejiegugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGUGUFANG.get()) {
			Buxigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUAN_YUMAOGUGUFANG.get()) {
			ErzhuanYumaogugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGUGUFANG.get()) {
			Chikonggugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DADUWAGUGUFANG.get()) {
			Daduwagugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIEJIEGUGUFANG.get()) {
			Diejiegugufang2Procedure.execute(world, entity);
		}
		// Nothing in this method records whether any check matched. If slot 8 holds an item with
		// no branch, control reaches KaiShiLianZhi4Procedure exactly as it would after a match,
		// and the caller gets no signal either way.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANDONGCHAGUGUFANG.get()) {
			Sanzhuandongchagugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANWEIGUGUFANG.get()) {
			Huanweigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGUGUFANG.get()) {
			Jiedangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHANJUGUGUFANG.get()) {
			Zhanjugugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGUGUFANG.get()) {
			Tianjigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIGUGUFANG.get()) {
			Yijigugufang2Procedure.execute(world, entity);
		}
		// The entity is passed to each procedure as an Entity, not as the Player bound in the
		// condition. A target such as Sanzhuanyumaogugufang2Procedure that needs player-only data
		// has to do its own type check.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUMAOGUGUFANG.get()) {
			Sanzhuanyumaogugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUNYUGUGUFANG.get()) {
			Dunyugugufang2Procedure.execute(world, entity);
		}
		// If a matched procedure throws, the exception leaves this method at once. No later check
		// is evaluated and KaiShiLianZhi4Procedure is not reached, so a failure in
		// Pokongugufang1Procedure, for example, also skips the hand-off.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.POKONGUGUFANG.get()) {
			Pokongugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUWANGUGUFANG.get()) {
			Wuwangugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGUGUFANG.get()) {
			Yugougugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUHEGUGUFANG.get()) {
			Yuhegugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUMAOGUGUFANG.get()) {
			Sizhuanyumaogugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGUGUFANG.get()) {
			Yuanqigugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGGUGUFANG.get()) {
			Dingkonggugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIELIGUGUFANG.get()) {
			Jieligugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEYUNGUGUFANG.get()) {
			Jieyungugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NUOYIGUGUFANG.get()) {
			Nuoyigugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUOYUGUGUFANG.get()) {
			Shuoyugugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUBENGGUGUFANG.get()) {
			Yubenggugufang1Procedure.execute(world, entity);
		}
		// Nothing here checks whether world is a client or server level. The choice of side, and
		// any side-specific work, are up to the caller and to the target procedures, which receive
		// the same LevelAccessor.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANYUMAOGUGUFANG.get()) {
			Wuzhuanyumaogugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUZENGGUGUFANG.get()) {
			Yuzenggugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU_GU_FANG.get()) {
			QiangShenJianTiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUNYUEGUGUFANG.get()) {
			Tunyuegugufang1Procedure.execute(world, entity);
		}
		// In the YU_YU_GU, YU_YING_GU and YU_BAO_GU families that start here, steps 1 to 3 call a
		// procedure whose name ends in 2Procedure, and steps 4 and 5 call one ending in
		// 1Procedure. That split exists only in the call names, so a new step for any of these
		// families must name its target explicitly.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_1_GU_FANG.get()) {
			YuYuGu1GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_2_GU_FANG.get()) {
			YuYuGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_3_GU_FANG.get()) {
			YuYuGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_4_GU_FANG.get()) {
			YuYuGu4GuFang1Procedure.execute(world, entity);
		}
		// Worked trace: a Player has a MenuAccessor menu open and slot 8 holds YU_YU_GU_5_GU_FANG.
		// The 54 checks above this one compare other items and fall through. This check matches
		// and calls YuYuGu5GuFang1Procedure. The remaining checks then re-read slot 8 and fall
		// through if it still holds the same item. Finally KaiShiLianZhi4Procedure runs.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_5_GU_FANG.get()) {
			YuYuGu5GuFang1Procedure.execute(world, entity);
		}
		// Each condition reaches the menu through the player's containerMenu field at the moment
		// of that read. A target that closes or replaces the open menu therefore changes what
		// every later check in this call looks at, possibly sending them to the EMPTY fallback.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_1_GU_FANG.get()) {
			YuYingGu1GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_2_GU_FANG.get()) {
			YuYingGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_3_GU_FANG.get()) {
			YuYingGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_4_GU_FANG.get()) {
			YuYingGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_5_GU_FANG.get()) {
			YuYingGu5GuFang1Procedure.execute(world, entity);
		}
		// Here, as in every branch, the stack comes from getItem() on whatever getSlots() gives
		// for 8. The whole path assumes that any MenuAccessor menu reaching it provides an entry
		// at 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_1_GU_FANG.get()) {
			YuBaoGu1GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_2_GU_FANG.get()) {
			YuBaoGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_3_GU_FANG.get()) {
			YuBaoGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_4_GU_FANG.get()) {
			YuBaoGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_5_GU_FANG.get()) {
			YuBaoGu5GuFang1Procedure.execute(world, entity);
		}
		// Because == compares Item identity, two stacks of SHI_ZHUO_GU_GU_FANG that differ only in
		// count or attached data take this same branch. Any distinction between them has to be
		// made inside ShiZhuoGuGuFang2Procedure.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_ZHUO_GU_GU_FANG.get()) {
			ShiZhuoGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SU_TAI_GU_GU_FANG.get()) {
			SuTaiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_SHI_GU_GU_FANG.get()) {
			JiShiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_FANG_GU_GU_FANG.get()) {
			ZhiFangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YAN_SHANG_GU_GU_FANG.get()) {
			YanShangGuGuFang2Procedure.execute(world, entity);
		}
		// SU_TAI_GU_GU_FANG above and SU_TAI_GU_2_GU_GU_FANG here are distinct items. The second
		// being checked later affects the result only if the first one's procedure leaves the
		// second in slot 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SU_TAI_GU_2_GU_GU_FANG.get()) {
			SuTaiGu2GuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FU_ZHE_GU_GU_FANG.get()) {
			FuZheGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YAN_SHI_GU_GU_FANG.get()) {
			YanShiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_BI_GU_GU_FANG.get()) {
			ShiBiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_FU_SHUN_GU_GU_FANG.get()) {
			WuFuShunGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_ZHI_GU_GU_FANG.get()) {
			ShiZhiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NING_SHI_GU_GU_FANG.get()) {
			NingShiGuGuFang2Procedure.execute(world, entity);
		}
		// The FU_ZHE_GU steps are not contiguous: the base item is checked earlier, step 4 here
		// and step 5 further down, with other items in between. The list is not grouped by family,
		// so search for a constant's name rather than assuming related items sit together.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FU_ZHE_GU_4_GU_FANG.get()) {
			FuZheGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUI_HEN_GU_GU_FANG.get()) {
			GuiHenGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_XU_GU_GU_FANG.get()) {
			ShiXuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NING_SHI_GU_4_GU_FANG.get()) {
			NingShiGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ER_GENG_GU_GU_FANG.get()) {
			ErGengGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUAN_YIN_YUE_GU_GU_FANG.get()) {
			GuanYinYueGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FU_ZHE_GU_5_GU_FANG.get()) {
			FuZheGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_GU_GU_FANG.get()) {
			NianGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SAN_GENG_GU_GU_FANG.get()) {
			SanGengGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_CHI_YI_GU_GU_FANG.get()) {
			ChunChiYiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.KE_YU_GU_GU_FANG.get()) {
			KeYuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NING_SHI_GU_5_GU_FANG.get()) {
			NingShiGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_YUN_GU_GU_FANG.get()) {
			ShiYunGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_RU_GU_GU_GU_FANG.get()) {
			ShanRuGuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANG_RU_GU_GU_GU_FANG.get()) {
			JiangRuGuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.REN_RU_GU_GU_GU_FANG.get()) {
			RenRuGuGuGuFang1Procedure.execute(world, entity);
		}
		// JIAN_QI_GU_1, 2 and 3 each call their own procedure. Like every branch, these targets
		// get no indication of which item matched, so each must read the menu itself if it needs
		// the item.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_1_GU_FANG.get()) {
			JianQiGu1GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_2_GU_FANG.get()) {
			JianQiGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_3_GU_FANG.get()) {
			JianQiGu3GuFang2Procedure.execute(world, entity);
		}
		// The DONG_GU entries in this list start at step 3, followed by steps 4 and 5. Any item
		// without a branch of its own falls through every check and reaches only the final
		// hand-off.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU_3_GU_FANG.get()) {
			DongGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU_4_GU_FANG.get()) {
			DongGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU_5_GU_FANG.get()) {
			DongGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_LEI_GU_GU_FANG.get()) {
			YinLeiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANG_LEI_GU_GU_FANG.get()) {
			YangLeiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIAN_LIAO_GU_GU_FANG.get()) {
			DianLiaoGuGuFang2Procedure.execute(world, entity);
		}
		// QingXinGu1Procedure is called with the same two arguments as every other target. A
		// target only needs a static execute taking a LevelAccessor and an Entity to be dispatched
		// this way.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_XIN_GU_GU_FANG.get()) {
			QingXinGu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NAO_HAI_GU_GU_FANG.get()) {
			NaoHaiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NAO_HAI_GU_4_GU_FANG.get()) {
			NaoHaiGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZENG_NAO_GU_GU_FANG.get()) {
			ZengNaoGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIU_GU_4_GU_FANG.get()) {
			QiuGu4GuFang1Procedure.execute(world, entity);
		}
		// The HU_GU and XI_GU steps alternate in this stretch, HU_GU_1 then XI_GU_1, HU_GU_2 then
		// XI_GU_2, and so on, with other items interleaved. Each is an independent check, so the
		// interleaving has no effect unless a target rewrites slot 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_1_GU_FANG.get()) {
			HuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_1_GU_FANG.get()) {
			XiGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2_GU_FANG.get()) {
			HuGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_2_GU_FANG.get()) {
			XiGu2GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU_GU_FANG.get()) {
			Zhaoqigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3_GU_FANG.get()) {
			HuGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3_GU_FANG.get()) {
			XiGu3GuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YINGQI_GU_GU_FANG.get()) {
			YingqiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QICHONG_GU_GU_FANG.get()) {
			QichongGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HAN_QI_GU_GU_FANG.get()) {
			Hanqigugufang2Procedure.execute(world, entity);
		}
		// Each check tests slot 8 and nothing else. Items in any other slot of the menu are never
		// looked at here, so any other inputs a target needs, such as those for
		// Hugu4gufang1Procedure, are its own concern.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_4_GU_FANG.get()) {
			Hugu4gufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_4_GU_FANG.get()) {
			XiGu4gucanfang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQI_GU_GU_FANG.get()) {
			ShiqiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_3_GU_GU_FANG.get()) {
			Yuanqi3GuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_5_GU_FANG.get()) {
			Hugu5gufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_5_GU_FANG.get()) {
			Xigu5gufang1Procedure.execute(world, entity);
		}
		// TUNQI_GU_5, SIQI_GU_5, SHENGQI_GU_5 and YUANQI_GU_5 each have their own target. A slot
		// holding one of them cannot reach another's procedure through these conditions, because
		// each condition compares against exactly one item.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUNQI_GU_5_GU_FANG.get()) {
			Tunqigu5gufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIQI_GU_5_GU_FANG.get()) {
			SiQigu5gufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGQI_GU_5_GU_FANG.get()) {
			ShengqiGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIA_GU_GU_FANG.get()) {
			QijiaGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_5_GU_FANG.get()) {
			YuanqiGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANSHANYINSHAN_GU_GU_FANG.get()) {
			JianshanyinshanGufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUANQUAN_GU_FANG.get()) {
			DuanquanGuFang1Procedure.execute(world, entity);
		}
		// From here the FULIAN, SHENGLIAN and related entries run through ERZHUAN, SANZHUAN,
		// SIZHUAN and WUZHUAN prefixes. Each prefix-and-family pair is a separate constant and a
		// separate branch, so a pair that is not listed has no branch and simply falls through.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_1_GU_FANG.get()) {
			Fuliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_1_GU_FANG.get()) {
			Shengliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANFULIANGUGUFANG.get()) {
			Erzhuanfuliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHENGLIANGUGUFANG.get()) {
			Erzhuanshengliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUPEIGUGUFANG.get()) {
			Erzhuanhupeigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANFANRANGUGUFANG.get()) {
			Erzhuanfanrangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANQIANGLIANGUGUFANG.get()) {
			Erzhuanqiangliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUILIANGUGUFANG.get()) {
			Erzhuanhuiliangugufang2Procedure.execute(world, entity);
		}
		// For a non-Player entity, this check and every other one fails at the first instanceof
		// test without touching any menu. The cost of such a call is 161 type tests and 161 get()
		// calls before the hand-off.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANFULIANGUGUFANG.get()) {
			Sanzhuanfuliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANSHENGLIANGUGUFANG.get()) {
			Sanzhuanshengliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANHUPEIGUGUFANG.get()) {
			Sanzhuanhupeigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANQIANGLIANGUGUFANG.get()) {
			Sanzhuanqiangliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANHUILIANGUGUFANG.get()) {
			Sanzhuanhuiliangugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANLANGZIGUGUFANG.get()) {
			Sanzhuanlangzigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANLIANSHANGGUGUFANG.get()) {
			Sanzhuanlianshanggugufang2Procedure.execute(world, entity);
		}
		// The SIZHUAN and WUZHUAN entries use constants ending in _GU_FANG and targets ending in
		// GuFang1Procedure. The ERZHUAN and SANZHUAN entries above end in GUFANG and
		// gufang2Procedure. The difference lies in the names only and changes nothing about how
		// the check or the call behaves.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANFULIANGU_GU_FANG.get()) {
			SizhuanfulianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHENGLIANGU_GU_FANG.get()) {
			SizhuanshenglianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANLIANSHANGGU_GU_FANG.get()) {
			SizhuanlianshangguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQIANGLIANGU_GU_FANG.get()) {
			SizhuanqianglianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUILIANGU_GU_FANG.get()) {
			SizhuanhuilianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQIANGSHANZAIGU_GU_FANG.get()) {
			SizhuanqiangshanzaiguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANMOCEGU_GU_FANG.get()) {
			SizhuanmoceguGuFang1Procedure.execute(world, entity);
		}
		// A slot that a matched procedure empties reads as an empty stack in every check from then
		// on. An empty stack's Item is air in Minecraft, so unless a listed entry resolves to air,
		// these later checks fall through.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANFULIANGU_GU_FANG.get()) {
			WuzhuanfulianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANSHENGLIANGU_GU_FANG.get()) {
			WuzhuanshenglianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANLIANSHANGGU_GU_FANG.get()) {
			WuzhuanlianshangguGuFang1Procedure.execute(world, entity);
		}
		// WuzhuancunliangucanFang1Procedure is matched and run exactly like its neighbours. Only
		// the class name written here decides which code executes for WUZHUANCUNLIANGU_GU_FANG.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANCUNLIANGU_GU_FANG.get()) {
			WuzhuancunliangucanFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANNILIANGU_GU_FANG.get()) {
			WuzhuannilianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANQIANGLIANGU_GU_FANG.get()) {
			WuzhuanqianglianguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANHUILIANGU_GU_FANG.get()) {
			WuzhuanhuilianguGuFang1Procedure.execute(world, entity);
		}
		// These last two checks run after every other branch. Their targets therefore see any
		// change made by a procedure matched earlier in this same call, such as a slot 8 rewritten
		// by one of the WUZHUAN procedures above.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANYING_GU_1_GU_FANG.get()) {
			Jianyinggugufang2Procedure.execute(world, entity);
		}
		// A new item check belongs above the following hand-off. A check placed after it would see
		// the menu only after KaiShiLianZhi4Procedure has run.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANJIANQIGUGUFANG.get()) {
			Erzhuanjianqigugufang2Procedure.execute(world, entity);
		}
		// Runs after the whole list whether or not any check matched, with the same world and
		// entity. It is reached only when entity was non-null and no matched procedure threw. The
		// menu it reaches through entity is in whatever state the matched procedure, if any, left
		// it.
		KaiShiLianZhi4Procedure.execute(world, entity);
	}
}
