/*
 * Reports whether the entity's LianGuJinDu player variable lies in the band 80 to 100; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NiLianJinDu4Procedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        // 80 passes and 100 fails, leaving 100 to the 100 to 120 band.
        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 80) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 100)) {
            return (true);
        } else
            return (false);
    }
}
