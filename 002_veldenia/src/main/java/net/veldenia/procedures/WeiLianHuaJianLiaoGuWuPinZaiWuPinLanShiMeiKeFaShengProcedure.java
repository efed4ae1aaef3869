/*
 * Turns a worn-down held stack into one JIAN_LIAO_GU and arms new stacks first. A stack with lh
 * false and damage 0 gets damage 100 and lh true. When lh is true, a stack of this item is in the
 * main hand and damage is at most 1, the flag is cleared and this stack is removed from a player's
 * inventory. The player then receives one JIAN_LIAO_GU and a flash plus a chat message appear.
 * zhuanshu 3 adds 0.3 liupai_jiandao. Damage is lowered by the drain procedures in this document.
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

public class WeiLianHuaJianLiaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Matching by item type lets a same-item stack in the main hand trigger conversion of this
		// stack wherever it sits in the inventory.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// lh is cleared before removal, so a call whose removal finds nothing still cannot
				// convert twice.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player player)
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAN_LIAO_GU.get()).getItem() == p.getItem(), 1,
						player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player player) {
				// If the inventory is full, giveItemToPlayer drops the stack at the player
				// instead.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_LIAO_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Restricting the message to the server side keeps it from appearing twice.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 3 earns the bonus, 0.3 per conversion; other values get just the item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing lh reads as false, so a fresh stack at damage 0 is armed here after the
		// conversion check. Example: the first call sets damage 100 and lh true, and conversion
		// needs later drains to reach 1.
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
