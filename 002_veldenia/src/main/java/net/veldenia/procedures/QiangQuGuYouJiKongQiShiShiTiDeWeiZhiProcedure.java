/*
 * Handles a use of the stack while the entity lacks CHENMO, picking one of two branches by the
 * off-hand item. Holding YUZHANGHUA there lowers the stack's damage by five, consumes one off-hand
 * item and plays an eating sound. Otherwise the stack's damage must be at most 100 and the
 * zhenyuan player variable must cover a cost derived from jieduan and zhuanshu. Then the stack
 * takes 15 damage, GuChongCDProcedure gets 500, QIANG_QU_1 is applied, sound and particles are
 * emitted and the cost is deducted.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class QiangQuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if ((((entity instanceof LivingEntity _entity11) ? _entity11.getOffhandItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.YUZHANGHUA.get()).asItem()) {
				// The repair branch spends no zhenyuan and does not call GuChongCDProcedure.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
				// On the server the sound is broadcast with no excluded player; on a client it
				// plays only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			else if ((((entity instanceof LivingEntity _entity9) ? _entity9.getOffhandItem() : ItemStack.EMPTY)).getItem() != (VeldeniaModBlocks.YUZHANGHUA.get()).asItem()
					&& itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 216000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				// Cost is 216000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. For zhuanshu 3 and jieduan 1: 2^13 = 8192, times 3 times 3 is 73728,
				// divided by 96 is 768, so the cost is 281.25. With zhuanshu 0 the divisor is 0.0
				// and the cost is infinite, so the check fails for any finite zhenyuan. The
				// deduction below recomputes the same expression from unchanged inputs, so the
				// amount taken equals the amount checked and zhenyuan cannot drop below zero here.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(15, _level, null, item -> {
					});
				GuChongCDProcedure.execute(entity, itemstack, 500);
				// QIANG_QU_1 lasts 100 ticks at amplifier 0, with ambient and particle flags off.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QIANG_QU_1, 100, 0, (false), (false)));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				// Two particle bursts, 25 and 10 particles, centred on the given position and sent
				// only from the server.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 216000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// Only when zhuanshu is 3 does the use also add 0.3 to liupai_toudao, marked for
				// sync like zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_toudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_toudao + 0.3;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}
}
