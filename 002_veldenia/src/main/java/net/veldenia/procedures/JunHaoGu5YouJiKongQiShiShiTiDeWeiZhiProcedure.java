/*
 * Handles use of the item against air while the user lacks CHENMO. With SHOUHUANGJIAO in the
 * offhand, one offhand item repairs the item by one point. Otherwise the user may have enough
 * zhenyuan and no active JUNHAOGUBUFF. In that case the user gains JUNHAOGUBUFF, and the item
 * takes a 32000 cooldown and one point of damage. Animation, sound and particles play, and nearby
 * tagged creatures gain strength. The zhenyuan cost is then deducted.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JunHaoGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With CHENMO active, neither branch runs and the method does nothing.
		if (!(((entity instanceof LivingEntity _livEnt82 && _livEnt82.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false) == true)) {
			// Offhand SHOUHUANGJIAO takes priority. It lowers the damage value by one and consumes
			// one offhand item, with no zhenyuan check and no buff. The else-if below tests the
			// exact opposite condition, so it acts as a plain else.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHUANGJIAO.get()) == true) {
				(itemstack).setDamageValue(itemstack.getDamageValue() - 1);
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1,
								(float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHUANGJIAO.get()) == false) {
				// zhenyuan cost depends on jieduan and zhuanshu
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.68e7
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					// The effect fires only when JUNHAOGUBUFF is absent, so neither zhenyuan nor
					// durability is spent while the buff lasts.
					if (!((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.JUNHAOGUBUFF)) ? true : false)) {
						// Duration is 32000 × zhoudao_shijian_baifenbi ×
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1), plus zhoudao_shijian, plus
						// 10 per ZHOUDAOSHIJIANBUFF amplifier level, truncated to int; the
						// amplifier is 1. Example: baifenbi 1, zhoudao_shijian 0 and neither buff
						// gives 32000 ticks. Baifenbi 1.5 with the first buff at amplifier 1 gives
						// 32000 × 1.5 × 2 = 96000.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JUNHAOGUBUFF, (int) ((32000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi)
									* (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0) * 10),
									1));
						GuChongCDProcedure.execute(entity, itemstack, 32000);
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
							});
						// The client plays the cuidongguchong animation locally. The server
						// broadcasts it to every player in the user's dimension, but only when the
						// user is a Player.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, (float) 1,
										(float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, (float) 1, (float) 1,
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
						Vec3 _center = new Vec3(x, y, z);
						// The search box is a cube centred on (x, y, z) with half-size 25 ×
						// (WEI_LI_FAN_BEI amplifier + 1): 25 blocks each way with no buff, 50 at
						// amplifier 1. Every entity type is gathered and sorted nearest first.
						// Each iteration only touches its own entity, so the order does not change
						// the result.
						for (Entity entityiterator : world
								.getEntitiesOfClass(Entity.class,
										new AABB(_center, _center).inflate(
												(50 * (((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
														? _livEnt3.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0) + 1)) / 2D),
										e -> true)
								.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList()) {
							// Only entities tagged veldenia:shengwu whose nudaozhuren text equals
							// the user's display name are affected. The match is by name text.
							if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
									&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(entity.getDisplayName().getString())) {
								// Strength uses 3200 in place of 32000 with the same multipliers,
								// plus the same flat terms. Its amplifier is 20 × (WEI_LI_FAN_BEI
								// amplifier + 1), so 20 without that buff and 40 at amplifier 1.
								// The last two flags make it ambient with visible particles.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST,
											(int) (3200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
															* 10),
											(20
													* (((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
															? _livEnt5.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
															: 0) + 1)),
											true, true));
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts the same cost the gate checked: 7.68e7 / (2^(jieduan + 4 ×
							// zhuanshu) × zhuanshu × 3 / 96). Example: jieduan 1 and zhuanshu 1
							// give 2^5 × 3 / 96 = 1, so the cost is 7.68e7. Jieduan 3 and zhuanshu
							// 1 give 4, so the cost is 1.92e7. The cost halves per jieduan level.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 7.68e7
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// The liupai_nudao bonus applies only at zhuanshu exactly 5, once per
						// successful use.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 1;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
