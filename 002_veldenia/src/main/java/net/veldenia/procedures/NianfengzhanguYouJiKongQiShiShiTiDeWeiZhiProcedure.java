/*
 * Handles a use of this item by an entity without the CHENMO effect. Sneaking with a breeze rod in
 * the off hand repairs 5 damage, uses up one rod and plays a sound. Not sneaking and holding no
 * rod, at damage 100 or less and with enough zhenyuan, the user pays a cost and receives an
 * effect. The item then takes 5 damage, and a NIFENGZHANSHITI is spawned and claimed along with
 * animations, sound and particles.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.NifengzhanshitiEntity;
import net.veldenia.init.VeldeniaModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class NianfengzhanguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as lacking CHENMO, so it passes this check.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			if (entity.isShiftKeyDown()) {
				// Sneaking without a breeze rod in the off hand falls through and does nothing.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BREEZE_ROD)) == true) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 5));
					((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
					{
						Level _level = world instanceof Level _lvl ? _lvl : null;
						if (_level != null) {
							// On the server the sound is broadcast with no player excluded; on the
							// client it is only played locally.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
				}
			} else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BREEZE_ROD)) == false) {
				// Damage must be 100 or less before this use adds 5 more at the hurtAndBreak call
				// below.
				if (itemstack.getDamageValue() <= 100) {
					// Cost is 10800 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu / 96). For jieduan 1
					// and zhuanshu 1 it is 10800 / (32*3/96) = 10800. For jieduan 1 and zhuanshu 2
					// it is 10800 / (512*6/96) = 337.5. With zhuanshu 0 the divisor is 0.0, so the
					// cost is infinite and the check fails for any finite zhenyuan.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (10800
							/ (Math.pow(2,
									(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
											* (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
							/ 96)))) {
						{
							// The same cost expression is computed again here and subtracted, so
							// the two copies must stay identical.
							double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)
									- (10800
											/ (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
													+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
													* (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
											/ 96));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Duration in ticks is (int)(2000 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF amplifier * 10), where a missing buff counts as 0.
						// With baifenbi 1.0, no buffs and zhoudao_shijian 0, that gives 2000. The
						// effect is applied on the server only, at amplifier 1.
						if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
							_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NIFENGYAOSHUIXIAOGUO, (int) (2000
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
									* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0)
									+ 1)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
									+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0) * 10),
									1, (true), (true)));
						GuChongCDProcedure.execute(entity, itemstack, 300);
						// The client starts the animation itself, while the server sends it to the
						// players in the dimension.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
						}
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
						}
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkbrk -> {
							});
						{
							Level _level = world instanceof Level _lvl ? _lvl : null;
							if (_level != null) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
											false);
								}
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (world instanceof ServerLevel _level) {
							// spawn may return null, so the yaw is set only when an entity was
							// actually created.
							Entity entityToSpawn = VeldeniaModEntities.NIFENGZHANSHITI.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
						// The box is a point grown by 5 blocks each way, a 10-block cube centred
						// on the position, and entities are visited nearest first.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(10 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
							// An empty "特效主人" string marks an unclaimed NIFENGZHANSHITI.
							// Already-owned ones keep their owner, and each unowned one in range
							// takes the user's display name.
							if (entityiterator instanceof NifengzhanshitiEntity && ((entityiterator.getPersistentData().getString("特效主人")).equals(""))) {
								entityiterator.getPersistentData().putString("特效主人", (entity.getDisplayName().getString()));
							}
						}
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						}
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						// Only a user whose zhuanshu is exactly 3 gains 0.3 liupai_fengdao per
						// successful use.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
