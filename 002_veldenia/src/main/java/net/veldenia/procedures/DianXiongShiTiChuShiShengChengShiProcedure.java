/*
 * For a non-null entity, stores zhuanshu = 1.0 as a double in its persistent data and sets
 * nudaoxingji to 1 in its attached player-variables data before calling markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DianXiongShiTiChuShiShengChengShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().putDouble("zhuanshu", 1);
        {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.nudaoxingji = 1;
            _vars.markSyncDirty();
        }
    }
}
