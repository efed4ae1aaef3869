/*
 * Runs an item's use action unless the holder has the CHENMO effect. With SANZHUNHUNPO in the off
 * hand, it repairs 5 damage, consumes one and plays an eating sound. Otherwise, if the item has
 * 100 damage or less and the player has enough zhenyuan, it activates. Activation sets a 350
 * cooldown, plays the animation on both sides, deals 15 damage, plays a sound and spawns
 * particles. It then charges zhenyuan and gives GGUIYAN to other living entities nearby. After
 * that duration it blinds the user. Progress rewards come from the hunyangu score and zhuanshu.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class GguiyanguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt51 && _livEnt51.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Feeding takes priority over activation, so one call either repairs or activates,
			// never both.
			if ((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()) {
				// Lowering the damage value by 5 restores 5 durability.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Activation is skipped while SANZHUNHUNPO is in the off hand, and it runs only when
			// none was eaten above, so eating the last one does not also activate. The item also
			// needs 100 damage or less. The zhenyuan cost is 61400 / (2^(jieduan + zhuanshu*4) *
			// zhuanshu * 3 / 96). For example, zhuanshu 3 and jieduan 1 give 2^13*9/96 = 768, so
			// the cost is about 79.9. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so
			// the check fails.
			else if ((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get() == false && itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 61400
							/ (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// GuChongCDProcedure receives the entity, this stack and 350, the cooldown value
				// for this item.
				GuChongCDProcedure.execute(entity, itemstack, 350);
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				// On the server the animation reaches every player in the user's dimension by
				// packet, and the client branch above plays it locally.
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same formula as the check is subtracted, so zhenyuan cannot drop below 0
					// here. With zhuanshu 3 and jieduan 1 it falls by about 79.9.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 61400
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					// inflate(80) on a zero-size box centered on the position gives a cube 160
					// blocks wide. Results are ordered nearest first by squared distance.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(160 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Any entity whose display name text equals the user's is skipped, which
						// excludes the user and any other entity with the same name.
						if (entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
						} else {
							// Dropped items and arrows are passed over, and only living entities
							// on the server get the effect.
							if (entityiterator instanceof ItemEntity == false) {
								if (entityiterator instanceof Arrow == false) {
									// The duration is (int)(100 * zhoudao_shijian_baifenbi *
									// (amplifierA + 1) + zhoudao_shijian + amplifierB * 10), where
									// a missing buff counts as amplifier 0. For example, baifenbi
									// 1.0, no ZHOUDAOSHIJIANBAIFENBIBUFF, zhoudao_shijian 20 and
									// ZHOUDAOSHIJIANBUFF amplifier 2 give 100 + 20 + 20 = 140
									// ticks.
									if (entityiterator instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
										_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN,
												(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
														* (((entity instanceof LivingEntity _livEnt53 && _livEnt53.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
																? _livEnt53.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																: 0) + 1)
														+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
																		? _livEnt55.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0)
																* 10)),
												0, false, false));
								}
							}
						}
					}
				}
				// The delay is computed when the work is queued, using the same arithmetic as the
				// GGUIYAN duration. Later changes to the variables or buffs do not shift it.
				VeldeniaMod.queueServerWork((int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt67
						&& _livEnt67.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt67.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt69
								&& _livEnt69.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt69.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), () -> {
							// The captured entity is checked for server side when the queued work
							// runs, and it receives 100 ticks of blindness.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, false, false));
						});
				// A score of 0 covers both a missing objective and a fresh entry. Setting it to 1
				// means the +20 daohen_hundao is granted only once unless the score is reset.
				if (getEntityScore("hunyangu", entity) == 0) {
					Entity _scboentity = entity;
					final Objective _sco = (_scboentity.level().getScoreboard().getObjective("hunyangu"));
					if (_sco != null) {
						_scboentity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scboentity.getScoreboardName()), _sco).set(1);
					} else {
						// The dummy objective is created on demand and then fetched again to set
						// the score.
						_scboentity.level().getScoreboard().addObjective("hunyangu", ObjectiveCriteria.DUMMY, Component.literal("hunyangu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						final Objective _sco2 = (_scboentity.level().getScoreboard().getObjective("hunyangu"));
						_scboentity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scboentity.getScoreboardName()), _sco2).set(1);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao + 20;
						_vars.markSyncDirty();
					}
				}
				// Only users at exactly zhuanshu 3 gain 0.3 liupai_hundao on each activation.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads a player's score by scoreboard name, returning 0 when the objective does not exist. An
	 * absent entry is created and read as 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective _sco = scoreboard.getObjective(score);
		if (_sco != null)
			return (scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).get());
		return 0;
	}
}
