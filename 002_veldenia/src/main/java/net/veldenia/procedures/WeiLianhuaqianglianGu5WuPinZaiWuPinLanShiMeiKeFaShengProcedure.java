/*
 * Drives the start and end of refining this item from the inventory, with the "lh" custom-data
 * flag marking a refinement in progress and damage as its countdown. A stack at damage 0 with the
 * flag false is armed with damage 100 and lh true. When the flag is set, the item type is in the
 * main hand and damage is 1 or less, the flag is cleared. That exact stack then loses one item,
 * one QIANGLIAN_GU_5 is given, and a flash and chat message follow.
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

public class WeiLianhuaqianglianGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it completes once the damage has counted down
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) {
			// The check uses <= 1 rather than 0, so a countdown that stops at 1 still completes.
			if ((((itemstack.getItem() == (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()) ? true : false))
					&& (itemstack.getDamageValue() <= 1) == true) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing lh first matters because the start check below re-reads the tag
					// during this same call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				{
					Entity _entity = entity;
					if (_entity instanceof Player _player) {
						// Only this ticking stack matches, so no other copy of the item is taken.
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIANHUAQIANGLIAN_GU_5.get()));
						// Matching by reference to the passed stack plus item type removes one
						// item from that stack alone.
						_player.getInventory()
								.clearOrCountMatchingItems(p -> p == itemstack && ItemStack.isSameItem(_stktoremove, p), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANGLIAN_GU_5.get())).copy();
						_setstack.setCount(1);
						// giveItemToPlayer inserts into the inventory or drops the item at the
						// player when it does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The full 1 point of liandao is awarded only at zhuanshu exactly 5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// An absent lh key reads as false, so a new stack at damage 0 starts refining on its first
		// call.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false)
				&& (itemstack.getDamageValue() == 0) == true) {
			// Sets the 100-point budget that the countdown lowers toward 1.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
