/*
 * Turns the stage value jieduan from the entity's player variables into a tier label, or an empty
 * string for any stage it does not map; the JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect moves the scale up
 * by one stage.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class JieDuanXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// With the effect, stages 2 to 5 get the four labels, so jieduan 3 gives 中阶.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 2) {
				return ("" + ("##".replace("##", "初阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 3) {
				return ("" + ("##".replace("##", "中阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 4) {
				return ("" + ("##".replace("##", "高阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 5) {
				return ("" + ("##".replace("##", "巅峰")));
			}
		}
		// Reaching this with the effect means jieduan was outside 2 to 5, so the label is empty.
		if (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			return ("" + ("**".replace("**", "")));
		} else {
			// Without the effect each label sits one stage lower: jieduan 3 gives 高阶 and 0 gives
			// nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0) {
				return ("" + ("**".replace("**", "")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 1) {
				return ("" + ("##".replace("##", "初阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 2) {
				return ("" + ("##".replace("##", "中阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 3) {
				return ("" + ("##".replace("##", "高阶")));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 4) {
				return ("" + ("##".replace("##", "巅峰")));
			}
		}
		// Catches stages above 4 or below 0 when the effect is absent.
		return ("" + ("**".replace("**", "")));
	}
}
