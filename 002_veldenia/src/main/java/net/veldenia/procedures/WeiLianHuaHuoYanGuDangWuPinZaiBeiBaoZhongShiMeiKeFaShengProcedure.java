/*
 * Arms and finishes refinement of an unrefined gu stack, with every step skipped while the entity
 * has the CHENMO effect. A stack at damage 0 whose "lh" flag is false gets damage 100 and "lh"
 * true. Once "lh" is set, the main-hand item matches and damage is 1 or less, this stack is
 * removed and one HUO_YAN_GU is given. A flash and a message follow, and for zhuanshu 3 a path
 * bonus. The "lh" flag and the damage value are the state carried between calls.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaHuoYanGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This gate wraps both the finishing and the arming checks, so while CHENMO is active the
		// stack keeps its flag and damage unchanged.
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// refinement finished: swap the unrefined gu for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
					&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1) {
				// Resetting "lh" before the arming check below lets that check pass in this same
				// call when damage is exactly 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", false));
				// Matches by identity against this stack, removes at most one item, and also
				// searches the player's crafting grid.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player) {
					{
						Player _player = (Player) entity;
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YAN_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 3 gets the bonus: 0.3 per completed refinement, e.g. 1.2 becomes
				// 1.5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// start refinement: the damage value acts as the remaining progress
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				// A missing "lh" tag reads as false, so a new stack at damage 0 is armed here with
				// the full 100 of progress to count down.
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", true));
			}
		}
	}
}
