/*
 * Converts a stack into one SHENGJIJIUHULU, using the same "lh" custom-data marker and damage
 * countdown as the SHAN_GUANG_GU procedure. An unmarked stack at damage 0 is set to 100 and
 * marked. The air-use procedure lowers that damage, and when the stack's item is in the main hand
 * at damage 1 or less, the stack is unmarked, removed and replaced. A zhuanshu of exactly 3 earns
 * 0.3 liupai_shidao.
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

public class WeilianhuashengjiuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
			// Only item types are compared, so a same-item stack held in the main hand is enough
			// for this stack to convert.
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
					&& (itemstack.getDamageValue() <= 1)) {
				{
					boolean _setval = false;
					// Unmarking first keeps this branch from running again for the same stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _toRemove = new ItemStack(VeldeniaModItems.WEILIANHUASHENGJIU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player player) {
					// One SHENGJIJIUHULU is given whether or not the removal above found the
					// stack.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGJIJIUHULU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, (x), (y), (z), (0), (1), (0));
				// The message is sent only from the server side. With overlay false it appears in
				// chat rather than on the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 3 gains liupai_shidao here, 0.3 per conversion.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_shidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao) + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read fresh, so a false written above in this call is seen here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) {
			if (itemstack.getDamageValue() == 0) {
				// This marks the starting damage of 100 that air use counts down from. Setting lh
				// to true afterwards stops the reset from repeating.
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
