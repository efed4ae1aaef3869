/*
 * Runs the refining cycle of a stack through a boolean "lh" flag in its custom data, and does
 * nothing while the entity has CHENMO. When the flag is unset and damage is 0, it arms the stack
 * by setting damage to 100 and the flag to true, and the use procedure for this item in this
 * document then lowers the damage. Once the flag is set, the item is in the main hand and damage
 * is 1 or less, it clears the flag and removes this exact stack from a player. It then gives one
 * CUNYUAN_GU, shows a flash and a message, and adds 0.3 to liupai_liandao at zhuanshu 3.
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

public class WeiLianhuacunyuanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// copyTag returns a copy, so reading it leaves the stack unchanged; a missing "lh" key
			// reads as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				// Damage of 1 or less counts as done, so a last step landing on either 1 or 0
				// finishes the cycle.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
					{
						// The flag is cleared for any entity, but removal and the reward below
						// happen only for a Player.
						boolean _setval = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIANHUACUNYUAN_GU.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.CUNYUAN_GU.get())).copy();
						_setstack.setCount(1);
						// giveItemToPlayer drops whatever does not fit near the player.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Sent only on the server side so it shows once; false puts it in chat rather
					// than the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				// Arming needs damage of exactly 0; setting 100 gives the use procedure 100 points
				// to work down.
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						boolean _setval = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", _setval));
					}
				}
			}
		}
	}
}
