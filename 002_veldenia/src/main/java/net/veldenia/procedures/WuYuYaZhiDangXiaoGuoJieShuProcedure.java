/*
 * Adds one to the player attachment value zhuanshu, then records in di_yu which of five dimensions
 * the entity is in: zhongzhou 1, beiyuan 2, nanjiang 3, ximo 4, donghai 5. In any other dimension
 * di_yu keeps its previous value. Each write is followed by markSyncDirty on the same variables
 * object.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class WuYuYaZhiDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// This reverses the minus one from
			// WuYuYaZhiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure, so calling that and then this
			// leaves zhuanshu where it began, e.g. 3 to 2 to 3.
			_vars.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu + 1);
			_vars.markSyncDirty();
		}
		// Comparing with == works because ResourceKey.create returns an interned instance, so the
		// same registry and location yields the very object the level holds.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.di_yu = 1;
				_vars.markSyncDirty();
			}
		} else if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.di_yu = 2;
				_vars.markSyncDirty();
			}
		} else if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.di_yu = 3;
				_vars.markSyncDirty();
			}
		} else if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.di_yu = 4;
				_vars.markSyncDirty();
			}
		} else if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.di_yu = 5;
				_vars.markSyncDirty();
			}
		}
	}
}
