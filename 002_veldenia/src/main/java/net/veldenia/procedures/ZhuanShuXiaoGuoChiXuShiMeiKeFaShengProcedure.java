/*
 * Turns the entity's zhuanshu value into a display label. Each whole value from 0 to 9 has its own
 * label, and any other value falls back to the label used for 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ZhuanShuXiaoGuoChiXuShiMeiKeFaShengProcedure {
    public static String execute(Entity entity) {
        // A null entity yields an empty string instead of a label.
        if (entity == null)
            return "";
        // The comparisons use exact double equality, so a value such as 1.5 or 10 matches no
        // branch and reaches the fallback.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 0.0) {
            // Replacing the whole "**" placeholder just yields the label, so each branch returns
            // its label as written.
            return ("" + "**".replace("**", "凡人"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
            return ("" + "**".replace("**", "一转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2.0) {
            return ("" + "**".replace("**", "二转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
            return ("" + "**".replace("**", "三转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4.0) {
            return ("" + "**".replace("**", "四转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
            return ("" + "**".replace("**", "五转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 6.0) {
            return ("" + "**".replace("**", "六转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 7.0) {
            return ("" + "**".replace("**", "七转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 8.0) {
            return ("" + "**".replace("**", "八转"));
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 9.0) {
            return ("" + "**".replace("**", "九转"));
        }
        return ("" + "**".replace("**", "凡人"));
    }
}
