/*
 * Moves a player between the overworld and the veldenia:yijixukong dimension, gated by two
 * scoreboard flags. One flag is read from entity and the other from sourceentity. The three blocks
 * of execute run in sequence, each reading the flags again through getEntityScore. Each block
 * hands the actual moves to VeldeniaMod.queueServerWork instead of doing them inline. Each queued
 * task resends abilities and effects to the client after the dimension change.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LiupaitingzichuanchengzhiguangYouJiShiTiShiProcedure {
	/**
	 * A missing objective reads as 0. When both flags are 0, both are set to 1 and sourceentity is
	 * moved into or out of veldenia:yijixukong. A sourceentity already in that dimension is
	 * always sent back to the overworld, whatever the flags.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both entities are needed, because one flag is read from each.
		if (entity == null || sourceentity == null)
			return;
		if (getEntityScore("\u751F\u6210", entity) == 0 && getEntityScore("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262", sourceentity) == 0) {
			{
				// sourceentity is marked before entity. From now on, this block's check fails for
				// this sourceentity whatever entity is passed, since its flag is no longer 0.
				Entity _ent = sourceentity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262");
				if (_so == null)
					_so = _sc.addObjective("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262", ObjectiveCriteria.DUMMY, Component.literal("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
			// The effect lasts 10 ticks at amplifier 1, with ambient and visibility both false. It
			// is applied only on the server and only to living entities.
			if (sourceentity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHENGCHENGDILLAO, 10, 1, (false), (false)));
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u751F\u6210");
				if (_so == null)
					_so = _sc.addObjective("\u751F\u6210", ObjectiveCriteria.DUMMY, Component.literal("\u751F\u6210"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
			}
			// The dimension is read at call time, not when the task runs. ResourceKey.create
			// returns interned keys, so != and == compare the same key correctly.
			if ((sourceentity.level().dimension()) != (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong")))) {
				VeldeniaMod.queueServerWork(1, () -> {
					// Only server players are moved between dimensions here. For any other entity,
					// this task does nothing.
					if (sourceentity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"));
						// This guard runs when the task runs. A second task queued for the same
						// destination therefore returns without sending anything.
						if (_player.level().dimension() == destinationType)
							return;
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						if (nextLevel != null) {
							// WIN_GAME is sent before the teleport. The abilities and every active
							// effect are resent after it, because the client's view of them is
							// refreshed on the dimension change.
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance effect : _player.getActiveEffects())
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
				});
			}
			// A sourceentity already in veldenia:yijixukong is sent to the overworld and then
			// placed 5 blocks above the given point.
			if ((sourceentity.level().dimension()) == (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong")))) {
				VeldeniaMod.queueServerWork(1, () -> {
					if (sourceentity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						ResourceKey<Level> destinationType = Level.OVERWORLD;
						// This return leaves the whole task, so the positional teleport below is
						// skipped as well when the player is already in the overworld.
						if (_player.level().dimension() == destinationType)
							return;
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						if (nextLevel != null) {
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance effect : _player.getActiveEffects())
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
					// This runs for any entity type, not only players. For a player,
					// connection.teleport also syncs the client, keeping the current rotation. For
					// example, a call with y = 64 places the entity at y = 69.
					sourceentity.teleportTo(x, (y + 5), z);
					if (sourceentity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (y + 5), z, sourceentity.getYRot(), sourceentity.getXRot());
				});
			}
		}
		// The flags are read again here. After the first block set both to 1, the same call also
		// enters this block and queues a second, identical move.
		if (getEntityScore("\u751F\u6210", entity) == 1 && getEntityScore("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262", sourceentity) == 1) {
			if ((sourceentity.level().dimension()) != (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong")))) {
				VeldeniaMod.queueServerWork(1, () -> {
					if (sourceentity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"));
						if (_player.level().dimension() == destinationType)
							return;
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						if (nextLevel != null) {
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance effect : _player.getActiveEffects())
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
				});
			}
			// This queues the same overworld move as the first block, including the 5-block offset
			// above the given point.
			if ((sourceentity.level().dimension()) == (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong")))) {
				VeldeniaMod.queueServerWork(1, () -> {
					if (sourceentity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
						ResourceKey<Level> destinationType = Level.OVERWORLD;
						if (_player.level().dimension() == destinationType)
							return;
						ServerLevel nextLevel = _player.server.getLevel(destinationType);
						if (nextLevel != null) {
							_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
							_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
							for (MobEffectInstance effect : _player.getActiveEffects())
								_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
							_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
					sourceentity.teleportTo(x, (y + 5), z);
					if (sourceentity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, (y + 5), z, sourceentity.getYRot(), sourceentity.getXRot());
				});
			}
		}
		// A sourceentity in veldenia:yijixukong is always queued for the overworld here,
		// regardless of both flags.
		if (sourceentity.level().dimension() != (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong")))) {
			// This case means sourceentity's flag was set during an earlier call with another
			// entity. The player only gets a chat message, because the false argument keeps it out
			// of the action bar.
			if (getEntityScore("\u751F\u6210", entity) == 0 && getEntityScore("\u7981\u6B62\u8FDB\u5165\u65B0\u7684\u5730\u7262", sourceentity) == 1) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4F60\u6682\u65E0\u8FDB\u5165\u6B64\u5904\u79D8\u5883\u7684\u6743\u9650\uFF01\u8BF7\u4F18\u5148\u5B8C\u6210\u4E0A\u6B21\u79D8\u5883\u7684\u63A2\u7D22"), false);
			}
		} else {
			// This third task is queued for every call made while sourceentity is in
			// veldenia:yijixukong, on top of any queued above.
			VeldeniaMod.queueServerWork(1, () -> {
				if (sourceentity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
					ResourceKey<Level> destinationType = Level.OVERWORLD;
					if (_player.level().dimension() == destinationType)
						return;
					ServerLevel nextLevel = _player.server.getLevel(destinationType);
					if (nextLevel != null) {
						_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
						_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
						_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
						for (MobEffectInstance effect : _player.getActiveEffects())
							_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
						_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
					}
				}
				// If the player already reached the overworld through an earlier task, the early
				// return above means this line does not run for them.
				sourceentity.teleportTo(x, (y + 5), z);
				if (sourceentity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, (y + 5), z, sourceentity.getYRot(), sourceentity.getXRot());
			});
		}
	}

	/**
	 * This reads one objective for the entity's scoreboard name. When the objective exists,
	 * reading through getOrCreatePlayerScore adds an entry for that holder if it has none. A
	 * missing objective is never created here.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}
}
