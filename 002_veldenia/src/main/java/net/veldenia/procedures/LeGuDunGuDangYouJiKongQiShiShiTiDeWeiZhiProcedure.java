/*
 * Handles one use of the item by an entity, taking one of two paths by the offhand item. A bone
 * block in the offhand only repairs the stack. Otherwise, when zhenyuan covers a cost built from
 * jieduan and zhuanshu and the chest slot is empty, it applies two timed effects, plays an
 * animation and sound, damages the stack, equips a new LE_GU_DUN_CHESTPLATE and deducts the cost.
 * Each write to the PLAYER_VARIABLES attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.LeGuDunItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;

public class LeGuDunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A bone block in the offhand repairs the item by 8 and is consumed
		if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY)
				.getItem() == Blocks.BONE_BLOCK.asItem()) == (1 == 1)) {
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server plays the sound with a null player so nobody nearby is left out, while
			// the client branch only plays it locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT
									.get(ResourceLocation.parse("entity.strider.eat")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT
									.get(ResourceLocation.parse("entity.strider.eat")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		else if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY)
				.getItem() == Blocks.BONE_BLOCK.asItem()) == (0 == 1)) {
			// Activation cost depends on jieduan and zhuanshu
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000
					/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// Reaching here means zhenyuan covered the cost, evaluated left to right as
				// ((60000 / 2^(jieduan + 4·zhuanshu)) · zhuanshu · 3) / 96; with jieduan 1 and
				// zhuanshu 1 that is 60000 / 32 = 1875, then 5625, then about 58.59. A zhuanshu of
				// 0 makes the cost 0. The rest runs only when the chest slot is empty, because an
				// empty stack reports air.
				if ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
					// The duration in ticks is 2000 · zhoudao_shijian_baifenbi · (1 +
					// ZHOUDAOSHIJIANBAIFENBIBUFF amplifier) + zhoudao_shijian + 10 ·
					// ZHOUDAOSHIJIANBUFF amplifier, truncated to int once; with baifenbi 1,
					// zhoudao_shijian 0 and no such effects it is 2000.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LE_GU_DUN_GUYAOSHUI, (int) (2000
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (1 + (entity instanceof LivingEntity _livEnt20
										&& _livEnt20.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt20.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt21
										&& _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								(0), false, false));
					}
					// The absorption amplifier is 20 · (1 + daohen_gudao / 1000) · (1 +
					// WEI_LI_FAN_BEI amplifier), truncated, so daohen_gudao 500 with no such
					// effect gives 30.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2000,
								(int) (20
										* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao * 0.001)
										* (1 + (entity instanceof LivingEntity _livEnt30
												&& _livEnt30.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt30.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0))),
								false, false));
					}
					// The client starts the animation itself, and the server sends it to every
					// player in the entity's dimension so they see it as well.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", (false));
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), (false)));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Stack damage is applied on the server only.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					GuChongCDProcedure.execute(entity, itemstack, 10000);
					Entity _ent = entity;
					// For players the chestplate goes into armor list index 2, which is the chest
					// entry, and setChanged marks the inventory as changed. Other living entities
					// use setItemSlot instead.
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LE_GU_DUN_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LE_GU_DUN_CHESTPLATE.get()));
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 60000
									/ (Math.pow(2,
											((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					// zhenyuan has just been reduced by the same expression the check used, so
					// jieduan 1 and zhuanshu 1 take about 58.59 from it.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// This tests the chestplate now in the slot, not the used stack, so the
					// geckoAnim tag lands on the worn piece.
					if ((entity instanceof LivingEntity _livEnt98 ? _livEnt98.getItemBySlot(EquipmentSlot.CHEST)
							: ItemStack.EMPTY).getItem() instanceof LeGuDunItem armor && armor instanceof GeoItem) {
						CustomData.update(DataComponents.CUSTOM_DATA,
								entity instanceof LivingEntity _chestWearer ? _chestWearer.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY,
								tag -> tag.putString("geckoAnim", "leigudun"));
					}
					// Each activation adds 0.3 to Liupai_gudao only when zhuanshu is exactly 3.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao = (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}
}
