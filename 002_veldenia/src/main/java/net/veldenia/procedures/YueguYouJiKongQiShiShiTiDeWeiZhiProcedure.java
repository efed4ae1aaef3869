/*
 * Consumes one item from the stack and spends zhenyuan to raise other player variables, but only
 * when the entity lacks the CHENMO effect, the stack's damage is at most 100, zhuanshu is exactly
 * 4, and zhenyuan covers the cost. On success it plays a sound, spawns two particle bursts and
 * starts the cuidongguchong2 animation, then writes four variables and flags them for sync.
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

public class YueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 236000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double
		// because Math.pow returns double; with zhuanshu 4 it reduces to 236000 / 2^(jieduan +
		// 13), so jieduan 0 gives 236000 / 8192 ≈ 28.8.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && (itemstack.getDamageValue() <= 100)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (236000 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
			{
				ItemStack _ist = itemstack;
				_ist.shrink(1);
			}
			// The server plays the sound for nearby players with none excluded, while the client
			// plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			}
			// The client starts the animation directly, while the server sends a message to every
			// player in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Adds 36000 scaled up by dahen_zhoudao per mille, so dahen_zhoudao 100 gives
				// 36000 × 1.1 = 39600.
				_vars.gushi_xiulian_dangqian = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian) + 60 * 600 * (1
						+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao) * 0.001));
				// Subtracts the same cost the guard checked, so zhenyuan stays at or above zero
				// here.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (236000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.shouyuan_fen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen) + 2;
				_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) + 4;
				// Runs once after all four writes so they are flagged together.
				_vars.markSyncDirty();
			}
		}
	}
}
