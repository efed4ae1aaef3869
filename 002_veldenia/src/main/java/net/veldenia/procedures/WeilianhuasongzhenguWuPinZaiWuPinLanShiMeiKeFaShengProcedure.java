/*
 * Runs a two-state cycle on the stack, driven by the boolean custom-data key lh and its damage
 * value. A stack with lh false and damage 0 is armed: its damage jumps to 100 and lh becomes true.
 * An armed stack in the main hand whose damage has fallen to 1 or less is removed and replaced by
 * one SONGZHENGU item, with a flash, a chat message and, at zhuanshu 2, a liupai_mudao bonus. The
 * CHENMO effect suspends both steps.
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

public class WeilianhuasongzhenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// lh is read from a copy of the custom data and is false when the key or component is
			// absent, so a fresh stack cannot enter this block before it is armed.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
					&& (((entity instanceof LivingEntity _livEntMhnd ? _livEntMhnd.getMainHandItem() : ItemStack.EMPTY)
							.getItem() == itemstack.getItem())
							&& itemstack.getDamageValue() <= 1)) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUASONGZHENGU.get());
					// A count of 1 removes at most one item, and the crafting grid is searched
					// along with the main inventory.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SONGZHENGU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the new item into the inventory and drops it in the
					// world when it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message goes to chat rather than the action bar and is sent only from the
				// server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each conversion at zhuanshu 2 adds 0.2, so five conversions raise
						// liupai_mudao by about 1.0; other zhuanshu values give no bonus.
						_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
					&& itemstack.getDamageValue() == 0) {
				// The arming step is checked after conversion in the same call. A new stack goes
				// from damage 0 to 100 here and must then be worked back down to 1 or less, for
				// example by right-click uses that lower damage, before it can convert.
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
