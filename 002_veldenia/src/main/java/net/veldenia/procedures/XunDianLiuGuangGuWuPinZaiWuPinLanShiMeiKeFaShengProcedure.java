/*
 * While the stack carries veldenia:qi_yong, each call ticks a per-entity counter in persistent
 * data and pays a zhenyuan cost from the player variables attachment to keep two effects running.
 * Every 200 calls the stack takes one point of durability damage. When zhenyuan cannot cover the
 * cost, the enchantment is stripped instead. BenMingGuGuanDaoProcedure runs afterwards whatever
 * the outcome.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class XunDianLiuGuangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Does work only while the item has veldenia:qi_yong. The lookup throws if that
		// enchantment is not registered.
		if ((itemstack.getEnchantmentLevel(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == true) {
			{
				double _setval = entity.getPersistentData().getDouble("迅电流光ke") + 1;
				entity.getPersistentData().putDouble("迅电流光ke", _setval);
			}
			// At 200 the counter goes back to 0 on either side, but the durability damage is
			// applied only on a server level.
			if (entity.getPersistentData().getDouble("迅电流光ke") >= 200) {
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				}
				{
					double _setval = 0;
					entity.getPersistentData().putDouble("迅电流光ke", _setval);
				}
			}
			// The cost is 1.536e6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); for jieduan 1
			// and zhuanshu 1 that is 1.536e6 / (32*3/96) = 1.536e6, and for jieduan 2 and zhuanshu
			// 2 it is 1.536e6 / 64 = 24000. With zhuanshu 0 the divisor is 0, the cost is infinite
			// and the else branch runs.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1.536e6 / (Math
					.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				// Daytime gives amplifier 45; night, or a world that is not a Level, gives 30.
				// Both effects last 20 ticks with no particles, so they persist only while this
				// keeps being called.
				if (world instanceof Level _level && _level.isDay()) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 45, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUNDIANLIUGUANG, 20, 45, false, false));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 30, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUNDIANLIUGUANG, 20, 30, false, false));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Deducts the same cost tested above, so zhenyuan stays at or above zero after
					// this step.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (1.536e6 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
			} else { {
					final String _enchantmentId = "veldenia:qi_yong";
					EnchantmentHelper.updateEnchantments(itemstack,
							mutableEnchantments -> mutableEnchantments.removeIf(enchantment -> enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(_enchantmentId))))));
				}
			}
		}
		BenMingGuGuanDaoProcedure.execute(world, entity, itemstack);
	}
}
