/*
 * Drives a refining cycle on an item stack using the custom-data flag "lh" and the damage value.
 * An unflagged stack at damage 0 is flagged and set to 100, and the companion procedure lowers
 * that damage while the item is held. When the flagged stack is in the main hand at damage 1 or
 * less, one of it is removed and a GONGBEIGUWUZHUAN is given, with a flash and a message. At
 * zhuanshu 5, liupai_lvdao also gains 0.5.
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

/**
 * 炼化完成时取消炼化状态，换成炼化后的物品，第5转时增加 liupai_lvdao；
 * 未处于炼化状态且伤害值为0时开始炼化。
 */
public class WeilianhuagongbeiguwuzhuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null) return;

		// 如果正在炼化，手持该物品，且伤害值不超过1
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == (true)
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {

			// 1. 取消炼化状态
			{
				// The flag is cleared before the start check at the end of the method, so a stack
				// that finished at damage 0 rather than 1 is flagged again at 100 in this same
				// call.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}

			// 2. 消耗一个未炼化物品
			if (entity instanceof Player _player) {
				// Only its item type is used, inside the match predicate below.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAGONGBEIGUWUZHUAN.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}

			// 3. 给予炼化后的物品
			if (entity instanceof Player _player) {
				// One refined item per completion; giveItemToPlayer drops whatever the inventory
				// cannot take.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUWUZHUAN.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}

			// 4. 视觉和聊天反馈
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);

			// 5. 第5转时增加 liupai_lvdao
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == (double) 5) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_lvdao += 0.5;
				_vars.markSyncDirty();
			}
		}

		// 未处于炼化状态且伤害值为0时开始炼化
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == (false) && itemstack.getDamageValue() == 0) {
			// A stack with no custom data also gets here, because a missing "lh" reads as false;
			// from 100, 99 one-point steps bring damage to 1, which triggers completion.
			itemstack.setDamageValue(100);
			String _tagName = "lh";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
	}
}
