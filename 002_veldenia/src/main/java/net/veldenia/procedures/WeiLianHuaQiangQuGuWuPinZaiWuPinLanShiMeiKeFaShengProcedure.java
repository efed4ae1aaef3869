/*
 * Converts an armed stack into one QIANG_QU_GU once its damage has been worked down, and arms
 * fresh stacks. It uses the same "lh" flag and damage scheme as the QIAN_SHOU_SHI_XIN_GU
 * procedure. An unflagged stack at damage 0 is set to damage 100 with "lh" true. An armed stack
 * converts at damage 1 or less while its item type is in the main hand. At zhuanshu 3 the bonus
 * goes to liupai_toudao.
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

public class WeiLianHuaQiangQuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The item check is by type, not by stack, and damage 1 or less counts as finished.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem()
					&& (itemstack.getDamageValue() <= 1))) {
				{
					// Clearing "lh" first keeps a converted stack from converting again.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QIANG_QU_GU.get());
					// The identity test p == itemstack limits the removal to one item of this
					// exact stack, across the inventory and the crafting grid slots.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_QU_GU.get()).copy();
					_setstack.setCount(1);
					// One QIANG_QU_GU goes to the inventory, or is dropped near the player if the
					// inventory is full.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// This runs only on the server, so the chat message appears once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The 0.3 is added to liupai_toudao only when zhuanshu is exactly 3, and the
				// change is marked for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_toudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_toudao + 0.3d;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Arming reads the flag after any conversion above and needs damage of exactly 0.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
