/*
 * Handles one use of a held wind gu item by an entity without the CHENMO effect. Sneaking with a
 * XUAN_FENG_LUN_GU in the offhand eats that gu to repair the held stack. Otherwise, with an empty
 * or different offhand, it spends zhenyuan and durability to grant FENGLIGUBUFF. It also starts a
 * cooldown, an animation, a sound and particles. The zhenyuan cost depends on jieduan and
 * zhuanshu, read from the same player-variable attachment that the cost is taken from.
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

public class SizhuanfengliguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The entity must have the attachment behind PLAYER_VARIABLES. Itemstack is the used stack,
	 * which is damaged or repaired in place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			if (entity.isShiftKeyDown()) {
				// Sneaking with the offhand gu consumes it to restore this item's durability
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) == true) {
					// Lowering the damage value by 2 restores two points of durability. One
					// offhand gu is consumed per call.
					itemstack.setDamageValue((itemstack.getDamageValue() - 2));
					(entity instanceof LivingEntity _live ? _live.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound with a null player so that every nearby
							// client hears it. The client branch below plays it only locally.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// The activation branch runs only when the offhand does not hold the repair gu, so
				// sneaking is not required to exclude it.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) == false) {
					// Cost = 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan
					// 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 1536000. If
					// zhuanshu is 0 the divisor is 0.0 and the double cost becomes Infinity, so
					// the check fails for any finite zhenyuan.
					if (itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1024 * 1500) / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
						// Applies a cooldown of 2500 to this stack before the effects fire.
						GuChongCDProcedure.execute(entity, itemstack, 2500);
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new net.veldenia.procedures.SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false))
									;
						// Durability loss happens only on the server. The damage cap of 100 was
						// checked beforehand.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(4, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Recomputes the same cost as the check above. zhenyuan is still
							// unchanged here, so the amount deducted equals the amount checked.
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- (1024 * 1500) / (Math.pow(2,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							// Marks the attachment dirty so the new value is synced to the client.
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _living) {
								// Duration = (int)(1000*zhoudao_shijian_baifenbi*(pct-buff
								// amplifier + 1) + zhoudao_shijian + time-buff amplifier*10). For
								// example, 0.1 with no buffs and a zhoudao_shijian of 20 gives 120
								// ticks. The effect has amplifier 2 and is ambient with particles
								// hidden.
								_living.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENGLIGUBUFF,
										(int) (1000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
												* ((entity instanceof LivingEntity _entGetBuff31 && _entGetBuff31.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
														? _entGetBuff31.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0)
														+ 1)
												+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
												+ (entity instanceof LivingEntity _entGetBuff49 && _entGetBuff49.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _entGetBuff49.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0)
														* 10),
										2, (true), (false)));
							}
						}
						// Only at zhuanshu 4 does each use add 0.8 to liupai_fengdao.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.8;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}
