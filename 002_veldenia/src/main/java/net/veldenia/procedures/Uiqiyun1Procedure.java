/*
 * Maps the qiyun value in the entity's PLAYER_VARIABLES data to a label made of the "气运:" prefix
 * and one of six tier names for negative values. Zero, positive values and anything no band
 * matches fall back to "无". A null entity yields an empty string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uiqiyun1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The bands are contiguous: below -100 gives the bracketed name, then [-100,-80],
		// (-80,-60], and so on down to (-20,0). For example, -80 matches the second branch and -79
		// the third.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun < -100) {
			// The concatenation yields "气运:**", and replace swaps the "**" placeholder for the
			// tier name.
			return (("气运:" + ("**")).replace("**", "<黑棺死运>"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= -80)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun >= -100)) {
			return (("气运:" + ("**")).replace("**", "黑棺死运"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= -60)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > -80)) {
			return (("气运:" + ("**")).replace("**", "命途多舛"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= -40)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > -60)) {
			return (("气运:" + ("**")).replace("**", "时乖运蹇"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun <= -20)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > -40)) {
			return (("气运:" + ("**")).replace("**", "祸在旦夕"));
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun < 0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun > -20)) {
			return (("气运:" + ("**")).replace("**", "祸不单行"));
		}
		return (("气运:" + ("**")).replace("**", "无"));
	}
}
