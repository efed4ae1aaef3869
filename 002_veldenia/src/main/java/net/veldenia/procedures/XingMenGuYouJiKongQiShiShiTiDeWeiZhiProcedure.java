/*
 * Spends a computed amount of the entity's zhenyuan, takes one item of the given stack's type from
 * a player's inventory and drops two items at x, y, z; nothing happens when zhenyuan is below that
 * amount. On success it also stores a random number under the persistent key "星门", plays an
 * animation and, at zhuanshu 5, raises liupai_xingdao by one.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XingMenGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost = 7.68E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan 1 and
		// zhuanshu 1 the divisor is 32 · 3 / 96 = 1, so the cost is 7.68E7. With jieduan 1 and
		// zhuanshu 2 it is 512 · 6 / 96 = 32, giving 2.4E6. At zhuanshu 0 the divisor is 0 and the
		// cost is infinite, so no finite zhenyuan passes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (7.68E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same formula, so the amount deducted equals the cost just checked
				// and zhenyuan ends at 0 or more.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (7.68E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Matches by item type only and removes at most one item, which need not come from
				// the passed stack itself.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.XING_MEN_ZI_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel level) {
				ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(VeldeniaModItems.XING_MEN_MU_GU.get()));
				entityToSpawn.setPickUpDelay(10);
				level.addFreshEntity(entityToSpawn);
			}
			// The procedures that run on stacks lacking the "星门" flag copy this value onto them,
			// so stacks stamped before the next call share this number.
			entity.getPersistentData().putDouble("星门", Mth.nextInt(RandomSource.create(), 1, 999999999));
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", (false));
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), (false)));
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
