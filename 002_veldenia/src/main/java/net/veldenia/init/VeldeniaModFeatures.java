package net.veldenia.init;

import net.veldenia.world.features.ChushiyijitingzidiwuFeature;
import net.veldenia.world.features.WuZhuanChengZhen3Feature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeniaModFeatures {
    /**
     * Features are built lazily from these constructors when the FEATURE registry fires.
     * Configured-feature JSON must refer to these ids as veldenia:<id>.
     */
    public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "veldenia");
    public static final DeferredHolder<Feature<?>, Feature<?>> CHUSHIYIJITINGZIDIWU = REGISTRY.register("chushiyijitingzidiwu", ChushiyijitingzidiwuFeature::new);
    public static final DeferredHolder<Feature<?>, Feature<?>> WU_ZHUAN_CHENG_ZHEN_3 = REGISTRY.register("wu_zhuan_cheng_zhen_3", WuZhuanChengZhen3Feature::new);
}
