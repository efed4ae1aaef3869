package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Returns the player's veldenia_ui flag as the visibility condition. A null entity hides
		// the overlay.
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).veldenia_ui;
	}
}
