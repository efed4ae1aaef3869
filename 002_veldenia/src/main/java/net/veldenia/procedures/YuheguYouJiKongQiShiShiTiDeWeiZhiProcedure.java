/*
 * Acts on a stack for an entity at x, y, z, and does nothing while the entity has CHENMO. If the
 * offhand holds FENGYUSUN, one is eaten to repair the stack. Otherwise, if zhenyuan covers a cost
 * scaled by jieduan and zhuanshu and YUHEGUBUFF is not active, the ability fires. Firing spends
 * zhenyuan, plays an animation, particles and a sound, wears the stack, starts an 800-tick
 * cooldown and applies KONGJIANWENDINGCHENGDU and YUHEGUBUFF. A second, smaller cost then raises
 * the "宇合蛊" score by one up to 20, and reaching 20 grants a one-time reward that the "宇合蛊sy" score
 * tracks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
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

public class YuheguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * x, y, z only place sounds and particles; all other effects target entity, whose
     * PLAYER_VARIABLES attachment supplies zhenyuan, jieduan and zhuanshu.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return;
        // A non-living entity counts as lacking CHENMO and passes this test; with CHENMO, nothing
        // happens at all.
        if ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) ? 1 : 0) == 0)) {
            // A non-living entity yields an empty offhand here, so only living entities can take
            // the FENGYUSUN branch.
            if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem() ? 1 : 0) == 1) {
                // Lowering the damage value restores durability, for example damage 100 becomes
                // 40, and each call consumes one FENGYUSUN.
                itemstack.setDamageValue(itemstack.getDamageValue() - 60);
                (entity instanceof LivingEntity _entSetItem ? _entSetItem.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        // On the server the sound is broadcast with no player excluded; on the
                        // client it is only played locally.
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
            // This runs only when no FENGYUSUN was used above, so using the last one does not also
            // activate. The cost is 842000 / 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96 in double
            // arithmetic. With jieduan 1 and zhuanshu 1: 842000 / 32 = 26312.5, times 3 = 78937.5,
            // over 96 ≈ 822.27. With zhuanshu 0 the cost is 0.
            else if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem() ? 1 : 0) == 0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (842000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
                // While YUHEGUBUFF lasts, the call does nothing and spends no zhenyuan.
                if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YUHEGUBUFF))) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Subtracts the same cost that the condition just tested, computed from
                        // the same variables.
                        _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (842000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                        _vars.markSyncDirty();
                    }
                    // On the client, setAnimationClientside is called with "cuidongguchong2"; on
                    // the server, and only for players, an animation message with that name and
                    // the entity id goes to every player in the entity's dimension.
                    if (world.isClientSide()) {
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                    }
                    if (!world.isClientSide() && entity instanceof Player) {
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                    }
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoqianghuazishen")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoqianghuazishen")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    // Wear is applied only on a ServerLevel: 1 durability per activation.
                    if (world instanceof ServerLevel _level)
                        itemstack.hurtAndBreak(1, _level, null, _stkbrk -> {
                        });
                    // Passes 800 to GuChongCDProcedure, the same length as the YUHEGUBUFF applied
                    // below.
                    GuChongCDProcedure.execute(entity, itemstack, 800);
                    // Only when zhuanshu is exactly 4 does each activation add 0.8 to
                    // liupai_yudao.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.8;
                            _vars.markSyncDirty();
                        }
                    }
                    // The amplifier stacks as 4 plus any current amplifier of the effect: a first
                    // use asks for 4, and a second use within the 70 ticks asks for 8.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 70, 4 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0), true, true));
                    // This is applied only after the effects above, so the YUHEGUBUFF test blocks
                    // later activations for these 800 ticks.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUHEGUBUFF, 800, 0, true, true));
                    // Tests the balance left after the main cost. The second cost uses 1200
                    // instead of 842000: with jieduan 1 and zhuanshu 1, 1200 / 32 = 37.5, times 3
                    // = 112.5, over 96 = 1.171875.
                    if ((getEntityScore("宇合蛊", entity) < 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
                        // Wears the stack by 2 more, so an activation that reaches this step costs
                        // 3 durability in all.
                        if (world instanceof ServerLevel _level)
                            itemstack.hurtAndBreak(2, _level, null, _stkbrk -> {
                            });
                        {
                            // getEntityScore returns 0 when the objective is missing, so the first
                            // increment stores 1, and the objective is created before the write.
                            double _setval = (getEntityScore("宇合蛊", entity) + 1);
                            var _ent = entity;
                            Scoreboard sc = _ent.level().getScoreboard();
                            Objective so = sc.getObjective("宇合蛊");
                            if (so == null)
                                so = sc.addObjective("宇合蛊", ObjectiveCriteria.DUMMY, Component.literal("宇合蛊"), ObjectiveCriteria.RenderType.INTEGER, true,
                                        null);
                            // The double value is truncated to int when stored.
                            sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).set((int) _setval);
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                            _vars.markSyncDirty();
                        }
                    }
                    // This check comes after the increment, so the activation that moves the score
                    // from 19 to 20 already qualifies.
                    if (getEntityScore("宇合蛊", entity) == 20) {
                        // Setting "宇合蛊sy" to 1 below makes this reward fire once per scoreboard
                        // name, however many later calls see a score of 20.
                        if (getEntityScore("宇合蛊sy", entity) == 0) {
                            {
                                double _setval = 1;
                                var _ent = entity;
                                Scoreboard sc = _ent.level().getScoreboard();
                                Objective so = sc.getObjective("宇合蛊sy");
                                if (so == null)
                                    so = sc.addObjective("宇合蛊sy", ObjectiveCriteria.DUMMY, Component.literal("宇合蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).set((int) _setval);
                            }
                            {
                                // Adds 1000 to "smz", starting from 0 if that objective does not
                                // exist yet.
                                double _setval = (getEntityScore("smz", entity) + 1000);
                                var _ent = entity;
                                Scoreboard sc = _ent.level().getScoreboard();
                                Objective so = sc.getObjective("smz");
                                if (so == null)
                                    so = sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true,
                                            null);
                                sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).set((int) _setval);
                            }
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // daohen_yudao gains 15 once, together with the other parts of
                                // this reward.
                                _vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao + 15;
                                _vars.markSyncDirty();
                            }
                            {
                                Entity _ent = entity;
                                // The particle command runs only on the server, from a source at
                                // the entity's position with permission level 4 and the entity as
                                // executor.
                                if (!_ent.level().isClientSide() && _ent.getServer() != null) {
                                    _ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
                                            _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
                                            ("particle minecraft:dust{color: [1.0, 0.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30"));
                                }
                            }
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the score for the entity's scoreboard name and returns 0 when the objective does not
     * exist. For an existing objective with no entry, getOrCreatePlayerScore creates one at 0.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        } else {
            return 0;
        }
    }
}
