/*
 * Runs one use of an item ability. If the entity holds DINGKONGBAOZHU in its offhand, the used
 * stack is repaired instead. Otherwise, if its zhenyuan covers a cost set by jieduan and zhuanshu,
 * the cost is paid, effects play, the KONGJIANWENDINGCHENGDU effect stacks, and the entity is
 * teleported 30 blocks along its horizontal look direction. The landing height offset lives in the
 * entity's "位移X" scoreboard score: execute raises it until the target block is air, getEntityScore
 * reads it back, and a task queued after the teleport zeroes it 20 ticks later.
 */
package net.veldenia.procedures;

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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state of its own; execute is the entry point and getEntityScore is its scoreboard
 * reader.
 */
public class ShuoyuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Does nothing for a null entity. Otherwise it takes the repair branch, the ability branch, or
	 * neither when the cost can't be paid. x, y and z place the sounds and particles, while the
	 * teleport works from the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
			return;
        // Stays 0 unless the ability branch runs and sets it to 30.
        double JULI = 0;
        // This check runs before the offhand test below. Holding DINGKONGBAOZHU repairs 80 damage
        // and eats one; the ability does not fire in that call, even for the last one.
        if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get())) == true) {
            // A lower damage value means more durability left, so a stack at 100 damage drops to
            // 20.
            itemstack.setDamageValue((itemstack.getDamageValue() - 80));
            (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A server call plays with a null source player so every nearby client hears
					// it, the user included; a client call plays only for that client.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
        }
        else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get()))) == false
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1842000
                        / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
            {
                // Cost is 1842000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
                // arithmetic. At jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost
                // is 1842000; at jieduan 4 and zhuanshu 2 it is 4096*6/96 = 256, so the cost is
                // 7195.3125. When zhuanshu is 0 the divisor is 0 and the cost is infinite, so the
                // check above fails for any finite zhenyuan.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Recomputes the same formula as the check, so zhenyuan can't go below zero here.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                        - 1842000
                                / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                                        * 3 / 96);
                _vars.markSyncDirty();
            }
            // The client plays the animation for itself, while the server sends it to every player
            // in the entity's dimension. On the server the second test also keeps non-player
            // entities out.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
            }
            if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
            // Particles are sent only from the server, which relays them to clients.
            if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			}
            if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			}
            if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
            // Takes one durability only on the server.
            if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
				});
            // Passes the stack and 50 on after the stack has been damaged.
            GuChongCDProcedure.execute(entity, itemstack, 50);
            // Only at zhuanshu exactly 5 does each use add one to liupai_yudao.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 1;
                    _vars.markSyncDirty();
                }
            }
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// Lasts 80 ticks, with its amplifier set to 5 plus the current amplifier, so uses
				// within that window stack: 5, then 10, 15, 20. It is added before the teleport
				// below reads the amplifier.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, (5 + (entity instanceof LivingEntity _livEnt ? _livEnt
						.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0 : 0)),
						(true), (true)));
			}
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// Resistance at amplifier 5 for 40 ticks.
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 5, (true), (true)));
			}
            // Only the look vector's x and z are scaled, so the horizontal reach shrinks with
            // pitch. Looking level gives 30 blocks; at 60 degrees up or down the x and z offsets
            // total 15.
            JULI = 30;
            // Raise the target height one block at a time until the spot ahead is air
            while (!world.getBlockState(BlockPos.containing(entity.getX() + (JULI * entity.getLookAngle().x), entity.getY() + (double)getEntityScore("位移X", entity),
                    entity.getZ() + (JULI * entity.getLookAngle().z))).isAir()) {
                {
                    // The score is not reset before the loop, so a second use within the 20-tick
                    // reset window starts from the offset the earlier use left behind. The
                    // objective is created on first use.
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    String objective = "位移X";
                    Objective _so = _sc.getObjective(objective);
                    int _setval = getEntityScore("位移X", entity) + 1;
                    if (_so == null)
                        _so = _sc.addObjective(objective, ObjectiveCriteria.DUMMY, Component.literal(objective),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_setval);
                }
            }
            if (world.getBlockState(BlockPos.containing(entity.getX() + (JULI * entity.getLookAngle().x), entity.getY() + (double)getEntityScore("位移X", entity),
                    entity.getZ() + (JULI * entity.getLookAngle().z))).isAir()) {
                // Each axis gets a random whole-block jitter from Mth.nextInt(-(int)(0.05*amp),
                // (int)(0.05*amp)), which includes both bounds. At amplifier 5, (int)0.25 is 0, so
                // there is no jitter; it first reaches ±1 at amplifier 20, the fourth stacked use.
                entity.teleportTo(
                        (entity.getX() + (JULI * entity.getLookAngle().x) + Mth.nextInt(RandomSource.create(),
                                (int) (0 - (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0))),
                                (int) (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0)))),
                        (entity.getY() + (double)getEntityScore("位移X", entity) + Mth.nextInt(RandomSource.create(),
                                (int) (0 - (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0))),
                                (int) (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0)))),
                        (entity.getZ() + (JULI * entity.getLookAngle().z) + Mth.nextInt(RandomSource.create(),
                                (int) (0 - (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0))),
                                (int) (0 + 0.05 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
                                        : 0)))));
                // Sends the new position to the player's client with its current rotation kept.
                if (entity instanceof ServerPlayer _player) {
                    _player.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _player.getYRot(), _player.getXRot());
                }
                // Reset the height offset score a second later
                VeldeniaMod.queueServerWork(20, () -> {
                    {
                        // Recreates the objective if it was removed during the delay, then sets
                        // the entity's score back to 0. The reset is queued only when a teleport
                        // happened.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        String objective = "位移X";
                        Objective _so = _sc.getObjective(objective);
                        int _setval = (int) (0.0);
                        if (_so == null)
                            _so = _sc.addObjective(objective, ObjectiveCriteria.DUMMY, Component.literal(objective),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_setval);
                    }
                });
            }
        }
    }

    /**
     * Returns 0 when the objective doesn't exist. Otherwise it reads, or creates at its default
     * value, the entry keyed by the entity's scoreboard name.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        return 0;
    }
}
