/*
 * Keeps the "lh" custom-data flag cycle for this stack and turns it into a BING_ZHUI_GU once its
 * damage has been worked down. When "lh" is false and damage is 0, the stack is set to damage 100
 * and flagged. When "lh" is flagged, the same item is in the main hand and damage is 1 or less,
 * the flag is cleared and the stack is exchanged for the new item. This is skipped entirely while
 * CHENMO is active.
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

public class WeiLianHuaBingZhuiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// Requires all three conditions at once. The main-hand test compares items, so any
			// stack of this item held in the main hand satisfies it.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& (itemstack.getDamageValue()) <= 1)) {
				{
					boolean _setval = false;
					// Clearing the flag first means the arming check later in this call reads the
					// updated tag.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				// The stack is only consumed for players; for other entities the flag is still
				// cleared.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BING_ZHUI_GU.get());
					// Takes one item from this stack itself.
					itemstack.shrink(1);
				}
				if (entity instanceof Player _player) {
					// Gives exactly one BING_ZHUI_GU through ItemHandlerHelper.giveItemToPlayer.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server-side call sends the message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// Only an entity with zhuanshu exactly 2 gains the 0.2 liupai_bingxuedao, and the
				// change is marked for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao + 0.2);
						_vars.markSyncDirty();
					}
				}
			}
			// Reads the tag afresh, so a flag cleared above counts here. Damage 100 with "lh" set
			// is the armed state the first branch waits on.
			if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
