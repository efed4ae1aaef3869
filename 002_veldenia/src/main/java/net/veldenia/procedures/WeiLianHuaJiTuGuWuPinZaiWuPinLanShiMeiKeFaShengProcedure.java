/*
 * Turns a held stack that has been worn down into one JI_TU_GU, and arms fresh stacks for that
 * process. A stack with lh false and damage 0 is set to damage 100 with lh true. Once lh is true,
 * an item of this type is in the main hand and damage is 1 or less, the flag is cleared and this
 * exact stack is taken from a player's inventory. One JI_TU_GU is then given, a flash and a chat
 * message appear, and zhuanshu 5 gains 0.5 liupai_shuidao. The damage drop comes from the drain
 * procedures in this document.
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

public class WeiLianHuaJiTuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The test compares item types, not stacks, so holding any stack of this item satisfies it
		// even when this stack sits elsewhere in the inventory.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing lh first means the next call cannot convert again even if the removal
				// below matches nothing.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player player)
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JI_TU_GU.get()).getItem() == p.getItem(), 1,
						player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player player) {
				// giveItemToPlayer puts the stack in the inventory, or drops it at the player when
				// there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_TU_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the message, so a call that runs on both sides shows it
			// once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the conversion block. A new stack reads lh as false because getBoolean
		// returns false for a missing key, so at damage 0 it is armed. For example, the first call
		// on a fresh stack sets damage 100 and lh true, and conversion waits until drains bring
		// damage to 1.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
