/*
 * Runs a two-stage cycle on an item stack, given its holder and a position. An unarmed stack has
 * no "lh" custom-data flag and zero damage; arming sets its damage to 100 and sets the flag. The
 * use procedure lowers that damage. Once the damage is 1 or less and the same item is in the main
 * hand, the flag is cleared, this exact stack loses one item, and one ZHANYIGU is given, with a
 * flash, a chat message and a liupai_zhidao bonus. Nothing runs while the entity has the CHENMO
 * effect.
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

public class WeilianhuazhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The flag is read from a copy of the custom data tag, and a stack with no custom data
			// reads as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				// Only item types are compared, so any stack of this item in the main hand passes,
				// not only this one.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem())) {
					// The threshold is 1 or less, not exactly 0, so a damage reduction that stops
					// at 1 still completes the cycle.
					if (itemstack.getDamageValue() <= 1) {
						{
							String _tagName = "lh";
							boolean _tagValue = false;
							final var _tagVal = _tagValue;
							// The flag is cleared before the arming block below, which re-reads it
							// and so treats this stack as unarmed.
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagVal));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAZHANYIGU.get());
							// The predicate matches by identity (p == itemstack) with a count of
							// 1, so only this stack instance loses one item; other stacks of the
							// same item are untouched.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(),
									1, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHANYIGU.get()).copy();
							_setstack.setCount(1);
							// giveItemToPlayer puts the item in the inventory, or drops it by the
							// player when there is no room.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼化成功"), false);
						// Only a zhuanshu of exactly 1 earns the 0.1 liupai_zhidao bonus; other
						// values finish the conversion without it.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao
										+ 0.1;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
			// This runs after the conversion block in the same call and re-reads the flag. Arming
			// needs damage of exactly 0; the stack then goes to 100 damage, which the use
			// procedure must work off.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						String _tagName = "lh";
						boolean _tagValue = true;
						final var _tagVal = _tagValue;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagVal));
					}
				}
			}
		}
	}
}
