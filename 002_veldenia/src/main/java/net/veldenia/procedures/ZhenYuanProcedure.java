/*
 * Builds the text zhenyuan/zuida_zhenyuan, each part with at most two decimals, so 123.456 and 500
 * give "123.46/500". A null entity gives an empty string.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ZhenYuanProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        return (new DecimalFormat("##.##")
                .format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan))
                + "/"
                + (new DecimalFormat("##.##").format(
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan));
    }
}
