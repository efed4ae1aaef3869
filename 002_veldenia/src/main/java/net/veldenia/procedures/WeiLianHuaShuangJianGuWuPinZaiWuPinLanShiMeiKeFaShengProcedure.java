/*
 * Turns a flagged stack into a finished item once its damage counter has been worked down, and
 * arms fresh stacks so the counter can start. A stack with the "lh" flag set, held in the main
 * hand and at damage 1 or less, has the flag cleared. That exact stack then loses one count and
 * the player receives one SHUANG_JIAN_GU, with a flash, a chat message and, at zhuanshu 4, a bonus
 * to liupai_bingxuedao. An unflagged stack at damage 0 is set to damage 100 and flagged, giving
 * the counter its starting value.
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

public class WeiLianHuaShuangJianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so holding any stack of the same item
		// qualifies. Damage 1 or less is the completion threshold on a counter that is armed at
		// 100.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing the flag makes the completion test fail for this stack on later calls
				// until the arming block below sets it again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				final Entity _ent = entity;
				if (_ent instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_JIAN_GU.get()).copy();
					_setstack.setCount(1);
					// The predicate demands identity (p == itemstack) as well as the item type, so
					// only this exact stack loses one count, searched in the inventory and the
					// crafting grid. The fresh ItemStack only supplies the item to compare.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			{
				final Entity _ent = entity;
				if (_ent instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANG_JIAN_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer inserts the reward into the inventory or drops it at the
					// player when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The value is read fresh, raised by 0.4 and marked dirty so the change is synced.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This check runs after the completion block in the same call, so a stack completed at
		// damage 0 also meets it. Otherwise it matches only unflagged stacks at damage 0, setting
		// 100 as the start value that the companion use procedure lowers.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
