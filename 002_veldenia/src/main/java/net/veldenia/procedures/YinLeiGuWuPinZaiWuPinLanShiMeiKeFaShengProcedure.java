/*
 * While the stack carries the veldenia:qi_yong enchantment, each call either charges the holder
 * zhenyuan and applies YIN_LEI_1 to living entities near the given point, or removes the
 * enchantment when zhenyuan cannot cover the cost. The cost comes from jieduan and zhuanshu in the
 * holder's player variables, and the effect's length and strength come from daohen_leidao.
 * BenMingGuLeiDaoProcedure runs afterwards on every call with a non-null entity.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class YinLeiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0 == true) {
			// The cost is 103600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
			// and zhuanshu 1 the divisor is 32 * 3 / 96 = 1, giving a cost of 103600. With
			// zhuanshu 0 the divisor is 0, so the double division yields infinity, the check fails
			// and the else branch runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 103600 / (Math.pow(2,
					((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.YIN_LEI.get(), x, (y + 0.5), z, 5, 2, 0.1, 2, 0.5);
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box is the point inflated by 5 each way, a 10-block cube. It includes
					// the holder, whom the loop skips.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator == entity) == false) {
							// The effect is added only server-side. With daohen_leidao 500 the
							// factor is 1.5, giving 150 ticks at amplifier 1. At 0 it gives 100
							// ticks at amplifier 1, and at 1000 it gives 200 ticks at amplifier 2.
							if (entityiterator instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
								_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YIN_LEI_1,
										(int) (100 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao * 0.001 + 1)),
										(int) (1 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao * 0.001 + 1)), false, false));
						}
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost the check used, recomputed from the same fields.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 103600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
			} else {
				// Without enough zhenyuan the enchantment is removed, so later calls skip this
				// whole block until it is added again.
				EnchantmentHelper.updateEnchantments(itemstack, mutable -> {
					mutable.removeIf(e -> e.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))));
				});
			}
		}
		BenMingGuLeiDaoProcedure.execute(world, entity, itemstack);
	}
}
