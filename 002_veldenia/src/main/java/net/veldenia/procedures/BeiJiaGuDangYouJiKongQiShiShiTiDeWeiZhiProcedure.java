/*
 * Uses a held item in one of two ways. With a turtle scute in the offhand, one scute is spent to
 * take 8 damage off the item. Otherwise the item activates if the chest slot is empty and zhenyuan
 * covers a cost built from jieduan and zhuanshu. Activation calls GuChongCDProcedure, applies
 * BEI_JIA_GU_1, plays an animation and a sound, damages the item by 8, equips a
 * BEI_JIA_CHESTPLATE, deducts the cost from zhenyuan and, at zhuanshu 2, raises liupai_bianhuadao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.BeiJiaItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;

public class BeiJiaGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A turtle scute in the offhand repairs the item instead of activating it
		if (((entity instanceof LivingEntity _entGetEquip ? _entGetEquip.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.TURTLE_SCUTE) {
			// One scute is consumed on every call, even when the item has no damage left to
			// remove.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _entGetEquip ? _entGetEquip.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server broadcasts the sound to nearby players with no one excluded, while the
			// client only plays it locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Activation runs only when no scute was used for repair in this call, even if the
		// last scute has just been used up.
		else if ((((entity instanceof LivingEntity _entGetEquip ? _entGetEquip.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.TURTLE_SCUTE) ? false : true) {
			// Needs an empty chest slot and enough zhenyuan for the rank-scaled cost
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (2000 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
				GuChongCDProcedure.execute(entity, itemstack, 1000);
				// The duration in ticks is 2000 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
				// ZHOUDAOSHIJIANBUFF amplifier, cut to an int. With baifenbi 1.0, the first buff
				// at amplifier 1, zhoudao_shijian 0 and the second buff at amplifier 2, that is
				// 4000 + 0 + 20 = 4020. The effect gets amplifier 0 and shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BEI_JIA_GU_1, (int) (2000
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0)
							+ 1)
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
							+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0)
									* 10),
							0, false, false));
				// The client starts the animation for itself, and the server sends the same
				// animation to every player in the dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The item takes 8 damage on the server only, and the empty callback adds no
				// action when the stack breaks.
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Index 2 of the player armor list is the chest slot, which the activation
						// check required to be empty.
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BEI_JIA_CHESTPLATE.get(), 1));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BEI_JIA_CHESTPLATE.get(), 1));
					}
				}
				// Reads the chest slot back; if it now holds a BeiJiaItem that is also a GeckoLib
				// item, its geckoAnim custom data is set to guibei.
				if (((entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() instanceof BeiJiaItem armorToSet)
						&& armorToSet instanceof GeoItem) {
					CustomData.update(DataComponents.CUSTOM_DATA,
							entity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY,
							tag -> tag.putString("geckoAnim", "guibei"));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Deducts the same cost the check used: 2000 / (2^(jieduan + 4*zhuanshu) *
					// zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 that is 2^5 = 32, 32*3/96
					// = 1, a cost of 2000, and jieduan 2 halves it to 1000. At zhuanshu 0 the
					// divisor is 0.0, so the cost is infinite and the check never passes.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (2000 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// Runs only after a successful activation, and any zhuanshu other than 2 leaves
				// liupai_bianhuadao unchanged.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao) + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
