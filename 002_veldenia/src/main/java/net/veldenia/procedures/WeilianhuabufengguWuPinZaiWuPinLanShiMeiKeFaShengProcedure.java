/*
 * Each inventory tick, this advances a refining cycle stored in the stack's custom-data flag "lh".
 * A stack at damage 0 with lh unset is armed by raising its damage to 100 and setting lh. Once the
 * damage has been lowered to 1 or 0 while this item type is in the main hand, lh is cleared, the
 * stack is removed, a BUFENGGU is given and a message is shown. A holder at zhuanshu 2 also gains
 * 0.2 liupai_fengdao. The CHENMO effect blocks both steps.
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

public class WeilianhuabufengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// Completion needs lh set, a main-hand item of the same type, and damage no higher
			// than 1.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true && ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
				// lh is reset before anything else, so a holder who keeps the stack, such as a
				// non-player, does not complete again next tick.
				String tagName = "lh";
				boolean tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(tagName, tagValue);
				});
				if (entity instanceof Player _player) {
					// Up to one matching item is removed, from the inventory or the crafting grid.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUABUFENGGU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// A single BUFENGGU is handed over; if the inventory is full it is dropped
					// near the player.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BUFENGGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The fengdao bonus applies only at zhuanshu 2.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs after the completion check, and arming raises damage to 100, so a newly
			// armed stack cannot finish in the same call.
			if (!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(tagName, tagValue);
				});
			}
		}
	}
}
