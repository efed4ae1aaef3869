/*
 * Charges a WEILIANHUAXUEYINGU stack and swaps it for one XUEYINGU, without any effect check. A
 * stack with lh false and 0 damage is set to 100 damage with lh true. The other XUEYINGU procedure
 * in this document reduces that damage. When the main-hand stack with lh set reaches 1 damage or
 * less, it is removed and replaced, and a chat message is shown.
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

public class WeilianhuaxueyinguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) == true) {
			// The item type and the damage limit must both hold, so a stack at 2 damage waits for
			// further reduction.
			if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem()) && ((itemstack.getDamageValue()) <= 1))) {
				// Clearing lh here lets the charge block below recharge the stack in this same
				// call when its damage is exactly 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUAXUEYINGU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.XUEYINGU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the new item at the player if the inventory is full.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				}
				// Here the bonus is 0.3 and needs zhuanshu exactly 3, compared with 0.2 at
				// zhuanshu 2 for XUEYIGU.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A missing lh reads as false, so an uncharged stack at 0 damage starts at 100.
		if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && (itemstack.getDamageValue()) == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
		}
	}
}
