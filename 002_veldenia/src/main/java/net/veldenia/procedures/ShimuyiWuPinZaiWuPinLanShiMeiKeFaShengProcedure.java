/*
 * Runs a two-call refining cycle on a stack. The stack's "lh" custom-data flag marks it as in
 * progress, and its damage value holds the remaining progress. A call on an unflagged stack at
 * damage 0 sets damage to 100 and raises the flag. A later call finishes the refine when the flag
 * is set, the same item is in the main hand and damage is 1 or less. Finishing clears the flag,
 * swaps one WEILIANHUASHIMUYI in a player's inventory for one SHIMUYI, shows a flash and a
 * message, and adds 0.4 to liupai_mudao when zhuanshu is 4.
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

public class ShimuyiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining finishes once the held stack's damage has run down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// Damage 1 also counts as finished, not only 0.
			if (itemstack.getDamageValue() <= 1) {
				{
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", _setval);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUASHIMUYI.get());
					// Removes at most one matching item, and the crafting grid slots are searched
					// as well.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIMUYI.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.4;
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = _setval;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Start refining: mark the stack and set its damage as the remaining progress
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// The finish branch above has already cleared lh in this call. A stack that finished
			// at damage 0 is therefore re-armed to 100 at once, while one that finished at damage
			// 1 is not.
			if (itemstack.getDamageValue() == 0) {
				(itemstack).setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", _setval);
					});
				}
			}
		}
	}
}
