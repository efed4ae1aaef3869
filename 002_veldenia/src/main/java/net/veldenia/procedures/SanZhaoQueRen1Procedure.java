/*
 * Decides whether the scroll sitting in slot 10 of the player's open menu may be bound, by
 * matching that item against a fixed list of scroll items, each paired with a numeric move id and
 * its own binding procedure. For the matched scroll it reads the player's attached
 * PLAYER_VARIABLES and calls the paired procedure only when none of sanzhao1, sanzhao3 and
 * sanzhao4 already equals that id. Otherwise it sends one fixed chat message from the server side.
 * The slot and the attachment are read again at every check rather than cached. The first scrolls
 * form one else-if chain, and the rest are independent if statements run in order after it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Stateless holder for one static entry point. It has no fields, so every call works only from its
 * arguments, the player's open menu and the entity's attached data.
 */
public class SanZhaoQueRen1Procedure {
	/**
	 * Only entity shapes the outcome; world and the coordinates are passed on solely in the id 9
	 * branch. A non-player entity, or a player whose open menu is not a
	 * VeldeniaModMenus.MenuAccessor, reads as ItemStack.EMPTY, whose item is air, so no scroll
	 * test matches and the call does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returns before any instanceof test, getData call or message, so a null entity leaves
		// everything untouched.
		if (entity == null)
			return;
		// The scroll in menu slot 10 is bound only if sanzhao1, sanzhao3 and sanzhao4 don't already hold its move id
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get()) {
			// Worked case for id 1: with sanzhao1 = 0, sanzhao3 = 5 and sanzhao4 = 2, all three
			// differ from 1, so the binding procedure runs. Had sanzhao4 been 1, the message
			// branch would run instead. No other field of the attachment is read in this method.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 1
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 1
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 1)) {
				// Only the entity is handed over. This method itself writes nothing to the
				// player's variables or to the slot, so any binding effect comes from the called
				// procedure.
				HuoYanJinJing2Procedure.execute(entity);
			} else {
				// The message is sent only when the player's level is not client side, so a call
				// running on the client sends nothing.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					// The false argument puts the text in the chat log rather than the action bar.
					// Every rejection branch sends this same literal, so the player is not told
					// which of the three fields holds the id.
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_DAO_GUANG_JIAN_YING.get()) {
			// Id 2. The three tests are joined with &&, so sanzhao1 = 2 alone is enough to reject,
			// whatever sanzhao3 and sanzhao4 hold. Because && short-circuits, the later fields are
			// not read once one test fails.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 2
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 2
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 2)) {
				// Receives no id from here; the pairing of this scroll with 2 exists only in the
				// conditions of this method.
				DaoGuangJianYing22Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHAZHAOGUJUANYEYAN.get()) {
			// Id 3 traced: sanzhao1 = 0 passes, sanzhao3 = 3 fails, so the && chain stops,
			// sanzhao4 is never compared, and the message below is sent instead of the binding
			// call.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 3
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 3
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 3)) {
				YeHuo22Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					// The rejection path changes neither the slot nor the variables. The scroll
					// stays in slot 10, and a repeat call gives the same answer until one of the
					// three fields no longer holds the id.
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO.get()) {
			// Id 4. Values are compared for exact equality with the literal, so a field holding 40
			// or 44 does not block this scroll.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 4
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 4
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 4)) {
				BingRenFengBao22Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHE_ZHAO_GU_JUAN_BING_SHUANG_LING_YU.get()) {
			// Id 5 guards this scroll. Any of the three fields equal to 5 rejects it; all other
			// fields of PLAYER_VARIABLES play no part.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 5
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 5
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 5)) {
				Bsly22Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHUILANGLONGXISHAZHAOGUJUAN.get()) {
			// Id 6. A player whose three fields hold 1, 2 and 3 passes this check, because none of
			// them is 6.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 6
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 6
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 6)) {
				Shuilongtuxishazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIYONGGUJUAN.get()) {
			// Id 7: rejection depends only on these three fields, not on which other scroll ids
			// they hold.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 7
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 7
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 7)) {
				Leiyongpeizhi2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BINGJIYUGUGUJUAN.get()) {
			// Id 8. With sanzhao1 = 8 the first test is already false, so sanzhao3 and sanzhao4
			// are not read.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 8
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 8
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 8)) {
				Bingjiyugupeizhi2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINDUOHUN.get()) {
			// Id 9 is checked the same way as every other scroll; only the call made on success
			// differs.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 9
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 9
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 9)) {
				// The only branch that forwards world and the x, y, z given to execute, passing
				// them on unchanged together with the entity.
				ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GANGJINTIEGUSHAZHAOGUJUAN.get()) {
			// Id 10. Binding goes ahead only while all three fields differ from 10, for example 0,
			// 9 and 11.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 10
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 10
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 10)) {
				Gangjintiegu2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.JINGHONGYIJIGUJUAN.get()) {
			// Id 11: the same three-field test, here against 11.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 11
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 11
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 11)) {
				Jinghongyiji2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.TONGTOUTIEBISHAZHAOGUJUAN.get()) {
			// Id 12. A field holding 12 in sanzhao3 rejects even when sanzhao1 and sanzhao4 are
			// free of it.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 12
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 12
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 12)) {
				Tongtoutiebi2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHIJIEZHANYUEGUJUAN.get()) {
			// Id 13 is the last id before the gap at 14.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 13
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 13
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 13)) {
				Shijiezhanyue2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XUAN_LIU_HU_JING_JIE.get()) {
			// The chain's ids run 1 to 13 and then 15 to 18, so 14 belongs to no scroll here. A
			// field holding 14 never blocks any binding in this method.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 15
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 15
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 15)) {
				XuanLiuHuJingJie2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUHUHUXINTA.get()) {
			// Id 16: the same rule applies; a match on any one of the three fields sends the
			// message.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 16
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 16
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 16)) {
				Yuhuhuxintasshezhi2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZANG_FU_RUN_XUE.get()) {
			// Id 17. With sanzhao1 = 16, sanzhao3 = 18 and sanzhao4 = 0, none equals 17, so the
			// binding procedure runs.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 17
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 17
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 17)) {
				ZangFuRunXue2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		} else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get()) {
			// Last branch of the else-if chain, with id 18. If no scroll in the chain matched,
			// control falls through to the independent checks below.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 18
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 18
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 18)) {
				Rongyaowuqiang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		// From here on each scroll has its own if, so this test runs even when a chain branch
		// above already matched. Slot 10 is read again, so a procedure above that changed the
		// slot's item could let one of these tests match in the same call.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_BI_DI_WANG.get()) {
			// Id 19, the first id checked outside the chain.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 19
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 19
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 19)) {
				// Runs at most once per call for this scroll; the remaining independent checks
				// still follow it.
				SiBiDiWang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_BI_FENG_WANG.get()) {
			// Id 20. Example: fields 19, 20 and 0; sanzhao3 equals 20, so the message is sent
			// rather than the binding call.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 20)) {
				SiBiFengWang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG.get()) {
			// Id 21: the three fields are tested in the order sanzhao1, sanzhao3, sanzhao4.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 21
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 21
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 21)) {
				LiuBiTianShiWang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHANAFANGHUAZHOU.get()) {
			// Id 22. A rejection here does not stop the checks below from running.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 22
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 22
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 22)) {
				Chanafanghuazhou2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN.get()) {
			// Id 23, the last id before the gap at 24.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 23
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 23
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 23)) {
				XiuLuoBian2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		// Ids jump from 23 to 25 here, later from 26 to 29 and from 34 to 36. Fields holding the
		// skipped values never match any check in this method.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGLANPOGUJIAN.get()) {
			// Id 25. A player with 24 in a field passes this test, since only exact equality with
			// 25 rejects.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 25
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 25
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 25)) {
				Qinglanpo2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIJUANBAHUANGGUJUAN.get()) {
			// Id 26; after it the next id in use is 29.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 26
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 26
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 26)) {
				Xijuanbahuang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEZHENXINBO.get()) {
			// Id 29. With sanzhao1 = 28, sanzhao3 = 30 and sanzhao4 = 29, the last test fails and
			// the message is sent.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 29
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 29
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 29)) {
				Yijiezhenxinbo2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIFANGYUANQI.get()) {
			// Id 30: the same exact-match rule across the three fields.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 30
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 30
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 30)) {
				Sifangyuanqi2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAIBENGSUIJIEGUJUAN.get()) {
			// Id 31. With all three fields at 0, every test passes and the binding procedure runs.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 31
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 31
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 31)) {
				Baibengsuijie2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get()) {
			// Id 32, guarded the same way as the ids before it.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 32
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 32
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 32)) {
				Guishibaomingyin2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHOU_JI_XIU_JUE.get()) {
			// Id 33. sanzhao1 = 33 stops the && chain at its first test.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 33
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 33
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 33)) {
				FenShouJiXiuJue2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHOU_JIN_TU_JIE.get()) {
			// Id 34; the next id in use is 36, skipping 35.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 34
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 34
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 34)) {
				ZhouJinTuJie2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TAI_SU_NIE_PAN_XIANG.get()) {
			// Id 36. A field holding 35 does not block this scroll.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 36
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 36
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 36)) {
				TaiSuNiePanXiang2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.BAIQICHUANYUNHESHAZHAOGUJUAN.get()) {
			// Id 37: this condition belongs to the item test that starts two lines above, which is
			// wrapped across lines.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 37
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 37
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 37)) {
				Baiqichuanyunheshazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QITUNLIUHE.get()) {
			// Id 38. With fields 37, 39 and 0, none equals 38, so binding proceeds.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 38
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 38
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 38)) {
				Qitunliuhe2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MINGSISHAJIEGUJUAN.get()) {
			// Id 39: a value in any of the three fields rejects it.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 39
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 39
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 39)) {
				Mingsishajieliucheng2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAILIANGUJUAN.get()) {
			// Id 40. Example: sanzhao4 = 40 passes the first two tests and fails the third, so the
			// message is sent.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 40
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 40
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 40)) {
				Bailianshazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIUDEQINGSHANGUJUAN.get()) {
			// Id 41; exact equality only, so 4 or 14 in a field does not block it.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 41
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 41
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 41)) {
				Liudeqiangshanshazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANLIANGUJUAN.get()) {
			// Id 42. Each independent check re-runs the full slot lookup and getData reads,
			// regardless of earlier outcomes.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 42
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 42
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 42)) {
				Canlianshazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIANJIEZHANGUJUAN.get()) {
			// Id 43, the second-to-last scroll checked.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 43
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 43
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 43)) {
				Yijianjiezhanshazhao2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_DUAN_SHAN_HE.get()) {
			// Id 44, the last check. After it the method returns without a result, so callers
			// learn of a binding or a rejection only through the called procedure's effects or the
			// chat message.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 != 44
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 != 44
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 != 44)) {
				// Like every success branch, it receives only the entity. Whatever this procedure
				// changes is not read back here, because no check follows it.
				JianDuanShanHe2Procedure.execute(entity);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5176\u4ed6\u680f\u4f4d\u5df1\u7ed1\u5b9a\u6b64\u6740\u62db"), (false));
				}
			}
		}
	}
}
