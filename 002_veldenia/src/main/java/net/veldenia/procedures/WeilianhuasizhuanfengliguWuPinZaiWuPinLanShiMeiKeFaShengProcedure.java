/*
 * Runs both ends of a refinement on each call, but only while the entity is not under CHENMO. With
 * "lh" set, the same item type in the main hand and damage at 1 or less, it clears the flag,
 * removes this exact stack and gives one SIZHUANFENGLIGU. It also sends a message and, at zhuanshu
 * 4, adds 0.4 to liupai_fengdao. Otherwise, an unflagged stack at damage 0 is refilled to 100 and
 * flagged so that spending zhenyuan can wear it down.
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

public class WeilianhuasizhuanfengliguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO check wraps both branches, so under that effect a stack neither finishes nor
		// starts a refinement.
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// "lh" marks a refinement in progress; once the damage bar is used up, swap in the refined item
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& ((entity instanceof LivingEntity ? (entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() : false) && itemstack.getDamageValue() <= 1)) {
				{
					// The flag is cleared first so this stack cannot complete twice.
					final String _tagName = "lh";
					final boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// Only the ticking stack itself passes the predicate, and at most one item is
					// removed, with the crafting grid searched as well.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUASIZHUANFENGLIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					// Then it hands over one refined item.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANFENGLIGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Shown only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// The liupai_fengdao bonus applies only at rank 4.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// Start a new refinement: fill the damage bar and set the flag
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				// A new stack with damage 0 and no "lh" key, which reads as false, starts here in
				// any slot; the main hand is not checked.
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
