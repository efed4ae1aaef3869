/*
 * Handles one interaction between an entity and a task NPC, either completing the task or
 * accepting it, depending on the main-hand stack and on per-player variables. Completion needs one
 * of six listed items whose custom data stores at least 100000 under a fixed key. It then spends
 * 100000 of that value, places a configured feature 1000 blocks away on X and Z, adds 2 to
 * GongXianZhi, gives one item, clears the task's slot and, 20 ticks later, discards nearby
 * Renwunpc25Entity instances. Otherwise renwu1 to renwu5 act as slots, where 25 marks this task
 * and 0 marks a free slot, and rwdh gates acceptance. Below 1, rwdh is only incremented; at 1 or
 * more, the task goes into the first free slot if there is one, with coordinates written to
 * scoreboard objectives. All state shared with other code lives in PLAYER_VARIABLES, the held
 * stack's custom data and the level scoreboard.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.Renwunpc25Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state; all work is in the static execute method, which receives the level, a position
 * and the acting entity.
 */
public class Rw25Procedure {
    /**
     * The x, y, z arguments are the center for the sound and the delayed NPC search, and y is also
     * the feature's height. The entity's own coordinates drive the feature's X and Z and every
     * scoreboard value, so the two differ when the caller passes a position other than the
     * entity's.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the call before any variable, stack or scoreboard is read or changed.
        if (entity == null)
            return;
        // Hand-in: holding any yuan lao gu that stores at least 100000 yuan stones completes the task
        if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get()
                || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
                || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.SANZHUANYUANLAOGU.get()
                || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.YUAN_LAO_GU_4.get()
                || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.YUAN_LAO_GU_5.get()
                || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.TIANYUANBAOWANGLIAN.get())
                        && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                                .getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
                                .getDouble("\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf") >= 100000) {
            {
                // getDouble on a missing key yields 0, so a stack without this tag never passes
                // the check above. When it passes, the remainder is written back under the same
                // key: 130000 stored becomes 30000, and exactly 100000 becomes 0.
                String _tagName = "\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf";
                // The value comes from a copy of the custom data, so it is fixed before the update
                // below and reaches the lambda as an effectively final local.
                double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                        .getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
                        .getDouble("\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf") - 100000;
                // CustomData.update applies the lambda and stores the result on the same main-hand
                // stack that was checked. The ItemStack.EMPTY fallback cannot be hit here, because
                // a non-living entity yields EMPTY, whose item matches none of the six in the
                // guard.
                CustomData.update(DataComponents.CUSTOM_DATA,
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
                        _tag -> _tag.putDouble(_tagName, _tagValue));
            }
            // Placing a feature needs the server level's chunk generator and random source, so
            // this step is skipped when world is not a ServerLevel.
            if (world instanceof ServerLevel _level) {
                // holderOrThrow throws if no configured feature is registered under this id. That
                // would abort the rest of the completion after the 100000 has already been
                // deducted from the stack.
                Holder<ConfiguredFeature<?, ?>> configuredFeatureHolder = _level
                        .holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE,
                                ResourceLocation.parse("veldenia:sizhuandilao")));
                // The feature is offset by +1000 on X and Z from the entity, the same offsets
                // recorded in the scoreboard when the task is accepted; Y comes from the y
                // argument. Example: entity X 200.4 and Z -50.0 give BlockPos.containing(1200.4,
                // y, 950.0), which is block X 1200, Z 950. The boolean result of place is not
                // checked.
                configuredFeatureHolder.value().place(_level, _level.getChunkSource().getGenerator(),
                        _level.getRandom(),
                        BlockPos.containing(entity.getX() + 1000, y, entity.getZ() + 1000));
            }
            {
                // The contribution reward is read through a second getData call, increased by 2
                // and stored in _vars, then markSyncDirty is called on that same object, as for
                // every variable change in this method.
                VeldeniaModVariables.PlayerVariables _vars = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.GongXianZhi = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GongXianZhi + 2;
                _vars.markSyncDirty();
            }
            // Only players receive the item; non-player entities get the other rewards but no
            // stack.
            if (entity instanceof Player _player) {
                // copy() followed by setCount(1) leaves a fresh single-item stack that is not
                // shared with anything else.
                ItemStack _stktoadd = new ItemStack((VeldeniaModItems.CHANCHENGZUOBIAO_2.get())).copy();
                _stktoadd.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
            }
            // The message is sent only on the logical server; the false flag puts it in chat
            // rather than the action bar.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u5df2\u5b8c\u6210\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
            // The sound plays at the call position, not at the entity's position.
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    // On the server, a null player makes the sound go to every nearby client,
                    // including the acting player's.
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")),
                            SoundSource.NEUTRAL, 1, 1);
                } else {
                    // On a client only a local sound is played, and the false flag means no
                    // distance delay.
                    _level.playLocalSound(x, y, z,
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")),
                            SoundSource.NEUTRAL, 1, 1, false);
                }
            }
            // Free the first task slot holding this task
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 25) {
                {
                    // The else-if chain clears at most one slot, the lowest-numbered one holding
                    // 25. If no slot holds 25, no slot changes here, but every reward above has
                    // already been given.
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu1 = 0;
                    _vars.markSyncDirty();
                }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 25) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu2 = 0;
                    _vars.markSyncDirty();
                }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 25) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu3 = 0;
                    _vars.markSyncDirty();
                }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 25) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu4 = 0;
                    _vars.markSyncDirty();
                }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 25) {
                {
                    // Slot 5 is checked last. Acceptance never writes 25 while any slot already
                    // holds it, so normally only one slot can match.
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu5 = 0;
                    _vars.markSyncDirty();
                }
            }
            // Any open container menu is closed for players. This runs on both sides because there
            // is no client check.
            if (entity instanceof Player _player)
                _player.closeContainer();
            // The second completion message is also server-only and goes to chat.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u8427\u5f7b:\u9053\u53cb\u540e\u4f1a\u6709\u671f\u4e86\u3002"), false);
            // Remove the nearby task NPC after a second
            VeldeniaMod.queueServerWork(20, () -> {
                // The work runs 20 ticks later through queueServerWork. The lambda captures world,
                // x, y, z and entity, so the search stays centered on the original call position
                // even if the player has moved.
                Vec3 _center = new Vec3(x, y, z);
                // new AABB(_center, _center).inflate(2) gives a 4 by 4 by 4 box centered on the
                // call position. Sorting by squared distance only orders the loop; every match is
                // discarded, so the order does not change which entities are removed.
                for (Entity entityiterator : world
                        .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d),
                                e -> true)
                        .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
                        .toList()) {
                    // Entities whose display-name string equals the acting entity's are skipped.
                    // This excludes the acting entity, and also any task NPC that happens to share
                    // its name.
                    if (!entityiterator.getDisplayName().getString()
                            .equals((entity.getDisplayName().getString()))) {
                        // Only Renwunpc25Entity instances are discarded, and only on the server
                        // side. Every one inside the box is removed, while all other entity types
                        // are left alone.
                        if (entityiterator instanceof Renwunpc25Entity && !entityiterator.level().isClientSide())
                            entityiterator.discard();
                    }
                }
            });
        } else {
            // Reached when the hand-in check failed. This branch needs no slot holding 25 and rwdh
            // of at least 1.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
                {
                    // The three blocks below store entity X + 1000, Y, and Z + 1000, the same
                    // offsets later used to place the feature. They run before the free-slot
                    // check, so these scores are overwritten even when all five slots turn out to
                    // be full.
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    // Objectives are looked up by name on the entity's level scoreboard.
                    Objective _so = _sc.getObjective("\u4f20\u627f\u5750\u68072X");
                    // getObjective returns null when the objective is absent, so it is created
                    // once, with the dummy criterion and integer rendering, and reused on later
                    // calls.
                    if (_so == null) {
                        _so = _sc.addObjective("\u4f20\u627f\u5750\u68072X", ObjectiveCriteria.DUMMY,
                                Component.literal("\u4f20\u627f\u5750\u68072X"),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // The score is keyed by scoreboard name, not by an entity reference. The (int)
                    // cast truncates toward zero: X = 35.9 gives 1035.9 and stores 1035, while X =
                    // -1200.7 gives -200.7 and stores -200.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                            .set((int) ((entity.getX()) + 1000));
                }
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("\u4f20\u627f\u5750\u68072Y");
                    if (_so == null) {
                        _so = _sc.addObjective("\u4f20\u627f\u5750\u68072Y", ObjectiveCriteria.DUMMY,
                                Component.literal("\u4f20\u627f\u5750\u68072Y"),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // Adding 0 leaves Y unchanged, so Y 64.9 stores 64.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                            .set((int) ((entity.getY()) + 0));
                }
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("\u4f20\u627f\u5750\u68072Z");
                    if (_so == null) {
                        _so = _sc.addObjective("\u4f20\u627f\u5750\u68072Z", ObjectiveCriteria.DUMMY,
                                Component.literal("\u4f20\u627f\u5750\u68072Z"),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // Z gets the same +1000 offset as X, so Z 10.2 stores 1010.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                            .set((int) ((entity.getZ()) + 1000));
                }
                // The menu is closed before the slot scan below, whether or not a free slot is
                // found.
                if (entity instanceof Player _player)
                    _player.closeContainer();
                // Slots are scanned 1 to 5 and the first one equal to 0 takes the task. A slot
                // holding any other number counts as occupied.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
                    // The acceptance message is server-only and is sent before the slot is
                    // written.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Writing 25 marks the slot. The completion chain and the guard at the top
                        // of this branch both look for this value.
                        _vars.renwu1 = 25;
                        _vars.markSyncDirty();
                    }
                    {
                        // Each slot has its own three objectives, which receive the entity's raw
                        // coordinates truncated by the int cast, with no offset.
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807X");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a11\u5750\u6807X", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a11\u5750\u6807X"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getX()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Y");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Y", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a11\u5750\u6807Y"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getY()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Z");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Z", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a11\u5750\u6807Z"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getZ()));
                    }
                } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
                    // Reached only when slot 1 is nonzero; the steps are the same as for slot 1,
                    // writing to slot 2 and its own objectives.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.renwu2 = 25;
                        _vars.markSyncDirty();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807X");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a12\u5750\u6807X", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a12\u5750\u6807X"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getX()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Y");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Y", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a12\u5750\u6807Y"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getY()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Z");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Z", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a12\u5750\u6807Z"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getZ()));
                    }
                } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
                    // Reached only when slots 1 and 2 are nonzero; the task goes to slot 3 with
                    // its own objectives.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.renwu3 = 25;
                        _vars.markSyncDirty();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807X");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a13\u5750\u6807X", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a13\u5750\u6807X"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getX()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Y");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Y", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a13\u5750\u6807Y"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getY()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Z");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Z", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a13\u5750\u6807Z"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getZ()));
                    }
                } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
                    // Reached only when slots 1 to 3 are nonzero; the task goes to slot 4.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.renwu4 = 25;
                        _vars.markSyncDirty();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807X");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a14\u5750\u6807X", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a14\u5750\u6807X"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getX()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Y");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Y", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a14\u5750\u6807Y"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getY()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Z");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Z", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a14\u5750\u6807Z"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getZ()));
                    }
                } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
                    // Last free-slot candidate, reached only when slots 1 to 4 are nonzero.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u516d(\u8d3e)"), false);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.renwu5 = 25;
                        _vars.markSyncDirty();
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807X");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a15\u5750\u6807X", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a15\u5750\u6807X"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getX()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Y");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Y", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a15\u5750\u6807Y"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getY()));
                    }
                    {
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Z");
                        if (_so == null) {
                            _so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Z", ObjectiveCriteria.DUMMY,
                                    Component.literal("\u4efb\u52a15\u5750\u6807Z"),
                                    ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                .set((int) (entity.getZ()));
                    }
                } else {
                    // All five slots are nonzero, so only a message is sent. No slot or rwdh
                    // changes, though the offset coordinates were already written to the
                    // scoreboard above.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("\u4efb\u52a1\u5df2\u63a5\u6ee1\uff01\u8bf7\u5148\u5b8c\u6210\u4e4b\u524d\u63a5\u53d6\u7684\u4efb\u52a1\uff01"),
                                false);
                }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 25
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
                {
                    // Reached when no slot holds 25 and rwdh is below 1. The rwdh <= 1 test never
                    // sees exactly 1 here, because the branch above takes that case.
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // rwdh rises by 1 with no message. From 0, the first interaction only sets it
                    // to 1 and the next one accepts the task; from -1, it takes two interactions
                    // before acceptance.
                    _vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
                    _vars.markSyncDirty();
                }
            } else {
                // Reached when some slot already holds 25 and the held stack did not qualify; only
                // a message is sent and nothing changes.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("\u4f60\u5df2\u63a5\u53d6\u6b64\u4efb\u52a1\uff01\u8bf7\u5148\u5b8c\u6210\uff01"), false);
            }
        }
    }
}
