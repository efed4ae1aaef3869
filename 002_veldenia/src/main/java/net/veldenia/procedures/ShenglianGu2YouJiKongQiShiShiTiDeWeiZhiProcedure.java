/*
 * Consumes the given item in exchange for zhenyuan, at a cost that shrinks as jieduan and zhuanshu
 * rise. If the player has enough, the cost is deducted, GuChongCDProcedure runs with 80, a sound
 * plays and one matching item is removed from a player's inventory. A timed
 * LIANGUCHENGGONGLVTISHENG effect is then granted, and a zhuanshu of exactly 2 also raises
 * liupai_liandao. If zhenyuan is short, nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShenglianGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 4200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double.
		// For example, jieduan 1 and zhuanshu 2 give 2^9 = 512, then 512*2*3/96 = 32, so the cost
		// is 131.25. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so this check
		// fails for any finite zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4200
				/ (Math
						.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed here instead of reused, so any change to the formula must
				// be made both here and in the check above.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 4200
						/ (Math
								.pow(2,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
														* 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				final double _guStage = 80;
				GuChongCDProcedure.execute(entity, itemstack, _guStage);
			}
			// On the server, playSound with a null player sends the sound to nearby players; on
			// the client it is only played locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							(float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							(float) 1, false);
				}
			}
			// Removes one item whose Item equals the used stack's, searching the inventory and the
			// 2x2 crafting grid. Components are not compared, so the removed item may come from a
			// different stack.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> itemstack.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// Duration is (int)(2000 * zhoudao_shijian_baifenbi * (1 + ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier), with a missing
			// effect counting as 0. For example, factor 1.0, amplifiers 1 and 2, and
			// zhoudao_shijian 0 give 4000 + 20 = 4020 ticks. The effect is applied at amplifier
			// 10, not ambient and not visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG,
						(int) (2000
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (1 + (entity instanceof LivingEntity _livEnt
										&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
														.getAmplifier()
												: 0))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt
										&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														.getAmplifier()
												: 0)
										* 10),
						10, false, false));
			// Only a zhuanshu of exactly 2 adds 0.2 to liupai_liandao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
