/*
 * Moves a player to the veldenia:zhongzhou dimension after recording the move. It writes 1 into
 * the di_yu player variable and sets the player's wuyu scoreboard score to 1. It then closes any
 * open container and completes the veldenia:chengjiuzhongzhou advancement before changing
 * dimension. Nothing returns early before the dimension step, so the variable, score and
 * advancement are applied even when no teleport follows.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Sets di_yu to 1, sets the wuyu score, grants veldenia:chengjiuzhongzhou and sends the player to
 * veldenia:zhongzhou.
 */
public class UixuznzeProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.di_yu = 1;
			// The field is written before the sync flag is raised, so the flagged state already
			// holds the new value of 1.
			_vars.markSyncDirty();
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("wuyu");
			// The objective is created on first use as a dummy integer objective; later calls find
			// it and reuse it.
			if (_so == null)
				_so = _sc.addObjective("wuyu", ObjectiveCriteria.DUMMY, Component.literal("wuyu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the scoreboard name alone and overwritten with 1, whether or
			// not the player already had a wuyu entry.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
		}
		if (entity instanceof Player _player)
			_player.closeContainer();
		if (entity instanceof ServerPlayer) {
			AdvancementHolder _adv = ((ServerPlayer) entity).server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiuzhongzhou"));
			if (_adv != null) {
				AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
				// Awarding every remaining criterion completes the advancement. An already
				// completed advancement, or an id with no registered holder, is left untouched.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
				}
			}
		}
		if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
			ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"));
			// Already in the destination: the method returns before any packet is sent. The
			// earlier variable, score and advancement changes still stand.
			if (_serverPlayer.level().dimension() == destinationType)
				return;
			ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
			// If the server has no level under this key, nothing is sent and the player stays
			// where they are.
			if (nextLevel != null) {
				_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
				// The player keeps the same coordinates and facing; the position is not adjusted
				// for the new level.
				_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
				// Abilities and then each active effect are sent again after the level switch, so
				// the client's state matches the server's.
				_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
				for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
					_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
				_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
			}
		}
	}
}
