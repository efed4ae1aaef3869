/*
 * Reads the item a player has in slot 10 of their open container menu and, for each item in a
 * fixed list, pairs it with an integer id and a matching procedure. When slot 10 holds a listed
 * item, the player's sanzhao1, sanzhao2 and sanzhao3 values are read from the PLAYER_VARIABLES
 * attachment and compared with that id. If none of the three equals it, the paired procedure runs.
 * Otherwise the player gets a chat message saying another slot already holds this move. Nothing
 * happens unless the open menu implements VeldeniaModMenus.MenuAccessor, because every item check
 * then sees an empty stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no state of its own; execute reads everything it needs from the entity's open menu and its
 * attached player variables.
 */
public class SanZhaoQueRen3Procedure {
	// Binds the item in menu slot 10 to this slot unless one of the sanzhao slots already holds its id
	public static void execute(Entity entity) {
		// Returns before any menu or data lookup, because every later branch dereferences the
		// entity.
		if (entity == null)
			return;
		// Each block reads slot 10 again instead of caching it. A non-player entity, or a menu
		// that is not a MenuAccessor, yields ItemStack.EMPTY, and that stack's item is none of the
		// listed mod items, so no branch fires.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZANG_FU_RUN_XUE.get())) {
			// All three sanzhao fields must differ from 17, including this slot's own sanzhao3. So
			// placing ZANG_FU_RUN_XUE again when sanzhao3 is already 17 sends the message rather
			// than calling the procedure a second time. The && chain stops at the first field that
			// equals the id.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 17
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 17
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 17) {
				// Any change to player state comes from this call; execute itself writes no player
				// variable.
				ZangFuRunXue4Procedure.execute(entity);
			} else {
				// The isClientSide test means only a server-side run sends the message, so a
				// client-side run shows nothing. Passing false makes displayClientMessage post to
				// chat rather than to the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		// The blocks are separate ifs, not an else-if chain, so each one rereads slot 10. If a
		// called procedure changes the item in that slot, a later block can also match in the same
		// call.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get())) {
			// Id 18 is paired with RONGYAOWUQIANGGUJUAN. Example: sanzhao1 = 0, sanzhao2 = 18,
			// sanzhao3 = 0 fails at the first test and sends the message.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 18
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 18
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 18) {
				// Runs only when no slot holds 18.
				Rongyaowuqiang4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_BI_DI_WANG.get())) {
			// Id 19 is paired with SI_BI_DI_WANG, and the same three-field test applies.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 19
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 19
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 19) {
				SiBiDiWang4Procedure.execute(entity);
			} else {
				// Shares its wording with every other block's message, so the player is not told
				// which move or slot caused it.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_BI_FENG_WANG.get())) {
			// Id 20 is paired with SI_BI_FENG_WANG. All three fields must differ from 20 before
			// SiBiFengWang4Procedure runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 20) {
				SiBiFengWang4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG.get())) {
			// Id 21 is paired with LIU_BI_TIAN_SHI_WANG.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 21
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 21
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 21) {
				LiuBiTianShiWang4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHANAFANGHUAZHOU.get())) {
			// Id 22 is paired with CHANAFANGHUAZHOU. Each comparison makes its own getData call,
			// and nothing between the three reads writes to the attachment, so all three see the
			// same values.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 22
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 22
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 22) {
				Chanafanghuazhou4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN.get())) {
			// Id 23 is paired with XIU_LUO_BIAN. With sanzhao1 = 23, the third test fails and the
			// message is sent. With sanzhao1 = 0, sanzhao2 = 5 and sanzhao3 = 0, all three tests
			// pass and XiuLuoBian4Procedure runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 23
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 23
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 23) {
				XiuLuoBian4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGLANPOGUJIAN.get())) {
			// The ids jump from 23 to 25 here. No block in this method tests 24, 27, 28 or 35, so
			// a sanzhao field holding one of those never blocks any of the listed items.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 25
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 25
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 25) {
				// Runs for QINGLANPOGUJIAN when no slot holds 25.
				Qinglanpo4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIJUANBAHUANGGUJUAN.get())) {
			// Id 26 is paired with XIJUANBAHUANGGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 26
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 26
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 26) {
				Xijuanbahuang4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEZHENXINBO.get())) {
			// Id 29 is paired with YIJIEZHENXINBO, after the gap at 27 and 28.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 29
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 29
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 29) {
				Yijiezhenxinbo4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIFANGYUANQI.get())) {
			// Id 30 is paired with SIFANGYUANQI, and all three fields must differ from it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 30
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 30
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 30) {
				Sifangyuanqi4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAIBENGSUIJIEGUJUAN.get())) {
			// Id 31 is paired with BAIBENGSUIJIEGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 31
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 31
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 31) {
				Baibengsuijie4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get())) {
			// Id 32 is paired with GUISHIBAOMINGYINGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 32
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 32
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 32) {
				Guishibaomingyin4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHOU_JI_XIU_JUE.get())) {
			// Id 33 is paired with FEN_SHOU_JI_XIU_JUE.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 33
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 33
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 33) {
				FenShouJiXiuJue4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHOU_JIN_TU_JIE.get())) {
			// Id 34 is paired with ZHOU_JIN_TU_JIE.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 34
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 34
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 34) {
				ZhouJinTuJie4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.TAI_SU_NIE_PAN_XIANG.get())) {
			// Id 36 is paired with TAI_SU_NIE_PAN_XIANG, after the gap at 35.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 36
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 36
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 36) {
				TaiSuNiePanXiang4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAIQICHUANYUNHESHAZHAOGUJUAN.get())) {
			// Id 37 is paired with BAIQICHUANYUNHESHAZHAOGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 37
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 37
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 37) {
				Baiqichuanyunheshazhao4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QITUNLIUHE.get())) {
			// Id 38 is paired with QITUNLIUHE.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 38
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 38
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 38) {
				Qitunliuhe4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.MINGSISHAJIEGUJUAN.get())) {
			// Id 39 is paired with MINGSISHAJIEGUJUAN, which dispatches to
			// Mingsishajieliucheng4Procedure; the item and procedure names do not share a stem.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 39
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 39
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 39) {
				// Runs only when none of sanzhao1, sanzhao2 or sanzhao3 equals 39.
				Mingsishajieliucheng4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAILIANGUJUAN.get())) {
			// Id 40 is paired with BAILIANGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 40
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 40
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 40) {
				Bailianshazhao4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIUDEQINGSHANGUJUAN.get())) {
			// Id 41 is paired with LIUDEQINGSHANGUJUAN, which dispatches to
			// Liudeqiangshanshazhao4Procedure.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 41
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 41
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 41) {
				Liudeqiangshanshazhao4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANLIANGUJUAN.get())) {
			// Id 42 is paired with CANLIANGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 42
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 42
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 42) {
				Canlianshazhao4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIANJIEZHANGUJUAN.get())) {
			// Id 43 is paired with YIJIANJIEZHANGUJUAN.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 43
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 43
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 43) {
				Yijianjiezhanshazhao4Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa4
				? _moa4.getSlots().get(10).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_DUAN_SHAN_HE.get())) {
			// Id 44 is paired with JIAN_DUAN_SHAN_HE and is the highest id tested here. An item in
			// slot 10 that is on no list falls through every block and does nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 != 44
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 44
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 44) {
				JianDuanShanHe4Procedure.execute(entity);
			} else {
				// Like every other message branch, this one leaves all player variables unchanged.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
			}
		}
	}
}
