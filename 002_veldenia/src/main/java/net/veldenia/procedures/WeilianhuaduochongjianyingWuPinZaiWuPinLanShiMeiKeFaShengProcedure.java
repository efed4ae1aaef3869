/*
 * Works the same way as the dunyugu cycle, keyed by the "lh" boolean in the stack's custom data. A
 * flagless, undamaged stack is given damage 100 and the flag. A flagged stack whose damage is at
 * most 1, with the same item type in the main hand, is removed and exchanged for one
 * DUOCHONGJIANYING item. The exchange also shows a flash and a message, and for zhuanshu 4 it
 * raises liupai_jiandao.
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

public class WeilianhuaduochongjianyingWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test matches by item type, not by this exact stack. A damage of 0 or 1
		// both count as finished.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem() && (itemstack).getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUADUOCHONGJIANYING.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// giveItemToPlayer falls back to dropping the item at the player when the inventory
			// has no room.
			if (entity instanceof Player _pe) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUOCHONGJIANYING.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_pe, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus of 0.4 liupai_jiandao applies only when zhuanshu is exactly 4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This is checked after completion in the same call. A stack that finished at damage 0 is
		// therefore immediately given damage 100 and the flag again.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack).getDamageValue() == 0) {
			// The cycle counts down from damage 100 toward the completion threshold of 1.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
	}
}
