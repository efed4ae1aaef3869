/*
 * Finishes a refinement kept on the stack as an "lh" custom-data flag plus a damage countdown.
 * When the flag is set, an item of the same type is in the main hand and damage is 1 or less, it
 * clears the flag, removes this stack from a player's inventory, gives one finished item, shows a
 * flash and a message, and at zhuanshu 4 adds 0.4 to liupai_zhidao. A stack with the flag unset
 * and damage 0 is armed instead by setting damage to 100 and the flag.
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

public class WeilianhuasizhuanshexinguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& ((((entity instanceof LivingEntity _entGetArmor0 ? _entGetArmor0.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem() ? true : false) == true)
						&& itemstack.getDamageValue() <= 1)) {
			// The flag is cleared before the stack is removed; if damage was exactly 0, the arming
			// block below then matches in this same call and re-arms the same stack object.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUASIZHUANSHEXINGU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHEXINGUSIZHUAN.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item in the inventory, or drops it when there is
				// no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only on the server side, so the player sees the message once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// Only tier 4 earns the liupai_zhidao bonus; other tiers finish with no bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// A damage of 100 can never pass the <= 1 test above, so completion waits until other code
		// lowers the damage, as the use procedures in this document do a few points per call.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
