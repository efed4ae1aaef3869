/*
 * Moves a stack through refining using its boolean custom-data tag "lh" and its damage value, but
 * only while the holder lacks CHENMO. A stack with "lh" unset and damage 0 is armed: its damage is
 * set to 100 and "lh" becomes true. Once an armed stack is at damage 1 or below and the main hand
 * holds the same item, the tag is cleared and that exact stack is removed. One
 * TONG_PI_GU_SAN_ZHUAN is then given, followed by a flash, a chat message and a zhuanshu-3 bonus.
 * The arming check runs after completion and reads the tag again.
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

public class WeiLianHuaTongPiGusanzhuanDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
				// copyTag reads a snapshot, and a missing tag or key reads as false, so a new
				// stack counts as unarmed.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
					// Finishing needs damage of at most 1 and a main-hand item of the same type;
					// the main-hand stack does not have to be this stack.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
						{
							String _tagName = "lh";
							final boolean _tagValue = false;
							// CustomData.update writes the changed tag back onto the stack's
							// custom-data component.
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
						}
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GUSANZHUAN.get()));
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player) {
							// Exactly one finished item is given. giveItemToPlayer drops whatever
							// does not fit in the inventory.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get())).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						// Limiting this to the server side sends the message once. Passing false
						// puts it in chat, not the action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
						// Only players at exactly zhuanshu 3 gain 0.3 liupai_jindao per
						// completion.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
				}
				// Start refining: fill the damage bar and mark the stack with "lh"
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						String _tagName = "lh";
						final boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
				}
			}
		}
	}
}
