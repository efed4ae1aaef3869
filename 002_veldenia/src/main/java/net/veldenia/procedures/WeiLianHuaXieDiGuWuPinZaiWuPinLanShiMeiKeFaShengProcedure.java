/*
 * Runs the two-stage refinement for this item each time it is called, with no CHENMO check. An
 * unflagged stack at damage 0 gets damage 100 and "lh" set true. A flagged stack at damage 1 or
 * less, with an item of its type in the main hand, is finished: the flag is cleared, the stack is
 * replaced by one refined item, and a flash and chat message follow. Zhuanshu 1 players also gain
 * 0.1 liupai_xuedao.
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

public class WeiLianHuaXieDiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; fully repaired while held means refining is done
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (((entity instanceof LivingEntity _livingEntity) ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			{
				// The hand check compares item types, not this exact stack, so any held stack of
				// the same item satisfies it.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			// The refined item given next is dropped if the inventory is full.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_DI_GU.get());
				// The crafting grid of the inventory menu is searched along with the main
				// inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIE_DI_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The server-side check keeps the message from showing twice, and false routes it to
			// chat.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((("\u70BC\u5316\u6210\u529F"))), (false));
			// Only zhuanshu exactly 1 gains liupai_xuedao here, and every other value finishes
			// without a bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Requires damage exactly 0, so a stack already in progress is never reset, and once
		// started it needs at least 99 points of repair before it can finish.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
			{
				ItemStack _setstack = itemstack;
				int _value = 100;
				_setstack.setDamageValue(_value);
			}
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
