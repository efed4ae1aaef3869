/*
 * Spends zhenyuan to consume the given item, with a base cost of 184200 divided by a factor that
 * grows with jieduan and zhuanshu. A successful payment deducts the cost and runs
 * GuChongCDProcedure with 100. A sound plays, one matching item is removed from a player's
 * inventory and LIANGUCHENGGONGLVTISHENG is applied at amplifier 20. A zhuanshu of exactly 4 also
 * adds 0.8 to liupai_liandao; too little zhenyuan leaves everything unchanged.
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

public class ShenglianGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For example, jieduan 0 and zhuanshu 4 give 2^16 * 4 * 3 / 96 = 8192, so the cost is
		// 184200/8192 ≈ 22.5. At zhuanshu 3 and jieduan 1 the divisor is 768 and the cost is about
		// 239.8. A zhuanshu of 0 makes the cost infinite.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 184200
				/ (Math
						.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Repeats the cost expression from the check, so both copies must be edited
				// together.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 184200
						/ (Math
								.pow(2,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
														* 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				final double _guStage = 100;
				// Receives 100, the same value passed in the 84200 tier.
				GuChongCDProcedure.execute(entity, itemstack, _guStage);
			}
			if (world instanceof Level _level) {
				// The sound id is looked up by name at play time: broadcast from the server, or
				// played locally on the client.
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
			// Takes one item of the same Item type from the inventory or crafting grid, ignoring
			// components.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> itemstack.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// Duration is (int)(3000 * zhoudao_shijian_baifenbi * (1 + percent-buff amplifier) +
			// zhoudao_shijian + 10 * time-buff amplifier). An effect at amplifier 0 adds nothing,
			// the same as no effect. For example, factor 1.0 and zhoudao_shijian 50 give 3050
			// ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG,
						(int) (3000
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
						20, false, false));
			// Only a zhuanshu of exactly 4 earns the 0.8 liupai_liandao bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
