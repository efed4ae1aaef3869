/*
 * Runs a two-state cycle on the item stack, driven by a boolean "lh" in its custom data and by its
 * damage value, and skips everything while the entity has the CHENMO effect. A stack with "lh"
 * unset and damage 0 is started: its damage becomes 100 and "lh" becomes true. A started stack
 * held in the main hand whose damage has fallen to 1 or less is finished. Finishing clears "lh",
 * removes this stack from a player's inventory, gives one TIE_PI_GU_3 item, shows a flash particle
 * and a chat message, and gives a player at zhuanshu 3 another 0.3 liupai_jindao.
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

public class WeiLianHuaTiePiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A missing "lh" key reads as false, so only stacks started by the block below can
			// finish here.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_3.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the new item into the inventory and drops whatever
					// does not fit at the player.
					ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + ("\u70BC\u5316\u6210\u529F")), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
				}
			}
		}
	}
}
