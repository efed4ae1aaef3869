/*
 * Runs one cast of a combination technique for an entity, spending values kept in its
 * PLAYER_VARIABLES attachment and recording results on the vanilla scoreboard. execute tests, in
 * order, the CHENMO effect and niantou, a zhenyuan threshold, a random success roll, and whether
 * any of four ShaZhao slot sets holds one exact item layout; a failing step shows a message or
 * applies a penalty. On success it plays an animation, announces the cast to nearby players, and,
 * when a scoreboard gate allows, sets several objectives, raises two daohen fields, spawns
 * particles, plays sounds and resets durability fields of the matching slot set. getEntityScore is
 * the reader behind every scoreboard test, and each path that gets past the effect, niantou and
 * zhenyuan checks ends by taking 40 from niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only static members: execute is the entry point and getEntityScore is its private
 * scoreboard reader.
 */
public class Bingjiyugu2Procedure {

    /**
     * Entry point for one cast. x, y and z are the centre for the nearby-entity search, the second
     * particle burst and both sounds, while every resource value is read from and written to the
     * entity's PLAYER_VARIABLES attachment. Both logical sides are handled: chat messages, the
     * animation packet, the particle command and server sounds are guarded by isClientSide checks,
     * but the attachment and scoreboard writes are not.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity returns before anything is read or charged.
        if (entity == null) return;
        // Leaves with no message and no cost when the entity is a LivingEntity carrying the CHENMO
        // effect, or when niantou is below 40, the amount charged at the end. Because of this
        // return, a niantou of 40 or more can only fall to 0 or more through the final charge.
        if (entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHENMO)
                || !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40))
            return;
        // The required zhenyuan is 736800 divided by 2^(jieduan + 4 * zhuanshu) * zhuanshu * 3 /
        // 96, computed in double because Math.pow returns a double. For jieduan 1 and zhuanshu 1
        // the divisor is 32 * 1 * 3 / 96 = 1, so 736800 is needed; for jieduan 2 and zhuanshu 2 it
        // is 1024 * 2 * 3 / 96 = 64, so 11512.5 is needed. The amount actually spent uses 536800
        // over the same divisor, 536800 and 8387.5 in these two examples, so the threshold sits
        // above the spend.
        if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
            // Chat messages here and below are sent only from the server side and only to a Player
            // caster; other entities get no feedback.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
            // Returning here skips the niantou charge at the end, so a cast refused for zhenyuan
            // costs nothing.
            return;
        }
        // The cast succeeds when Math.random(), which lies in [0, 1), is at most 0.9 +
        // Liupai_gudao * 0.1. With Liupai_gudao 0 that is about a 90% chance; at Liupai_gudao 1
        // the bound reaches 1.0 and every roll passes, as it does for any larger value.
        if (!(Math.random() <= 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao * 0.1)) {
            // A failed roll shows a message, spends the same zhenyuan as a successful cast and
            // deals 20 damage; it does not return, so niantou is still charged after the outer if.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("杀招催动失败"), false);
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                    - 536800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
            // markSyncDirty follows each group of attachment writes in this method, here the
            // zhenyuan spend, before the damage is dealt.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            {
                // The damage type is fetched from the level's registry with holderOrThrow, which
                // throws if FELL_OUT_OF_WORLD is absent; 20 points equals ten hearts, the default
                // maximum health of a player.
                DamageSource _dsc = new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD));
                entity.hurt(_dsc, 20);
            }
        } else {
            // Passes when any of the four slot sets ShaZhao1 to ShaZhao4 holds exactly this
            // layout: BING_JI_GU in GuChong1, YU_GU_GU in GuChong2, GU_ZHU_GU in GuChong3,
            // YU_LIN_GU in GuChong7, and air in GuChong4 to 6 and 8 to 10. An empty ItemStack
            // reports air from getItem, so those six slots must be empty, and an extra item in any
            // of them fails that set. Each "? 1 : 0) == 1" pair is a plain boolean test.
            if (!(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
                    || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
                    || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
                    || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU.get() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)) {
                // Missing items only produce a message: no zhenyuan is spent here, but niantou is
                // still charged after the outer if.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
            } else {
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                    - 536800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
            // The cost is spent before the animation and before the scoreboard gate below, so it
            // is paid even when that gate later blocks every body effect.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // 挥动操作
            if (world.isClientSide())
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
            // On the client the animation starts locally; on the server it is sent to every player
            // in the caster's dimension, tagged with the caster's entity id, so other clients can
            // play it too. The server branch runs only for a Player caster.
            if (!world.isClientSide() && entity instanceof Player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
                        new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
            }
            // The search box is the point (x, y, z) grown by 10 in every direction, a 20-block
            // cube around the given position rather than around the caster.
            Vec3 _center = new Vec3(x, y, z);
            // The filter accepts every entity in the box; sorting by squared distance only sets
            // the order of the list, nearest first.
            List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10),
                    e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
                    .toList();
            // Each Player in the box, the caster included when inside it, gets the announcement
            // once, and only from the server side.
            for (Entity entityiterator : _entfound) {
                if (entityiterator instanceof Player && !entityiterator.level().isClientSide())
                    ((Player) entityiterator).displayClientMessage(Component.literal("凡道杀招-冰肌玉骨!"), false);
            }
            // Gate for the body effects: smz must be at most 1000 and each of the five listed
            // objectives must read 0. getEntityScore returns 0 for a missing objective, so an
            // entity that never had these objectives passes. When the gate fails nothing below
            // runs, including the sound and the Liupai_gudao gain, yet the zhenyuan cost above is
            // already spent.
            if (getEntityScore("smz", entity) <= 1000 && (getEntityScore("金肺蛊sy", entity) == 0
                    && (getEntityScore("木肝蛊sy", entity) == 0 && (getEntityScore("水肾蛊sy", entity) == 0
                    && (getEntityScore("火心蛊sy", entity) == 0 && getEntityScore("土脾蛊sy", entity) == 0))))) {
                // A nonzero score in the first objective set below means this change was applied
                // before, so the caster only gets a message and nothing is written.
                if (!(getEntityScore("冰肌蛊sy", entity) == 0)) {
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("无法重复改造肉身。"), false);
                } else {
                    if (!(getEntityScore("玉骨蛊sy", entity) == 0)) {
                        // A nonzero score in the third objective set below skips the whole change
                        // silently; the sound and the Liupai_gudao step after this if/else still
                        // run.
                        ;
                    } else {
                        {
                            // Each of the next five blocks follows one pattern: fetch the
                            // objective by name, create it as a DUMMY integer objective if absent,
                            // then get or create the entry for the entity's scoreboard name and
                            // set its value.
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("冰肌蛊sy");
                            if (_so == null) {
                                // The last two addObjective arguments turn display auto-update on
                                // and give no custom number format.
                                _so = _sc.addObjective("冰肌蛊sy", ObjectiveCriteria.DUMMY, Component.literal("冰肌蛊sy"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            // Entries are keyed by getScoreboardName, the same key getEntityScore
                            // reads, so the writes here are what the gate and repeat checks see on
                            // later casts.
                            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
                                    _so);
                            // Setting this to 1 makes the repeat check at the top of this branch
                            // fire on every later cast that passes the gate.
                            _sa.set(1);
                        }
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("冰肌玉骨蛊sy");
                            if (_so == null) {
                                _so = _sc.addObjective("冰肌玉骨蛊sy", ObjectiveCriteria.DUMMY,
                                        Component.literal("冰肌玉骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true,
                                        null);
                            }
                            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
                                    _so);
                            // This combined objective is set to 1 but is not read anywhere in this
                            // method.
                            _sa.set(1);
                        }
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("玉骨蛊sy");
                            if (_so == null) {
                                _so = _sc.addObjective("玉骨蛊sy", ObjectiveCriteria.DUMMY, Component.literal("玉骨蛊sy"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
                                    _so);
                            // With both this and the first objective at 1, later casts hit the
                            // repeat message, since that check comes before this one.
                            _sa.set(1);
                        }
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("五行");
                            if (_so == null) {
                                _so = _sc.addObjective("五行", ObjectiveCriteria.DUMMY, Component.literal("五行"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
                                    _so);
                            // This objective is overwritten with -100 whatever its previous value
                            // was.
                            _sa.set(-100);
                        }
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("smz");
                            if (_so == null) {
                                _so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"),
                                        ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
                                    _so);
                            // smz becomes (smz + 50) multiplied by the WEI_LI_FAN_BEI amplifier
                            // plus one, or by 1 without that effect. For smz 100 and amplifier 1
                            // this gives 150 * 2 = 300; for smz 1000 with no effect it gives 1050,
                            // which then fails the smz gate on later casts. The old score is read
                            // inside the set call, before the new value is stored.
                            _sa.set((getEntityScore("smz", entity) + 50) * (((entity instanceof LivingEntity _livEnt8 && _livEnt8
                                    .hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
                                            ? _livEnt8.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                            : 0) + 1));
                        }
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao = (entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao + 12;
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao = (entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao + 12;
                        // Both daohen fields grow by 12 on each applied change, and the attachment
                        // is flagged once for the two writes.
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        {
                            Entity entityToSpawn = entity;
                            // Runs the vanilla particle command only on the server, from a source
                            // at the caster's position and rotation with permission level 4;
                            // CommandSource.NULL drops any command feedback. The arguments give
                            // dust with colour 0 1 0 and scale 1 at the caster, spread 2 on each
                            // axis, speed 1, 50 particles.
                            if (!entityToSpawn.level().isClientSide() && entityToSpawn.getServer() != null) {
                                entityToSpawn.getServer().getCommands().performPrefixedCommand(
                                        new CommandSourceStack(CommandSource.NULL,
                                                entityToSpawn.position(), entityToSpawn.getRotationVector(),
                                                entityToSpawn.level() instanceof ServerLevel
                                                        ? (ServerLevel) entityToSpawn.level()
                                                        : null,
                                                4, entityToSpawn.getName().getString(), entityToSpawn.getDisplayName(),
                                                entityToSpawn.level().getServer(), entityToSpawn),
                                        "particle minecraft:dust 0 1 0 1 ~ ~ ~ 2 2 2 1 50");
                            }
                        }
                        // A second burst of 50 mod particles, centred on (x, y, z) rather than on
                        // the caster, spread 1, 2, 1 with speed 0.1; sendParticles exists only on
                        // ServerLevel, hence the instanceof check.
                        if (world instanceof ServerLevel _level)
                            _level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(),
                                    x, y, z, 50, 1, 2, 1, 0.1);
                        // The gain sound is queued through queueServerWork with a delay of 5; the
                        // lambda captures world and the coordinates, so it plays at the cast
                        // position even if the caster has moved by then.
                        VeldeniaMod.queueServerWork(5, () -> {
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    // On the server, playSound with a null player sends the sound
                                    // to nearby clients; the client branch plays it only locally.
                                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
                                            .get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
                                            SoundSource.NEUTRAL, 1, 1);
                                } else {
                                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(
                                            ResourceLocation.parse("veldenia:shengmingzhizengjia")),
                                            SoundSource.NEUTRAL, 1, 1, false);
                                }
                            }
                        });
                        // Repeats the slot-layout test from above to find which set holds the
                        // technique; because of the else-if chain only the first matching set,
                        // checked from ShaZhao1 to ShaZhao4, gets the NaiJiu fields of its four
                        // used slots set to 102. The NaiJiu fields of the six empty slots are left
                        // unchanged.
                        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU.get() ? 1 : 0) == 1
                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU
                                        .get() ? 1 : 0) == 1
                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU
                                                .get() ? 1 : 0) == 1
                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == Blocks.AIR
                                                        .asItem() ? 1 : 0) == 1
                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR
                                                                .asItem() ? 1 : 0) == 1
                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR
                                                                        .asItem() ? 1 : 0) == 1
                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU
                                                                                .get() ? 1 : 0) == 1
                                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == Blocks.AIR
                                                                                        .asItem() ? 1 : 0) == 1
                                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR
                                                                                                .asItem() ? 1 : 0) == 1
                                                                                                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10
                                                                                                        .getItem() == Blocks.AIR
                                                                                                                .asItem()
                                                                                                                        ? 1
                                                                                                                        : 0) == 1))))))))) {
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu = 102;
                            // Each branch of this chain flags the attachment once after its four
                            // NaiJiu writes.
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        } else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU
                                .get() ? 1 : 0) == 1
                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU
                                        .get() ? 1 : 0) == 1
                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU
                                                .get() ? 1 : 0) == 1
                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == Blocks.AIR
                                                        .asItem() ? 1 : 0) == 1
                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR
                                                                .asItem() ? 1 : 0) == 1
                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR
                                                                        .asItem() ? 1 : 0) == 1
                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU
                                                                                .get() ? 1 : 0) == 1
                                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == Blocks.AIR
                                                                                        .asItem() ? 1 : 0) == 1
                                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR
                                                                                                .asItem() ? 1 : 0) == 1
                                                                                                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10
                                                                                                        .getItem() == Blocks.AIR
                                                                                                                .asItem()
                                                                                                                        ? 1
                                                                                                                        : 0) == 1))))))))) {
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu = 102;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        } else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU
                                .get() ? 1 : 0) == 1
                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU
                                        .get() ? 1 : 0) == 1
                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU
                                                .get() ? 1 : 0) == 1
                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == Blocks.AIR
                                                        .asItem() ? 1 : 0) == 1
                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR
                                                                .asItem() ? 1 : 0) == 1
                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR
                                                                        .asItem() ? 1 : 0) == 1
                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU
                                                                                .get() ? 1 : 0) == 1
                                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == Blocks.AIR
                                                                                        .asItem() ? 1 : 0) == 1
                                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR
                                                                                                .asItem() ? 1 : 0) == 1
                                                                                                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10
                                                                                                        .getItem() == Blocks.AIR
                                                                                                                .asItem()
                                                                                                                        ? 1
                                                                                                                        : 0) == 1))))))))) {
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7_NaiJiu = 102;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        } else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.BING_JI_GU
                                .get() ? 1 : 0) == 1
                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.YU_GU_GU
                                        .get() ? 1 : 0) == 1
                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.GU_ZHU_GU
                                                .get() ? 1 : 0) == 1
                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == Blocks.AIR
                                                        .asItem() ? 1 : 0) == 1
                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR
                                                                .asItem() ? 1 : 0) == 1
                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR
                                                                        .asItem() ? 1 : 0) == 1
                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.YU_LIN_GU
                                                                                .get() ? 1 : 0) == 1
                                                                                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == Blocks.AIR
                                                                                        .asItem() ? 1 : 0) == 1
                                                                                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR
                                                                                                .asItem() ? 1 : 0) == 1
                                                                                                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10
                                                                                                        .getItem() == Blocks.AIR
                                                                                                                .asItem()
                                                                                                                        ? 1
                                                                                                                        : 0) == 1))))))))) {
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3_NaiJiu = 102;
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7_NaiJiu = 102;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        }
                    }
                }
                // This sound plays on every pass through the smz gate, whether the change was
                // applied, refused by the repeat check or skipped silently.
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
                                .get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
                                1);
                    } else {
                        _level.playLocalSound(x, y, z,
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
                                SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
                // Liupai_gudao grows by 5 per gated cast, only at zhuanshu 3 and while below 500;
                // the step can overshoot, so 498 becomes 503 and then stops growing. Since the
                // success roll adds Liupai_gudao * 0.1, any value of 1 or more already makes every
                // later roll pass.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3
                        && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao < 500) {
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao = (entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 5;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }

            }
            }
        }
        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
        // The 40 niantou charge runs for the failed roll, the missing-item case and every
        // successful cast; only the early returns skip it, and the entry check ensured niantou was
        // at least 40.
        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
    }

    /**
     * Reads the entity's score in the named objective, returning 0 when no objective with that
     * name exists, which the gate above relies on.
     */
    private static int getEntityScore(String entityscoreboard, Entity _ent) {
        Scoreboard _sc = _ent.level().getScoreboard();
        Objective _so = _sc.getObjective(entityscoreboard);
        if (_so != null) {
            // getOrCreatePlayerScore adds an entry for the entity when it has none, so a read can
            // create an entry in an existing objective; a new entry reads as 0.
            ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
            return _sa.get();
        } else {
            return 0;
        }
    }
}
