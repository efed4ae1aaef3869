/*
 * Handles use of an item stack by an entity that has player variables, and takes one of two paths
 * depending on whether the entity is sneaking. Without sneaking, a damaged stack is repaired in
 * exchange for zhenyuan, and then GuChongCDProcedure runs with 100. While sneaking, a player gets
 * a cooldown on the item, the stack takes damage on the server, and the player is given
 * SHENG_JI_XIE items.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JiuXieShengJiCaoDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The middle test holds only when the damage value is not zero. The cost is 300 /
		// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 the
		// divisor is 32 * 3 / 96 = 1, so the cost is 300, and jieduan 2 halves it to 150. A
		// zhuanshu of 0 divides by zero and makes the cost infinite.
		if (!entity.isShiftKeyDown() && itemstack.getMaxDamage() - itemstack.getDamageValue() != itemstack.getMaxDamage()
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 300.0
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Repeats the exact formula from the check, so the zhenyuan left after paying is
				// never below zero.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 300.0
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			itemstack.setDamageValue((itemstack.getDamageValue() - 6));
			GuChongCDProcedure.execute(entity, itemstack, 100);
		}
		// This is not an else, but the first branch requires no sneaking, so at most one branch
		// runs on each call.
		if (entity.isShiftKeyDown()) {
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 200);
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(11, _level, null, _stkbrk -> {
				});
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
				// The count is the WEI_LI_FAN_BEI amplifier plus one, so no effect gives 1 and
				// amplifier 2 gives 3.
				_setstack.setCount((1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
