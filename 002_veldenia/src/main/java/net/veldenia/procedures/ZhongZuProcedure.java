/*
 * Builds a display label from the entity's zhongzu player variable. Each value from 0 to 4 returns
 * its own fixed string, any other value returns the bare prefix, and a null entity returns an
 * empty string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ZhongZuProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
			return "种族:人族";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1) {
			return "种族:毛僵";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2) {
			return "种族:跳僵";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
			return "种族:飞僵";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 4) {
			return "种族:天尸";
		}
		return "种族：";
	}
}
