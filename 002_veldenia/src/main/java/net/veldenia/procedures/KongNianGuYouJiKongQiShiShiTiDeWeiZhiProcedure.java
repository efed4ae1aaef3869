/*
 * Spends zhenyuan to consume one item of the used stack's type and summon a batch of KONG_NIAN
 * entities at the given position. The cost depends on jieduan and zhuanshu, and if the balance
 * falls short nothing happens at all. On success it sets a 200 cooldown through GuChongCDProcedure
 * and plays the cuidongguchong animation, sound and particles. At zhuanshu 5 it also raises
 * liupai_zhidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class KongNianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 7.7E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in doubles. With jieduan
		// 1 and zhuanshu 1, 32*3/96 = 1, so the cost is 7.7E6. With zhuanshu 2, 512*6/96 = 32, so
		// the cost is 240625. Zhuanshu 0 makes the cost infinite, so the check fails for any
		// finite zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.7E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same cost the check just passed, so zhenyuan cannot drop below
				// zero here.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 7.7E6
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// The client plays the animation locally, while the server broadcasts it to every
			// player in the dimension.
			if ((world.isClientSide())) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!(world.isClientSide())) {
				if (entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player
					_player) {
				ItemStack _setstack = itemstack;
				// Matches by item type alone, so the item may come from any inventory stack of
				// that type, not necessarily the one used.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// The spawn count is (int)(15 * (1 + dahen_zhidao*0.001) * (amplifier + 1)), where the
			// amplifier reads 0 when WEI_LI_FAN_BEI is absent. Dahen_zhidao 500 at amplifier 1
			// gives 15*1.5*2 = 45.
			for (int index0 = 0; index0 < (int) (15 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001)
					* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)); index0++) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = VeldeniaModEntities.KONG_NIAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(1);
						entityToSpawn.setYBodyRot(1);
						entityToSpawn.setYHeadRot(1);
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
			}
			// Only a zhuanshu of exactly 5 grants the 10-point liupai_zhidao bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 10;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
