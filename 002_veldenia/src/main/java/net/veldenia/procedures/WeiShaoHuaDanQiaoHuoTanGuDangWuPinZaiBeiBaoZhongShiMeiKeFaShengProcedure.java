/*
 * Cycles a stack through two states kept in its custom-data flag lh. An undamaged stack with lh
 * false gets damage 100 and lh true. Once lowered to damage 1 or less while held in the main hand,
 * it has lh cleared and is swapped for one DAN_QIAO_HUO_TAN_GU, with a flash and a chat message.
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

public class WeiShaoHuaDanQiaoHuoTanGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh tag reads as false, so a fresh stack enters through the lower block first.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")) == true) {
			if ((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& ((itemstack.getDamageValue()) <= 1)) == true) {
				{
					String _tagName = "lh";
					// copyTag returns a copy, so the edited tag must be written back with set for
					// the flag to change.
					var _tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					_tag.putBoolean(_tagName, false);
					itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_tag));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the new item in the inventory and drops it at the
					// player if it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _plr && !_plr.level().isClientSide())
					_plr.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu 1 gains the extra 0.1 liupai_yandao.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao) + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This runs after the upper block and re-reads the tag, so it also sees a flag that block
		// cleared during the same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")) == false) {
			if ((itemstack.getDamageValue()) == 0) {
				// The upper block converts the stack only after this 100 damage has been worked
				// down to 1 or less.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					var _tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					_tag.putBoolean(_tagName, true);
					itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_tag));
				}
			}
		}
	}
}
