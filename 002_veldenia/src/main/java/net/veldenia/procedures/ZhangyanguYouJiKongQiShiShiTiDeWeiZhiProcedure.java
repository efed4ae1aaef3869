/*
 * Runs an ability for an entity without the CHENMO effect. The entity needs zhuanshu of at least 1
 * and enough zhenyuan to cover a cost that falls as jieduan and zhuanshu rise. It then plays an
 * animation, a sound and two particle bursts, applies YI, takes the cost from zhenyuan and calls
 * GuChongCDProcedure with 2840. Every write to PLAYER_VARIABLES is flagged with markSyncDirty.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhangyanguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// The cost is 125300 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 0
			// and zhuanshu 1 the divisor is 16 * 3 / 96 = 0.5, so the cost is 250600. The zhuanshu
			// test comes first, so a zero zhuanshu never reaches the division.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 1
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 125300 / (Math
							.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D)) {
				// The client sets the animation locally, and the server sends it to players in the
				// entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Passing a null player makes the server send the sound to nearby players,
						// the user included. The client branch only plays it locally.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// The amplifier is (int)(5 * (1 + 0.001 * daohen_mudao) * (WEI_LI_FAN_BEI
				// amplifier + 1)), using 0 when that effect is absent. With daohen_mudao 200 and
				// amplifier 1 this gives (int)(5 * 1.2 * 2) = 12.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YI, 2000, (int) (5
							* (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao)
							* (((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
									? (_entity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier())
									: 0) + 1)),
							true, true));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Takes away the same cost that the check used, recomputed from the unchanged
					// jieduan and zhuanshu. Because the check passed, zhenyuan stays at zero or
					// above.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 125300
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
					_vars.markSyncDirty();
				}
				// liupai_mudao grows by 0.4 only when zhuanshu is exactly 4.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.4;
						_vars.markSyncDirty();
					}
				}
				GuChongCDProcedure.execute(entity, itemstack, 2840);
			}
		}
	}
}
