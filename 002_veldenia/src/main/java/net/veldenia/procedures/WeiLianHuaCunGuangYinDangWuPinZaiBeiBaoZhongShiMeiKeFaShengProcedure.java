/*
 * Moves a stack through a boolean custom-data key "lh". An untagged stack at damage 0 is set to
 * damage 100 and tagged. A tagged stack at damage 1 or less, with an item of its kind in the main
 * hand, is finished. Finishing clears the tag, takes this exact stack from a player's inventory,
 * gives one CUN_GUANG_YIN, adds a flash, shows a message and, for zhuanshu 1 only, adds 0.1 to
 * liupai_zhoudao. In each call completion is tested before the start.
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

public class WeiLianHuaCunGuangYinDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement completes once the held item's damage is worn down
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true
				&& (((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& (itemstack.getDamageValue()) <= 1))) {
			{
				// Clearing the tag first keeps a non-player entity, which loses and gains no item,
				// from completing again on the next call.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			// The item is removed before giving, which frees a slot in a full inventory.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN.get());
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side, so it shows once, and false puts it in
			// chat, not the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Any zhuanshu other than 1 finishes with no liupai_zhoudao bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Fresh item: start refinement with full damage
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)
				&& (itemstack.getDamageValue()) == 0) {
			// A missing key reads as false, so a never-tagged stack counts as fresh. Damage must
			// be exactly 0, so a worn untagged stack is left alone.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
