/*
 * Uses the custom-data boolean "lh" and the damage value to arm a stack and later convert it. An
 * unflagged stack at damage 0 gets damage 100 and the flag set. A flagged stack held in the main
 * hand at damage 1 or less clears the flag, gives up one item and yields a single YU_YING_GU_3.
 * The conversion also shows a flash and a message, and adds 0.3 liupai_nudao at zhuanshu 3.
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

public class WeiLianHuaYuYingGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An absent "lh" key reads as false, which leaves a fresh stack on the arming path below.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// A main-hand stack of the same item type satisfies the hand test even if it is a
			// different stack. Damage 0 or 1 both qualify.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (itemstack.getDamageValue() <= 1)) {
				{
					String tagName = "lh";
					boolean tagValue = false;
					// Once cleared, the flag lets the arming check at the end run in this same
					// call. A stack at damage exactly 0 is then re-armed at 100.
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
						// The reward is a new single-item stack of the result item, passed to
						// giveItemToPlayer.
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.YU_YING_GU_3.get()))).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if ((entity instanceof Player _player) && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// The 0.3 liupai_nudao gain needs zhuanshu exactly 3; other values still convert.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.3);
					_vars.markSyncDirty();
				}
			}
		}
		// The tag is read again here, after the block above may have cleared it
		if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// Unlike the conversion threshold of 1 or less, arming waits for exactly 0, so damage
			// 1 with the flag unset does nothing.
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
