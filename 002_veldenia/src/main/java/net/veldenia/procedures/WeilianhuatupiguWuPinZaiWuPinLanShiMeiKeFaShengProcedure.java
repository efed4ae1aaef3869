/*
 * Arms and completes refining on an item stack, using the boolean "lh" in its custom data. A stack
 * with lh unset and damage 0 gets damage 100 and lh true. A stack with lh set and damage at or
 * below 1, whose item type is in the main hand, has lh cleared. That stack is removed from the
 * player's inventory and replaced with one TUPIGU, followed by a flash, a chat message and a
 * liupai_tudao bonus for zhuanshu 3.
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

public class WeilianhuatupiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks an item whose refining is in progress; finished once its damage is worked down
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getBoolean("lh")) {
			// Only the item type in the main hand is checked, not whether the held stack is this
			// one.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)
					.getItem() == itemstack.getItem()) {
				// Finishing at 1 or less also covers a stack whose damage went from above 1
				// straight to 0.
				if (itemstack.getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
								tag -> tag.putBoolean(_tagName, _tagValue));
					}
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player) {
						ItemStack _setstack = new ItemStack(
								VeldeniaModItems.WEILIANHUATUPIGU.get());
						((Player) entity).getInventory().clearOrCountMatchingItems(
								p -> p == itemstack && _setstack.getItem() == p.getItem(),
								1, ((Player) entity).inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.TUPIGU.get())
								.copy();
						_setstack.setCount(1);
						// giveItemToPlayer drops the TUPIGU at the player when no inventory slot
						// can take it.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// This flash is drawn only when world is a client level.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The server-side check keeps the message to one chat line when this runs on
					// both sides.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼化成功"), false);
					// Only zhuanshu 3 gains liupai_tudao, 0.3 per completed refining.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
									.liupai_tudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// An absent lh key counts as false, so an untagged stack at damage 0 is armed here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getBoolean("lh") == !true
				&& itemstack.getDamageValue() == 0) {
			// Damage 100 sets the amount of refining work left, which the damage-lowering
			// procedures count down.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
						tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
