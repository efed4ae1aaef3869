/*
 * Uses the item in one of two ways, chosen by the offhand. With XIAO_QIU_CAO there, one of it is
 * spent to lower the item's damage by 5. Otherwise each use wears the item and counts the 青牛劳力蛊cs
 * score up to 20. Once the count is there and the 青牛劳力蛊 score is still 0, paying a zhenyuan cost
 * grants a one-time reward and sets that score to 1. Both counters are dummy scoreboard objectives
 * keyed by the entity's scoreboard name, created on first write and read as 0 while absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class QingNiuLaoLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * Each server-only step is guarded on its own; x, y and z only place the sounds.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // Feeding XIAO_QIU_CAO from the offhand repairs the item
        if (((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()) == true) {
            // Repair and the offhand shrink run on client and server alike, unlike the wear below,
            // which is server-only.
            itemstack.setDamageValue(itemstack.getDamageValue() - 5);
            (entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                            SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                            SoundSource.NEUTRAL, 1, 1, false);
                }
            }
        }

        // This runs only when no XIAO_QIU_CAO was eaten above, so eating the last one does not also
        // count a use.
        else if (((entity instanceof LivingEntity ? ((LivingEntity) entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()) == false) {
            // Count uses until the threshold of 20 is reached
            if (getEntityScore("青牛劳力蛊cs", entity) < 20) {
                // Wear of 20 applies only on the server and only while the counter is below 20, so
                // once it reaches 20 further uses leave the item's damage alone.
                if (world instanceof ServerLevel _level) {
                    itemstack.hurtAndBreak(20, _level, null, onBreak -> {});
                }
                Entity ent = entity;
                Scoreboard movescoreboard = ent.level().getScoreboard();
                Objective moveobjective = movescoreboard.getObjective("青牛劳力蛊cs");
                // The objective is created on first use with the dummy criterion, so only code or
                // commands change its scores.
                if (moveobjective == null) {
                    moveobjective = movescoreboard.addObjective("青牛劳力蛊cs", ObjectiveCriteria.DUMMY,
                            Component.literal("青牛劳力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                }
                // The new value is read through getEntityScore before writing, so the count goes 0
                // to 1 on the first use and 19 to 20 on the twentieth. That twentieth call then
                // falls straight into the reward check below.
                movescoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), moveobjective)
                        .set(getEntityScore("青牛劳力蛊cs", entity) + 1);
            }

            // One-time reward once the threshold is reached
            if (getEntityScore("青牛劳力蛊cs", entity) >= 20 && getEntityScore("青牛劳力蛊", entity) == 0) {
                // Cost is 60000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96): jieduan 1 and
                // zhuanshu 1 give 60000, and jieduan 3 with zhuanshu 2 give 60000 / (2048*6/96) =
                // 468.75.
                final double requiredZhenyuan = 60000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) *
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
                // If zhenyuan falls short, nothing changes; the counter stays at 20, and each
                // later use retries the reward without wearing the item.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= requiredZhenyuan) {
                    GuChongCDProcedure.execute(entity, itemstack, 1200.0);

                    if (world instanceof Level level) {
                        if (!level.isClientSide()) {
                            level.playSound(null, BlockPos.containing(x, y, z),
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                                    SoundSource.NEUTRAL, 1, 1);
                        } else {
                            level.playLocalSound(x, y, z,
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                                    SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }

                    Entity ent = entity;
                    Scoreboard movescoreboard = ent.level().getScoreboard();
                    Objective moveobjective = movescoreboard.getObjective("青牛劳力蛊");
                    if (moveobjective == null) {
                        moveobjective = movescoreboard.addObjective("青牛劳力蛊", ObjectiveCriteria.DUMMY,
                                Component.literal("青牛劳力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // Setting 青牛劳力蛊 to 1 closes the reward gate, so the reward is given at most
                    // once per scoreboard name unless that score is reset.
                    movescoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), moveobjective).set(1);

                    {
                        double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + 10.0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }

                    Entity gjlEnt = entity;
                    Scoreboard movescoreboard1 = gjlEnt.level().getScoreboard();
                    Objective moveobjective1 = movescoreboard1.getObjective("gjl");
                    if (moveobjective1 == null) {
                        moveobjective1 = movescoreboard1.addObjective("gjl", ObjectiveCriteria.DUMMY,
                                Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // gjl rises by 6 from its current value, and the read gives 0 when the
                    // objective has just been created.
                    movescoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(gjlEnt.getScoreboardName()), moveobjective1)
                            .set(getEntityScore("gjl", entity) + 6);

                    {
                        Entity _ent = entity;
                        // The particle command runs only on the server, at permission level 4,
                        // from a source placed at the entity so that ~ ~ ~ resolves to its
                        // position. It shows 30 white dust particles of scale 0.5 within 0.2
                        // blocks.
                        if (!_ent.level().isClientSide() && _ent.getServer() != null) {
                            _ent.getServer().getCommands().performPrefixedCommand(
                                    new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
                                            _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
                                            _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
                                    "particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30"
                            );
                        }
                    }

                    {
                        // The deduction recomputes the 60000 cost from the current jieduan and
                        // zhuanshu; the daohen_lidao change above is not part of the formula.
                        double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 60000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) *
                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                    // Only at zhuanshu 3 does the reward also add 3 to liupai_lidao.
                    if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                        {
                            double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 3;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a score without creating the objective: a missing objective returns 0, and an existing
     * one returns the entry for the entity's scoreboard name, which getOrCreatePlayerScore adds if
     * it is absent.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard movescoreboard = entity.level().getScoreboard();
        Objective moveobjective = movescoreboard.getObjective(score);
        if (moveobjective != null) {
            return movescoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), moveobjective).get();
        }
        return 0;
    }
}
