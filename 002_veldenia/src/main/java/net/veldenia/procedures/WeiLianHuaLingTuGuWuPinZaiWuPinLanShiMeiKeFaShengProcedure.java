/*
 * Turns a main-hand stack that has counted down to damage 1 or less into one LING_TU_GU, and arms
 * fresh stacks. The steps match the LING_HU_GU converter, but there is no CHENMO check, so any
 * non-null entity proceeds. When "lh" is true, the main-hand item type matches and the countdown
 * is done, "lh" is cleared, a player loses this stack and gets the new item, a flash and a
 * message. A zhuanshu of 5.0 adds 0.5 to liupai_nudao. Afterwards a stack with "lh" false and
 * damage 0 is set to damage 100 with "lh" true.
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

public class WeiLianHuaLingTuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, and the main-hand test matches on item type only.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
			if (itemstack.getDamageValue() <= 1) {
				{
					// Clearing "lh" before anything else keeps this stack from converting twice.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LING_TU_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_TU_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
				// The client-side check leaves the message to the server-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 5.0 earns the liupai_nudao bonus, and markSyncDirty
				// flags it for syncing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This also runs after a conversion on the same call, so a stack converted at damage 0 has
		// "lh" just cleared and is reset to 100 here.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
