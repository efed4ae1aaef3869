/*
 * Charges zhenyuan a cost derived from jieduan and zhuanshu, and skips everything when the player
 * has too little. After paying, it passes 20 to GuChongCDProcedure, plays guchong_cuidong_1, takes
 * one item of the used type from a player and grants LIANGUCHENGGONGLVTISHENG at amplifier 5. At
 * zhuanshu 1 it also adds 0.1 to liupai_liandao. All state lives in the entity's PLAYER_VARIABLES
 * attachment and is marked for sync after each write.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShenglianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). At zhuanshu 1 and
		// jieduan 1 the divisor is 32 * 3 / 96 = 1, so the cost is 200, and each further jieduan
		// halves it. At zhuanshu 0 the divisor is 0 and the cost becomes infinite.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 200 / (Math.pow(2,
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same expression as the check, so change both together.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 200 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 20);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server the sound is sent with no player excluded; on the client it is
					// only played locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// The count argument 1 caps removal at one item of the same type, taken from the
				// inventory or the crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Applied on the server only. The duration is 1000 * zhoudao_shijian_baifenbi *
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1), plus zhoudao_shijian, plus ten ticks per
			// ZHOUDAOSHIJIANBUFF amplifier, cast to int after summing. For example, baifenbi 0.05,
			// no buffs and zhoudao_shijian 20 give 50 + 20 = 70 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENG,
						(int) (1000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
								* (((entity instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt13.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
										+ 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt19.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						5, false, false));
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
