/*
 * Runs the "lh" cycle for the SHI_SHUI_GU pair. An unflagged, undamaged stack is flagged and set
 * to damage 100. Once the held-item procedure below has worn it down to damage 1 or less while it
 * sits in the main hand, the flag is cleared and the stack is swapped for one SHI_SHUI_GU. A
 * flash, a chat message and, at zhuanshu 4, a liupai_shuidao bonus go with the swap. The flag and
 * the damage are the only state the two procedures share.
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

public class WeiLianHuaShiShuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs three things together: the flag, a main-hand item of the same type, and
		// damage at or below 1. A stack at damage 2 waits for at least one more call.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// The flag is cleared before the swap, so the start check at the end of this
				// method reads the updated value.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops the new item at the player
				// instead of losing it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			{
				// Sending only from the server keeps the message to one copy per completion.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}
			// This bonus needs zhuanshu 4, and it adds 0.4 to liupai_shuidao, for example 2.0 to
			// 2.4. The changed variables are marked for sync.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// A fresh stack, unflagged at damage 0, enters the cycle here. It gets damage 100 and the
		// flag, which hands the countdown to the held-item procedure.
		if (!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue((100));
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
