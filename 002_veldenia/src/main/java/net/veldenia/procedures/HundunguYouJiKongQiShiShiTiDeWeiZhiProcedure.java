/*
 * Acts on the given item stack for an entity in one of two ways, chosen by the offhand. If the
 * offhand holds SANZHUNHUNPO, one is consumed to repair the stack by 15. Otherwise, if the stack's
 * damage is 100 or less and there is enough zhenyuan, the call spends zhenyuan and puts the item
 * on cooldown. It then plays the animation, sounds and particles, wears the stack by 20, applies
 * HUNDUNGUYAOSHUI and, at zhuanshu 3, raises liupai_hundao.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class HundunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The offhand is read through a LivingEntity pattern, so a non-living entity sees
		// ItemStack.EMPTY and falls through to the second test.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get())) == true) {
			// Repair works by lowering the damage value of the stack passed in. The offhand stack
			// is fetched again on the next line to take one item off it.
			itemstack.setDamageValue(itemstack.getDamageValue() - 15);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player makes the sound reach every nearby player, the
					// user included. The client branch only plays it locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when nothing was fed above, so feeding the last item does not also run
		// this branch.
		else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get())) == false)
				&& itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (94000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			{
				// Cost is 94000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double
				// arithmetic because of Math.pow. For jieduan 1 and zhuanshu 3: 2^13 = 8192, times
				// 3 times 3 = 73728, over 96 = 768, so about 122.4. With zhuanshu 0 the divisor is
				// 0 and the cost is infinite, so the guard fails for any finite zhenyuan. The
				// subtraction repeats the guard's formula, so zhenyuan stays at or above zero.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (94000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), (int) ((double) 2000));
			// The client starts the animation at once, while the server sends it to every player
			// in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// Wear is added only on the server. It comes after the damage <= 100 guard, so a stack
			// at 100 still takes this use.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
				});
			// The effect lasts 1500 ticks at amplifier 0, with the ambient and visible flags both
			// true, and is added only server-side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUNDUNGUYAOSHUI, 1500, 0, true, true));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// 25 particles spread 0.5/1/0.5 around the position, then 10 of a second type spread 1
			// on each axis, both at speed 0.1.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// zhuanshu is unchanged by the deduction above, so only players at zhuanshu 3 gain 0.3
			// liupai_hundao per use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao) + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
