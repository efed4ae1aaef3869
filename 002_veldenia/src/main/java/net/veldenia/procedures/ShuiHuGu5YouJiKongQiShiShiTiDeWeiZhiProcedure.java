/*
 * Handles using the item, with two modes chosen by sneaking. Sneaking with a DUANLANGHUA in the
 * off hand spends one of them to lower the item's damage by 1. Not sneaking, when the checks pass,
 * charges zhenyuan and starts a cooldown. It then damages the item, plays an animation and a
 * sound, and applies the SHUI_HU_5 effect. It also puts a SHUIJIAHANFU_5 chestplate in the chest
 * slot and sends particles. At zhuanshu 5 it also raises liupai_shuidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiHuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// `cond ? true : false == true` reduces to cond itself, because `false == true` is
			// just false.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()) ? true
					: false == true) {
				// Lowering the damage value repairs one point per DUANLANGHUA spent.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server passes a null player, so the sound goes to every nearby
						// client. The client branch plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
								1, 1, false);
					}
				}
			}
		} else {
			// All four checks must hold: the off hand is not DUANLANGHUA, there is no CHENMO
			// effect, damage is at most 100, and zhenyuan covers the cost. The cost is 76800000 /
			// (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in double because of
			// Math.pow. For example, jieduan 1 and zhuanshu 5 give 2^21 = 2097152; times 5 times 3
			// gives 31457280; divided by 96 gives 327680; so the cost is 76800000 / 327680 =
			// 234.375. With zhuanshu 0 the divisor is 0 and the cost is Infinity, so this branch
			// cannot run for a finite zhenyuan.
			if (!((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get()
					.asItem()) ? true : false == true))
					&& !((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false == true)
					&& itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76800000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
									* 3 / 96)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts exactly the amount checked above. markSyncDirty flags the changed
					// variables for syncing.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 76800000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
									* 3 / 96);
					_vars.markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 1200);
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				// The server sends the animation to every player in the entity's dimension, while
				// a client call plays it directly.
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUI_HU_5, (int) (12000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
							* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0)
							+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
							+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							10, (false), (false)));
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Index 2 of the armor list is the chest slot. Any chestplate already worn
						// goes back to the inventory (or drops) first, unless it is this one.
						if (!_player.level().isClientSide() && !_player.getInventory().armor.get(2).is(VeldeniaModItems.SHUIJIAHANFU_5_CHESTPLATE.get()))
							_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
						// This set runs on both sides; only the return of the old chestplate above
						// is limited to the server.
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.SHUIJIAHANFU_5_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						// Non-player entities have their chest item replaced directly, and the old
						// one is not kept.
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.SHUIJIAHANFU_5_CHESTPLATE.get()));
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// liupai_shuidao is raised only when zhuanshu is exactly 5, and by 1 for each
				// successful use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
