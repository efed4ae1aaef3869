/*
 * Handles an attempt by a source entity to bind a target entity. The target must not already be
 * tame and must be a ShuilingyangEntity or BishuilingEntity. The source's PLAYER_VARIABLES
 * attachment must show fewer than 10 bound entities and at least 50 of zuida_hunpo left after the
 * ten nudaolanwei_N slot values are subtracted. On success the target stores the source's display
 * name, is tamed where possible, and gets a formatted nudaoshuju summary; the source's count then
 * rises by one, and the target is handed to the NuDaoN procedure for the source's first empty
 * slot. Each failed check only sends the source player a message.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LingYan2DangDanSheWuJiZhongShiTiShiProcedure {
    /**
     * Both arguments are read and written through the same PLAYER_VARIABLES attachment, even
     * though the target is not required to be a player; each write is followed by markSyncDirty.
     */
    public static void execute(Entity entity, Entity sourceentity) {
        // A null on either side ends the call with no effect and no message.
        if (entity == null || sourceentity == null)
            return;
        // The pattern test treats any entity that is not a TamableAnimal as untamed, so such
        // targets pass this check and go on to the type check.
        if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
            if (((entity instanceof ShuilingyangEntity) || (entity instanceof BishuilingEntity))) {
                // nudaoshuliang is the source's running count, incremented on each success further
                // down, so the count sent into this check can be at most 9; at 10 or more the else
                // branch at the end reports failure.
                if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
                    // The budget left is zuida_hunpo minus all ten slot values, e.g. zuida_hunpo
                    // 200 with slots 1 and 2 at 30 and 40 and the rest 0 leaves 130, which passes;
                    // the same slots with zuida_hunpo 110 leave 40 and fail.
                    if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
                            - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
                            - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
                        // Messages are sent only on the server side, but the state changes after
                        // this line run on whichever side calls the method.
                        if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
                        {
                            // Records the source's display name as the target's nudaozhuren before
                            // any other change to the target.
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.nudaozhuren = sourceentity.getDisplayName().getString();
                            _vars.markSyncDirty();
                        }
                        // Taming needs both a TamableAnimal target and a Player source; otherwise
                        // the target still gets its owner name and slot but is not tamed.
                        if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
                            _toTame.tame(_owner);
                        // nudaoxingji picks how many stars the summary starts with; any value
                        // other than 1, 2 or 3 leaves nudaoshuju unchanged.
                        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // The template is filled in order: "###" with max health, "$$$"
                                // with current health, "!!!" with the display name, "@@@" with the
                                // persistent "zhuanshu" value plus a suffix, and "&&&" with one
                                // star. The "##.##" pattern keeps at most two decimals and drops
                                // trailing zeros, so 20.0 shows as "20" and 17.456 as "17.46"; a
                                // target that is not a LivingEntity shows "-1".
                                _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                                        .replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0)))
                                        .replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1.0)))
                                        .replace("!!!", entity.getDisplayName().getString())
                                        .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★");
                                _vars.markSyncDirty();
                            }
                        } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Same summary as the one-star case, but "&&&" becomes two stars.
                                _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                                        .replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0)))
                                        .replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1.0)))
                                        .replace("!!!", entity.getDisplayName().getString())
                                        .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★");
                                _vars.markSyncDirty();
                            }
                        } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
                            {
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                // Same summary as the one-star case, but "&&&" becomes three
                                // stars.
                                _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                                        .replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0)))
                                        .replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1.0)))
                                        .replace("!!!", entity.getDisplayName().getString())
                                        .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★★");
                                _vars.markSyncDirty();
                            }
                        }
                        {
                            // The count is raised only after the checks above have passed, so
                            // failed attempts never change it.
                            VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
                            _vars.markSyncDirty();
                        }
                        {
                            // Slots are scanned from 1 to 10 and the first with value 0 is taken,
                            // e.g. slots 1 and 2 filled and 3 empty gives slot 3; if none is zero,
                            // no slot number is stored and no NuDao procedure runs, though the
                            // count was already raised.
                            if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    // The chosen slot number is written to the target before its
                                    // NuDao procedure runs.
                                    _vars.nudaolanwei = 1;
                                    _vars.markSyncDirty();
                                }
                                // Called after the target already has its owner name, tame state,
                                // summary and slot number set, so the procedure sees that state.
                                NuDao1Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 2;
                                    _vars.markSyncDirty();
                                }
                                NuDao2Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 3;
                                    _vars.markSyncDirty();
                                }
                                NuDao3Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 4;
                                    _vars.markSyncDirty();
                                }
                                NuDao4Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 5;
                                    _vars.markSyncDirty();
                                }
                                NuDao5Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 6;
                                    _vars.markSyncDirty();
                                }
                                NuDao6Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 7;
                                    _vars.markSyncDirty();
                                }
                                NuDao7Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 8;
                                    _vars.markSyncDirty();
                                }
                                NuDao8Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 9;
                                    _vars.markSyncDirty();
                                }
                                NuDao9Procedure.execute(entity, sourceentity);
                            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.nudaolanwei = 10;
                                    _vars.markSyncDirty();
                                }
                                // Last slot; past this point every slot is nonzero and the scan
                                // falls through without a call.
                                NuDao10Procedure.execute(entity, sourceentity);
                            }
                        }
                    } else {
                        // Reached when the slot budget check fails; the target and the count stay
                        // unchanged.
                        if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
                    }
                } else {
                    // Reached when the source's count is already 10 or more.
                    if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
                }
            } else {
                // Reached when the target is neither of the two accepted entity types.
                if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
            }
        } else {
            // Reached when the target is a TamableAnimal that is already tame, whoever its owner
            // is.
            if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
        }
    }
}
