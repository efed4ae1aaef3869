/*
 * Produces a label for liupai_lidao, read from the entity's PLAYER_VARIABLES attachment, made of a
 * fixed prefix and one of eleven tier texts. It never writes the attachment and looks it up again
 * for each branch. The ascending inclusive bounds are tried in order, and the first one not
 * exceeded wins.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LiupailidaoProcedure {
	public static String execute(Entity entity) {
		// An empty string comes back when there is no entity.
		if (entity == null)
			return "";
		// Zero is checked before the 100 bound, which it would otherwise satisfy.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao == 0) {
			// The replace call yields only the tier text.
			return "\u529B\u9053:" + "**".replace("**", "\u65E0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 100) {
			return "\u529B\u9053:" + "**".replace("**", "\u666E\u901A");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 500) {
			return "\u529B\u9053:" + "**".replace("**", "\u51C6\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 1000) {
			return "\u529B\u9053:" + "**".replace("**", "\u5927\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 5000) {
			return "\u529B\u9053:" + "**".replace("**", "\u51C6\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 10000) {
			return "\u529B\u9053:" + "**".replace("**", "\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 50000) {
			return "\u529B\u9053:" + "**".replace("**", "\u51C6\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 100000) {
			return "\u529B\u9053:" + "**".replace("**", "\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 500000) {
			return "\u529B\u9053:" + "**".replace("**", "\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao <= 1000000) {
			return "\u529B\u9053:" + "**".replace("**", "\u65E0\u4E0A\u5927\u5B97\u5E08");
		} else {
			return "\u529B\u9053:" + "**".replace("**", " ");
		}
	}
}
