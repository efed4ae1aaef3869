/*
 * Completes a refinement tracked on the stack by the "lh" custom-data flag and a damage countdown.
 * With the flag set, an item of the same type in the main hand and damage of 1 or less, it clears
 * the flag, takes this exact stack from a player's inventory, hands over one finished item, shows
 * a flash and a message, and adds 0.4 to liupai_yudao at zhuanshu 4. An unflagged stack at damage
 * 0 is armed with damage 100 and the flag.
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

public class WeilianhuasizhuanyumaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& ((((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem() ? true : false) == true)
						&& itemstack.getDamageValue() <= 1)) {
			// Clearing the flag here lets the arming check below fire in the same call when damage
			// was 0, re-arming this same stack object.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUASIZHUANYUMAOGU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANYUMAOGU.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the new item to the inventory, or drops it if there is no
				// space.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only on the server, so the player gets one message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// Only tier 4 raises liupai_yudao; other tiers finish with no bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Damage 100 fails the <= 1 test above, so the stack must be worn down by other calls,
		// such as the use procedures in this document, before it can finish.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
