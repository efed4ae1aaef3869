/*
 * Spends a scaled amount of zhenyuan to use up one item from the given stack and add 100 to
 * shouyuan, and does nothing unless zhenyuan covers that cost. On success it calls
 * GuChongCDProcedure with the stack and 1000, plays a sound at the position, shrinks the stack,
 * sends particles chosen by zhuanshu, deducts the cost and starts the cuidongguchong2 animation.
 * Both player-variable writes edit the PLAYER_VARIABLES attachment and then call markSyncDirty.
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

public class BainianshouguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is evaluated left to right in double arithmetic as ((20000 / 2^(jieduan +
		// 4*zhuanshu)) * zhuanshu * 3) / 96. For jieduan 0 and zhuanshu 1 that is 20000 / 16 =
		// 1250, times 3 = 3750, divided by 96 = 39.0625. A zhuanshu of 0 makes the cost 0, so any
		// non-negative zhenyuan passes.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 20000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
				* 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// shouyuan is raised before anything is paid; the zhenyuan deduction comes further
				// down, after the sound, the item use and the particles.
				_vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan + 100;
				_vars.markSyncDirty();
			}
			// GuChongCDProcedure receives the stack before shrink(1) below reduces it.
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			// On the server a null player makes the sound reach all nearby listeners, including
			// this one; on the client playLocalSound plays it only for that client.
			if (world instanceof Level level) {
				if (!level.isClientSide()) {
					level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			itemstack.shrink(1);
			// Each zhuanshu from 1 to 5 sends its own pair of particle types, 15 of the first and
			// 5 of the second, spread 1 block per axis at speed 1. Other values send none, and a
			// client-side call sends none because sendParticles needs a ServerLevel.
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
				// The same formula as the check is subtracted, so zhenyuan 100 with jieduan 0 and
				// zhuanshu 1 ends at 60.9375. jieduan and zhuanshu are read again here, after the
				// calls above.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 20000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The client plays the animation directly for this player, while the server sends a
			// message with the entity id to every player in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
		}
	}
}
