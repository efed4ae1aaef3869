/*
 * Completes refining of a stack. When it carries the lh flag, has damage 1 or less, and its item
 * type is in the entity's main hand, the flag is cleared, a player loses this stack and gains one
 * ZHU_HUO_GU, and a flash particle and a chat message follow. Players at zhuanshu 5 also gain 0.5
 * liupai_yandao. A stack without the flag at damage 0 is instead set to damage 100 and flagged.
 * Unlike the right-click procedures, nothing here checks CHENMO.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaZhuHuoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An absent lh tag reads as false, so an unflagged stack never completes here. Damage 0 or
		// 1 passes the threshold.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true && (itemstack.getDamageValue()) <= ((1) + 0))) {
			{
				// copyTag returns a copy, so the edited tag must be set back as new CustomData to
				// reach the stack.
				CompoundTag _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_setval.putBoolean("lh", (false));
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHU_HUO_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the new stack to the inventory and drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The false argument sends the text to chat rather than the action bar. It is sent
			// only on the logical server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && (itemstack.getDamageValue() == 0)) {
			// 100 is the starting damage that the right-click procedures lower toward the
			// completion threshold.
			itemstack.setDamageValue(100);
			{
				CompoundTag _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_setval.putBoolean("lh", (true));
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_setval));
			}
		}
	}
}
