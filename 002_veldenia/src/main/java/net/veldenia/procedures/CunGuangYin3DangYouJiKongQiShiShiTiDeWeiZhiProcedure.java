/*
 * Consumes one of the held stack to grant a long LIAN_GU_JIA_SU effect, paid for from the zhenyuan
 * player variable. The use is gated on no CHENMO effect, stack damage of at most 100 and a
 * zhenyuan threshold that shrinks steeply as jieduan and zhuanshu grow. After the effect it plays
 * a sound, sends particles and starts the "cuidongguchong2" animation. When zhuanshu is 3, it also
 * adds 0.3 to liupai_zhoudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class CunGuangYin3DangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The threshold is 4600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 2
		// and zhuanshu 3 the divisor is 16384 * 9 / 96 = 1536, so zhenyuan need only reach about
		// 2.99. If zhuanshu is 0 the divisor is 0, the threshold is infinite, and the check fails
		// for any finite zhenyuan.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false && itemstack.getDamageValue() <= 100 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4600d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 100);
			itemstack.shrink(1);
			// The base is 3000 * 20 = 60000 ticks, scaled by zhoudao_shijian_baifenbi and by
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1). Then zhoudao_shijian and ten times the
			// ZHOUDAOSHIJIANBUFF amplifier are added, and the sum is truncated to int. Amplifier 2
			// is level III, with the ambient and visible flags off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, (int) ((3000 * 20) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livingEntity2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 2, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Particles are sent only from a server level, at 25 and 10 copies around the given
			// position. A client call still gets the sound and animation but no particles from
			// here.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				// The new value is computed before it is written. It deducts 1200 over the same
				// divisor, so with the 1536 from the example the cost is 0.78125.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The client starts the animation locally. The server sends it to every player in the
			// entity's dimension instead.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// This reads zhuanshu after the deduction above, which changes only zhenyuan, so the
			// value is the same one the gate used.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
