/*
 * Spends zhenyuan from the entity's player variables on an area effect. If the balance covers a
 * cost built from jieduan and zhuanshu, it deducts the cost, calls GuChongCDProcedure with 1000,
 * plays an animation, removes one LING_GUANG_YI_SHAN_GU item, and plays sound and particles at x,
 * y, z. It then gives LING_GUANG_YI_SHAN to every living entity near that point, the caller
 * included if inside, with a stronger amplifier by day. If the balance is short, nothing happens.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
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

public class LingGuangYiShanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 54000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), in double arithmetic
		// since Math.pow returns double. Example: jieduan 1, zhuanshu 1 gives 32*1*3/96 = 1, so
		// the cost is 54000; jieduan 1, zhuanshu 2 gives 512*2*3/96 = 32, so the cost is 1687.5.
		// With zhuanshu 0 the divisor is 0, the cost is infinite and the check fails.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same expression the check used, so the balance cannot go negative
				// here.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			// The client starts the animation locally, and the server sends the same animation id
			// with this entity's id to every player in the dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_GUANG_YI_SHAN_GU.get());
				// Removes at most one matching item from the inventory and crafting grid; a player
				// holding none still gets the effect.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player passed to playSound excludes no listener; the client branch
					// plays the sound only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// A world that is not a Level takes the night branch.
			if ((world instanceof Level _lvl0 && _lvl0.isDay())) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box is the point inflated by 2 on each axis, a 4-block cube; sorting by
					// distance only sets the order effects are given.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						if (entityiterator instanceof LivingEntity _entity) {
							// Ticks = 200 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
							// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier *
							// 10, all read from the caller, with a missing buff counting as 0,
							// truncated to int. Example: baifenbi 1.5, first amplifier 1,
							// zhoudao_shijian 20, second amplifier 2 gives 600 + 20 + 20 = 640
							// ticks.
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LING_GUANG_YI_SHAN,
										(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
												? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0)
												+ 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
												+ (entity instanceof LivingEntity _livEnt28 && _livEnt28.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt28.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
										3, false, false));
						}
					}
				}
			} else {
				{
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						if (entityiterator instanceof LivingEntity _entity) {
							// Same formula with base 400 and amplifier 2, so the night gives twice
							// the scaled part at one level lower.
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LING_GUANG_YI_SHAN,
										(int) (400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt53 && _livEnt53.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
												? _livEnt53.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0)
												+ 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
												+ (entity instanceof LivingEntity _livEnt60 && _livEnt60.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt60.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
										2, false, false));
						}
					}
				}
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only zhuanshu exactly 3 adds 0.3 to liupai_guangdao for each successful use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}

}
