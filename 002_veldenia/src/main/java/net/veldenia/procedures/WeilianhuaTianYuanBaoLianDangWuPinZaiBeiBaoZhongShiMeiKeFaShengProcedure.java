/*
 * Drives a two-phase refining cycle on an inventory stack, tracked by a boolean "lh" in its custom
 * data and by its damage value. An unflagged stack at damage 0 is started with damage 100 and the
 * flag raised, and the held-item procedure in this document then lowers the damage. Once the flag
 * is up, the stack is in the main hand and damage is at most 1, this stack is swapped for the
 * refined item, with a flash, a message and a possible variable gain. Nothing happens while the
 * entity has the CHENMO effect.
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

public class WeilianhuaTianYuanBaoLianDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both completion and starting, so a stack can be neither finished nor begun
		// while the effect lasts.
		if (!((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// Refining finished: swap the unrefined item for the refined one
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
					&& ((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
				{
					// The flag is cleared before the swap so that a later call does not complete
					// the same stack again.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player player) {
					ItemStack _toRemove = new ItemStack(VeldeniaModItems.WEILIANHUA_TIAN_YUAN_BAO_LIAN.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only players whose zhuanshu is exactly 3 gain 0.3 liupai_mudao per completed
				// refining; markSyncDirty queues the change for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refining: damage marks the remaining progress
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				// 100 is the progress to wear down; at one point per held-item call, it takes 99
				// calls to reach the completion threshold of 1.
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
