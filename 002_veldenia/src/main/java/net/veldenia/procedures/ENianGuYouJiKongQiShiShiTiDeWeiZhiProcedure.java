/*
 * Charges a player's zhenyuan for one use, at a base of 54000 scaled down by jieduan and zhuanshu.
 * On success the call deducts the cost, passes a cooldown of 150 for the stack to
 * GuChongCDProcedure, plays the cuidongguchong animation, and removes one E_NIAN_GU. It then plays
 * a sound and particles at x, y, z and raises niantou, and at zhuanshu 3 it adds 0.3 to
 * liupai_zhidao.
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

public class ENianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With zhuanshu 3 and jieduan 2, the divisor is 2^14 * 3 * 3 / 96 = 1536, so the cost is
		// 54000 / 1536 = 35.15625. Each added step of jieduan halves the cost, and a zhuanshu of 0
		// makes the cost infinite.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 54000 / (Math
				.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (54000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 150);
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			// Only players trigger the broadcast, which reaches everyone in the entity's level so
			// that other clients see the animation too.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				// The removed item is fixed to E_NIAN_GU rather than taken from the itemstack
				// argument. One is taken from the first matching slot; if the player holds none,
				// nothing is removed and the rest still runs.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.E_NIAN_GU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				// On the server, playSound with a null player sends the sound to every nearby
				// player. The client branch plays it only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The base gain here is 460. With dahen_zhidao 0 and an amplifier of 2, the gain
				// is 460 * 1 * 3 = 1380.
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + 460 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001)
						* ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0)
								+ 1);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
