/*
 * Refines the HengChong item in two phases keyed on the "lh" custom-data flag and the stack's
 * damage, but only while the entity lacks the CHENMO effect. An unflagged stack at damage 0 goes
 * to 100 and gets the flag. A flagged one at damage 1 or less, with the same item type in the main
 * hand, is swapped for one HENG_CHONG_GU, with a flash and a server-side chat message; at zhuanshu
 * 3 it also adds 0.3 to liupai_lidao.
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

public class WeiLianHuaHengChongGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// "lh" marks a refinement in progress; finishing it swaps the unrefined item for the refined one
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				// Only the main-hand item type is checked, so any stack of this item held there
				// satisfies the condition.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
					{
						// Clearing the flag first lets the check further down run in this same
						// call; at damage 0 it restarts the stack at 100 with the flag set.
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HENG_CHONG_GU.get()));
						// Removes one unrefined item from this same stack, in the inventory or crafting grid.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HENG_CHONG_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side, and the false argument puts
					// it in chat rather than the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// an unstarted item gets full damage, which refining then wears down
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
				if (itemstack.getDamageValue() == 0) {
					// WeiLianHuaHengChongGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure lowers this
					// 100 while the item is held and zhenyuan covers the cost.
					itemstack.setDamageValue(100);
					{
						String _tagName = "lh";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
				}
			}
		}
	}
}
