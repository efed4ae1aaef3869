/*
 * Converts an armed stack into one LU_GU item and arms an unarmed one, using the custom-data
 * boolean "lh" as the armed flag. With lh true, a matching main-hand item type, and damage at most
 * 1, it clears lh, removes this exact stack from a player, and gives one LU_GU. It then shows a
 * flash and a message, and at zhuanshu 1 adds 0.1 to liupai_liandao. An unarmed stack at damage 0
 * is set to damage 100 with lh true.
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

public class WeiLianluGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh key reads as false. The held-item test matches by item type, not by stack.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			{
				boolean _setval = false;
				String _tagName = "lh";
				// lh is cleared before removal, so it is false on this stack whatever the removal
				// does.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _setval));
			}
			{
				// Removes at most one item, and only from the very stack passed in and only if it
				// is WEI_LIANLU_GU.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIANLU_GU.get()).getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.LU_GU.get())).copy();
				_setstack.setCount(1);
				// Any overflow from giveItemToPlayer is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is added only on the server side.
			if ((entity instanceof Player) && (!entity.level().isClientSide()))
				((Player) entity).displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu exactly 1 gains the 0.1 bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is reread after the conversion block, and damage must be exactly 0. A fresh stack
		// becomes damage 100 with lh true.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _setval));
			}
		}
	}
}
