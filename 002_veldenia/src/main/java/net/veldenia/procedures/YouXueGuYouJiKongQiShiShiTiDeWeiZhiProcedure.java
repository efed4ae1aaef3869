/*
 * Spends zhenyuan on a cost derived from jieduan and zhuanshu, and does nothing if the entity
 * cannot afford it. On success it puts the item type on cooldown, plays the cuidongguchong
 * animation, removes one matching item, and emits a sound and particles. The 幼学蛊 scoreboard
 * objective caps a dahen_zhidao bonus at 20 uses, and zhuanshu 1 adds liupai_zhidao. Player
 * variables are edited on the attachment in place, and markSyncDirty is called after each edit.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class YouXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * The cost is 240 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a double. With
     * jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, giving 240, and jieduan 2 gives 120.
     * With zhuanshu 0 the divisor is 0.0, so the cost is Infinity and the check fails for any
     * finite zhenyuan.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // zhenyuan cost scales down with the player's stage and rank
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 240 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // This repeats the exact cost expression from the check, so both copies must
                // change together or the amount checked and the amount deducted will differ.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 240 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
                _vars.markSyncDirty();
            }
            // The cooldown is 2000 ticks and applies to the item type, so every stack of this item
            // is blocked, not only the one used.
            if (entity instanceof Player _player)
                _player.getCooldowns().addCooldown(itemstack.getItem(), 2000);
            // The client starts the animation locally, and the server branch below sends it to
            // every player in the entity's dimension.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
            }
            if (!world.isClientSide() && entity instanceof Player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
            }
            if (entity instanceof Player _player) {
                ItemStack _stkToRemove = itemstack;
                // Removes at most one item whose type matches the used stack, searching the
                // inventory and the crafting grid, so it may not be the exact stack that was used.
                _player.getInventory().clearOrCountMatchingItems(p -> _stkToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    // On the server the sound goes to all nearby players, because no player is
                    // excluded (null). On the client only a local sound plays.
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
                            false);
                }
            }
            // Particles come only from the server: 25 of one type spread 0.5/1/0.5, then 10 of
            // another spread 1 on each axis, both at speed 0.1.
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
            // Scores 0 through 19 qualify, so this branch grants its +5 dahen_zhidao at most 20
            // times before the score reaches 20.
            if (getEntityScore("幼学蛊", entity) < 20) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + 5;
                    _vars.markSyncDirty();
                }

                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    String _objName = ("幼学蛊");
                    Objective _obj = _sc.getObjective(_objName);
                    // Creates the dummy objective on first use so the score can be written. Until
                    // then getEntityScore reports 0.
                    if (_obj == null) {
                        _obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj);
                    // The score is read again here, after the objective exists, and stored plus
                    // one, so a fresh entry goes from 0 to 1.
                    _scr.set(getEntityScore("幼学蛊", entity) + 1);
                }
            }
            // Only zhuanshu exactly 1 earns liupai_zhidao, and only on a use that passed the
            // zhenyuan check.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.1;
                    _vars.markSyncDirty();
                }
            }
        }
    }

    /**
     * Looks the entity up by its scoreboard name and returns 0 when the objective does not exist.
     * When it does exist, getOrCreatePlayerScore also creates an entry for that name as a side
     * effect.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        String _objName = (score);
        Objective _obj = _sc.getObjective(_objName);
        if (_obj != null) {
            ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj);
            return _scr.get();
        }
        return 0;
    }
}
