/*
 * Finishes or starts a refinement on one item stack each time it is called, unless the entity has
 * the CHENMO effect. A stack at damage 0 without the "lh" flag is set to damage 100 and flagged.
 * Once its damage is 1 or less while the same item is in the main hand, the flag is cleared, that
 * stack is removed from a player's inventory, one XUEHENGU is given in its place and a chat
 * message is sent. This procedure never lowers the damage itself; the zhenyuan-spending procedure
 * for this item does that.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeilianhuaxuejiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// "lh" marks a refinement in progress; damage counts down to completion
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh"))) {
				// Compares items, not stacks, so any stack of this item in the main hand passes,
				// and damage 1 counts as finished as well as 0.
				if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue()) <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAXUEJIGU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// One XUEHENGU is given; giveItemToPlayer drops it at the player when the
						// inventory has no room.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEHENGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The server-side guard sends the message once rather than on both sides, and
					// false puts it in chat, not the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
					// Only zhuanshu exactly 2 gains 0.2 liupai_xuedao; other ranks finish with
					// nothing added.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Reads the tag afresh, so a flag cleared above in this same call is seen as false
			// here. For example, a new stack at damage 0 with no flag restarts at damage 100 with
			// the flag set.
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") && (itemstack.getDamageValue()) == 0) {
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
