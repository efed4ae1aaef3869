/*
 * Charges zhenyuan by a cost that shrinks as jieduan and zhuanshu rise, then pays out random tag
 * items and consumes one SHUCHONG. It then shows a particle burst chosen by zhuanshu and finally
 * passes the stack and 40 to GuChongCDProcedure. Every one of these effects sits behind the single
 * affordability check.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuchongYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Spends zhenyuan to use up one SHUCHONG and give 0 to 2 random items from the
	 * veldenia:gufang tag. If zhenyuan is short, nothing happens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 50 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double
		// arithmetic. With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the cost is 50.
		// Jieduan 2 halves that to 25. With jieduan 1 and zhuanshu 2: 2^9*2*3/96 = 32, so the cost
		// is 1.5625.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50
				/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The subtraction repeats the exact expression from the check, so zhenyuan never
				// drops below zero here.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 50
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				// The bound is rolled once, giving 0, 1 or 2 items, each with chance 1/3.
				for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 0, 2); index0 < bound0; index0++) {
					if (entity instanceof Player _player) {
						// An empty tag yields air through orElseGet instead of throwing.
						ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gufang"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoRemove = new ItemStack(VeldeniaModItems.SHUCHONG.get());
				// Removes at most one matching item and searches the crafting grid as well. The
				// rewards are given before this line, so they arrive even if no SHUCHONG is found.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Zhuanshu 1 to 5 each pick one particle type, drawn only on a server level: 15
			// particles spread 1 block per axis at speed 1. Any other zhuanshu value shows no
			// particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 15, 1, 1, 1, 1);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 15, 1, 1, 1, 1);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 15, 1, 1, 1, 1);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 15, 1, 1, 1, 1);
				}
			}
			// Runs last, and only on the path where zhenyuan was actually spent.
			GuChongCDProcedure.execute(entity, itemstack, 40);
		}
	}
}
