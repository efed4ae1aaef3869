/*
 * Runs a two-stage refinement cycle on one item stack each time it is called with its holder,
 * using the "lh" boolean in custom data and the damage value as the shared progress. An unflagged
 * stack at damage 0 is set to damage 100 and flagged. Another procedure then lowers the damage
 * while the stack is held. Once the damage is 1 or less and the stack is in the main hand, the
 * flag is cleared, that stack is removed and one JIELIGU_2 is given in its place.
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

public class Weilianhuajieligu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null holder ends the call before the stack is read or changed.
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined item for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// Finishing needs the stack's item in the main hand and damage of 1 or less. Stepping
			// down by 1 from 100 reaches 1 after 99 decrements, and a larger step that lands on 0
			// still counts.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					// The flag is cleared before the start block below, so that block re-reads the
					// tag and sees the stack as unflagged in this same call.
					String _tag = "lh";
					boolean _value = false;
					if (_value)
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_id -> _tag_id.putBoolean(_tag, true));
					else
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_rd -> _tag_rd.putBoolean(_tag, false));
				}
				if (entity instanceof Player _player) {
					// _setstack is used only for its item type in the removal predicate. At most
					// one item is removed, and the crafting-grid slots are searched as well.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJIELIGU_2.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// A new single JIELIGU_2 goes to the player. If the inventory has no room,
					// giveItemToPlayer drops it at the player instead.
					ItemStack _ist = new ItemStack(VeldeniaModItems.JIELIGU_2.get()).copy();
					_ist.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _ist);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The fixed message is sent only on the server side, so it is shown once and not
				// again by a client-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only holders with zhuanshu exactly 5 gain 0.5 liupai_yudao for each finished
				// item.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Start refinement on a fresh item
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// Only an unflagged stack at damage 0 starts a cycle; an unflagged but damaged stack
			// is left untouched.
			if (itemstack.getDamageValue() == 0) {
				// Damage 100 is the start of the countdown that the other procedure lowers on each
				// paid call.
				itemstack.setDamageValue(100);
				{
					String _tag = "lh";
					boolean _value = true;
					if (_value)
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_id -> _tag_id.putBoolean(_tag, true));
					else
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_rd -> _tag_rd.putBoolean(_tag, false));
				}
			}
		}
	}
}
