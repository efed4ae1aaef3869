/*
 * Runs an item's ability unless the entity has CHENMO. If a LUPI_2 is in the offhand, it is eaten
 * to restore 8 durability to the stack. Otherwise, if the stack's damage is at most 100 and
 * zhenyuan covers a cost scaled by jieduan and zhuanshu, the cast fires. A cast spends zhenyuan,
 * heals the entity, passes 150 to GuChongCDProcedure, wears the stack by 10 and plays
 * qidaoshifadonghua4 for the dimension. At zhuanshu 3 it also raises liupai_liandao. Player data
 * is read through getData and flagged for client sync with markSyncDirty.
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

public class LianshangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both the refill and the cast, so with the effect present the method does
		// nothing.
		if (!(((entity instanceof LivingEntity _livEnt46 && _livEnt46.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 1)) {
			// On the refill path, lowering the damage value by 8 gives back 8 durability, and one
			// offhand item is used up.
			if (((entity instanceof LivingEntity _livEnt49 ? _livEnt49.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_2.get()) == true) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _setstack ? _setstack.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On the server the sound is broadcast with a null player, so nearby clients hear
				// it, the user included; a client-side call only plays it locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when the refill above did not, so using up the last offhand item does
			// not also cast. Cost is a double: jieduan 1, zhuanshu 1 gives 2^5*1*3/96 = 1, so
			// 38240; zhuanshu 2 gives 32, so 1195. With zhuanshu 0 the divisor is 0, the cost is
			// infinite and this never passes.
			else if ((((entity instanceof LivingEntity _livEnt54 ? _livEnt54.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_2.get()) == false && itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 38240 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
							/ 96))) {
				{
					// This branch is reached only with no LUPI_2 in the offhand, stack damage at
					// most 100 and enough zhenyuan. The cost is recomputed from the same fields as
					// the check, so the amount taken matches the amount tested.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 38240 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
							/ 96);
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 1, 1, 1, 1);
				// The heal is 250 times (WEI_LI_FAN_BEI amplifier + 1), with 0 used when the
				// effect is absent: no effect gives 250, and amplifier 2 gives 750. setHealth
				// clamps the result to the entity's max health.
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth(((entity instanceof LivingEntity _livEnt144 ? _livEnt144.getHealth() : -1) + 250 * (((entity instanceof LivingEntity _livEnt149 && _livEnt149.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt149.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
				GuChongCDProcedure.execute(entity, itemstack, 150);
				// The 10 points of wear are applied only on the server, with no player passed and
				// an empty break callback.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(10, _level, null, _stkbrk -> {
					});
				// The client starts the animation for itself at once, while the server sends it to
				// every player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua4", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua4", entity.getId(), false));
				// Only at zhuanshu 3 does each cast add 0.3 to liupai_liandao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
