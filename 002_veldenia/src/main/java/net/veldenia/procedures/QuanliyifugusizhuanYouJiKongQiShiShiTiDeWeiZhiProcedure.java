/*
 * Reacts to the used item in one of two ways, chosen by the entity's offhand. With
 * WANSHOUWANGXIONGYAN in the offhand, one of it is consumed to cut the used stack's damage by 25,
 * and a sound plays. Otherwise, and only when zhuanshu is 4, the stack takes 15 damage. If
 * zhenyuan also covers a cost computed from jieduan and zhuanshu, a timed effect is applied,
 * zhenyuan pays the cost and liupai_lidao rises. All player values are read and written through
 * the PLAYER_VARIABLES data attachment.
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

public class QuanliyifugusizhuanYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGXIONGYAN.get()) ? true : false) == true) {
			itemstack.setDamageValue(itemstack.getDamageValue() - 25);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				// On the server a null source player lets every nearby player hear the sound. On
				// the client it is only played locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.parse("entity.strider.eat")).orElse(null), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.parse("entity.strider.eat")).orElse(null), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		}
		// This runs only when the repair above did not, so using up the last offhand item does not
		// also run this branch.
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGXIONGYAN.get()) ? true : false) == false
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			// The durability loss comes before the zhenyuan check, so the stack is worn even when
			// the cost cannot be paid.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
				});
			// Math.pow returns a double, so the cost can be fractional. With zhuanshu 4 and
			// jieduan 1, 2^17 = 131072, times 4 times 3 over 96 gives 16384, and 1536000 / 16384 =
			// 93.75.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1536000
					/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				GuChongCDProcedure.execute(entity, itemstack, 20000.0);
				// The duration in ticks is 3200 times zhoudao_shijian_baifenbi times
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1), plus zhoudao_shijian, plus 10 per
				// ZHOUDAOSHIJIANBUFF amplifier, cast to int. With a factor of 1.0, no buffs and
				// zhoudao_shijian 0, that is 3200. The effect has amplifier 0, is not ambient and
				// shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QUAN_LI_YI_FU_GU_1, (int) (3200
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _entGetEff
									&& _entGetEff.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _entGetEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0)
							+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ 10 * (entity instanceof LivingEntity _entGetEff && _entGetEff.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _entGetEff.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0))),
							0, false, false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.parse("veldenia:guchong_cuidong_3")).orElse(null), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.parse("veldenia:guchong_cuidong_3")).orElse(null),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost formula from the check is recomputed here from the current jieduan
					// and zhuanshu, and that amount is subtracted.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (1536000
									/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
					// Each paid use adds a flat 0.8 to liupai_lidao, whatever the cost was.
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.8);
					_vars.markSyncDirty();
				}
			}
		}
	}
}
