/*
 * Handles using the given item stack: unless the entity has the CHENMO effect or the stack's
 * damage value is above 100, it checks zhenyuan against a cost derived from jieduan and zhuanshu.
 * When zhenyuan covers the cost, it consumes one item, plays a sound, particles and the
 * cuidongguchong2 animation, then updates gushi_xiulian_dangqian, zhenyuan, shouyuan and sometimes
 * liupai_zhoudao. Each variable change is followed by markSyncDirty so the attached player data is
 * flagged for syncing.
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

public class NianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		boolean 施法者是否存在负面效果 = false;
		double 唤醒消耗真元 = 0;
		double 某数 = 0;

		// Any active CHENMO effect blocks the whole action; an entity that is not a LivingEntity
		// is never blocked by this check.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			施法者是否存在负面效果 = true;
		}
		if (!施法者是否存在负面效果) {
			if (itemstack.getDamageValue() <= 100) {
				// The divisor is 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96; e.g. jieduan 1 and
				// zhuanshu 1 give 32 · 3 / 96 = 1, so the cost below is 3,236,000. With zhuanshu 0
				// the divisor is 0, the cost becomes infinite and the zhenyuan check fails for any
				// finite value.
				某数 = Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96;
				唤醒消耗真元 = 3.236E06 / 某数;
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 唤醒消耗真元) {//剩余真元是否大于需要真元，如果是的话就唤醒播放动画并消耗相应真元
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server a null player makes the sound go to every nearby
							// player, while the client only plays it locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// The client starts the animation directly, while the server sends the
					// animation message to all players in the entity's dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Adds 432000 scaled up by 0.1% per point of dahen_zhoudao; e.g.
						// dahen_zhoudao 100 adds 475200.
						_vars.gushi_xiulian_dangqian = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_dangqian
								+ 432000 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao * 0.001);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts the same cost that was checked above, so this step cannot take
						// zhenyuan below zero.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 唤醒消耗真元;
						_vars.markSyncDirty();
					}

					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan -1;
						_vars.markSyncDirty();
					}
					// Only when zhuanshu is exactly 5 does a use also add 5 to liupai_zhoudao.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
