/*
 * Ties the Jianmu chestplate to the JIANMUBUFF effect. If the chest slot lacks it, the buff is
 * removed and one chestplate is cleared from a player's inventory; if it is worn, it gets Thorns
 * 10. Each call ends by granting absorption scaled by daohen_jiandao and the WEI_LI_FAN_BEI
 * amplifier.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;

public class JianmubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean has_chestplate = false;
		// Compares item type only, so any stack of the chestplate counts, damaged or enchanted.
		has_chestplate = (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANMU_CHESTPLATE.get());
		if (has_chestplate == false) {
			// Chestplate no longer worn: drop the buff and remove a leftover chestplate from the inventory
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.JIANMUBUFF);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMU_CHESTPLATE.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
		} else {
			(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.THORNS), 10);
		}
		// Runs after the branch above, so removing the buff there also triggers this clearing, and
		// a player can lose up to two chestplates in one call.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JIANMUBUFF) : false) == false) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMU_CHESTPLATE.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
		}
		// Server only, lasting 60 ticks; amplifier is (8 + daohen_jiandao × 0.001) ×
		// (WEI_LI_FAN_BEI amplifier + 1), truncated, e.g. daohen_jiandao 2000 with amplifier 1
		// gives (8 + 2) × 2 = 20.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, (int) ((8 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao) * 0.001) * ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)), true, false));
	}
}
