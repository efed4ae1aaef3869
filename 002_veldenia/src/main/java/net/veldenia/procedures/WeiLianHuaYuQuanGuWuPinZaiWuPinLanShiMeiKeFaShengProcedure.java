/*
 * Drives the two ends of a refinement cycle for an item stack, using the boolean custom-data flag
 * "lh" and the stack's damage. When "lh" is set, the item is held in the main hand, and damage has
 * fallen to 1 or less, the stack is removed, one refined item is given, the flag is cleared and
 * liupai_nudao may rise. When "lh" is unset and damage is 0, the stack is put at damage 100 and
 * flagged. The in-use procedure in this document lowers that damage in between.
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

public class WeiLianHuaYuQuanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refinement finished: replace the unrefined item with the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// Type comparison only: finishing needs an item of this type in the main hand, while
			// the ticking stack may sit in any slot.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				// The threshold is 1 or less rather than exactly 0, so a stack whose last drop
				// stops at 1 still finishes.
				if (itemstack.getDamageValue() <= 1) {
					final String _json = "lh";
					final boolean _value = false;

					// The flag is cleared before the stack is removed, so the start block below
					// rereads false from the tag.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_json, _value));
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU.get()).getItem() == p.getItem(), 1,
								_player.inventoryMenu.getCraftSlots());
					// giveItemToPlayer puts the refined item into the inventory and drops it in
					// the world if there is no room.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side, so it is not shown twice.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
					// Only zhuanshu exactly 1 adds 0.1 to liupai_nudao; other values finish
					// refinement with no gain.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// fresh item: start refinement at full damage
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// Starting needs damage exactly 0; a partly damaged, unflagged stack stays as it is.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				final String _json = "lh";
				final boolean _value = true;

				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_json, _value));
			}
		}
	}
}
