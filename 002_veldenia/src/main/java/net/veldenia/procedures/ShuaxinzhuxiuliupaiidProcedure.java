/*
 * Translates the numeric benminggu player variable into a string id and stores it in the entity's
 * persistent data under one fixed key. Values 0 through 45 each map to exactly one id. The tests
 * are independent ifs, but nothing changes benminggu during the call, so at most one of them
 * fires. Any other value, such as 46, a negative one or a fractional one, writes nothing and
 * leaves any previously stored id in place.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ShuaxinzhuxiuliupaiidProcedure {
	/**
	 * The stored id reflects benminggu only as of the last call to this method. Calling it again
	 * after benminggu changes overwrites the key with the new id.
	 */
	public static void execute(Entity entity) {
		// A null entity returns at once, and nothing is written.
		if (entity == null)
			return;
		// Each case reads the attachment afresh and writes the same key, so whichever case matches
		// decides the final string.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 0) {
			entity.getPersistentData().putString("流派id", ("guchong"));
		}
		// Most ids from here on end in _dao, but some are written without the underscore, such as
		// leidao at 27, jiandao at 34 and daodao at 35. Readers must match the strings exactly as
		// stored.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 1) {
			entity.getPersistentData().putString("流派id", ("yu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 2) {
			entity.getPersistentData().putString("流派id", ("zhou_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 3) {
			entity.getPersistentData().putString("流派id", ("ren_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 4) {
			entity.getPersistentData().putString("流派id", ("tian_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 5) {
			entity.getPersistentData().putString("流派id", ("qi_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 6) {
			entity.getPersistentData().putString("流派id", ("nu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 7) {
			entity.getPersistentData().putString("流派id", ("zhi_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 8) {
			entity.getPersistentData().putString("流派id", ("xing_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 9) {
			entity.getPersistentData().putString("流派id", ("zhen_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 10) {
			entity.getPersistentData().putString("流派id", ("lian_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 11) {
			entity.getPersistentData().putString("流派id", ("jin_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 12) {
			entity.getPersistentData().putString("流派id", ("mu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 13) {
			entity.getPersistentData().putString("流派id", ("shui_dao"));
		}
		// Worked trace: benminggu 14 fails every earlier test, matches here and stores huo_dao,
		// then fails all later tests, so the key ends as huo_dao.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 14) {
			entity.getPersistentData().putString("流派id", ("huo_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 15) {
			entity.getPersistentData().putString("流派id", ("tu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 16) {
			entity.getPersistentData().putString("流派id", ("feng_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 17) {
			entity.getPersistentData().putString("流派id", ("guang_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 18) {
			entity.getPersistentData().putString("流派id", ("an_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 19) {
			entity.getPersistentData().putString("流派id", ("ying_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 20) {
			entity.getPersistentData().putString("流派id", ("lv_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 21) {
			entity.getPersistentData().putString("流派id", ("li_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 22) {
			entity.getPersistentData().putString("流派id", ("shi_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 23) {
			entity.getPersistentData().putString("流派id", ("hua_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 24) {
			entity.getPersistentData().putString("流派id", ("tou_dao"));
		}
		// Two pairs of ids differ only by a trailing 1: yun_dao1 here against yun_dao for 26, and
		// jin_dao1 for 32 against jin_dao for 11. Both forms must stay distinct when the key is
		// read.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 25) {
			entity.getPersistentData().putString("流派id", ("yun_dao1"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 26) {
			entity.getPersistentData().putString("流派id", ("yun_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 27) {
			entity.getPersistentData().putString("流派id", ("leidao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 28) {
			entity.getPersistentData().putString("流派id", ("xin_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 29) {
			entity.getPersistentData().putString("流派id", ("yin_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 30) {
			entity.getPersistentData().putString("流派id", ("gu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 31) {
			entity.getPersistentData().putString("流派id", ("xu_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 32) {
			entity.getPersistentData().putString("流派id", ("jin_dao1"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 33) {
			entity.getPersistentData().putString("流派id", ("hun_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 34) {
			entity.getPersistentData().putString("流派id", ("jiandao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 35) {
			entity.getPersistentData().putString("流派id", ("daodao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 36) {
			entity.getPersistentData().putString("流派id", ("dan_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 37) {
			entity.getPersistentData().putString("流派id", ("xue_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 38) {
			entity.getPersistentData().putString("流派id", ("du_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 39) {
			entity.getPersistentData().putString("流派id", ("huan_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 40) {
			entity.getPersistentData().putString("流派id", ("yue_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 41) {
			entity.getPersistentData().putString("流派id", ("meng_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 42) {
			entity.getPersistentData().putString("流派id", ("bing_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 43) {
			entity.getPersistentData().putString("流派id", ("bianhua_dao"));
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 44) {
			entity.getPersistentData().putString("流派id", ("bingxue_dao"));
		}
		// 45 is the highest handled value. Supporting a new benminggu value needs a new case here;
		// until then, such a value stores nothing.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 45) {
			entity.getPersistentData().putString("流派id", ("qingmei_dao"));
		}
	}
}
