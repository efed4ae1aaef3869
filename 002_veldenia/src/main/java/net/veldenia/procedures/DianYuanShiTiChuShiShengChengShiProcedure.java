/*
 * Sets the texture name njnvguxiu10 only when the entity is a DianYuanEntity; null and other
 * entities are left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianYuanEntity;
import net.minecraft.world.entity.Entity;

public class DianYuanShiTiChuShiShengChengShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof DianYuanEntity _datEntSetS)
            _datEntSetS.setTexture("njnvguxiu10");
    }
}
