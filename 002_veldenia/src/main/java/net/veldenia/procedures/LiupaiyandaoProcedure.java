/*
 * Maps the player variable liupai_yandao to a label string of a fixed prefix plus a tier text. The
 * method pulls the value from the entity's PLAYER_VARIABLES attachment on each test and walks
 * ascending inclusive bounds, returning at the first that holds; it keeps and changes no state.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaiyandaoProcedure {
	public static String execute(Entity entity) {
		// Without an entity the result is an empty string.
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao == 0.0) {
			// Since "**".replace("**", x) yields x, each branch returns the prefix joined directly
			// to its tier text.
			return ("\u708E\u9053:" + "**".replace("**", "\u65E0"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 100) {
			// Zero was handled above, so this covers values above zero up to 100 and any negative
			// value.
			return ("\u708E\u9053:" + "**".replace("**", "\u666E\u901A"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 500) {
			return ("\u708E\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 1000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 5000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 10000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 50000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 100000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 500000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao <= 1000000) {
			return ("\u708E\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else {
			// Values above 1000000, or a floating-point NaN that fails every test, end with a
			// space after the prefix.
			return ("\u708E\u9053:" + "**".replace("**", " "));
		}
	}
}
