/*
 * Skips null entities and self-hits. Otherwise it passes the world, sourceentity, the hit entity,
 * each one's daohen_yuedao player variable, 7.0 and "YueDao" to
 * ShangHaiLiuCheng1Procedure.execute.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class YueRen1DangDanSheWuJiZhongShiTiShiProcedure {
    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return;
        if (entity != sourceentity) {
            ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao, 7.0, "YueDao");
        }
    }
}
