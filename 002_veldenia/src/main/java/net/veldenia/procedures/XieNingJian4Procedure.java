/*
 * Reflects damage onto a player who triggers a critical-hit check against an entity holding
 * XIE_NING_JIAN in its main hand. The event handler passes the target as entity and the attacking
 * player as sourceentity. The attacker then takes generic damage attributed to the target: 600
 * normally, or 880 while the target has XIE_JIU. That base is scaled by the attacker's
 * daohen_jiandao and WEI_LI_FAN_BEI amplifier. The event's crit outcome itself is never read.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

@EventBusSubscriber
public class XieNingJian4Procedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		execute(event, event.getEntity().level(), event.getTarget(), event.getEntity());
	}

	/**
	 * Lets other code run the same logic without an event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(
			@Nullable Event event,
			LevelAccessor world,
			Entity entity,
			Entity sourceentity
	) {
		if (entity == null || sourceentity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XIE_NING_JIAN.get())) {
			if ((!(entity instanceof LivingEntity _entGetEffect && _entGetEffect
					.hasEffect(VeldeniaModMobEffects.XIE_JIU)))) {
				// Damage is base * (1 + daohen_jiandao * 0.001) * (amplifier + 1), with the
				// amplifier taken as 0 when the effect is absent. With daohen_jiandao 500 and
				// amplifier 1 this gives 600 * 1.5 * 2 = 1800, or 880 * 1.5 * 2 = 2640 in the
				// XIE_JIU branch.
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (float) (600 * (1
						+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao) * 0.001)
						* ((sourceentity instanceof LivingEntity _livingEntity7 && _livingEntity7
								.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
										? _livingEntity7.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0) + 1)));
			} else if ((entity instanceof LivingEntity _livEnt6 && _livEnt6
					.hasEffect(VeldeniaModMobEffects.XIE_JIU))) {
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (float) (880 * (1
						+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao) * 0.001)
						* ((sourceentity instanceof LivingEntity _livingEntity17 && _livingEntity17
								.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
										? _livingEntity17.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0) + 1)));
			}
		}
	}
}
