/*
 * Mirrors QuanLiYiFuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure for a zhuanshu-3 gu. Beef in the
 * offhand is consumed to lower the stack's damage by 5. Otherwise an entity at zhuanshu 3 spends 5
 * durability and, if zhenyuan covers a cost with base 60000, gets a 2000 cooldown through
 * GuChongCDProcedure, the QUAN_LI_YI_FU_GU_1 effect with base duration 1200, a sound, the essence
 * deduction and 0.3 more liupai_lidao. The cost formula appears in both the check and the
 * deduction and must stay identical in each.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class QuanLiYiFuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Feeding beef from the offhand repairs the gu
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.BEEF ? 1 : 0) == 1) {
			(itemstack).setDamageValue((itemstack).getDamageValue() - 5);
			(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)))
					.shrink(1);
			// The sound call is split by side: the server broadcasts to nearby players with no one
			// excluded, and the client plays it only for the local listener.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no beef was fed above, so feeding the last one does not also attempt
		// activation.
		else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.BEEF ? 1 : 0) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			// Costs 5 durability at rank 3 even when the essence check below fails.
			if (world instanceof ServerLevel _level)
				(itemstack).hurtAndBreak(5, _level, null, _stkprov -> {
				});
			// Activation requires enough essence (scaled by rank and stage) and rank 3
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000 / (Math.pow(2,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0)
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				// At zhuanshu 3 and jieduan 0 the cost checked above is 60000 / (2^12 * 3 * 3 /
				// 96) = 60000 / 384 = 156.25; jieduan 1 makes it 78.125.
				GuChongCDProcedure.execute(entity, itemstack, 2000);
				// With no buffs the effect lasts 1200 ticks. The ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier multiplies zhoudao_shijian_baifenbi before the +1, so baifenbi 1 with
				// amplifier 1 doubles the base to 2400, after which zhoudao_shijian and 10 per
				// ZHOUDAOSHIJIANBUFF amplifier are added.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QUAN_LI_YI_FU_GU_1, (int) (1200 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
							+ 1)
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
							+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
							0, false, false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The product is already a double from Math.pow, so the integer literals 3 /
					// 96 do not truncate, and this deducts the same amount the check compared
					// against.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 60000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Each activation adds 0.3, so ten activations raise liupai_lidao by about 3,
					// give or take floating-point rounding.
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
