/*
 * Tracks a conversion on one item stack, using a boolean "lh" in its custom data and its damage
 * value as a countdown. An unflagged stack at damage 0 is armed: damage is set to 100 and the flag
 * is set. An armed stack held in the main hand at damage 1 or less is turned into one YU_YING_GU_2
 * for the player. The conversion also shows a flash and a message, and at zhuanshu 2 it adds 0.2
 * to liupai_nudao.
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

public class WeiLianHuaYuYingGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean gives false when the key is absent, so a new stack counts as unarmed.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// The hand test compares item types, so another stack of the same item in the main
			// hand also passes. The damage threshold is 1 or less, not exactly 0.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (itemstack.getDamageValue() <= 1)) {
				{
					String tagName = "lh";
					boolean tagValue = false;
					// Clearing the flag here lets the check at the end act in the same call. If
					// the damage is exactly 0, that check re-arms this stack at 100 straight away.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
				}
				{
					Player _player = (entity instanceof Player _plr) ? _plr : null;
					if (_player != null) {
						final ItemStack _stktoremove = itemstack;
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				{
					Player _owner = (entity instanceof Player _ownerPlayer) ? _ownerPlayer : null;
					if (_owner != null) {
						// A new stack of the result item with count 1, handed to the player.
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.YU_YING_GU_2.get()))).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if ((entity instanceof Player _player) && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// Only zhuanshu exactly 2 earns the 0.2 liupai_nudao bonus; other values convert
				// without it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.2);
					_vars.markSyncDirty();
				}
			}
		}
		// The tag is read again here, after the block above may have cleared it
		if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// Arming needs damage exactly 0, so an unflagged stack resting at damage 1 stays
			// unarmed.
			if ((itemstack.getDamageValue()) == 0) {
				(itemstack).setDamageValue(100);
				{
					String tagName = "lh";
					boolean tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
				}
			}
		}
	}
}
