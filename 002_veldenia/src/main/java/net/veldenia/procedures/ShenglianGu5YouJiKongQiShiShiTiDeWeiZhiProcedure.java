/*
 * Spends zhenyuan on a cost that shrinks as jieduan and zhuanshu grow, and does the rest only if
 * the player can pay it. After paying, it passes 100 to GuChongCDProcedure, plays
 * guchong_cuidong_1, takes one item of the used type from a player and grants
 * LIANGUCHENGGONGLVTISHENG at amplifier 25. Every value is read from the entity's PLAYER_VARIABLES
 * attachment, and each write is followed by markSyncDirty.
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

public class ShenglianGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 5.1842E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and
		// zhuanshu 5 that is 5.1842E6 / (2097152 * 15 / 96) = 5.1842E6 / 327680 ≈ 15.82. At
		// zhuanshu 0 the divisor is 0 and the cost is infinite, so the check fails for any finite
		// zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (5.1842E6 / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This repeats the cost expression from the check, so both must be edited together
				// or the charge will differ from the threshold.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (5.1842E6 / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96));
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Removes at most one item whose type matches the used stack, searching the
				// inventory and the crafting grid, so it may not come from that stack itself.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Runs on the server only. The duration in ticks is 8000 * zhoudao_shijian_baifenbi *
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
			// ZHOUDAOSHIJIANBUFF amplifier, truncated to int, and a missing buff counts as 0. For
			// example, baifenbi 0.01 with the first buff at amplifier 1 gives 8000 * 0.01 * 2 =
			// 160.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG,
						(int) (8000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (((entity instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt13.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)+entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian+((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt19.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)*10), 25, false, false));
			// liupai_liandao grows by 1 only at zhuanshu exactly 5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
