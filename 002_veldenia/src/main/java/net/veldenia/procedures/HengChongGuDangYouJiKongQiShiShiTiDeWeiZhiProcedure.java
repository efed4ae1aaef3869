/*
 * Handles one use of an item stack. If the off-hand holds BBAISHOULINGYANGJIAO, one of them is
 * used up to repair the stack by 5. Otherwise the stack takes 5 damage, and if the
 * PLAYER_VARIABLES attachment has enough zhenyuan, a cost based on jieduan and zhuanshu is paid
 * and HENG_CHONG_GU_1 is applied. Each change to the attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class HengChongGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity reads ItemStack.EMPTY here, so it never matches and always goes to
		// the else branch.
		if ((((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOULINGYANGJIAO.get()
				? 1
				: 0)) == 1) {
			// Lowering the damage value repairs the stack by 5. The off-hand item is shrunk only
			// after the repair, through a fresh read of the same slot.
			itemstack.setDamageValue(itemstack.getDamageValue() - 5);
			(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server the sound is broadcast with no excluded player, and on the
					// client it plays only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// This runs only when the repair above did not, so using the last BBAISHOULINGYANGJIAO does
		// not also run this branch.
		else if ((((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOULINGYANGJIAO.get()
				? 1
				: 0)) == 0) {
			{
				// The 5 damage is applied only on a server level, and the break callback does
				// nothing. The damage is taken whether or not the zhenyuan check below passes.
				ItemStack _ist = itemstack;
				if (world instanceof ServerLevel _level) {
					_ist.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				}
			}
			// The cost is 60000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// double. For jieduan 1 and zhuanshu 1 this is 60000 / (32*3/96) = 60000. For jieduan
			// 0 and zhuanshu 2 it is 60000 / 16 = 3750. With zhuanshu 0 the divisor is 0, so the
			// cost is infinite and the check fails.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				GuChongCDProcedure.execute(entity, itemstack, 200);
				if (entity instanceof LivingEntity _entity) {
					// The duration in ticks is 600 * zhoudao_shijian_baifenbi *
					// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
					// ZHOUDAOSHIJIANBUFF amplifier * 10, cut to int. With baifenbi 1.0, no buffs
					// and zhoudao_shijian 0 it is 600, and a baifenbi buff at amplifier 1 makes it
					// 1200. The effect has amplifier 1 and no particles.
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HENG_CHONG_GU_1,
								(int) (600
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
												? _livEnt16.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0)
												+ 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ ((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
												? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0)
												* 10),
								1, false, false));
				}
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.ZHI_ZHUANG_GU_1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					// The same cost formula as the check is subtracted, so zhenyuan cannot drop
					// below 0 on this path.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 60000 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
							* 3 / 96);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Only at zhuanshu 3 does a successful use also add 0.3 to liupai_lidao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}
}
