/*
 * Runs a two-state cycle on a stack kept in an inventory, held in the boolean "lh" custom-data
 * tag, and does nothing while the entity has CHENMO. A stack with lh false and damage 0 is armed:
 * its damage becomes 100 and lh becomes true. Other code, such as the held-item procedures here
 * that subtract damage, must then lower that damage. Once an armed stack sits at damage 1 or less
 * in the main hand, it is taken from the player and replaced by one TIE_GU_GU, with a chat message
 * and, at zhuanshu 3, a Liupai_gudao bonus.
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

public class WeiLianHuaTieGuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// A stack with no custom data reads lh as false, because CustomData.EMPTY gives an
			// empty tag and getBoolean defaults to false.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue()) <= 1) == true) {
				{
					// lh is cleared before the swap, so a later call cannot complete the same
					// stack a second time.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					{
						// Only the Item of this throwaway stack is used, and only inside the match
						// predicate.
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TIE_GU_GU.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the new stack in the inventory and drops it near the
					// player if there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, and to chat rather than the
				// action bar because the flag is false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
				// Only zhuanshu exactly 3 earns the 0.3 Liupai_gudao; other values finish the swap
				// with no bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao) + (0.3);
						_vars.markSyncDirty();
					}
				}
			}
			// A fresh stack at damage 0 lands here on its first call, which arms it for the branch
			// above.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false)
					&& ((itemstack.getDamageValue()) == 0) == true) {
				(itemstack).setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
