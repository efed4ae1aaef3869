/*
 * Spends a player's zhenyuan on one use. If the stored amount covers a cost scaled by jieduan and
 * zhuanshu, the call deducts the cost and passes a cooldown of 100 for the stack to
 * GuChongCDProcedure. It then plays the cuidongguchong animation, removes one matching item, plays
 * a sound and particles, and adds niantou scaled by dahen_zhidao and the WEI_LI_FAN_BEI effect. At
 * zhuanshu 5 it also adds 10 to liupai_zhidao. If zhenyuan is too low, the call does nothing.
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

public class ENianGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 7700000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double
		// because of Math.pow. With zhuanshu 5 and jieduan 1, the divisor is 2097152 * 5 * 3 / 96
		// = 327680, so the cost is about 23.5. With zhuanshu 0 the divisor is 0, the cost is
		// infinite, and no finite zhenyuan passes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 7700000 / (Math
				.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same formula is repeated here, so the test above keeps zhenyuan from going
				// below zero.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (7700000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The client starts the animation locally, while the server sends it to every player
			// in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Any stack of the same item matches, not only this one, so the item removed may
				// come from another slot.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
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
				// The gain is 10000 * (1 + dahen_zhidao * 0.001) * (amplifier + 1). With
				// dahen_zhidao 200 and amplifier 1 this is 10000 * 1.2 * 2 = 24000. Without the
				// effect, the last factor is 1.
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + 10000 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001)
						* ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0)
								+ 1);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 10;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
