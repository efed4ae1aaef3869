/*
 * Turns the tizhi value in the entity's PLAYER_VARIABLES data into a "体质:" label. Codes 1 through
 * 15 each map to a fixed name, while 16 and any other value give "无". A null entity returns an
 * empty string rather than a label, so callers can tell it apart from "体质:无".
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UishuxingshijuetiProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Branches test exact equality one code at a time; the codes are distinct, so at most one
		// branch can match and their order does not change the result.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 1) {
			// The concatenation produces "体质:**", and replace swaps the "**" placeholder for the
			// name, so code 1 gives "体质:太日阳莽体".
			return (("体质:" + ("**")).replace("**", "太日阳莽体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 2) {
			return (("体质:" + ("**")).replace("**", "古月阴荒体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 3) {
			return (("体质:" + ("**")).replace("**", "北冥冰魄体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 4) {
			return (("体质:" + ("**")).replace("**", "森海轮回体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 5) {
			return (("体质:" + ("**")).replace("**", "炎煌雷泽体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 6) {
			return (("体质:" + ("**")).replace("**", "万金妙华体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 7) {
			return (("体质:" + ("**")).replace("**", "大力真武体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 8) {
			return (("体质:" + ("**")).replace("**", "逍遥智心体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 9) {
			return (("体质:" + ("**")).replace("**", "厚土元央体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 10) {
			return (("体质:" + ("**")).replace("**", "宇宙大衍体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 11) {
			return (("体质:" + ("**")).replace("**", "至尊仙胎体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 12) {
			return (("体质:" + ("**")).replace("**", "纯梦求真体"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 13) {
			return (("体质:" + ("**")).replace("**", "气运之子"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 14) {
			return (("体质:" + ("**")).replace("**", "天外之魔"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 15) {
			return (("体质:" + ("**")).replace("**", "正道善德身"));
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 16) {
			return (("体质:" + ("**")).replace("**", "无"));
		}
		// Reached for 0, negative values, values above 16 and any value without a branch.
		return (("体质:" + ("**")).replace("**", "无"));
	}
}
