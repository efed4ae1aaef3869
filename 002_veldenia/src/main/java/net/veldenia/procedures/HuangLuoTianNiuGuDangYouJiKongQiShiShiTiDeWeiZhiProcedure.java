/*
 * Runs the item's use action unless the entity has CHENMO. Beef in the offhand is fed to the item
 * to repair it. Otherwise the item activates only when its damage is at most 100, zhenyuan is high
 * enough and the effect is not already active. Activation costs the item 10 damage, grants
 * HUANG_LUO_TIAN_NIU_GU_1 for a computed time, plays sound and particles, and hands the item and
 * 3000 to GuChongCDProcedure. Every number comes from the entity's PLAYER_VARIABLES attachment.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HuangLuoTianNiuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if (((entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BEEF)) {
				// A lower damage value means more durability is left, so subtracting 10 restores
				// 10 points.
				itemstack.setDamageValue(itemstack.getDamageValue() - 10);
				(entity instanceof LivingEntity _context ? _context.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server broadcasts the sound with no excluded player, while the client only
				// plays it locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no beef was eaten above, so eating the last one does not also
			// activate. Activation also needs damage of at most 100.
			else if (!((entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BEEF) && itemstack.getDamageValue() <= 100) {
				// The zhenyuan threshold is 250 minus 3^(zhuanshu-1) * 2^(jieduan +
				// 4*(zhuanshu-1)). With zhuanshu 1 and jieduan 1 it is 248, and with zhuanshu 2
				// and jieduan 1 it is 250 - 3*32 = 154. zhenyuan is only compared here, not spent.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (250 - Math.pow(3, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1)) * Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4))))) {
					// An active effect blocks this branch, so a second use never restarts the
					// duration or charges the item again.
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1) : false))) {
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
							});
						// Duration in ticks is 1200 * zhoudao_shijian_baifenbi * (percent-buff
						// amplifier + 1) + zhoudao_shijian + 10 * time-buff amplifier, truncated
						// to int. With baifenbi 1.0, no buffs and zhoudao_shijian 0 this is 1200
						// ticks, and a percent buff of amplifier 1 doubles it to 2400. The effect
						// gets amplifier 0 and hidden particles.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1, (int) (1200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0) * 10),
									0, false, false));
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
						// Only at zhuanshu 1 does activation raise liupai_lidao, by 0.1 per use.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.1;
								_vars.markSyncDirty();
							}
						}
						GuChongCDProcedure.execute(entity, itemstack, 3000);
					}
				}
			}
		}
	}
}
