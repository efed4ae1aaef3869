/*
 * Runs a two-state cycle on a stack, tracked by the boolean custom-data tag lh. A stack with lh
 * false and damage 0 is armed by setting damage to 100 and lh to true. An armed stack whose damage
 * has fallen to 1 or less, while an item of its type is in the main hand, is consumed. lh is
 * cleared, that exact stack leaves a player's inventory and one CHANGQINGGU is given. A flash and
 * a fixed chat message follow, and at zhuanshu 4 liupai_mudao rises by 0.4.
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

public class WeilianhuachangqingguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Arming at 100 and firing at 1 or less means the damage must fall by at least 99 between
		// the two states.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (((((entity instanceof LivingEntity _livEntity ? _livEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true)
				&& itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false == true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUACHANGQINGGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _setpl) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHANGQINGGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack and drops whatever does not fit, so a full
				// inventory does not lose the reward.
				ItemHandlerHelper.giveItemToPlayer(_setpl, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
			// The server-side guard shows the message only once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao) + 0.4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// This check runs after the first block in the same call, so it sees lh as just cleared.
		// It needs damage of exactly 0, not 1 or less.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true == true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
