/*
 * Runs one use of a held item when the entity's zhenyuan covers a cost derived from jieduan and
 * zhuanshu. On success it starts a 600 cooldown through GuChongCDProcedure and plays the
 * cuidongguchong animation. It removes one matching item from a player's inventory, grants ZHU_HUO
 * with an unlimited duration and subtracts the cost from zhenyuan. A scoreboard objective named
 * 烛火蛊 acts as a per-name flag, so the 200 daohen_yandao bonus is granted only while that score is
 * not 1. Sounds, particles and the effect come from the server side, while the client side only
 * starts its own animation and local sound.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhuHuoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {

        if (entity == null) return;

        double CS = 0;

        double Bian_Chang = 0;

        double X = 0;

        double Y = 0;

        double Z = 0;

        // The cost is 768e5 / 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96, so it halves with each
        // jieduan step. With jieduan 1 and zhuanshu 1, 76,800,000 / 32 = 2,400,000, and times 3/96
        // that gives 75,000. With zhuanshu 0 the cost is 0, so the check passes whenever zhenyuan
        // is not negative.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (768 * 1e5) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96) {

            GuChongCDProcedure.execute(entity, itemstack, 600);

            // The client starts the animation only for itself, while the server sends the same
            // animation name and entity id to every player in the entity's dimension.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
            }

            if (entity instanceof Player player) {
                ItemStack _setstack = itemstack;
                // Removes one item whose type matches the used stack, looking at the inventory and
                // the crafting grid. Matching is by item type, not by this exact stack.
                player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
            }

            // getEntityScore returns 0 when the objective does not exist yet, so the first use
            // takes this branch. Once the score is set to 1, later uses skip the bonus.
            if (getEntityScore("烛火蛊", entity) != 1) {

                {
                    // Changes go through the attachment object and are flagged with markSyncDirty
                    // so the new value is marked for syncing.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.daohen_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao + 200d;
                    _vars.markSyncDirty();
                }

                {
                    String _score = "烛火蛊";
                    Entity _ent = entity;

                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_score);
                    // Creates the dummy objective the first time, so the flag below has somewhere
                    // to be stored.
                    if (_so == null) {
                        _so = _sc.addObjective(_score, ObjectiveCriteria.DUMMY, Component.literal(_score), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                }
            }

            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    // On the server the sound is played with no excluded player so nearby players
                    // hear it, while the client branch plays it only locally.
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }

            if (world instanceof ServerLevel _serverLevel)
                _serverLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);

            if (world instanceof ServerLevel _serverLevel)
                _serverLevel.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);

            // Integer.MAX_VALUE ticks keeps ZHU_HUO active until something removes it, at
            // amplifier 0 with both visibility flags false.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHU_HUO, Integer.MAX_VALUE, 0, false, false));

            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Subtracts the same expression used in the check, for example 75,000 at jieduan 1
                // and zhuanshu 1.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (768 * 1e5) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96;
                _vars.markSyncDirty();
            }

            if (world instanceof ServerLevel _serverLevel)
                _serverLevel.sendParticles(ParticleTypes.FLAME, x, y, z, 50, 0.3, 1, 0.3, 0);
        }
    }

    /**
     * Reads the entity's score on the named objective and returns 0 when the objective is missing.
     * When the objective exists, getOrCreatePlayerScore creates an entry for the name if there is
     * none.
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
