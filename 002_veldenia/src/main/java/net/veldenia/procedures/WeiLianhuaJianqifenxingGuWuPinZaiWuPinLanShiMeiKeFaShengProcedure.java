/*
 * Drives a stack through two phases, tracked by the custom-data flag "lh" and the stack's damage
 * value. An unflagged stack with damage 0 is set to damage 100 and flagged. A flagged stack waits
 * until its damage is 1 or less while the same item type is in the main hand. It is then unflagged
 * and this exact stack is removed, and a player is given one JIANQIFENXING_GU. A message is sent,
 * and at zhuanshu 5 liupai_jiandao rises by 0.5.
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

public class WeiLianhuaJianqifenxingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false. The conversion phase is tested before the setup
		// phase, so a stack set up on this call cannot convert until a later call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
			if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()))) && (itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					final boolean _tagValue = false;
					// Clearing lh here lets the setup block below see false on this same call. If
					// the damage is exactly 0, that block sets this stack back to damage 100 and
					// flagged.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUA_JIANQIFENXING_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the new stack in the inventory, or drops it at the
					// player when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIFENXING_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The isClientSide guard limits the message to server-side calls.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false)) {
			// Setup fires only at damage exactly 0, the default for a new stack. An unflagged
			// stack with any other damage is left unchanged.
			if ((itemstack.getDamageValue() == 0)) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(100);
				}
				{
					String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
