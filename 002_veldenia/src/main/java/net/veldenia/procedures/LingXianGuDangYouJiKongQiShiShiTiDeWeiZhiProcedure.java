/*
 * Handles one use of an item stack by an entity. If the entity holds HUI_CHAO_HUA in its offhand,
 * one flower is used up to repair the stack by 8. Otherwise, if the entity's zhenyuan covers a
 * cost scaled by jieduan and zhuanshu, it spends that cost, damages the stack by 20, grants
 * Regeneration, and plays a sound, particles and an animation. At zhuanshu 1 it also raises
 * liupai_shuidao. Entity values are read and written through the PLAYER_VARIABLES data attachment,
 * which is fetched again at every access.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class LingXianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Feeding path: with HUI_CHAO_HUA in the offhand, the stack's damage drops by 8 (for
		// example from 40 to 32) and one flower is consumed.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem() ? 1 : 0) == 1) {
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound is played for nearby players with no player excluded. On the
			// client it is played locally only.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
		}
		// This runs only when no flower was fed above, so feeding the last one does not also
		// activate. Cost is 120 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With zhuanshu 1
		// and jieduan 1, 2^5 * 3 / 96 = 1, so the cost is 120; jieduan 2 halves it to 60. At
		// zhuanshu 0 the divisor is 0, the cost is infinite and this check fails.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.HUI_CHAO_HUA.get()
				.asItem() ? 1 : 0) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 120 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			GuChongCDProcedure.execute(entity, itemstack, 180);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Deducts the same expression the condition tested, so this step never takes
				// zhenyuan below 0. At zhuanshu 1 and jieduan 2 it subtracts 60.
				_vars.zhenyuan = (entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 120 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _serverLevel) {
				// Adds 20 damage on the server only. No player is passed, and the break callback
				// does nothing.
				itemstack.hurtAndBreak(20, _serverLevel, null, _stkprov -> {
				});
			}
			// Gives Regeneration at amplifier 2 with its particles hidden, lasting (int)(40 *
			// zhoudao_shijian_baifenbi * (A + 1) + zhoudao_shijian + B * 10) ticks. A and B are
			// the amplifiers of the two buffs, or 0 when a buff is absent. With baifenbi 1,
			// shijian 0 and no buffs, that is 40 ticks. A baifenbi buff at amplifier 1 makes it
			// 80, and a shijian buff at amplifier 2 adds 20. A buff at amplifier 0 counts the same
			// as having none.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) (40 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
						* ((entity instanceof LivingEntity _datEntL12 && _datEntL12.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
								? _datEntL12.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0)
								+ 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
						+ (entity instanceof LivingEntity _datEntL13 && _datEntL13.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
								? _datEntL13.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
								: 0) * 10),
						2, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
			// Spawns 25 white ash particles around the position, spread 1, 2 and 1 on the three
			// axes, with speed 0.51.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.WHITE_ASH, x, y, z, 25, 1, 2, 1, 0.51);
			// The client starts the animation for itself. The server sends the same animation to
			// every player in the entity's dimension.
			if ((world.isClientSide())) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
			}
			// Only at zhuanshu 1 does each activation add 0.1 to liupai_shuidao; any other
			// zhuanshu leaves it unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
