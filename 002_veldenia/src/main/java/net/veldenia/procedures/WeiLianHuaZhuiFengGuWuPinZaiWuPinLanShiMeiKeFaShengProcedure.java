/*
 * Completes or starts refining of a stack, and skips all of it for a living entity under the
 * CHENMO effect. When the stack carries the lh flag, has damage 1 or less, and its item type is in
 * the main hand, the flag is cleared, a player loses this stack and receives one ZHUI_FENG_GU, and
 * a flash particle and a chat message follow. At zhuanshu 4 the player also gains 0.3
 * liupai_fengdao. An unflagged stack at damage 0 is set to damage 100 and flagged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuaZhuiFengGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A missing lh tag reads as false. The damage threshold admits 0 and 1.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true && (itemstack.getDamageValue()) <= ((1) + 0))) {
				{
					// The tag is a copy, so the change reaches the stack only through set.
					CompoundTag _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					_setval.putBoolean("lh", (false));
					itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_setval));
				}
				if (entity instanceof Player _player) {
					// This reference stack only supplies an item type, so the predicate removes
					// this stack only if it is a WEI_LIAN_HUA_ZHUI_FENG_GU.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZHUI_FENG_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHUI_FENG_GU.get()).copy();
					_setstack.setCount(1);
					// The reward goes into the inventory, or is dropped at the player if there is
					// no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu exactly 4 earns the bonus. Other levels still receive the item.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This start step sits inside the CHENMO test, so a fresh stack is not flagged or set
			// to 100 while the effect lasts.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					CompoundTag _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					_setval.putBoolean("lh", (true));
					itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(_setval));
				}
			}
		}
	}
}
