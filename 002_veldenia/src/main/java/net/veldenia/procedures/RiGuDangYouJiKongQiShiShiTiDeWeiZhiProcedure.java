/*
 * Runs one use of an item stack for a living entity without the CHENMO effect, provided the
 * stack's damage value is at most 100 and the entity's zhenyuan reaches a bar built from jieduan
 * and zhuanshu. Only zhuanshu 3 goes further: one item is consumed, sound, particles and the
 * "cuidongguchong2" animation play, gushi_xiulian_dangqian grows, zhenyuan is charged and
 * liupai_zhoudao rises by 0.3. Every other case returns with nothing changed.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class RiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if (itemstack.getDamageValue() <= 100) {
				// The bar is 4600 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, computed in
				// double. With jieduan 0 and zhuanshu 3 the divisor is 4096·9/96 = 384, so the bar
				// is about 11.98. With zhuanshu 0 the divisor is 0 and the bar is infinite, so no
				// finite zhenyuan passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						>= 4600 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						// Called before shrink, so it still sees the stack being used.
						GuChongCDProcedure.execute(entity, itemstack, 10);
						itemstack.shrink(1);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// The server plays the sound for nearby players with no one
								// excluded, while the client plays it only locally.
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 1 * 0.5, 1 * 1, 1 * 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1 * 1, 1 * 1, 1 * 1, 0.1);
						// The client starts the animation at once, while the server broadcasts a
						// message so all players in the dimension see it.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player _player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The gain is 1200 scaled per mille by dahen_zhoudao: 500 gives
							// 1200·1.5 = 1800.
							_vars.gushi_xiulian_dangqian = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_dangqian + (1200 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao * 0.001));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This uses the same divisor as the bar but 1200 in place of 4600, so
							// with jieduan 0 and zhuanshu 3 it costs 3.125. Passing the check
							// therefore leaves at least 3400/divisor behind.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1200
									/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
