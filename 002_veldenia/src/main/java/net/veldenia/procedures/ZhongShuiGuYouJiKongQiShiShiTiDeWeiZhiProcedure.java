/*
 * Handles one use of the passed item stack, with the outcome set by sneaking, the off-hand item,
 * the CHENMO effect and the stack's qi_yong enchantment. Sneaking with a DUANLANGHUA block item in
 * the off hand feeds one of them to the stack to repair it. Without sneaking, each use toggles
 * qi_yong. Turning it on costs zhenyuan, a cooldown and durability, and plays an animation, a
 * sound and particles. A later use removes it at no cost. Player variables are read and written
 * through the entity's PLAYER_VARIABLES data.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhongShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// Feeding needs DUANLANGHUA in the off hand; a non-living entity reads as holding
			// nothing, so a sneaking use does nothing then.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.DUANLANGHUA.get()).asItem()) ? 1 : 0) == 1) {
				{
					ItemStack _ist = itemstack;
					// Lowering the damage value by 2 restores two points of durability, paid for
					// by the one off-hand item consumed below.
					_ist.setDamageValue(_ist.getDamageValue() - 2);
				}
				if (entity instanceof LivingEntity _entity)
					_entity.getOffhandItem().shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server broadcasts the sound to nearby players with no one excluded;
						// the client path plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			// Toggling is blocked while DUANLANGHUA is in the off hand or while the entity has the
			// CHENMO effect.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.DUANLANGHUA.get()).asItem()) ? 1 : 0) == 0) && ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) {
				// A level of 0 means qi_yong is absent, so this branch switches it on and the else
				// branch switches it off.
				if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == false) {
					// Activation needs a damage value of at most 100 and enough zhenyuan. The cost
					// is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
					// and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the cost is 1536000. With
					// jieduan 0 and zhuanshu 2 it is 256*2*3/96 = 16, so the cost is 96000. With
					// zhuanshu 0 the divisor is 0 and the cost is infinite, so the check fails.
					if (itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 24000.0 * 64.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This deducts the same cost the check just required, so zhenyuan
							// cannot drop below zero through this step.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 24000.0 * 64.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// qi_yong at level 10 is the marker the next use tests in order to switch
						// it off.
						itemstack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))), 10);
						// 1200 ticks is one minute at the normal 20 ticks per second.
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(itemstack.getItem(), 1200);
						{
							ItemStack _ist = itemstack;
							// Durability is spent only on the server: 6 points per activation,
							// with an empty break callback.
							if (_ist.isDamageableItem() && world instanceof ServerLevel _serverLevel) {
								_ist.hurtAndBreak(6, _serverLevel, null, _stkprov -> {
								});
							}
						}
						// The client plays the animation for itself, and the server sends it to
						// every player in the entity's dimension.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// Only at zhuanshu exactly 4 does each activation add 0.8 to
						// liupai_shuidao.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.8;
								_vars.markSyncDirty();
							}
						}
					}
				} else {
					if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == true) {
						// This strips every qi_yong entry from the stack's enchantments and leaves
						// the others in place; switching off refunds nothing and sets no cooldown.
						EnchantmentHelper.updateEnchantments(itemstack, mutable -> mutable.removeIf(e -> e.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))));
					}
				}
			}
		}
	}
}
