/*
 * Drives a refining countdown stored on the passed stack as its "lh" flag and its damage value.
 * Once the flag is set, the stack's item is in the main hand and damage has fallen to 1 or less,
 * the code clears the flag, takes one of this exact stack, gives one FULIAN_GU, shows a flash and
 * a chat message, and at zhuanshu 1 adds 0.1 to liupai_liandao. Afterwards, an unflagged stack at
 * zero damage is set back to 100 with the flag on, which starts a new countdown.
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

public class WeiLianfulianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks that refining has started; the item's damage is the remaining progress
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && itemstack.getDamageValue() <= 1)) {
			{
				// Clearing the flag first keeps this completion from being granted twice for one
				// countdown.
				String _tagName = "lh";
				boolean _tagValue = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Removal stops after one item, looking through the inventory and the menu's
				// crafting slots; any other items in this stack stay.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIANFULIAN_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				if (entity instanceof Player _playerGiveItem) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU.get()).copy();
					_setstack.setCount(1);
					// If the inventory is full, giveItemToPlayer drops the FULIAN_GU at the player
					// instead.
					ItemHandlerHelper.giveItemToPlayer(_playerGiveItem, _setstack);
				}
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The fixed chat line is sent only on the server side, never as an action-bar message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// Only zhuanshu exactly 1 gains liupai_liandao, 0.1 per finish, so ten finishes add
			// 1.0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					double _setval2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// Checked after the finish block, and only at damage exactly 0, so an unflagged stack left
		// at damage 1 is not restarted here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
