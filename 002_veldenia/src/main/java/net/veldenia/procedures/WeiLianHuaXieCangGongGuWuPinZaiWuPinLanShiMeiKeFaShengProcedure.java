/*
 * Runs a two-stage refinement on a stack, and does nothing while the entity has the CHENMO effect.
 * An unflagged stack at damage 0 is started: its damage is set to 100 and the "lh" flag is set
 * true. A flagged stack at damage 1 or less, with an item of its type in the main hand, is
 * finished. Finishing clears the flag, swaps the stack for one refined item, shows a flash and a
 * chat message, and gives zhuanshu 4 players 0.4 liupai_xuedao.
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

public class WeiLianHuaXieCangGongGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)))) {
			// "lh" marks a refinement in progress; fully repaired while held means refining is done
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
					&& (((entity instanceof LivingEntity _livingEntity) ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
							&& itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_CANG_GONG_GU.get());
					// The crafting grid of the inventory menu is searched as well as the main
					// inventory.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIE_CANG_GONG_GU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the refined item at the player if no slot can take
					// it.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The server-side check stops the message from showing twice when the procedure
				// runs on both sides, and false sends it to chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("\u70BC\u5316\u6210\u529F"))), (false));
				// Only zhuanshu exactly 4 earns the bonus, and every other value finishes without
				// it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// The start check runs after the completion block and needs damage exactly 0, so a
			// started stack must be repaired from 100 to 1 or less, at least 99 points, before it
			// can finish.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
				{
					ItemStack _setstack = itemstack;
					int _value = 100;
					_setstack.setDamageValue(_value);
				}
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
