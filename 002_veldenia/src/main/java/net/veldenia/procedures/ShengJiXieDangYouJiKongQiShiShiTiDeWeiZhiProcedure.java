/*
 * Spends zhenyuan on one use of the item when the player has enough. The cost is computed from
 * jieduan and zhuanshu. On success the code calls GuChongCDProcedure with 2000, adds 1 to
 * shouyuan, consumes one item, spawns particles chosen by zhuanshu, deducts the cost and plays the
 * cuidongguchong2 animation. All state lives in the entity's PLAYER_VARIABLES attachment, and each
 * write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShengJiXieDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 300 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), all in double
		// arithmetic. Example: jieduan 1 and zhuanshu 1 give 2^5 * 3 / 96 = 1, so the cost is 300,
		// and jieduan 2 halves it to 150. With zhuanshu 0 the divisor is 0 and the cost is
		// infinite, so the check fails for any finite zhenyuan.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 300
				/ (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			GuChongCDProcedure.execute(entity, itemstack, 2000);
			{
				VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				container.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan + 1;
				container.markSyncDirty();
			}
			itemstack.shrink(1);
			// Particles spawn only on a ServerLevel and only for zhuanshu 1 to 5, with each value
			// picking its own pair of types (15 and 5 particles). Any other value spawns none.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 1, 1, 1, 1);
			}
			{
				VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This is the same expression as the check above, and jieduan and zhuanshu have
				// not changed since then, so exactly the checked amount is deducted.
				container.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 300
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				container.markSyncDirty();
			}
			// The client plays the animation locally. The server broadcasts it to all players in
			// the entity's dimension, but only when the entity is a Player.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
		}
	}
}
