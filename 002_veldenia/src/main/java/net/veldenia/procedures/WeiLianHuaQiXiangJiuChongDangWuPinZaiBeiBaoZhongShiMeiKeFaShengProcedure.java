/*
 * Runs the inventory cycle for a WEI_LIAN_HUA_QI_XIANG_JIU_CHONG stack, driven by the custom-data
 * flag "lh" and the damage value. An armed stack whose damage is 1 or less, while the main hand
 * holds the same item type, is swapped for one QI_XIANG_JIU_CHONG. The swap also adds a flash
 * particle, a chat line and, at zhuanshu 3, a liupai_shidao bonus. An unarmed stack at damage 0 is
 * then armed at damage 100. Unlike the QI_GAI_E procedure, no CHENMO check guards either stage.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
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

public class WeiLianHuaQiXiangJiuChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Conversion needs all three conditions: the flag set, the same item type in the main hand
		// and damage at most 1. A stack with no custom data is read through an empty tag.
		if (((CustomData.of((itemstack.has(net.minecraft.core.component.DataComponents.CUSTOM_DATA) ? itemstack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA).copyTag() : new CompoundTag())).getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				Player _player = (entity instanceof Player _pe ? _pe : null);
				if (_player != null) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QI_XIANG_JIU_CHONG.get()).getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots());
				}
			}
			if (entity instanceof Player _player) {
				// One QI_XIANG_JIU_CHONG is given whether or not the removal above found the
				// stack.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QI_XIANG_JIU_CHONG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player) {
				// The message is sent only on the logical server, so a call made on both sides
				// yields one line.
				if (!_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			}
			// Zhuanshu 3 adds 0.3 to liupai_shidao per conversion, e.g. 0.6 becomes 0.9. The same
			// attachment object is written and then flagged with markSyncDirty.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.3;
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shidao = _tagValue;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the first stage on the same stack. A fresh stack with damage 0 and no
		// flag is set to damage 100 with lh true, and it converts only once damage is brought back
		// to 1 or less.
		if ((!(CustomData.of((itemstack.has(net.minecraft.core.component.DataComponents.CUSTOM_DATA) ? itemstack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA).copyTag() : new CompoundTag())).getBoolean("lh"))) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
