/*
 * Completes or starts the refinement of an unrefined item stack, using the stack's "lh" flag and
 * its damage value as progress state shared with the right-click procedure that lowers the damage.
 * Nothing happens for a null entity or one under the CHENMO effect. A flagged stack is finished
 * when the same item is in the main hand and damage is 1 or below: the stack is swapped for the
 * refined item, and a zhuanshu 3 player gains liupai_shuidao. An unflagged stack at damage 0 is
 * set to damage 100 and flagged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaLuoXuanShuiJianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livingEntity19 && _livingEntity19.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			return;
		}
		// "lh" marks a stack whose refinement has started; its damage value counts down the remaining progress
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
				&& (itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_SHUI_JIAN_GU.get()));
				// Removes at most one item, and only the exact stack object this procedure was
				// called with (reference equality), provided it is still the unrefined item; the
				// crafting grid slots are searched as well as the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Adds one refined item through NeoForge's helper, which drops it at the player if the
			// inventory has no room.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()).copy());
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only from the server side.
			if ((entity instanceof Player _player) && !_player.level().isClientSide()) { _player.displayClientMessage(Component.literal("炼化成功"), false);}
			// Only zhuanshu 3 players gain liupai_shuidao here, 0.3 per completed refinement;
			// markSyncDirty marks the changed variables for syncing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.3;
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
		}
		// This check runs after the finishing branch in the same call and reads the flag again. A
		// new stack with no custom data reads lh as false, so an undamaged fresh stack is started
		// here.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			// Damage 100 is the full progress to burn down; the right-click procedure subtracts
			// from it until it reaches 1 or less.
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
