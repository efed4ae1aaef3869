/*
 * Makes sure the entity wears the CHONG_ZHI_HELMET and marks it with Curse of Binding, adds 0.01
 * to its niantou player variable, and gives it a short, hidden Night Vision effect. Each call
 * repeats all three steps, so the night vision and the niantou growth last only as long as the
 * calls keep coming.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class ChongZhi2XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A head item other than the helmet (including an empty slot) is replaced outright, and
		// the old item is not given back.
		if ((((entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHONG_ZHI_HELMET.get()) ? 1 : 0) == 0) {
			Entity _ent = entity;
			if (_ent instanceof Player _player) {
				// Index 3 of the player's armor list is the head slot; setChanged flags the
				// inventory so the change is saved and synced.
				_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.CHONG_ZHI_HELMET.get()));
				_player.getInventory().setChanged();
			} else if (_ent instanceof LivingEntity _entity) {
				_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.CHONG_ZHI_HELMET.get()));
			}
		}
		// Checked again because only living entities can receive the helmet; for any other entity
		// this branch is skipped.
		if ((((entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHONG_ZHI_HELMET.get()) ? 1 : 0) == 1) {
			(entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
					.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE), 1);
		}
		{
			VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Grows by 0.01 per call, so 100 calls add about 1.0 (floating-point rounding may make
			// it slightly off); markSyncDirty then queues the new value for syncing.
			entityData.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + 0.01;
			entityData.markSyncDirty();
		}
		// A 20-tick duration is one second, so the effect fades unless this runs again; the false
		// flags hide its particles and icon and mark it non-ambient.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 20, 0, false, false));
	}
}
