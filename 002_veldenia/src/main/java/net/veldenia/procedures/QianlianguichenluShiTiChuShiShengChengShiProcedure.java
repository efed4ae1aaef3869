/*
 * Sets up a newly spawned entity. It runs another procedure on it, tags its persistent data and
 * rolls random base values for max health, attack damage and armor. It also sets fixed speed and
 * knockback resistance, fills health, runs a second procedure and updates two fields of its
 * player-variables attachment. The stat rolls must come before the health set, because health is
 * capped by the current maximum.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class QianlianguichenluShiTiChuShiShengChengShiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity is skipped entirely, so nothing is changed.
        if (entity == null)
            return;
        YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
        entity.getPersistentData().putDouble("zhuanshu", 5);
        {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.nudaoxingji = 1;
            // Each attachment change is followed by markSyncDirty so the new value gets synced.
            _vars.markSyncDirty();
        }
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
            _livEnt.getAttribute(Attributes.MAX_HEALTH)
                    .setBaseValue(Mth.nextInt(RandomSource.create(), 213000, 250000));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
            _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 8000, 9200));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
            _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 110));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
            _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
            _livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(3);
        if (entity instanceof LivingEntity _entity)
            _entity.setHealth((float) 1e6);
        NudaozhurensuijiProcedure.execute(entity);
        {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // Adds 350 to the existing value instead of replacing it, so repeated calls
            // accumulate.
            _vars.dahen_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao + 350;
            _vars.markSyncDirty();
        }
    }
}
