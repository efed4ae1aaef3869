/*
 * Sets up a creature's stats. YanzhishuaxingailvProcedure runs first, then zhuanshu is set to 3
 * and the star level nudaoxingji to 1. Base health, attack and armor are rolled at random, speed
 * and knockback resistance are fixed, and health is filled. NudaozhurensuijiProcedure runs last.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LingboheShiTiChuShiShengChengShiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // It runs before every assignment below, so those assignments win over any of the same
        // values it sets.
        YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
        // zhuanshu 3
        entity.getPersistentData().putDouble("zhuanshu", 3);

        // nudaoxingji 1
        {
            // Star level 1 picks the one-character branch when the taming code builds nudaoshuju,
            // and the zhuanshu of 3 is the number that string shows at "@@@".
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.nudaoxingji = 1;
            _vars.markSyncDirty();
        }

        // Health
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
            _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1300, 2800));

        // Attack Damage
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
            _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 200, 430));

        // Armor
        if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
            _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));

        // Speed
        if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
            // Speed is a fixed 1.5 rather than rolled like the stats above.
            livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
        }

        // Knockback Resistance
        if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)) {
            // The computed value of this attribute is limited to its 0–1 range, so a base of 2
            // acts as full resistance.
            livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
        }
        if (entity instanceof LivingEntity livingEntity) {
            // setHealth clamps to max health, so this fills health to the max rolled above
            // (1300–2800 inclusive); it has to follow that roll to use the new maximum.
            livingEntity.setHealth((float) 1.1E7);
        }

        // Called last, once every stat above is final.
        NudaozhurensuijiProcedure.execute(entity);
    }
}
