/*
 * Finishes a held stack into a CAOQUNGU item and re-arms fresh stacks, with the "lh" boolean in
 * custom data as the state flag and the damage value as progress. While the entity lacks CHENMO, a
 * stack with lh, its Item in the main hand and damage at most 1 is removed from the player's
 * inventory, replaced, and announced with a flash and a fixed chat message. A stack without lh at
 * damage 0 instead gets damage 100 and lh.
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

public class WeilianhuacaoqunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world,double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) == false) {
			// A missing lh reads as false. The main-hand test compares Items, so any stack of that
			// Item in hand satisfies it.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == true && (entity instanceof LivingEntity ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				String tagName = "lh";
				boolean tagValue = (false);
				// Clearing lh first lets a stack finishing at damage 0 also enter the re-arm block
				// below in the same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", tagValue));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUACAOQUNGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer inserts the item, or drops it at the player when the
					// inventory is full.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CAOQUNGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 2 gains liupai_mudao, at 0.2 per finished stack.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// A fresh stack, with no lh and damage 0, is set to damage 100 with lh true, which
			// starts the countdown the finish check waits on.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", tagValue));
			}
		}
	}
}
