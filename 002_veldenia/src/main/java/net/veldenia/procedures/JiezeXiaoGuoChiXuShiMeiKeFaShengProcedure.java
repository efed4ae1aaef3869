/*
 * Each time it runs for an entity, it spends zhenyuan on a cost set by jieduan and zhuanshu to
 * give a short, hidden WEI_LI_FAN_BEI effect. On about one run in five it also wears both held
 * items by one point.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class JiezeXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The cost is 10000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and
		// zhuanshu 1 this gives 32*3/96 = 1 and a cost of 10000, and jieduan 2 gives 5000. With
		// zhuanshu 0 the divisor is 0.0, the cost is Infinity, and nothing happens while zhenyuan
		// is finite.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 10000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
				+ 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 10000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI, 10, 3, false, false));
			// The bounds of nextInt are inclusive, so hitting 1 out of 1..5 is a 20% chance. Held
			// items that cannot take damage stay as they are.
			if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemStack _setstack = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY);
					_setstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				}
				if (world instanceof ServerLevel _level) {
					ItemStack _setstack = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY);
					_setstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				}
			}
		}
	}
}
