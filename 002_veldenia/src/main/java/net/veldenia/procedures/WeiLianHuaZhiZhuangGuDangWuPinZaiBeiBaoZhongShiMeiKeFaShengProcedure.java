/*
 * While the entity lacks the CHENMO effect, this uses the "lh" custom-data flag to track a stack
 * that is being refined. A stack with no flag and damage 0 is set to damage 100 and flagged. A
 * flagged stack held in the main hand at damage 1 or less is removed and replaced by a
 * ZHI_ZHUANG_GU item, with a flash particle and a chat message. Both checks run in order in the
 * same call.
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

public class WeiLianHuaZhiZhuangGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// getBoolean reads false when the tag is missing, so only stacks that were flagged by
			// the block below reach this branch.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
				// The threshold is damage 1 or less, not exactly 0.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true && itemstack.getDamageValue() <= 1) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean("lh", false);
					});
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ZHI_ZHUANG_GU.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// giveItemToPlayer inserts the single item and drops it at the player when
						// the inventory has no room.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_ZHUANG_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player) {
						// The message is sent only on the server side, so the player sees it once.
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					}
					// Only zhuanshu 3 raises liupai_lidao, by 0.3 for each finished item.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// A new stack with no tag lands here; damage 0 sets it to 100 and raises the flag.
			// This also runs straight after the block above clears the flag in the same call.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)) {
				if (itemstack.getDamageValue() == 0) {
					{
						final int _value = 100;
						itemstack.setDamageValue(_value);
					}
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
						_tag.putBoolean("lh", true);
					});
				}
			}
		}
	}
}
