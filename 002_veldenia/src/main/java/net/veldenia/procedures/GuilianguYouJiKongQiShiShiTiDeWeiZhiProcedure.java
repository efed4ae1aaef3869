/*
 * Runs when the item stack is used, unless the caster has CHENMO. Sneaking with the GUI_LIAN_KUI
 * block item in the offhand repairs the stack. Otherwise, if zhenyuan covers a cost set by jieduan
 * and zhuanshu, the cast pays it and wears the stack. It then plays animation, sound and particles
 * and hits every other entity within 6 blocks. Living ones get GGUIYAN at once, and a step queued
 * with delay 5 damages non-players through ShangHaiLiuCheng1Procedure and drains hunpo_kangxing or
 * hunpo from players. All player values are read and written through PLAYER_VARIABLES with
 * markSyncDirty after each write.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class GuilianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			if (entity.isShiftKeyDown()) {
				// This branch lowers the damage value by 20 and uses up one offhand item without
				// any zhenyuan check. Sneaking without that offhand item does nothing.
				if (((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()) == true) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 20));
					(entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else if (((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()) == false
					&& itemstack.getDamageValue() <= 100 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 94000 / (Math.pow(2,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1 * 3 / 96)) {
				{
					// Cost is 94000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), in double
					// arithmetic from Math.pow. Jieduan 1, zhuanshu 1 gives 2^5·3/96 = 1, so
					// 94000. Jieduan 2 halves it to 47000. Zhuanshu 0 makes the divisor 0.0 and
					// the cost infinite, so the check above fails. The cast also requires a damage
					// value of at most 100 and no GUI_LIAN_KUI item in the offhand.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 94000 / (Math.pow(2,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1 * 3 / 96);
					_vars.markSyncDirty();
				}
				// The same stack and 1800 (30 × 60) are handed to GuChongCDProcedure.
				GuChongCDProcedure.execute(entity, itemstack, 30 * 60);
				// The client starts the animation locally, while the server sends it to every
				// player in the caster's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				// Wear of 20 is applied only where a ServerLevel is present, with an empty break
				// callback.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				// The server plays the sound for all nearby players, while a client-side call only
				// plays it locally. The same split repeats for the later sound.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box is the cast point inflated by 6 on each axis, a 12-block cube. Hits
					// are sorted nearest first, so queued steps are scheduled in that order.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Comparing display name strings skips the caster and also any other
						// entity showing the same name. Dropped items and arrows are skipped too.
						if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
								&& !(entityiterator instanceof Arrow)) {
							// GGUIYAN lasts 10 with amplifier 0 and is applied at once on the
							// server, before the queued damage step.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
							// The queued lambda reads daohen_hundao, WEI_LI_FAN_BEI and kangxing
							// when it runs, not at cast time.
							VeldeniaMod.queueServerWork(5, () -> {
								// Non-players go through ShangHaiLiuCheng1Procedure with the
								// caster's and target's daohen_hundao, 70 and "HunDao".
								if (!(entityiterator instanceof Player)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao, 70,
											"HunDao");
								} else {
									// Player cost = 150 × (1 + caster daohen_hundao·0.001) ×
									// (caster's WEI_LI_FAN_BEI amplifier + 1) × (1 − target
									// hunpo_kangxing/100). It uses the caster's power and the
									// target's kangxing. Daohen 1000, no effect, kangxing 50 gives
									// 150·2·1·0.5 = 150. At kangxing 100 the cost is 0.
									if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing - 150 * (1 + entity
											.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001)
											* (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
													? _livEnt2.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
													: 0)
											+ 1)
											* (1 - entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing / 100) >= 0) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.hunpo_kangxing = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing - 150 * (1 + entity
													.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001)
													* (((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
															? _livEnt3.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
															: 0)
													+ 1) * (1 - entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing / 100);
											_vars.markSyncDirty();
										}
									} else {
										{
											// When kangxing can't cover the cost, the whole cost
											// comes off hunpo and hunpo_kangxing is set to 0, as
											// for projectile hits.
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.hunpo = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - 150 * (1
													+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001)
													* (((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
															? _livEnt3.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
															: 0)
													+ 1) * (1 - entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing / 100);
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.hunpo_kangxing = 0;
											_vars.markSyncDirty();
										}
									}
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.1f);
									// Particles appear at the cast point, not at the struck
									// player, and only when a ServerLevel is present.
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50, 0.1, 1, 0.1, 1);
								}
							});
						}
					}
				}
				// Only casters with zhuanshu exactly 3 gain liupai_hundao, 0.3 per successful
				// cast.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
