package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Subtracts the SUIJIA amplifier from the armor base value on every call, so the loss stays and
 * compounds.
 */
public class SuijiaXiaoGuoChiXuShiMeiKeFaShengProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Without SUIJIA the amount is 0 and the base is unchanged. With base 10 and amplifier 2,
        // one call leaves 8; three calls take 6 off.
        if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR))
            _entity.getAttribute(Attributes.ARMOR)
                    .setBaseValue(((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR)) ? _livEnt.getAttribute(Attributes.ARMOR).getBaseValue() : 0) - ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SUIJIA)) ? _livEnt.getEffect(VeldeniaModMobEffects.SUIJIA).getAmplifier() : 0));
    }
}
