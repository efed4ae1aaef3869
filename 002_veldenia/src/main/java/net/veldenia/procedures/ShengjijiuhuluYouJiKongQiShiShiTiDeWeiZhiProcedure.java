/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES attachment to produce SHENGJIJIU items. When
 * the stored zhenyuan covers a cost derived from jieduan and zhuanshu, it calls
 * GuChongCDProcedure, plays the cuidongguchong2 animation and a sound, deducts the cost, queues
 * delivery of the items, and emits particles chosen by zhuanshu. For zhuanshu 3 it also raises
 * liupai_shidao. The client and server branches split the visual and audio work, so the method can
 * be called on either side.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShengjijiuhuluYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 75000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double
		// arithmetic. For example, jieduan 1 and zhuanshu 1 give 2^5 = 32, then 32*1*3/96 = 1, so
		// the cost is 75000. Jieduan 0 and zhuanshu 2 give 2^8 = 256, then 256*2*3/96 = 16, so the
		// cost is 4687.5. With zhuanshu 0 the divisor is 0.0, the cost is infinite and the check
		// fails for any finite zhenyuan. Below the cost, nothing at all happens.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 75000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The client starts the animation for itself, while the server sends it to every
			// player in the entity's dimension. Both branches are needed for the caster and other
			// players to see it.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// Passing a null player makes the server send the sound to all nearby players;
					// on the client only a local sound is played.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// This repeats the cost formula from the guard above, and the two expressions must
				// stay identical or the charge will differ from what was checked. Because the
				// guard passed, the subtraction cannot take zhenyuan below zero.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 75000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The gift is built inside the task given to queueServerWork with 5, so the effect
			// amplifier is read when that task runs, not at this point.
			VeldeniaMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGJIJIU.get()).copy();
					// The count is 1 plus the WEI_LI_FAN_BEI amplifier, or 1 without the effect;
					// for example, amplifier 2 gives 3 items. giveItemToPlayer drops whatever the
					// inventory cannot hold.
					_setstack.setCount(1 * (1
							+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)));
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			});
			// Each zhuanshu from 1 to 5 picks its own pair of particle types: 15 of the first and
			// 5 of the second, spread 1 on each axis at speed 1. Any other value emits no
			// particles. sendParticles runs only when the world is a ServerLevel.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			// Only zhuanshu 3 also adds 0.3 to liupai_shidao on each successful use; for example,
			// 1.0 becomes 1.3.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.3;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
