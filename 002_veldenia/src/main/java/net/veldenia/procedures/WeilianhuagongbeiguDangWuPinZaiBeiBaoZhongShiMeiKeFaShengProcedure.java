/*
 * Drives a two-step refinement on the stack it is given. An unflagged stack at damage 0 is set to
 * damage 100 and flagged "lh". Once a flagged stack's damage is 1 or less while this item type is
 * in the main hand, the stack is removed, one GONGBEIGU is given, a flash and a chat line are
 * shown, and a player with zhuanshu 2 gains 0.2 liupai_lvdao. Nothing happens while the entity is
 * a LivingEntity carrying the CHENMO effect.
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

public class WeilianhuagongbeiguDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity passes this guard but is treated as holding an empty stack in the
		// main-hand check below.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// "lh" marks a refinement in progress; it completes once the held item's damage is worn down
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					String tagName = "lh";
					boolean tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEILIANHUAGONGBEIGU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// A fresh single GONGBEIGU stack is handed to the player in place of the refined
				// one removed above.
				if (entity instanceof Player player) {
					ItemStack _copyStack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
					_copyStack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the logical server, so the player sees it once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 2 earns the 0.2 liupai_lvdao; markSyncDirty flags the
				// change for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lvdao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// Checked after the completion branch, so a new stack at damage 0 is armed on its
			// first call; 100 is the damage that later uses must wear away.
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
}
