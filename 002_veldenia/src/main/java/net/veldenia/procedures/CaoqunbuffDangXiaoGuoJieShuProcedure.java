/*
 * When the entity has no CAOQUN_LEGGINGS in its legs slot, this strips CAOQUNBUFF and takes one
 * pair of those leggings from a player. When CAOQUNBUFF is missing, it also takes one pair. After
 * the null check it always adds to zhenyuan in the PLAYER_VARIABLES attachment, using the tier
 * formula of the activation procedure below with a numerator of 10 instead of 200.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CaoqunbuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean wearsLeggings = false;
		boolean hasBuff = false;
		// An entity that is not a LivingEntity reads as an empty stack, so it counts as not
		// wearing the leggings.
		wearsLeggings = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAOQUN_LEGGINGS.get();
		if (wearsLeggings == false) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(VeldeniaModMobEffects.CAOQUNBUFF);
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.CAOQUN_LEGGINGS.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
		}
		// When the branch above ran, the effect was just removed, so this check passes too and
		// that path reaches the removal below as well.
		hasBuff = entity instanceof LivingEntity _livingEntity ? _livingEntity.hasEffect(VeldeniaModMobEffects.CAOQUNBUFF) : false;
		if (hasBuff == false) {
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.CAOQUN_LEGGINGS.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The divisor is 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96. At jieduan 1 and
			// zhuanshu 1 that is 32*3/96 = 1, so 10 is added, while an activation at the same tier
			// spends 200.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
					+ 10 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
			_vars.markSyncDirty();
		}
	}
}
