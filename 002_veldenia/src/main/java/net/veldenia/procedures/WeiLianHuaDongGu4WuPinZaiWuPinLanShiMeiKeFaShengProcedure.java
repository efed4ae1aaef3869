/*
 * Drives a two-phase refining cycle on each inventory tick, keeping its state in a boolean
 * custom-data tag "lh" and in the damage value. An idle stack at damage 0 is set to 100 and marked
 * refining. WeiLianHuaDongGu4YouJiKongQiShiShiTiDeWeiZhiProcedure then counts that damage down.
 * Once the refining stack is in the main hand at damage 1 or less, it is removed and exchanged for
 * one DONG_GU_4.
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

public class WeiLianHuaDongGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining finished: swap the unrefined item for the refined one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh"))) == true) {
			// A refining stack that is not the main-hand item type keeps waiting, whatever its
			// damage.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) == true)) {
				{
					String _tagName = "lh";
					final boolean _tagValue = false;
					// Clearing lh before anything else keeps this stack from completing a second
					// time on a later tick.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setTo = new ItemStack(VeldeniaModItems.DONG_GU_4.get());
					_setTo.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setTo.copy());
				}
				// addParticle draws only in a client world, so the flash comes from the
				// client-side run of this tick.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The side check sends the chat line once, not from both sides.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 4 gains 0.4 liupai_zhoudao per completion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Fresh item: start the refining progress
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh"))) == true) {
			// This block re-reads the tag rather than using else, so a stack cleared just above
			// also reaches this check.
			if ((itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
