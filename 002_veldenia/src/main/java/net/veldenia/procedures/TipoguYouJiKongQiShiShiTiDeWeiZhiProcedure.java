/*
 * Consumes one item and spends zhenyuan to apply a stat boost whose size depends on whether the
 * entity has used it before; that is tracked by the per-entity scoreboard score "体魄蛊使用". The gate
 * requires the CHENMO effect to be absent and enough zhenyuan to cover a cost derived from jieduan
 * and zhuanshu. Passing it shrinks the stack, calls GuChongCDProcedure and deducts the cost. A
 * score of 1 grants a hunpo refill, while a score of 0 grants permanent increases and sets the
 * score to 1. Each of these two paths shows particles, queues a delayed sound and plays an
 * animation.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class TipoguYouJiKongQiShiShiTiDeWeiZhiProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Non-living entities skip the effect check. The cost is evaluated left to right as
        // ((43500 / 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96. For jieduan 1 and zhuanshu 1
        // that is 43500 / 32 = 1359.375, times 3 = 4078.125, divided by 96 ≈ 42.48. Each extra
        // jieduan halves the cost. The same expression is repeated in the deduction below, so the
        // two must be changed together.
        if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO)) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 43500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
            itemstack.shrink(1);
            // Runs after the shrink, so GuChongCDProcedure receives the already reduced stack
            // together with 140.
            GuChongCDProcedure.execute(entity, itemstack, 140);
            {
				// Each variable update reads the attachment, writes the new value and calls
				// markSyncDirty so that the change is flagged for syncing; the later blocks follow
				// the same pattern.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 43500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
            // The score is read before the first-use branch below sets it to 1, so a first use
            // runs only that branch and never both branches in one call. Scores other than 0 or 1
            // match neither branch and get only the cost and the final sound.
            if (getEntityScore("体魄蛊使用", entity) == 1) {
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo + 100);
					_vars.markSyncDirty();
				}
                {
					final Entity _cmdEntity = entity;
					if (!_cmdEntity.level().isClientSide() && _cmdEntity.getServer() != null) {
						// Runs the vanilla particle command at the entity's position with
						// permission level 4. It produces white dust (1 1 1) of size 1, spread 2
						// on each axis, speed 1, 50 particles. The guard keeps the command on the
						// server, which owns the command dispatcher.
						_cmdEntity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _cmdEntity.position(), _cmdEntity.getRotationVector(), _cmdEntity.level() instanceof ServerLevel _serverworld ? _serverworld : null, 4, _cmdEntity.getName().getString(), _cmdEntity.getDisplayName(), _cmdEntity.level().getServer(), _cmdEntity), ("particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50"));
					}
				}
                // The lambda captures world and the original coordinates, so the delayed sound
                // plays where the item was used even if the entity has moved since.
                VeldeniaMod.queueServerWork(5, () -> {
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                });
                // The client starts the animation locally, and the server sends the same animation
                // name to every player in the entity's dimension so that others see it as well.
                if (world.isClientSide()) {
                    SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                }
                if (!world.isClientSide() && entity instanceof Player) {
                    PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                }
            }
            if (getEntityScore("体魄蛊使用", entity) == 0) {
                {
					final Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Creates the dummy objective if it is missing, so a first use is stored in
					// the same place that getEntityScore reads from.
					Objective _so = _sc.getObjective("体魄蛊使用");
					if (_so == null)
						_so = _sc.addObjective("体魄蛊使用", ObjectiveCriteria.DUMMY, Component.literal("体魄蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Setting the score to 1 here sends every later call into the repeat-use
					// branch above.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao + 0);
					_vars.markSyncDirty();
				}
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// First-use permanent gains: lidao +30, zuida_hunpo +250 and zuida_jingli +50,
					// followed by a hunpo gain of 80.
					_vars.daohen_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + 30);
					_vars.markSyncDirty();
				}
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zuida_hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo + 250);
					_vars.markSyncDirty();
				}
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zuida_jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli + 50);
					_vars.markSyncDirty();
				}
                {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo + 80);
					_vars.markSyncDirty();
				}
                {
					final Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("gjl");
					if (_so == null)
						_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Reads the current gjl score through getEntityScore after making sure the
					// objective exists, then writes it back 5 higher; an entity with no entry goes
					// from 0 to 5.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", entity) + 5));
				}
                {
					final Entity _cmdEntity = entity;
					if (!_cmdEntity.level().isClientSide() && _cmdEntity.getServer() != null) {
						_cmdEntity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _cmdEntity.position(), _cmdEntity.getRotationVector(), _cmdEntity.level() instanceof ServerLevel _serverworld ? _serverworld : null, 4, _cmdEntity.getName().getString(), _cmdEntity.getDisplayName(), _cmdEntity.level().getServer(), _cmdEntity), ("particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50"));
					}
				}
                VeldeniaMod.queueServerWork(5, () -> {
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                });
                if (world.isClientSide()) {
                    SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                }
                if (!world.isClientSide() && entity instanceof Player) {
                    PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                }
                // This sits inside the score-0 branch, so the extra liupai points for zhuanshu 3
                // are granted only on a first use.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                    {
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 3);
						_vars.markSyncDirty();
					}
                    {
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 2);
						_vars.markSyncDirty();
					}
                }
            }
            // Sits outside both score branches, so this sound plays on every use that passes the
            // gate, including when the score is neither 0 nor 1.
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
        }
    }

    /**
     * Looks up the score by the entity's scoreboard name. A missing objective yields 0, which the
     * caller treats as not yet used.
     */
    private static int getEntityScore(String score, Entity _ent) {
        Scoreboard _sc = _ent.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
        return 0;
    }
}
