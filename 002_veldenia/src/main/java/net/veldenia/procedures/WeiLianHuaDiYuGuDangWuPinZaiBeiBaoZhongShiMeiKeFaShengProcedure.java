/*
 * Keeps the stack in a two-state refining cycle using the custom-data boolean lh and the damage
 * value, with no status-effect gate. A stack with lh false and damage 0 is set to damage 100 with
 * lh true. A stack with lh true, damage 1 or less and the same item in the main hand is removed
 * and exchanged for one DI_YU_GU.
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

public class WeiLianHuaDiYuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)
				&& (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
						&& (((itemstack.getDamageValue()) <= (1))))))) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
			}
			// clearOrCountMatchingItems removes at most one item, searching both the inventory and
			// the player's crafting-grid slots.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DI_YU_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_YU_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side, so it appears once.
			if ((entity instanceof Player _player && !_player.level().isClientSide())) {
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
			}
			// Only zhuanshu 2 is rewarded for a completion, with 0.2 added to liupai_yudao.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) + (0.2);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// This check comes after the completion block and reads the tag again, so it acts on lh as
		// the block above left it. A stack that has never been primed reads lh as false.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false)
				&& ((itemstack.getDamageValue()) == (0)))) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
