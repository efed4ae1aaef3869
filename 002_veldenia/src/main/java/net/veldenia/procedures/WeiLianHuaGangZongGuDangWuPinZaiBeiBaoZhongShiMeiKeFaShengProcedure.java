/*
 * Converts a held item stack into a different item once its damage has counted down, but only
 * while the entity lacks the CHENMO effect. Under that effect neither arming nor conversion
 * happens. Arming gives a stack with lh false and damage 0 a damage of 100 and sets lh. Conversion
 * needs lh set, an item of the same type in the main hand and damage at most 1. It then clears lh,
 * removes this exact stack, gives one new item and shows a flash and a chat message.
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

public class WeiLianHuaGangZongGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole body is skipped under CHENMO, so a fresh stack stays unarmed until the effect
		// ends.
		if (!((entity instanceof LivingEntity _chenmoLivEnt2 ? _chenmoLivEnt2.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// A non-living entity compares the empty stack's item here and never passes the
			// main-hand check.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue() <= 1))) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					// Clearing lh before anything else keeps the conversion from repeating on this
					// stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GANG_ZONG_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GANG_ZONG_GU.get()).copy();
					_setstack.setCount(1);
					// The single new item goes into the inventory, or is dropped in the world if
					// it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, into chat rather than the action
				// bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only an exact zhuanshu of 3 adds the gain, for example taking Liupai_gudao from
				// 1.0 to 1.3.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs after the conversion check in the same call and arms an unarmed stack for
			// a later conversion.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				(itemstack).setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
