/*
 * Runs a refinement cycle on an item stack, kept as a boolean "lh" in the stack's custom data plus
 * its damage value. A stack at damage 0 without the flag is marked and set to damage 100, which
 * other procedures then lower. When the flag is set, the damage is at most 1 and an item of the
 * same type is in the main hand, the flag is cleared, one item of this stack is removed and a
 * YU_LANG_GU_5 is given. A flash and a chat message follow, and liupai_nudao rises by 0.5 when
 * zhuanshu is exactly 5. The finish check comes before the start check in each call.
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

public class WeiLianHuaYuLangGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			// The flag is cleared first so later calls do not finish again while the damage stays
			// at 1 or below.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putBoolean("lh", false);
			});
			if (entity instanceof Player _plr) {
				// The template only supplies the item type; the limit of 1 removes a single item,
				// looked for in the inventory and the crafting grid.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_5.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// One new item; giveItemToPlayer places it in the inventory or drops it when the
				// inventory is full.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_5.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side, as a chat line because overlay is
			// false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// An exact match: zhuanshu values of 4 or 6 get no liupai_nudao bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refinement: full damage marks the remaining progress
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && (itemstack.getDamageValue() == 0)) {
			// Damage 100 is the work left to do; the flag keeps this step from firing again when
			// the damage is back at 0, until the finish step clears it.
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
				tag.putBoolean("lh", true);
			});
		}
	}
}
