/*
 * Writes zhuanshu = 1.0 into a non-null entity's persistent data each time it is called.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class DianXiongZaiShiTiKeGengXinShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().putDouble("zhuanshu", 1);
    }
}
