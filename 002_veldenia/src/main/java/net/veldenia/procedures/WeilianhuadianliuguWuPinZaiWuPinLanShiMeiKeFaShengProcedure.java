/*
 * Finishes or starts a refinement keyed on the stack's "lh" flag and damage value. A flagged stack
 * whose item is in the main hand and whose damage is at most 1 is unflagged and removed from a
 * player. The player is given one DIANLIUGU, and the procedure adds a flash, a chat message and
 * possibly a small liupai_leidao raise. An unflagged stack at damage 0 is set to 100 and flagged.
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

public class WeilianhuadianliuguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; the damage value counts down to completion
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Once the flag is cleared, a later call cannot complete this stack a second time.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUADIANLIUGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
				_setstack.setCount(1);
				// The item goes into the inventory, or is dropped at the player if the inventory
				// is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Guarded to the server side, so the message appears once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// The test needs exactly 2. After one completion the value is 2.1, so no later
			// completion raises it again.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_leidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Evaluated after the completion block. If the stack finished at damage 0, the flag it
		// just lost is set again and the damage goes back to 100; at damage 1 nothing restarts.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// 100 is the starting count, so 99 points must be taken off before the ≤ 1 completion
			// test passes.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
