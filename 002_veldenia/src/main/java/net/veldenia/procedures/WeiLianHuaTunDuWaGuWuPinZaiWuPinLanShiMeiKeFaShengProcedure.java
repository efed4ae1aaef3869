/*
 * Drives a two-state refining cycle on an item stack through the boolean custom-data key "lh". An
 * unflagged stack at damage 0 is armed with damage 100 and "lh" set to true. An armed stack whose
 * item type is in the main hand and whose damage is 1 or below is finished: the flag is cleared,
 * the stack is swapped for one TUN_DU_WA_GU, a flash and a chat message follow, and zhuanshu 4
 * adds 0.3 to liupai_dudao.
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

public class WeiLianHuaTunDuWaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, which sends a new stack to the arming path instead.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				// The threshold is 1 or below rather than exactly 0, so steps that overshoot still
				// finish the stack.
				if (itemstack.getDamageValue() <= 1) {
					{
						// Clearing the flag here lets the final arming check run in the same call,
						// so a stack finishing at damage 0 is re-armed at once.
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						// This stack serves only as the item type compared in the predicate.
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TUN_DU_WA_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.TUN_DU_WA_GU.get())).copy();
						_setstack.setCount(1);
						// Adds the reward to the inventory, or drops it at the player if the
						// inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					{
						String message = "\u70bc\u5316\u6210\u529f";
						// The message is sent only from the server side, to chat rather than the
						// action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(message), false);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_dudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// Only a stack at exactly 0 damage is armed; any stack with damage stays unflagged.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
