/*
 * Runs a refinement cycle on an item stack, using its damage value as a countdown and a boolean
 * "lh" in its custom data as the in-progress mark. An unmarked stack at damage 0 is marked and set
 * to damage 100. Once a marked stack is at damage 1 or less and its item type is in the main hand,
 * one of it is removed and one refined item is given. Between those two points the damage must be
 * brought down, as the held-item procedures here do by spending zhenyuan. Nothing happens while
 * the entity has the CHENMO effect.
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

public class WeiLianHuaShiNianShouGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities pass this gate, because the effect test yields false for them.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// Refinement finished while held: swap the unrefined item for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					String _tag = "lh";
					boolean _tagvalue = false;
					// The mark is cleared before the swap, and the key must match the "lh" read by
					// both checks.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, false));
				}
				if (entity instanceof Player _player) {
					// _setstack only supplies the item type for the match. The limit of 1 takes a
					// single item, and the player's craft slots are searched as well.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_NIAN_SHOU_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the refined item in the inventory and drops it at the
					// player if there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_NIAN_SHOU_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					// Level.addParticle draws only on the client, so the flash appears only when
					// this call runs client-side.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				}
				// The fixed message is sent only from the server side, and false puts it in chat
				// rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				// Only zhuanshu exactly 2 earns 0.2 liupai_tiandao for each finished refinement.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_tiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tiandao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refinement: mark the item and set its progress to full damage
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				{
					// Starting needs no mark and damage exactly 0, so a stack partway through the
					// countdown is never reset. Damage 100 is the start and 1 or below is the
					// finish.
					double _setval = 100;
					itemstack.setDamageValue((int) _setval);
				}
				{
					String _tag = "lh";
					boolean _tagvalue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, true));
				}
			}
		}
	}
}
