/*
 * Runs on each inventory tick for a stack and drives a two-state cycle kept in the boolean
 * custom-data tag lh and in the damage value. A stack with lh false and damage 0 is armed to
 * damage 100 with lh true. An armed stack whose item type is held in the main hand and whose
 * damage has fallen to 1 or less is completed: the stack is removed and one finished item is
 * given.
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

public class WeiLianHuaXunDianLiuGuangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh tag reads as false, so only armed stacks reach this block.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
						&& (itemstack.getDamageValue() <= 1))))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing lh before anything else stops the completion from repeating on later
				// ticks.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_XUN_DIAN_LIU_GUANG_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// One finished item is given, whatever the count of the removed stack.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the fixed chat message, so it appears once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu 5 earns the bonus of 0.5 to liupai_guangdao for each completion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the completion block in the same call, so a stack that finished at
		// damage 0 is re-armed at once. A new stack with damage 0 and no tag is armed the same
		// way.
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")))) {
			if ((itemstack.getDamageValue() == 0)) {
				{
					double _setval = 100;
					itemstack.setDamageValue((int) _setval);
				}
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
