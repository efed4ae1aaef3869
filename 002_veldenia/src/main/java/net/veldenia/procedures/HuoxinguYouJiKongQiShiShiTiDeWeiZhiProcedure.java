/*
 * Applies one use of a stack on behalf of an entity, keeping its state in scoreboard objectives
 * keyed by the entity's scoreboard name and in the PLAYER_VARIABLES attachment. Nothing happens
 * unless the 冰肌玉骨蛊sy score reads 0. Then coal in the offhand repairs the stack by 8 and is used
 * up. Otherwise each use costs 8 durability and counts up 火心蛊 toward 20. Once the count reaches
 * 20, if zhenyuan covers a cost worked out from jieduan and zhuanshu and 火心蛊sy is at most 10, the
 * stack goes to GuChongCDProcedure with 1200. The code then plays a sound, resets the count,
 * raises 火心蛊sy and smz, and trades zhenyuan for daohen_yandao.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class HuoxinguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sounds; itemstack is the stack repaired or worn, and the entity's
	 * offhand, scores and attachment are read and changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // getEntityScore gives 0 both when the objective is missing and when the score is 0, so
        // either lets the rest run; any other value, negatives included, makes the call do
        // nothing.
        if (((getEntityScore("冰肌玉骨蛊sy", entity)) == 0)) {
            // A non-living entity counts as holding EMPTY, so it never takes this coal branch.
            if (((((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.COAL) ? true : false) == (true))) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 8));
                if (entity instanceof LivingEntity _livEnt8) {
                    _livEnt8.getOffhandItem().shrink(1);
                }
                if (world instanceof Level _level8) {
                    if (!_level8.isClientSide()) {
                        // On the server a null player sends the sound to everyone nearby; on the
                        // client only a local sound plays.
                        _level8.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level8.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
            // This runs only when no coal was used above, so using the last one does not also run
            // this branch.
            else if (((((entity instanceof LivingEntity _livEnt23 ? _livEnt23.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.COAL) ? true : false) == (false))) {
                // Below 20 each use costs 8 durability and adds one to the count; at 19 the count
                // becomes 20, and the check below reads the score again, so it can fire in this
                // same call.
                if (((getEntityScore("火心蛊", entity)) < 20)) {
                    // Only the damage call is guarded by ServerLevel; the braced block below is a
                    // separate statement and raises the score on either side.
                    if (world instanceof ServerLevel _level20)
                        itemstack.hurtAndBreak(8, _level20, null, _stkprov -> {
                        });
                    {
                        final String _objName = "火心蛊";
                        final Entity _entity = entity;
                        final Scoreboard _sc = _entity.level().getScoreboard();
                        // The objective is created on first use as a dummy integer objective named
                        // after itself, so later reads by getEntityScore find it.
                        net.minecraft.world.scores.Objective _so = _sc.getObjective(_objName);
                        if (_so == null) {
                            _so = _sc.addObjective(_objName, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal(_objName), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
                                    true, null);
                        }
                        _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so)
                                .set((getEntityScore("火心蛊", entity) + 1));
                    }
                }
                // Fires when the count is at least 20, zhenyuan is at least 36000 / (2^(jieduan +
                // 4·zhuanshu) · zhuanshu · 3 / 96), and 火心蛊sy is 10 or less. With jieduan 1 and
                // zhuanshu 1 the divisor is 32 · 3 / 96 = 1, so the cost is 36000, and jieduan 2
                // halves it to 18000. Math.pow makes this double division, so zhuanshu 0 gives an
                // infinite cost that no finite zhenyuan meets.
                if (((((getEntityScore("火心蛊", entity)) >= 20) ? true : false) == (true))
                        && ((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (36000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                                * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) ? true : false) == (true)) && ((((getEntityScore("火心蛊sy", entity)) <= 10) ? true : false) == (true)))) {
                    GuChongCDProcedure.execute(entity, itemstack, 1200);
                    if (world instanceof Level _level64) {
                        if (!_level64.isClientSide()) {
                            _level64.playSound(null, BlockPos.containing(x, y, z),
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level64.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    {
                        final String _objName = "火心蛊";
                        final Entity _entity = entity;
                        final Scoreboard _sc = _entity.level().getScoreboard();
                        net.minecraft.world.scores.Objective _so = _sc.getObjective(_objName);
                        if (_so == null) {
                            _so = _sc.addObjective(_objName, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal(_objName), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
                                    true, null);
                        }
                        // Resetting the count means another 20 uses are needed before the next
                        // trigger.
                        _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
                    }
                    {
                        final String _objName = "火心蛊sy";
                        final Entity _entity = entity;
                        final Scoreboard _sc = _entity.level().getScoreboard();
                        net.minecraft.world.scores.Objective _so = _sc.getObjective(_objName);
                        if (_so == null) {
                            _so = _sc.addObjective(_objName, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal(_objName), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
                                    true, null);
                        }
                        // With the "10 or less" check, a value starting at 0 allows triggers at 0
                        // through 10, eleven in all, while nothing else changes it.
                        _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so)
                                .set((getEntityScore("火心蛊sy", entity) + 1));
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // The cost is recomputed from the same fields as the check, so zhenyuan
                        // drops by exactly the amount it was tested against and stays at or above
                        // zero here.
                        _vars.daohen_yandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao) + 5;
                        _vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)
                                - (36000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                                * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
                        _vars.markSyncDirty();
                    }
                    {
                        final String _objName = "smz";
                        final Entity _entity = entity;
                        final Scoreboard _sc = _entity.level().getScoreboard();
                        net.minecraft.world.scores.Objective _so = _sc.getObjective(_objName);
                        if (_so == null) {
                            _so = _sc.addObjective(_objName, net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal(_objName), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
                                    true, null);
                        }
                        // Each trigger adds 60 to smz and creates that objective if it is absent.
                        _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 60));
                    }
                }
            }
        }
    }

    /**
     * Returns 0 without creating anything when the objective is absent; when it exists,
     * getOrCreatePlayerScore adds a zero entry for a holder that has none.
     */
    private static int getEntityScore(String score, Entity _ent) {
        final Scoreboard _sc = _ent.level().getScoreboard();
        final Objective _so = _sc.getObjective(score);
        Objective scoreboardObjective = _so;
        return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), scoreboardObjective).get() : 0;
    }
}
