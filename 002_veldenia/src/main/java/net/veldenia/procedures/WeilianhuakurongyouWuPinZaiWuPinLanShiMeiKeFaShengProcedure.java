/*
 * Moves the given stack through a two-state cycle kept in its custom-data boolean "lh" and its
 * damage value. A stack with "lh" false and damage 0 is armed: its damage becomes 100 and "lh"
 * becomes true. An armed stack held in the main hand whose damage has fallen to 1 or less is
 * completed. Completion clears "lh", removes this exact stack, gives one KURONGYOU, flashes, sends
 * a message and may raise liupai_mudao. This method never lowers the damage itself, so completion
 * waits on other code wearing it down.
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

public class WeilianhuakurongyouWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, so a fresh stack skips this branch and goes to the
		// arming check at the end.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
			// Only item types are compared, so holding any stack of this item passes; a non-living
			// entity compares against the empty stack and fails.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing "lh" here means the arming check at the end of this same call reads
					// false.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAKURONGYOU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					if (entity instanceof Player _player) {
						// Exactly one item is handed over; the NeoForge helper drops it at the
						// player if the inventory cannot take it.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.KURONGYOU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				}
				// Only a zhuanshu of exactly 4 earns the 0.4 bonus, and markSyncDirty flags the
				// change for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again here. Damage 1 with "lh" false is left alone, and only damage
		// exactly 0 arms the stack: a new stack at damage 0 ends this call at damage 100 with "lh"
		// true.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
