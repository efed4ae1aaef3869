/*
 * Runs on each tick while this unrefined item sits with the entity, using the "lh" flag in the
 * stack's custom data together with its damage value as a two-stage counter. When "lh" is false
 * and damage is 0 it arms the stack by setting "lh" true and damage to 100. The companion air-use
 * procedure then lowers the damage. Once damage is at most 1 while an item of the same type is in
 * the main hand, the stack is swapped for one refined item.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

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

public class WeiLianHuaSanXingZaiTianGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole body is skipped while the entity has CHENMO; an entity that is not living
		// counts as not having it.
		if ((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// The "lh" read works on a copied tag, and a missing key reads as false. The main-hand
			// test compares item types only, so holding any copy of this item passes.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& (((((entity instanceof LivingEntity _livEnt80 ? _livEnt80.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
					&& itemstack.getDamageValue() <= 1))) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					// "lh" is cleared before the stack is removed so the flag no longer reads true
					// on this stack object.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					Predicate<ItemStack> _itemPred = _stktoremove -> _stktoremove == itemstack && _stktoremove.getItem() == new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SAN_XING_ZAI_TIAN_GU.get()).getItem();
					// A count of 1 removes at most one item from the identity-matched stack, and
					// the crafting grid slots are searched as well.
					_player.getInventory().clearOrCountMatchingItems(_itemPred, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// A fresh single refined item is given; giveItemToPlayer drops any part that
					// does not fit into the inventory.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_XING_ZAI_TIAN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The chat message is sent only on the logical server, so a client-side run of
				// this tick shows nothing.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// The bonus applies only when zhuanshu is exactly 3, e.g. liupai_xingdao 1.2
				// becomes 1.5, and markSyncDirty queues the changed variables for sync.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This check runs after the conversion in the same call, on the same stack object, so
			// a stack at damage 0 with "lh" false is armed here: "lh" becomes true and damage 100.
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
}
