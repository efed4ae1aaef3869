/*
 * Runs a two-state cycle on the given stack through its custom-data boolean "lh". An unmarked
 * stack at damage 0 is set to damage 100 and marked. A marked stack whose item is in the main hand
 * at damage 1 or less is unmarked, removed and swapped for one HUORENGU. The swap also brings a
 * flash, a chat message and, for zhuanshu 4, a rise in liupai_yandao.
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

public class WeilianhuahuarenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types, not the stack itself, and damage 1 counts as
		// done as well as 0.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1)) {
			{ {
				String _tagName = "lh";
				boolean _tagValue = false;
				// lh is cleared first, so later calls no longer treat this stack as marked even if
				// the removal below finds nothing.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean(_tagName, _tagValue);
				});
			}
				{
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get());
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				if (entity instanceof Player _player) {
					// A fresh one-item HUORENGU stack is handed over; giveItemToPlayer drops it at
					// the player when the inventory has no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HUORENGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side so it shows once, and false puts it
				// in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The bonus is 0.4 per completion and only when zhuanshu is exactly 4.
						_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Marks a fresh stack: damage 100 and lh true, which the held-item procedure then works
		// down toward 0.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
	}
}
