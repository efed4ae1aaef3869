/*
 * Runs once per call, and each call ticks down a "说话CD" counter kept in the entity's persistent
 * data. Only when the counter reaches 0 or below does the entity react. It may send a line to
 * nearby players, and then it picks one random action: an explosion, clearing the blocks around
 * it, a backward dodge with resistance, or a teleport. To teleport, it writes the coordinates of a
 * player within 24 blocks into the shared scoreboard objectives "X", "Y" and "Z". getEntityScore
 * then reads them back as the destination.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc26Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Renwunpc26ShiTiShouShangShiProcedure {
	/**
	 * x, y and z are the centre used for the entity searches, the explosion, the broken blocks,
	 * the sound and the particles. They need not match where the entity ends up after a teleport.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			// A missing key reads as 0, so the first call stores -1 and reacts at once. After the
			// counter is set to 30, exactly 30 more calls are needed (29, 28, … 0) before the next
			// reaction.
			_ent.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		}
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by 2.5 gives a 5×5×5 block area. Sorting by squared
				// distance makes the loop visit the nearest entities first.
				List<Entity> entitylist = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : entitylist) {
					// Up to three fresh 1–6 rolls are made per entity, so a line is sent with
					// chance 1/6, then 5/6×1/6, then about 0.58×1/6, for a total of about 42%. The
					// cooldown is reset to 30 on any hit, even when the nearby entity is not a
					// player and no message is sent.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u77F3\u64CE\u5929:\u8EB2\u5F97\u8FC7\u8FD9\u4E00\u62F3\u5417\uFF01"), false);
						{
							Entity _ent = entity;
							_ent.getPersistentData().putDouble("说话CD", 30);
						}
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u77F3\u64CE\u5929:\u770B\u6765\u662F\u6709\u610F\u5BB3\u6211!"), false);
						{
							Entity _ent = entity;
							_ent.getPersistentData().putDouble("说话CD", 30);
						}
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u77F3\u64CE\u5929:\u96D5\u866B\u5C0F\u6280!"), false);
						{
							Entity _ent = entity;
							_ent.getPersistentData().putDouble("说话CD", 30);
						}
					}
				}
			}
			// Each else branch rolls again: explosion 1/24, block clearing 23/24×1/8 ≈ 12%, dodge
			// about 14%, and teleport the rest, about 74%. The first two only act when "野外蛊师转数" is
			// at least 3, and those two are the only ones that set the cooldown to 15.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 15);
					}
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, x, y, z, 6, Level.ExplosionInteraction.TNT);
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 15);
					}
					// Breaks the 8 blocks ringing the centre column at heights y and y+1, 16 in
					// all, without drops. The centre column itself is left alone.
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 0), false);
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
				// 40 ticks of resistance at amplifier 4, which is level V, shown with neither an
				// ambient marker nor particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 4, false, false));
				if (entity instanceof Renwunpc26Entity) {
					((Renwunpc26Entity) entity).setAnimation("wanmeishanbi");
				}
				// The vector works out to (-look.x, 0, -look.z). For example, a look of (0.6,
				// -0.2, 0.8) becomes a velocity of (-0.6, 0, -0.8), a flat push opposite the
				// facing direction.
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - entity.getLookAngle().x * 2, entity.getLookAngle().y - entity.getLookAngle().y, entity.getLookAngle().z - entity.getLookAngle().z * 2));
			} else {
				{
					// Looks in a 48-block cube around the centre for players whose display name
					// differs from this entity's.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> entitylist = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(24), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : entitylist) {
						if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && entityiterator instanceof Player) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("X");
								if (_so == null)
									_so = _sc.addObjective("X", ObjectiveCriteria.DUMMY, Component.literal("X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Coordinates are cut toward zero by the int cast, so -3.7 becomes
								// -3. Every match overwrites the same three scores, and the list
								// is sorted nearest first, so the farthest matching player is the
								// one that remains.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entityiterator.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("Y");
								if (_so == null)
									_so = _sc.addObjective("Y", ObjectiveCriteria.DUMMY, Component.literal("Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entityiterator.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("Z");
								if (_so == null)
									_so = _sc.addObjective("Z", ObjectiveCriteria.DUMMY, Component.literal("Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entityiterator.getZ());
							}
						}
					}
				}
				{
					Entity _ent = entity;
					// If no player matched, the scores keep whatever they held from before. If an
					// objective has never been created, getEntityScore reads 0 for it.
					_ent.teleportTo(getEntityScore("X", entity), getEntityScore("Y", entity), getEntityScore("Z", entity));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(getEntityScore("X", entity), getEntityScore("Y", entity), getEntityScore("Z", entity), _ent.getYRot(), _ent.getXRot());
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The sound plays at the starting coordinates, not at the teleport
						// destination.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 15, 1, 3, 1, 1);
			}
		}
	}

	/**
	 * Reads the score held under this entity's scoreboard name. Every caller shares the
	 * objectives, so each entity's values are kept apart only by that name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboardsc = entity.level().getScoreboard();
		Objective _scoreboardObjectivesc = scoreboardsc.getObjective(score);
		if (_scoreboardObjectivesc != null) {
			return scoreboardsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjectivesc).get();
		}
		// Returns 0 when the objective does not exist.
		return 0;
	}
}
