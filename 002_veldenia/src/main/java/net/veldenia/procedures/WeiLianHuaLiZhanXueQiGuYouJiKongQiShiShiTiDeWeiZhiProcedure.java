/*
 * Spends the player's zhenyuan to lower the damage of a stack, moving an armed refinement toward
 * the damage of 1 or less at which the inventory procedure finishes it. Nothing happens while the
 * entity has CHENMO, or when the main-hand item differs from this stack's item. The cost comes
 * from one formula of jieduan and zhuanshu, checked and then charged. The damage drop and the
 * particle types depend on zhuanshu. The lh flag is not read here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaLiZhanXueQiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			if (!(_ent instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
				if ((itemstack.getItem() == new Object() {
					public ItemStack getItemStack() {
						// Only item types are compared, so holding any stack of this item in the
						// main hand is enough.
						if (entity instanceof LivingEntity _entGetEquipment)
							return _entGetEquipment.getMainHandItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack().getItem()) == true) {
					// Zhenyuan cost depends on the player's realm (zhuanshu) and stage (jieduan)
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 41200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The charge recomputes the same expression from the same fields, so
							// the amount taken equals the amount just checked.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 41200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// The value of zhuanshu picks at most one of these branches. Mth.nextInt
						// includes both bounds, and here both are 1, so zhuanshu 1 lowers damage
						// by exactly 1.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
							itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
							// sendParticles acts only on a server level, which broadcasts the
							// particles to nearby clients. Each branch sends 25 of each of two
							// types, with a wider spread for the first.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
							// zhuanshu 2 also lowers damage by exactly 1. An armed stack at 100
							// then needs 99 paid calls to reach 1.
							itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							// zhuanshu 3 takes 1 to 3 per call, so an armed stack needs roughly 33
							// to 99 calls.
							itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							// zhuanshu 4 takes 3 to 6 per call, so an armed stack needs roughly 17
							// to 33 calls.
							itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
							// zhuanshu 5 takes 30 to 60 per call, so 2 to 4 calls bring an armed
							// stack from 100 to the finishing threshold.
							itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
							// A flat 100 matches the damage set when arming, so one paid call
							// finishes the countdown, and no particles are sent.
							itemstack.setDamageValue(itemstack.getDamageValue() - 100);
						}
					}
				}
			}
		}
	}
}
