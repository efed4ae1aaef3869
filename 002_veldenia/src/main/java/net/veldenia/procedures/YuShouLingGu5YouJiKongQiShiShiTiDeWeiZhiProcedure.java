/*
 * Runs for an entity and the item stack it uses at position x, y, z, and does nothing while the
 * entity has CHENMO. With WANSHOUWANGLINGYANGPI in the off hand, one off-hand item is eaten to
 * repair one damage point. Otherwise, given enough zhenyuan and no active SHOULINGGUBUFF, it
 * grants that buff, starts a 32000 cooldown through GuChongCDProcedure and damages the item. It
 * then plays animation, sound and particles, clears CD counters on the user's nearby
 * shengwu-tagged entities and deducts the zhenyuan cost.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class YuShouLingGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			if (((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()) == true) {
				// setDamageValue clamps at zero, so an undamaged item still consumes an off-hand
				// item.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server, a null player makes the sound reach every nearby client,
						// including the user's. The client branch plays it for that client only.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()) == false) {
				// The cost is 76,800,000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96),
				// computed in double. With zhuanshu 1 and jieduan 1, the divisor is 32·3/96 = 1,
				// giving 76,800,000. With zhuanshu 2 and jieduan 2, it is 1024·6/96 = 64, giving
				// 1,200,000. At zhuanshu 0 the divisor is 0 and the cost is infinite, so the check
				// fails for any finite zhenyuan.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (7680 * 10000) / (Math
						.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
						&& (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.SHOULINGGUBUFF) : false))) {
					// Duration in ticks, truncated to int: 32000 · zhoudao_shijian_baifenbi ·
					// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 ·
					// ZHOUDAOSHIJIANBUFF amplifier. For example, 0.01 with no buffs and
					// zhoudao_shijian 100 gives 320 + 100 = 420. The amplifier is fixed at 1.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHOULINGGUBUFF, (int) (32000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
										+ 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
								1));
					GuChongCDProcedure.execute(entity, itemstack, 32000);
					// Item damage is applied only on the server, and the empty callback does
					// nothing if the item breaks.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					// The animation starts directly on the client. From the server it is broadcast
					// to every player in the entity's dimension, so both sides show it.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						Vec3 _center = new Vec3(x, y, z);
						// Scans a box reaching 64 blocks each way from the point, nearest first.
						// The order does not change the outcome, because every match is reset.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(128 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// An entity counts as the user's when it has the veldenia:shengwu type
							// tag and its nudaozhuren equals the user's display-name string.
							// Matching therefore follows the shown name, not a UUID.
							if ((entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
									&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren).equals((entity.getDisplayName().getString()))) {
								entityiterator.getPersistentData().putDouble("CD", 0);
								entityiterator.getPersistentData().putDouble("CD2", 0);
								entityiterator.getPersistentData().putDouble("CD3", 0);
								entityiterator.getPersistentData().putDouble("CD4", 0);
							}
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// The cost is recomputed with the same formula as the check and subtracted
						// only after the buff, cooldown and resets have been applied.
						_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) - (7680 * 10000) / (Math
								.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Only a zhuanshu of exactly 5 earns one liupai_nudao point per activation.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
