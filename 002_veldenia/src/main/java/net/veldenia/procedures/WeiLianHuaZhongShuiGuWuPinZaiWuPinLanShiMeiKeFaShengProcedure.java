/*
 * Handles a stack being refined through the "lh" custom-data flag; unlike the ZhiZhuangGu version,
 * it makes no CHENMO check. A flagged stack held in the main hand at damage 1 or less is removed
 * and replaced by a ZHONG_SHUI_GU item, with a flash particle and a chat message. An unflagged
 * stack at damage 0 is set to damage 100 and flagged.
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

public class WeiLianHuaZhongShuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// The held-item test compares Item types, so any stack of this item in the main hand
			// counts, even when it is not this exact stack.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true && itemstack.getDamageValue() <= 1) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean("lh", false);
				});
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ZHONG_SHUI_GU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The new stack is given one item, and it is dropped at the player if the
					// inventory is full.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHONG_SHUI_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player) {
					if (!_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				}
				// Only zhuanshu 4 raises liupai_shuidao, by 0.4 for each finished item.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A missing flag reads as false, so a new stack at damage 0 is started here at damage 100.
		// This also runs in the same call after the block above clears the flag.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)) {
			if (itemstack.getDamageValue() == 0) {
				{
					final int _value = 100;
					itemstack.setDamageValue(_value);
				}
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean("lh", true);
				});
			}
		}
	}
}
