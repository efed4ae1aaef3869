/*
 * Drives a two-step cycle for one stack, kept in its "lh" custom-data flag and its damage value,
 * and does nothing while the entity has the CHENMO effect. An unarmed stack at damage 0 is armed
 * at damage 100. An armed stack worn down to damage 1 or less, with the same item in the main
 * hand, is taken out and replaced by one FENGLIGU item.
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

public class WeilianhuafengliguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The main-hand test compares item types, not stacks, so this stack may finish while
			// it sits in another slot if a stack of the same item is held.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
					&& ((entity instanceof LivingEntity _mainHand ? _mainHand.getMainHandItem() : ItemStack.EMPTY)
							.getItem() == itemstack.getItem()
							&& itemstack.getDamageValue() <= 1)) {
				String _tagName33 = "lh";
				boolean _tagValue33 = false;
				// The flag is cleared before the swap, so the finish branch needs a re-armed stack
				// to run again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName33, _tagValue33));
				if (entity instanceof Player _player) {
					{
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAFENGLIGU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy());
					_setstack.setCount(1);
					// giveItemToPlayer stores the new item, or drops it at the player when the
					// inventory is full.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server sends the chat line, so a call on each side still yields one
				// message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Runs after the finish branch in the same call; arming needs damage of exactly 0, so
			// a stack left at damage 1 is not re-armed.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
					&& itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String _tagName45 = "lh";
				boolean _tagValue45 = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName45, _tagValue45));
			}
		}
	}
}
