/*
 * Acts when the holder is not under CHENMO and has this item in the main hand. If GU_CAI_LEI_JI_MU
 * is in the off hand, it eats one of them to lower the stack's damage by 3. Otherwise, if zhenyuan
 * covers the cost, it toggles the veldenia:qi_yong enchantment, damages the stack, and plays an
 * animation, sound and particles. It then deducts zhenyuan and, at zhuanshu 4, raises
 * liupai_leidao. The enchantment toggled here is the one
 * YinLeiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure checks before charging zhenyuan.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class YinLeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO)) == true) {
			// This compares items, not stack identity, so any stack of the same item in the main
			// hand passes.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) {
				if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() == true) {
					// Lowering the damage value repairs the stack by 3 points for each off-hand
					// item eaten.
					itemstack.setDamageValue((itemstack.getDamageValue() - 3));
					{
						// getOffhandItem returns the held stack itself, so shrinking it takes one
						// item out of the holder's hand.
						ItemStack _ist = (entity instanceof LivingEntity _livEnt12 ? _livEnt12.getOffhandItem() : ItemStack.EMPTY);
						_ist.shrink(1);
					}
					// The server plays the sound for nearby players, and the client branch plays
					// it only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
				} else {
					if (((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() == false) {
						// The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
						// For jieduan 0 and zhuanshu 2 the divisor is 256 * 2 * 3 / 96 = 16, a
						// cost of 96000. For jieduan 1 and zhuanshu 1 the cost is 1536000. With
						// zhuanshu 0 the cost is infinite, so this branch never runs.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
							GuChongCDProcedure.execute(entity, itemstack, 20);
							// Flips the enchantment: if it is present it is removed, and if it is
							// absent it is added at level 10.
							if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0 == true) {
								EnchantmentHelper.updateEnchantments(itemstack, mutable -> {
									mutable.removeIf(e -> e.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))));
								});
							} else {
								if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0 == false) {
									itemstack.enchant(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))),
											10);
								}
							}
							// Each activation costs 3 durability, applied only on the server.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(3, _level, null, _stkprov -> {
								});
							// The client starts the animation directly. The server sends it to
							// every player in the holder's dimension, but only when the holder is
							// a player.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Two bursts of particles are sent from the server: 25 of one type and
							// 10 of another, centred on the given point.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 10, 1, 1, 1, 0.1);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Subtracts the same cost the check used.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
										- 1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							// Only a zhuanshu of exactly 4 adds 0.8 to liupai_leidao.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao + 0.8;
									_vars.markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}
