/*
 * Runs a forward teleport driven by a held item, with a sneaking alternative that feeds the item.
 * Unless the entity has CHENMO, sneaking with SHAN_GUANG_GU in the off hand takes 20 off the
 * stack's damage and eats one off-hand item. Otherwise, without CHENMO_0, without that off-hand
 * item and with damage at most 100, zhenyuan is charged and the entity is moved along its look
 * direction. One distance expression, built from daohen_guangdao, the WEI_LI_FAN_BEI amplifier and
 * the gjl score, drives both the go/no-go test and the move.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;

public class GuangHongGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (entity.isShiftKeyDown()) {
				// A non-living entity reads as an empty off hand, so the sneaking branch then does
				// nothing.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 20));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0))) {
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())) {
						if (itemstack.getDamageValue() <= 100) {
							// The cost is 94000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96).
							// For example, jieduan 1 and zhuanshu 1 give 32·3/96 = 1, so the cost
							// is 94000; jieduan 2 halves it to 47000. With zhuanshu 0 the divisor
							// is 0, so the cost is infinite and the test fails for any finite
							// zhenyuan.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (94000 / (Math
									.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
								{
									// The same cost is subtracted before the distance test below,
									// so zhenyuan is spent even when that test then skips the
									// teleport.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 94000
											/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
									_vars.markSyncDirty();
								}
								// The distance is 25 · (1 + daohen_guangdao · 0.001) · (amplifier
								// + 1) − gjl, where the amplifier is 0 without WEI_LI_FAN_BEI. For
								// example, daohen_guangdao 1000, amplifier 1 and gjl 0 give 25·2·2
								// = 100. With base 25 and gjl 30 the result is −5, so every effect
								// and the teleport are skipped.
								if ((25
										* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao) * 0.001)
										* (((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
												? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
												: 0)
										+ 1)) - (getEntityScore("gjl", entity)) > 0) {
									// Starts an 80 cooldown on the item through
									// GuChongCDProcedure.
									GuChongCDProcedure.execute(entity, itemstack, (80));
									if (world.isClientSide())
										SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong2", false);
									if (!world.isClientSide() && entity instanceof Player) {
										PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()),
												new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
									}
									// The 5 points of item damage are applied only on the server,
									// and the empty callback means nothing extra runs if the stack
									// breaks.
									if (world instanceof ServerLevel _level)
										itemstack.hurtAndBreak(5, _level, null, item -> {
										});
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
													false);
										}
									}
									if (world instanceof ServerLevel _level) {
										_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
									}
									if (world instanceof ServerLevel _level) {
										_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
									}
									world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
									{
										Entity _ent = entity;
										// The x and z offsets are the look vector's components
										// scaled by the distance tested above, while y moves by
										// the unscaled look y. Looking level at distance 100
										// therefore moves 100 blocks, and vertical travel stays
										// within one block.
										_ent.teleportTo(
												(entity.getX() + entity.getLookAngle().x * (25 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao) * 0.001)
														* (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
																: 0)
														+ 1) - (getEntityScore("gjl", entity)))),
												(entity.getY() + entity.getLookAngle().y),
												(entity.getZ() + entity.getLookAngle().z * (25 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao) * 0.001)
														* (((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
																: 0)
														+ 1) - (getEntityScore("gjl", entity)))));
										// A server player also gets a connection teleport to the
										// new position with its current rotation, so its client is
										// moved as well.
										if (_ent instanceof ServerPlayer _serverPlayer) {
											_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
										}
									}
									// Only at zhuanshu 3 does each completed teleport add 0.3 to
									// liupai_guangdao.
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao) + 0.3;
											_vars.markSyncDirty();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value in the named objective by its scoreboard name. A missing objective
	 * gives 0, and getOrCreatePlayerScore adds a zero entry for a holder that has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
