/*
 * Activates the held gu item in one of two ways, depending on whether the entity is sneaking.
 * While sneaking with a WEI_LIAN_HUA_QING_FENG_LUN_GU in the offhand, it uses up one of those to
 * lower the held stack's damage by 5. Otherwise it spends zhenyuan from the entity's
 * PLAYER_VARIABLES to grant FENGLIGUBUFF, starts a cooldown through GuChongCDProcedure, plays an
 * animation, wears the stack by 5 and emits sound and particles. Nothing happens while the entity
 * has the CHENMO effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class FengliguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Each write to the attached PLAYER_VARIABLES is followed by markSyncDirty so that the change
	 * is flagged for syncing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		boolean shifang = false;
		// shifang is false only for a living entity under CHENMO, so a non-living entity passes
		// this gate.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			shifang = (false);
		} else {
			shifang = (true);
		}
		if (shifang) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WEI_LIAN_HUA_QING_FENG_LUN_GU.get())) {
					// The damage is lowered before the offhand stack is shrunk, and this branch
					// does not check the current damage value.
					itemstack.setDamageValue(itemstack.getDamageValue() - 5);
					(entity instanceof LivingEntity _setstack ? _setstack.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// On the server the sound is played with a null player, so every nearby client
					// hears it; on the client it plays locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// Activation is refused while the offhand holds a QING_FENG_LUN_GU, and the
				// stack's damage must be 100 or less.
				if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get())) {
					if ((itemstack.getDamageValue()) <= 100) {
						// The cost 10800 / 2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96 is
						// evaluated left to right; with jieduan 1 and zhuanshu 1 it is 10800/32 =
						// 337.5, then 1012.5, then about 10.55. The subtraction below repeats the
						// same expression, so both must change together, and zhuanshu 0 makes the
						// cost 0.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 10800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 10800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								Entity _ent = entity;
								// The duration in ticks is 250 * zhoudao_shijian_baifenbi *
								// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
								// ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int, and a
								// missing effect counts as amplifier 0. For example, values 1.2,
								// 1, 20 and 2 give 600 + 20 + 20 = 640.
								if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENGLIGUBUFF, (int) (250 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
											* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
											+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 1, true, true));
							}
							GuChongCDProcedure.execute(entity, itemstack, 350);
							// The client starts the animation for itself, while the server
							// broadcasts it to every player in the entity's dimension.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
								});
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							// Only when zhuanshu is exactly 3 does each activation add 0.3 to
							// liupai_fengdao.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) + 0.3;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}
