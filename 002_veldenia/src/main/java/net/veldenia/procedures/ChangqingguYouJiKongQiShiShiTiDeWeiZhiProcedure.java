/*
 * Uses a held item to spend zhenyuan and apply the CHANGQINGGUBUFF effect, with a cooldown,
 * animation, sound and particles. Use is allowed only when the entity lacks both CHENMO and
 * CHANGQINGGUBUFF, the stack's damage is at most 100, and zhenyuan covers a cost derived from
 * jieduan and zhuanshu. The same cost is recomputed when it is deducted, and zhuanshu 4 also
 * raises liupai_mudao by 0.8. The client starts the animation and plays a local sound. The server
 * broadcasts the animation, plays the sound, spawns particles and adds the effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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

public class ChangqingguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and
		// zhuanshu 1 the divisor is 32*3/96 = 1, a cost of 1536000; with jieduan 2 and zhuanshu 2
		// it is 1024*6/96 = 64, a cost of 24000. With zhuanshu 0 the divisor is 0.0 and the double
		// division gives infinity, so a finite zhenyuan cannot pass.
		if ((!((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)) == true ? true : false))
				&& itemstack.getDamageValue() <= 100
				&& (!((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHANGQINGGUBUFF)) == true ? true : false))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1536000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// The 3000-tick cooldown is keyed by the item type, so every stack of that item is
			// blocked, not just this one.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 3000);
			if (world.isClientSide()) {
				{
					boolean _setval = false;
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", _setval);
				}
			}
			// Sending to every player in the dimension lets other clients play the animation too.
			if ((!world.isClientSide()) && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			// The server plays the sound for nearby players with no excluded source, while the
			// client plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL,
							1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 45, 1, 3, 1, 0.2);
			}
			// Duration is 2300 ticks times (zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier), and an absent
			// effect counts as amplifier 0. With baifenbi 1, zhoudao_shijian 0 and neither effect
			// the buff lasts 2300 ticks, and zhoudao_shijian 1 doubles that to 4600. The result is
			// truncated to int and added at amplifier 1, not ambient and without visible
			// particles.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity
					.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHANGQINGGUBUFF,
							(int) ((46 * 50) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* ((((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1))
									+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
											+ ((((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0) * 10))))),
							1, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The deduction repeats the cost formula from the guard and reads jieduan and
				// zhuanshu again, so both places must change together.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1536000 / (Math.pow(2,
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
