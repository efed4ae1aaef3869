/*
 * Acts on a gu item stack for an entity in one of two exclusive ways. With SHOUHUANGLIANGYANGYAN
 * in the offhand, one of it is consumed to lower the stack's damage by 1. Otherwise, when zhuanshu
 * is 5, the stack loses 3 durability, and if zhenyuan covers a cost derived from jieduan and
 * zhuanshu, the gu activates. Activation starts a 20000 cooldown through GuChongCDProcedure,
 * applies QUAN_LI_YI_FU_GU_1, plays a sound, deducts the cost and adds 1 to liupai_lidao. The
 * check and the deduction repeat the same formula, so both must be changed together.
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

public class QuanLiYiFuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Feeding from the offhand repairs the gu
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHOUHUANGLIANGYANGYAN.get() ? 1 : 0) == 1) {
			(itemstack).setDamageValue((itemstack).getDamageValue() - 1);
			(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)))
					.shrink(1);
			// With a null player the server sends the sound to every nearby player, including this
			// entity, while the client branch plays it only for the local listener.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when nothing was fed above, so feeding the last item does not also run
		// this branch.
		else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHOUHUANGLIANGYANGYAN.get() ? 1 : 0) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			// Durability is charged before the essence check, so a failed activation still costs
			// 3; this happens only on the server, and the empty callback adds nothing when the
			// stack breaks.
			if (world instanceof ServerLevel _level)
				(itemstack).hurtAndBreak(3, _level, null, _stkprov -> {
				});
			// Activation requires enough essence, scaled by rank and stage
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.68E7 / (Math.pow(2,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0)) {
				// At zhuanshu 5 and jieduan 0 the cost is 7.68E7 / (2^20 * 5 * 3 / 96) = 7.68E7 /
				// 163840 = 468.75, and each extra jieduan halves it.
				GuChongCDProcedure.execute(entity, itemstack, 20000);
				// Duration in ticks is 3200 * (zhoudao_shijian_baifenbi * amplifier + 1) +
				// zhoudao_shijian + 10 per ZHOUDAOSHIJIANBUFF amplifier, with a missing buff
				// counting as 0; with no buffs and zhoudao_shijian 40 it is 3240. The effect has
				// amplifier 0 and is neither ambient nor visible.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QUAN_LI_YI_FU_GU_1, (int) (3200 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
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
					// Although 3 / 96 uses integer literals here, Math.pow has already made the
					// product a double, so this subtracts exactly the amount the check compared
					// against.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 7.68E7 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
