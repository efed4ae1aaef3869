/*
 * Drives a refining cycle for the held item, kept in the stack's damage value and the boolean
 * custom-data key "lh". When "lh" is unset and damage is 0, the stack's damage is set to 100 and
 * "lh" is raised. The air-use procedure then lowers that damage while zhenyuan is spent. Once "lh"
 * is set, damage is 1 or less and the main hand holds the same Item, "lh" is cleared, this stack
 * is taken, one XUANWUZHONGQU is given and a message is sent. Entities under the CHENMO effect
 * skip every step.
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

public class WeilianhuaxuanwuzhongquWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO check comes before any tag read, so neither finishing nor starting a cycle
		// happens while the effect lasts.
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			return;
		}
		// "lh" marks a refining in progress; it completes once the damage has been worked down to 1 or less
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)))) {
			{
				// Clearing the flag first means the start check at the bottom reads the updated
				// tag within this same call, so a stack that finishes at damage 0 satisfies it at
				// once.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAXUANWUZHONGQU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one finished item is handed over per completion, whatever the count of
				// the removed stack.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUANWUZHONGQU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, (1), 0);
			// The message is skipped on the client side, while the particle above is added on
			// either side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 4 earns the bonus: each completed refine adds 0.4 to
			// liupai_bianhuadao, so five completions add 2.0.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Only a stack with no cycle running and damage exactly 0 starts one; a partly damaged
		// stack without "lh" never starts.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
