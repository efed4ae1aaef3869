/*
 * Runs a two-stage refining cycle on a stack, skipped entirely while the entity has the CHENMO
 * effect. A stack whose lh flag is not true and whose damage is 0 is primed: damage goes to 100
 * and lh is set. A primed stack held in the main hand with damage 1 or less is removed and
 * replaced by one YU_GU_GU item. The swap adds a flash particle, a fixed chat message and, at
 * zhuanshu 2, 0.2 added to Liupai_gudao.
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

public class WeiLianHuaYuGuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// getBoolean reads false when lh is absent, so a stack with no custom data counts as
			// unprimed.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") ? true : false) == true) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get());
						// The predicate matches only this exact stack instance, and only if it is
						// the unrefined item type. At most one item is removed, so other stacks of
						// that type stay. The crafting slots are searched as well.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_GU_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer puts the item in the inventory, or drops it near the
						// player when there is no room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side, and false sends it to chat
					// rather than the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// This check runs after the refining block on every call. A new stack with no lh flag
			// and damage 0 is therefore primed the first time this procedure sees it.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") ? true : false) == false) && itemstack.getDamageValue() == 0) {
				// 100 is the damage that the held-item procedures then lower toward the threshold
				// of 1.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
