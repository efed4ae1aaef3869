/*
 * Constructs a WuZhuanChengZhenShouWeiEntity of the registered WU_ZHUAN_CHENG_ZHEN_SHOU_WEI type
 * and returns it without adding it to the world; returns null when world is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.WuZhuanChengZhenShouWeiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShouWeiDuiHua1Procedure {

    public static Entity execute(LevelAccessor world) {
        return world instanceof Level _level
                ? new WuZhuanChengZhenShouWeiEntity(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI.get(), _level)
                : null;
    }
}
