/*
 * A beneficial effect with two hooks: adding it runs
 * ZhoudaobuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure on the entity, and a static death listener
 * runs ZhoudaobuffShiTiSiWangShiProcedure for dying entities that still hold ZHOUDAOBUFF.
 */
package net.veldenia.potion;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.procedures.ZhoudaobuffShiTiSiWangShiProcedure;
import net.veldenia.procedures.ZhoudaobuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * The annotation lets the event bus find the static listener below without manual registration.
 */
@EventBusSubscriber
public class ZhoudaobuffMobEffect extends MobEffect {
	public ZhoudaobuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ZhoudaobuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	// Dying does not end the effect, so the death procedure gives back what the start took.
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Entities without ZHOUDAOBUFF at death are skipped, so the death procedure runs only for
		// holders.
		if (event.getEntity().hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))
			ZhoudaobuffShiTiSiWangShiProcedure.execute(event.getEntity());
	}
}
