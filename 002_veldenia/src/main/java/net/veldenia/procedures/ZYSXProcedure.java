/*
 * Formats the entity's zuida_zhenyuan with at most two decimals and no trailing zeros, e.g. 12.5
 * gives "12.5", and returns an empty string for a null entity.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ZYSXProcedure {
       public static String execute(Entity entity) {
        if (entity == null)
            return "";
        return (new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan));
    }

}
