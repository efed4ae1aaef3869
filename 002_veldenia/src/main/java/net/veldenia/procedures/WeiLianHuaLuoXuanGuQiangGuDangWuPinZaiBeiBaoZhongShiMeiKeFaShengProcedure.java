/*
 * Runs a two-step refinement on one stack, using the custom-data boolean "lh" as the started flag
 * and the damage value as a counter. If the entity has the CHENMO effect, nothing happens.
 * Otherwise an unstarted stack at damage 0 goes to damage 100 with "lh" set. A started stack at
 * damage 1 or less, with the same item type in the main hand, has "lh" cleared. A player also
 * loses that exact stack and gets one LUO_XUAN_GU_QIANG_GU, a flash and a chat message, and at
 * zhuanshu 2 gains 0.2 Liupai_gudao.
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

public class WeiLianHuaLuoXuanGuQiangGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This return comes before both branches, so while the effect lasts a stack neither
		// finishes nor starts.
		if (entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			return;
		}
		// Refinement finished: the held item is swapped for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {
			{
				String tagName = "lh";
				boolean tagValue = false;
				// Clearing "lh" first stops a later call from taking this branch again, unless the
				// start branch below sets it back.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
			{
				Player _player = entity instanceof Player ? (Player) entity : null;
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_GU_QIANG_GU.get());
				if (_player != null) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					// Non-player entities only get the tag cleared.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory, or drops it at the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message goes only from the server side; false sends it to chat rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 2 earns the Liupai_gudao bonus; other values finish with no variable
			// change.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refinement: fill the progress bar and mark the item
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
	}
}
