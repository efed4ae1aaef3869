/*
 * Consumes one of the held stack to grant the LIAN_GU_JIA_SU effect, paid for from the zhenyuan
 * player variable. A use goes through only when the entity lacks CHENMO, the stack's damage is at
 * most 100 and zhenyuan reaches a threshold scaled by jieduan and zhuanshu. A successful use plays
 * a sound, sends particles, starts the "cuidongguchong2" animation and, when zhuanshu is 2, raises
 * liupai_zhoudao by 0.2.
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

public class CunGuangYin2DangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The threshold is 4600 over a divisor of 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96.
		// With jieduan 1 and zhuanshu 2 that is 512 * 2 * 3 / 96 = 32, so zhenyuan must reach
		// 143.75. If zhuanshu is 0 the divisor is 0 and the threshold is infinite, so the check
		// fails for any finite zhenyuan.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false && itemstack.getDamageValue() <= 100 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4600d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 100);
			itemstack.shrink(1);
			// The effect lasts (int)(4000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10) ticks. With
			// baifenbi 1 and neither buff, that is 4000 plus zhoudao_shijian. Amplifier 2 gives
			// level III, with the ambient and visible flags off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, (int) ((200 * 20) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livingEntity2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 2, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 1200 over the same divisor, less than the 4600 the check demands.
				// With the divisor of 32 from the example, that is 37.5.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200d / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The client starts the animation locally. The server sends it to every player in the
			// entity's dimension instead.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
