/*
 * Finishes or arms the refinement of the sizhuan variant for the stack it is given, without any
 * mob-effect check. A flagged stack whose damage has been worn to 1 or less while this item type
 * is in the main hand is removed and replaced by one GONGBEIGUSIZHUAN, with a flash and a chat
 * line. A player with zhuanshu 4 also gains 0.4 liupai_lvdao. An unflagged stack at damage 0 is
 * set to damage 100 and flagged "lh".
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

public class WeilianhuagongbeigusizhuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it completes once the held item's damage is worn down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String tagName = "lh";
				boolean tagValue = false;
				// The completion test compares only the main-hand item type with this stack's
				// item, so any stack of the same item held there satisfies it.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEILIANHUAGONGBEIGUSIZHUAN.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// One GONGBEIGUSIZHUAN is given to the player in place of the removed stack.
			if (entity instanceof Player player) {
				ItemStack _copyStack = new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).copy();
				_copyStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent from the logical server only, so it appears once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 4 earns the 0.4 liupai_lvdao bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lvdao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Runs after the completion branch, so a new stack at damage 0 is armed on its first call;
		// 100 is the damage that uses must wear away.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
