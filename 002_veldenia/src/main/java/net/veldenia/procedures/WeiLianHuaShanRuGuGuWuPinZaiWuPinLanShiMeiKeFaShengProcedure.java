/*
 * Runs on each tick for this unrefined item and uses the "lh" custom-data flag plus the damage
 * value as a countdown. A stack with "lh" false and damage 0 is armed to "lh" true and damage 100.
 * The air-use procedure lowers the damage, and at damage 1 or less, with an item of the same type
 * in the main hand, the stack is replaced by one refined item. Unlike its sibling procedures, it
 * has no CHENMO check.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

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

public class WeiLianHuaShanRuGuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types, not stack identity. A missing "lh" key reads as
		// false.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) == true)
				&& (((((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
				&& itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// "lh" is reset first, then the identity-matched stack is removed below.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				Predicate<ItemStack> _itemPred = _stktoremove -> _stktoremove == itemstack && _stktoremove.getItem() == itemstack.getItem();
				// At most one item is cleared from the exact ticking stack, and the crafting grid
				// is included in the search.
				_player.getInventory().clearOrCountMatchingItems(_itemPred, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_RU_GU_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer places the single refined item in the inventory and drops what
				// does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// Only zhuanshu exactly 5 earns the bonus, e.g. dahen_zhoudao 2.0 becomes 2.5, and the
			// change is marked for sync.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.dahen_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming runs after the conversion block in the same call, so the two blocks' order
		// decides what a stack at damage 0 ends with on that tick.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false)
				&& itemstack.getDamageValue() == 0) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			((itemstack)).setDamageValue(100);
		}
	}
}
