/*
 * Runs a two-state refining cycle on one stack, using the boolean custom-data key lh as the
 * "refining" flag and the damage value as the work still left. When lh is clear and damage is 0,
 * the stack is set to damage 100 and lh is set. It finishes when lh is set, damage has fallen to 1
 * or 0 and the main hand holds an item of the same type. On finishing, one item of the stack is
 * removed, a SHIBIGU is given, and zhuanshu 3 adds 0.3 to liupai_zhoudao. Damage is lowered
 * elsewhere, for example by the procedure that spends zhenyuan.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class WeilianhuashibiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * A null entity changes nothing. A non-player entity can still pass the finish check and have
	 * lh cleared, but no item is removed or given.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
			// Clearing lh first means the finish branch cannot fire again on this stack until it
			// is armed again.
			String _tagName = "lh";
			boolean _tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			if (entity instanceof Player _player) {
				// The item type must also be WEILIANHUASHIBIGU. The max count of 1 takes a single
				// item even from a larger stack, and the player's crafting grid is searched too.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUASHIBIGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the single SHIBIGU into the inventory and drops it in the
				// world if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIBIGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only on the server side; false routes the text to chat rather than the action
			// bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Example: liupai_zhoudao 1.2 becomes 1.5. Other zhuanshu values get no bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refining: set full progress and mark the stack as refining
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			(itemstack).setDamageValue(100);
			// A new stack has damage 0 and no lh, so its first call arms it. After that, lh blocks
			// this branch until the finish branch clears it.
			String _tagName = "lh";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
		}
	}
}
