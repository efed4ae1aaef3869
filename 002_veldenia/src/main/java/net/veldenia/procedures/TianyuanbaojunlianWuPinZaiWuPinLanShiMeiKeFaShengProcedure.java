/*
 * Keeps a per-entity scoreboard counter for this item and, every 200 calls, spends one point of
 * durability, adds 24 to the stack's "元老蛊内元石数量" tag and raises the player's zhenyuan. Zhenyuan is
 * also raised when the counter passes 100, so one full cycle gives two gains. None of this runs
 * while the entity has the CHENMO_2 effect. The tag clamp, the cap tag, the display name and the
 * call to BenminggumudaoProcedure run on every call, with or without the effect.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TianyuanbaojunlianWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Non-living entities cannot carry effects, so they fail the effect test and always run
        // the counter logic.
        if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) {
            // getEntityScore returns 0 when the objective does not exist yet, so the first call
            // counts as 0 and writes 1.
            if (getEntityScore("天元宝君莲_naijiu", entity) < 200) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("天元宝君莲_naijiu");
                    // The objective is created on first use as a dummy integer objective, so no
                    // separate setup step is needed before this procedure runs.
                    if (_so == null) {
                        _so = _sc.addObjective("天元宝君莲_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天元宝君莲_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("天元宝君莲_naijiu", entity) + 1);
                }
            }
            // The score is read again after the increment, so a counter at 199 becomes 200 on this
            // call and is handled at once. The counter never stays at 200 into the next call.
            if (getEntityScore("天元宝君莲_naijiu", entity) >= 200) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("天元宝君莲_naijiu");
                    if (_so == null) {
                        _so = _sc.addObjective("天元宝君莲_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天元宝君莲_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                }
                // Durability only changes on a ServerLevel; no player is passed and the break
                // callback does nothing.
                if (world instanceof ServerLevel _level)
                    itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
                    });
                // The test is made before adding, so a value of 999990 becomes 1000014; the clamp
                // further down brings it back to 1000000.
                if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") <= 1000000) {
                    {
                        String _tagName = "元老蛊内元石数量";
                        double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") + 24);
                        CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
                    }
                }
                // restore zhenyuan, scaled down by stage and rank
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // The divisor is a double from Math.pow. For example, jieduan 1 and zhuanshu 1
                    // give 2^(1+4) = 32, then 32 * 1 * 3 / 96 = 1, so 2920000 is added. Raising
                    // zhuanshu to 2 with jieduan 1 gives 512 * 2 * 3 / 96 = 32, so 91250 is added.
                    _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                            + 2920000
                            / (Math.pow(2,
                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                    _vars.markSyncDirty();
                }
            }
            // This check runs after the 200 reset, so it fires only when the counter has just gone
            // from 99 to 100, halfway through the cycle.
            if (getEntityScore("天元宝君莲_naijiu", entity) == 100) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                            + 2920000
                            / (Math.pow(2,
                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                    _vars.markSyncDirty();
                }
            }
        }
        // The test also matches exactly 1000000, which rewrites the same value.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1000000) {
            {
                String _tagName = "元老蛊内元石数量";
                double _tagValue = 1000000;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
            }
        }
        {
            // The cap tag is written on every call, so the stack always carries it even if it was
            // made without one.
            String _tagName = "元老蛊内元石数量上限";
            double _tagValue = 1000000;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
        }
        // DecimalFormat "##.##" shows at most two decimals and no grouping, so 1000000 shows as
        // "1000000" and 24.5 as "24.5".
        itemstack.set(DataComponents.CUSTOM_NAME, (Component.literal(("\u5929\u5143\u5b9d\u541b\u83b2 (\u5143\u77f3\u6570\u91cf:***)").replace("***", new DecimalFormat("##.##").format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))))));
        BenminggumudaoProcedure.execute(world, entity, itemstack);
    }

    /**
     * Returns 0 when the objective is missing and does not create it, so reading a score has no
     * side effects.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null)
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        return 0;
    }
}
