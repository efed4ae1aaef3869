/*
 * Handles use of a tool stack in one of two exclusive ways. If the off hand holds a HUI_CHAO_HUA,
 * it repairs the stack by 8 damage, uses up one flower and plays an eating sound. Otherwise, if
 * the entity has enough zhenyuan, it pays a cost based on jieduan and zhuanshu and damages the
 * stack by 8 on the server. It then puts a new SHUI_ZUAN into the empty hand, or gives one to the
 * player when the off hand holds the stack's item and the main hand is full.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiZuanGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The off-hand item is compared to the flower's block item, so a stack of any size
		// qualifies, and only one flower is removed below.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem() == true) {
			{
				ItemStack _ist = itemstack;
				// Lowering the damage value restores durability, so for example damage 20 becomes
				// 12.
				_ist.setDamageValue(_ist.getDamageValue() - 8);
			}
			(entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no flower was used above, so using the last one does not also run
		// this branch. The cost is 3600 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For
		// example, zhuanshu 1 and jieduan 1 give 32 * 3 / 96 = 1, a cost of 3600, and each step up
		// in jieduan halves it. With zhuanshu 0 the divisor is 0 and the double cost is Infinity,
		// so the check fails.
		else if ((((entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem() == false)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3600 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				// The subtraction uses the same formula as the check, so zhenyuan is never taken
				// below zero. For example, zhuanshu 1 and jieduan 2 give 2^6 * 3 / 96 = 2, a cost
				// of 1800, so zhenyuan 5000 drops to 3200.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3600 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The 8 durability loss happens only on a ServerLevel, and the empty callback means
			// nothing extra runs when the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, item -> {
				});
			// The hand cases are tried in order. The item in the main hand with an empty off hand
			// fills the off hand. The item in the off hand with an empty main hand fills the main
			// hand. The item in the off hand with a full main hand gives one to the player. If
			// both hands hold the item, only the third case matches. With the item in the main
			// hand and something else in the off hand, no case matches and no SHUI_ZUAN is made,
			// though the cost is already paid.
			if (((entity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& ((entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN.get()).copy();
					_setstack.setCount(1);
					// This writes a fresh one-count stack into the off-hand slot, which the check
					// above requires to hold air.
					_entity.setItemInHand(net.minecraft.world.InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			} else if (((entity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& ((entity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			} else if (((entity instanceof LivingEntity _entGetArmor8 ? _entGetArmor8.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& (((entity instanceof LivingEntity _entGetArmor9 ? _entGetArmor9.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer adds the stack to the inventory and drops whatever does not
					// fit at the player's position.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
	}
}
