/*
 * Runs the same "lh" tag cycle as the ZHAOQI_GU-giving procedure above, but skips the whole cycle
 * while the entity has CHENMO. Completing the cycle removes this stack, gives one PEN_XIE_GU item
 * and shows a flash and a chat message. It adds 0.3 to liupai_xuedao only at zhuanshu 3.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuePenXieGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both stages, so neither the start nor the finish can happen while it
		// lasts.
		if (!(entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				// Only the item type is compared, so this stack may finish while a different stack
				// of the same item is in the main hand.
				if ((((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && itemstack.getDamageValue() <= 1) {
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tagTag -> {
						_tagTag.putBoolean(_tagName, _tagValue);
					});
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUE_PEN_XIE_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.PEN_XIE_GU.get());
						_setstack.setCount(1);
						// Given through giveItemToPlayer, so a full inventory drops the item
						// instead.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
					// The liupai_xuedao bonus applies only at zhuanshu exactly 3; other tiers
					// still receive the item.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.3);
							_vars.markSyncDirty();
						}
					}
				}
			}
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
				if (itemstack.getDamageValue() == 0) {
					// Damage 100 with the tag true begins a cycle, which the first block ends once
					// damage reaches 1 or less.
					itemstack.setDamageValue(100);
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tagTag -> {
						_tagTag.putBoolean(_tagName, _tagValue);
					});
				}
			}
		}
	}
}
