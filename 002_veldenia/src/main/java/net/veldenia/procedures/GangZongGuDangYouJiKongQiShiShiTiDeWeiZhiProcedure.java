/*
 * Handles one use of the item stack by an entity in one of two exclusive modes, chosen by the
 * off-hand item. With an iron ingot in the off hand, one ingot is eaten to take 8 off the stack's
 * damage. Otherwise, if the chest slot is empty and zhenyuan covers a cost derived from jieduan
 * and zhuanshu, it applies a timed effect, plays an animation and a sound, spends 8 durability,
 * fills the chest slot with an enchanted chestplate and deducts the cost. Per-entity numbers live
 * in the PLAYER_VARIABLES attachment, which is read again at each use and marked for sync after
 * each write.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.GangzongItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;

public class GangZongGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * world is used for side checks and the enchantment registry, and x, y, z only to place the
	 * sounds; itemstack is the stack that is repaired, passed on and damaged.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns before any stack, sound or variable is touched.
		if (entity == null)
			return;
		// The ingot test turns into 1 or 0 and is then compared; an entity that is not living
		// reads an empty stack here, so it can never feed an ingot.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT
				? 1
				: 0) == 1)) {
			// Example: damage 20 becomes 12. Eight is also the durability each activation spends
			// below, so one ingot pays back one activation.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.shrink(1);
			// On the server, playSound with a null player sends the sound to players near the
			// block that holds x, y, z; on the client, playLocalSound plays it only for that
			// client.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
							1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
		}
		// This runs only when no ingot was fed above, so feeding the last one does not also
		// activate. Activation also needs an empty chest slot and zhenyuan of at least 40000 /
		// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example, zhuanshu 1, jieduan 1 costs
		// 40000; jieduan 2 costs 20000; zhuanshu 2, jieduan 1 costs 1250. At zhuanshu 0 the divisor
		// is 0, the cost is Infinity and the check fails.
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT
				? 1
				: 0) == 0)
				&& ((entity instanceof LivingEntity _entGetArmor
						? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST)
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 40000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			// The effect is added only on the server, with amplifier 0 and ambient and visible
			// both false. Its duration in ticks is 2000 * zhoudao_shijian_baifenbi * (first buff
			// amplifier + 1) + zhoudao_shijian + second buff amplifier * 10, cut to an int.
			// Example: a percentage of 0.5, a first amplifier of 1, zhoudao_shijian 100 and a
			// second amplifier of 2 give 2000 + 100 + 20 = 2120.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGANGZONGGU_1, (int) (2000
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
						* ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
								? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livingEntity
								&& _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
						0, false, false));
			// On the client, the "cuidongguchong2" animation is started locally for the using
			// player.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			// On the server, and only for players, a message carrying the animation name and
			// entity id is sent to every player in the entity's dimension.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The entity, the stack and 1000 are handed to GuChongCDProcedure before the stack
			// loses any durability.
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			// Eight points of damage are applied only on a ServerLevel, with no entity and an
			// empty break callback.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, item -> {
				});
			{
				// The chest slot was checked empty above, so putting the new chestplate there
				// replaces nothing.
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					// For players, index 2 of the inventory's armor list is the chest slot, and
					// setChanged marks the inventory as modified; other living entities go through
					// setItemSlot.
					_player.getInventory().armor
							.set(2, new ItemStack(VeldeniaModItems.GANGZONG_CHESTPLATE.get()));
					_player.getInventory().setChanged();
				} else {
					if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.GANGZONG_CHESTPLATE.get()));
					}
				}
			}
			(entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST)
					: ItemStack.EMPTY)
							.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 5);
			(entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST)
					: ItemStack.EMPTY)
							.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 3);
			// The chestplate is now enchanted with Protection 5 and Unbreaking 3. If its item is a
			// GangzongItem that is also a GeoItem, "geckoAnim" is set to "heizong" in its custom
			// data.
			if ((((entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
					.getItem()) instanceof GangzongItem armor
					&& armor instanceof GeoItem))
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY),
						tag -> tag.putString("geckoAnim", "heizong"));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity
					.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
					- 40000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			// The deduction just above repeats the check's cost formula, so the two must be
			// changed together; at zhuanshu 1 and jieduan 2, zhenyuan falls by 20000.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only zhuanshu 3 gains 0.3 liupai_bianhuadao per activation, and the attachment is
			// marked again for that second write.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao = (entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao
						+ 0.3;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
