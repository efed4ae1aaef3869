/*
 * Charges a zhenyuan cost, and only when the entity can pay does it do anything else. It then
 * passes 200 to GuChongCDProcedure, plays the cuidongguchong animation and takes one ERZHANSUIJIGU
 * item. It also plays a sound and particles at (x, y, z) and raises niantou, plus liupai_zhidao
 * when zhuanshu is 2. Stat changes go through the entity's PLAYER_VARIABLES attachment.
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

public class ErzhansuijiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 5400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in double.
		// For example, jieduan 1 and zhuanshu 2 give 512*2*3/96 = 32, so the cost is 168.75. With
		// zhuanshu 0 the divisor is 0 and the cost is infinite.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 5400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This recomputes the same cost from unchanged variables, so the deduction matches
				// the amount just checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 5400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			// The client branch casts the entity to Player, so it assumes a player caller. The
			// server branch broadcasts the animation to the dimension's players instead.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.ERZHANSUIJIGU.get());
				// Removes at most one matching item, also searching the crafting-grid slots.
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
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The gain is 160 * (1 + dahen_zhidao*0.001) * (amplifier + 1), with amplifier 0
				// when WEI_LI_FAN_BEI is absent. For example, dahen_zhidao 500 and amplifier 1
				// give 160*1.5*2 = 480.
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
						+ 160 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0) + 1);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
