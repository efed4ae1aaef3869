/*
 * Spends zhenyuan to use the given item stack. The use goes ahead only when the entity lacks the
 * CHENMO effect, the stack's damage value is at most 100 and zhenyuan covers the cost. It then
 * consumes one item and grants a LIAN_GU_JIA_SU effect whose length comes from the player's
 * zhoudao values and two buff effects. It also plays a sound and particles at x, y, z, deducts the
 * cost and starts an animation on both sides. The cost formula is written twice, in the gate and
 * in the deduction, and both read the same unchanged player variables, so the two must be edited
 * together.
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

public class CunGuangYinDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost in zhenyuan scales with the player's stage and rank
		if (!((entity instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(VeldeniaModMobEffects.CHENMO)) == true)
				&& itemstack.getDamageValue() <= 100
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
					* 3 / 96)) {
			// Reached only when all three checks pass. For example, jieduan 1 and zhuanshu 1 give
			// a divisor of 2^5 * 1 * 3 / 96 = 1, so the cost is 100. With zhuanshu 0 the divisor
			// is 0.0, the double cost is infinite and the gate fails. GuChongCDProcedure receives
			// the stack and 100.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			{
				ItemStack _setstack = itemstack;
				// Consumes one item; a stack of one becomes empty.
				_setstack.shrink(1);
			}
			// Duration in ticks is 2000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated to
			// int. For example, baifenbi 1, no buffs and zhoudao_shijian 0 give 2000. The
			// amplifier is 2, the effect is neither ambient nor visible, and it is added only on
			// the server.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
							? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
							: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + 10 * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)), 2, false, false));
			// The server call with a null player sends the sound to everyone nearby, while the
			// client branch plays it only for the local listener.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Particles go out only through a ServerLevel, so a client-side call spawns none.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Subtracts the same cost checked in the gate; since zhenyuan was at least that cost,
			// the result is not negative.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
					* 3 / 96);
			// Flags the variables for syncing after the direct write above.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The client starts the animation locally, and the server broadcasts it to all players
			// in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// Only at zhuanshu 1 does liupai_zhoudao grow, by 0.1 per successful use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}

}
