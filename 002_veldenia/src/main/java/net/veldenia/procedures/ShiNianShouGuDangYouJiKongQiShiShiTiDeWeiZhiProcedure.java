/*
 * Spends a zhenyuan cost, computed from the entity's jieduan and zhuanshu, to use the held stack
 * once. When the entity can pay, it runs GuChongCDProcedure with 2000, adds 10 to shouyuan and
 * plays a sound. It then consumes one item, emits particles chosen by zhuanshu, deducts the cost
 * and plays the cuidongguchong2 animation. The cost formula appears twice, once in the check and
 * once in the deduction, so both must stay in step. If the entity cannot pay, nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShiNianShouGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 3000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in doubles
		// because Math.pow returns double. With jieduan 1 and zhuanshu 1, 2^5 = 32 and 32·1·3/96 =
		// 1, so the cost is 3000. With jieduan 1 and zhuanshu 2, 2^9 = 512 and 512·2·3/96 = 32, so
		// the cost is 93.75. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so the
		// check is false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 3000 / (Math.pow(2,
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
				* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			GuChongCDProcedure.execute(entity, itemstack, 2000);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan + 10);
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				// On the server the sound is sent to nearby players with no one excluded, while on
				// the client it only plays locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			itemstack.shrink(1);
			// Only zhuanshu values 1 to 5 produce particles: 15 of the first type and 5 of the
			// second at the same spot. Any other value skips this step, and particles are only
			// sent from a ServerLevel.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Deducts the same cost the check used, read from the variables as they stand at
				// this point.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 3000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The client plays the animation directly, and the server sends it to every player in
			// the entity's dimension, so both sides show it.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
		}
	}
}
