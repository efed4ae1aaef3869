/*
 * Turns the entity's liupai_zhidao player variable into a display string made of a fixed prefix
 * and a tier label. The label comes from a ladder of inclusive upper bounds (0, 100, 500, 1000,
 * 5000, 10000, 50000, 100000, 500000, 1000000) checked in ascending order, so the first bound the
 * value does not exceed picks it.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaizhidaoProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string, with no prefix.
		if (entity == null)
			return "";
		// Only an exact zero reaches the first label. The value is read again from the attachment
		// for each comparison.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao == 0) {
			// Replacing the whole "**" placeholder just yields the label, so each result is prefix
			// plus label.
			return "\u667A\u9053:" + (("**").replace("**", "\u65E0"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 100) {
			return "\u667A\u9053:" + (("**").replace("**", "\u666E\u901A"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 500) {
			return "\u667A\u9053:" + (("**").replace("**", "\u51C6\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 1000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 5000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u51C6\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 10000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 50000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u51C6\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 100000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 500000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao <= 1000000) {
			return "\u667A\u9053:" + (("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else {
			return "\u667A\u9053:" + (("**").replace("**", " "));
		}
	}
}
