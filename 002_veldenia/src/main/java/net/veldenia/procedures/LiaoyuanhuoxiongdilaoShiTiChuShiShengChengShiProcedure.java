/*
 * Sets up a newly created entity: it tags "zhuanshu" as 4, rolls its combat attributes, fills its
 * health, runs NudaozhurensuijiProcedure and then raises the synced daohen_yandao value by 100.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LiaoyuanhuoxiongdilaoShiTiChuShiShengChengShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        {
            Entity _ent = entity;
            _ent.getPersistentData().putDouble("zhuanshu", 4);
        }
        // Mth.nextInt bounds are inclusive, so max health is 48000 to 55000, attack 1000 to 1100
        // and armor 90 to 100.
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
            _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 48000, 55000));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
            _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1100));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
            _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
            _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1);
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
            _livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
        // Max health is set first because setHealth clamps to it, so the 100000 here ends as the
        // rolled maximum, e.g. 52000.
        if (entity instanceof LivingEntity _livEnt)
            _livEnt.setHealth((float) 100000);
        NudaozhurensuijiProcedure.execute(entity);
        {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // The add is relative, so a second call gives another +100; markSyncDirty flags the
            // attachment for syncing.
            _vars.daohen_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao) + 100;
            _vars.markSyncDirty();
        }
    }
}
