/*
 * Spends zhenyuan to use up one ERZHUANENIANGU from the player's inventory. In return it raises
 * niantou and plays the cuidongguchong animation, a sound and particles. The cost and the gain
 * both come from the player variables, which are re-read through getData on every access and
 * flagged with markSyncDirty after each write. Nothing happens when zhenyuan is below the cost.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class ErzhuanenianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 5400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked left to right
		// inside the brackets in double arithmetic. Example: jieduan 1 and zhuanshu 2 give 2^9 =
		// 512, then 512*2*3/96 = 32, so the cost is 5400/32 = 168.75. With zhuanshu 0 the divisor
		// is 0.0, the cost is Infinity and the check fails.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 5400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 5400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// The client starts the animation locally, while the server broadcasts it to every
			// player in the entity's dimension. The client-side cast expects the entity to be a
			// Player.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.ERZHUANENIANGU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to all nearby players, this
					// one included. The client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Gain is 150 * (1 + dahen_zhidao * 0.001) * (amplifier + 1), with amplifier 0
				// when WEI_LI_FAN_BEI is absent. Example: dahen_zhidao 100 and amplifier 1 give
				// 150 * 1.1 * 2 = 330.
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + 3.0D * 50D * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001)
						* (((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
								? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0)
						+ 1);
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.2D;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
