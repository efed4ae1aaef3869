/*
 * Builds the display string for the entity's liupai_zhoudao player variable: its own fixed prefix
 * plus a tier label. The thresholds and labels match the other tier formatter above. The bounds
 * are inclusive and tested from smallest to largest, so the first one the value fits under decides
 * the label.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupaizhoudaoProcedure {
	public static String execute(Entity entity) {
		// With no entity there is nothing to read, so an empty string comes back.
		if (entity == null)
			return "";
		// Exact zero is the only value that gets the first label. Each branch fetches the
		// attachment again rather than caching it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao == 0) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u65E0"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 100) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u666E\u901A"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 500) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u51C6\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 1000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u5927\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 5000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u51C6\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 10000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 50000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u51C6\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 100000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 500000) {
			return "\u5B99\u9053:" + (("**").replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao <= 1000000) {
			// Example: 750000 fails the 500000 bound and stops here.
			return "\u5B99\u9053:" + (("**").replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08"));
		} else {
			return "\u5B99\u9053:" + (("**").replace("**", " "));
		}
	}
}
