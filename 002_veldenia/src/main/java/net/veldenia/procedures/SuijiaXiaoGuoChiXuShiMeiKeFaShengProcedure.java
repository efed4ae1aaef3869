package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Takes the SUIJIA amplifier off the armor through one modifier, which every call replaces, so
 * the loss does not compound and the base value is left alone; the effect's end procedure removes
 * the modifier.
 */
public class SuijiaXiaoGuoChiXuShiMeiKeFaShengProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Without SUIJIA the amount is 0. With base 10 and amplifier 2 the armor is 8 after one
        // call and still 8 after three.
        if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR)) {
            _entity.getAttribute(Attributes.ARMOR).removeModifier(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.suijia_0"));
            _entity.getAttribute(Attributes.ARMOR).addTransientModifier(new AttributeModifier(ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.suijia_0"),
                    -((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SUIJIA)) ? _livEnt.getEffect(VeldeniaModMobEffects.SUIJIA).getAmplifier() : 0), AttributeModifier.Operation.ADD_VALUE));
        }
    }
}
