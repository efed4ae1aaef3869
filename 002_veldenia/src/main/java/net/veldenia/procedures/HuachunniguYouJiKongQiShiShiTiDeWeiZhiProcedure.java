/*
 * Runs one use of a held stack by an entity, and does nothing while the entity has CHENMO.
 * Sneaking with a wither rose in the offhand trades one rose for 2 points of repair. Otherwise,
 * with no offhand rose and damage at most 100, it pays a zhenyuan cost from the entity's
 * PLAYER_VARIABLES. It then plays an animation, a sound and particles, wears the stack by 2 and
 * grants HUACHUNIGUBUFF. The cost expression appears in both the check and the deduction, and the
 * two must stay identical.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuachunniguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities can't hold CHENMO, so they pass this gate.
		if (!((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
				? true
				: false)) {
			if (entity.isShiftKeyDown()) {
				if ((((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == Blocks.WITHER_ROSE.asItem())) {
					// A stack at 30 damage drops to 28 before the offhand rose is consumed.
					itemstack.setDamageValue((itemstack.getDamageValue() - 2));
					(((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY))
							.shrink(1);
					if (world instanceof Level _level) {
						// The server broadcasts the sound with no excluded player, while the
						// client only plays it locally.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// Without sneaking, an offhand wither rose blocks the ability entirely.
				if ((((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == Blocks.WITHER_ROSE.asItem())) {

				} else if (itemstack.getDamageValue() <= 100) {
					// Cost is 536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
					// jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 536000.
					// With jieduan 2 and zhuanshu 2 it is 1024*2*3/96 = 64, so the cost is 8375.
					// At zhuanshu 0 the divisor is 0, the cost is infinite and the check fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 536000d
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d)) {
						GuChongCDProcedure.execute(entity, itemstack, 20 * 1d);
						// The entity is cast to Player unchecked here, so client calls expect a
						// player.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide()) {
							if (entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2",
												entity.getId(), false));
						}
						// 4 / 2 is integer division, so the stack loses 2 durability, on the
						// server side only.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak((4 / 2), _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 536000d
											/ (Math.pow(2,
													(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d)
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d
													/ 96d);
							_vars.markSyncDirty();
						}
						// Duration in ticks is (int)(10000 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
						// ZHOUDAOSHIJIANBUFF amplifier), with an absent buff counting as 0. For
						// example, baifenbi 0.01, shijian 20 and the first buff at amplifier 1
						// give 200 + 20 = 220 ticks.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(
									new MobEffectInstance(VeldeniaModMobEffects.HUACHUNIGUBUFF, (int) (10000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ 10 * ((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt6.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											0, (false), (false)));
						// Only zhuanshu exactly 4 earns 0.8 liupai_tudao per successful use.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.8d;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
