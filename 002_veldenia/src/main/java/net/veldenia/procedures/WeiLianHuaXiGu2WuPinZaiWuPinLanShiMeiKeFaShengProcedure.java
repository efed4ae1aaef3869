/*
 * Drives a two-state cycle on a stack through a boolean "lh" in its custom data. An unmarked stack
 * at damage 0 is set to damage 100 and marked. A marked stack whose damage is down to 1 or less,
 * with the same item in the main hand, is removed and swapped for one XI_GU_2. Damage is lowered
 * elsewhere, for example by the XiGu2 YouJi procedure in this document.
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

public class WeiLianHuaXiGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag works on a copy, so this read leaves the stack untouched; a missing key reads as
		// false.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)) {
			if ((((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true)) {
				if ((itemstack.getDamageValue() <= 1)) {
					{
						// Because "lh" is cleared here, the last block can run in this same call
						// and, at damage exactly 0, re-mark the stack at damage 100.
						String _tagName = "lh";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
							_tag.putBoolean(_tagName, false);
						});
					}
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_2.get());
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							// giveItemToPlayer drops the stack at the player when the inventory
							// has no room.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_2.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is shown only on the logical server.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
					// liupai_qidao gains 0.2 per completed cycle, only at zhuanshu 2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.2);
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)) {
			if ((itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean(_tagName, true);
					});
				}
			}
		}
	}
}
