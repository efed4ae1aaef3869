/*
 * Activates an item ability when the entity is not under CHENMO, the stack's damage value is at
 * most 100 and zhenyuan covers the cost. On success it puts the item on cooldown, plays the
 * cuidongguchong animation and a sound, and sends three particle bursts. It then grants
 * QINGTENGJIANYI, deducts the same amount it checked and may raise liupai_mudao. Each
 * client/server split follows the world's isClientSide flag.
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

public class QingtengjianyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// essence cost shrinks as stage and rank rise
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) && (itemstack.getDamageValue() <= 100)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1536000 / (Math
						.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			// This is 3000 ticks of cooldown keyed on the item type, so every stack of that item
			// shares it; non-players get none.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 3000);
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			// The client plays the animation locally and the server sends a
			// VeldeniaModAnimationMessage to every player in the entity's dimension, so the two
			// branches cover both sides.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage(

								"cuidongguchong", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The bursts are server-only, and sendParticles uses the given offsets as spread
			// around x, y, z; for example, 45 cherry leaves are spread over 1, 3, 1 blocks.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 45, 1, 3, 1, 0.2);
			// The effect lasts 1000 ticks at amplifier 1, which is level II. Ambient and visible
			// are both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QINGTENGJIANYI, 1000, 1, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This uses the same divisor as the check. For example, jieduan 0 and zhuanshu 1
				// give 16*1*3/96 = 0.5, so 3072000 is charged, while jieduan 0 and zhuanshu 2 give
				// 256*2*3/96 = 16, so 96000 is charged. Because the check used this same
				// expression, the charge matches the amount the balance was compared against.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (1536000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Only a zhuanshu of exactly 4 adds 0.8 to liupai_mudao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
