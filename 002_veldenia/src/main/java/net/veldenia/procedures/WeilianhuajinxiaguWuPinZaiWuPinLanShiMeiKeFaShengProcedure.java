/*
 * Finishes or starts refinement of a held stack, with the custom-data flag lh marking that
 * refinement is under way and damage counting the progress. An unflagged stack at damage 0 is set
 * to 100 and flagged. When a flagged stack is in the main hand with damage at or below 1, this
 * code removes it, gives one JINXIAGU and sends a chat message.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class WeilianhuajinxiaguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tag = "lh";
				boolean _value = (false);
				// Resetting lh prevents a second swap of this stack unless the start block flags
				// it again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUAJINXIAGU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.JINXIAGU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer adds the new item to the inventory, or drops it beside the
					// player if the inventory is full.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus of 0.4 liupai_jindao applies only when zhuanshu equals 4 exactly.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Not yet started: set full progress and mark as refining
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (itemstack.getDamageValue() == 0)) {
			// A damage of 100 is the full distance the companion procedure must count down to
			// reach 1.
			itemstack.setDamageValue(100);
			{
				String _tag = "lh";
				boolean _value = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
			}
		}
	}
}
