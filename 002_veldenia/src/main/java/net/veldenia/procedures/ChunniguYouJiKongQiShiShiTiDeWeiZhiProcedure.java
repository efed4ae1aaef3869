/*
 * Uses one unit of the given stack to spend zhenyuan and raise gushi_xiulian_dangqian, unless
 * CHUNNIGU is in the offhand. The CHENMO effect and a stage-scaled cost gate the rest. On success
 * the stack shrinks before the cooldown call, stats change, sound and animation play, and zhenyuan
 * is deducted last.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChunniguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as having an empty offhand, so it passes this check.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUNNIGU.get())) {
			// not silenced and enough zhenyuan for the cost
			if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
					&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (43500 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
				// The shrink comes first, so GuChongCDProcedure receives the stack already reduced
				// by one.
				itemstack.shrink(1);
				GuChongCDProcedure.execute(entity, itemstack, 100);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The gain is 1000, scaled by daohen_tudao per mille and by the WEI_LI_FAN_BEI
					// amplifier plus one. With daohen_tudao 500 and amplifier 1 this gives
					// 1000*1.5*2 = 3000; without the effect the last factor is 1. zuida_zhenyuan
					// loses 30 on each use with no floor here.
					_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian
							+ 1000 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao * 0.001)
									* (((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt9.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
									+ 1);
					_vars.zuida_zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan - 30;
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					// The server sends the sound to nearby listeners, while the client plays it
					// only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The client animates directly, and the server broadcasts the animation only for a
				// Player.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				if (!world.isClientSide() && (entity instanceof Player _plr0))
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Deducts the same cost the gate checked. Jieduan 1 and zhuanshu 1 give
					// divisor 1 and a cost of 43500; jieduan 0 and zhuanshu 2 give 43500/16 =
					// 2718.75. A zhuanshu of 0 makes the cost infinite, so the gate fails.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (43500 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
					_vars.markSyncDirty();
				}
				// Only when zhuanshu is exactly 3.0 does liupai_hundao gain 3.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 3.0;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
