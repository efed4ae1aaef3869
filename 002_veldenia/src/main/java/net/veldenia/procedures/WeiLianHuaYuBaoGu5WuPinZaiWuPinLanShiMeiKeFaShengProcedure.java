/*
 * Drives a two-state cycle on an item stack, kept in the boolean "lh" of its custom data. With lh
 * false and damage 0, the stack is armed: damage goes to 100 and lh to true. With lh true, the
 * stack held in the main hand and damage 1 or less, it is removed and replaced by one new
 * YU_BAO_GU_5. This also shows a flash and a chat line, and adds 0.5 to liupai_nudao at zhuanshu
 * 5. The conversion block runs first, so lh reads false again in the arming block during the same
 * call.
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

public class WeiLianHuaYuBaoGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true) {
				// The threshold is 1 or less, not exactly 0, so a last step landing on 1 still
				// converts.
				if (itemstack.getDamageValue() <= 1) {
					{
						final String _tagName = "lh";
						final boolean _tagValue = false;
						// Clearing lh first means the stack is never treated as armed again, even
						// if removal fails.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _ist = itemstack;
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _ist.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU_5.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer is used for the new item rather than a slot write, so a
						// full inventory does not lose it.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼化成功"), false);
					// Only zhuanshu exactly 5 earns the bonus; other tiers convert without it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// A stack with no "lh" key reads false, so a new stack at damage 0 is armed here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
