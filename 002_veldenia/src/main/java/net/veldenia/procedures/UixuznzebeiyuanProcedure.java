/*
 * Sets the player's wuyu score to 1, stores 2 in the di_yu player variable and closes any open
 * container. It then completes the veldenia:cchengjiubeiyuan advancement and moves the player to
 * the veldenia:beiyuan dimension. The score is written before the variable here, but the two steps
 * touch separate state, so their order has no effect. Every step before the dimension change runs
 * unconditionally for a non-null entity, including when the teleport is later skipped.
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
 * Same flow as the zhongzhou procedure, but sets di_yu to 2 and targets veldenia:cchengjiubeiyuan
 * and veldenia:beiyuan.
 */
public class UixuznzebeiyuanProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("wuyu");
			// The first call creates the objective as a dummy integer objective; each later call
			// reuses the existing one.
			if (_so == null)
				_so = _sc.addObjective("wuyu", ObjectiveCriteria.DUMMY, Component.literal("wuyu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The wuyu score holds 1 for this destination too, so di_yu (2 here) is the only value
			// that differs from the zhongzhou flow.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.di_yu = 2;
			// The sync flag is raised after the write, so the flagged state includes the new
			// value.
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _player)
			_player.closeContainer();
		if (entity instanceof ServerPlayer) {
			AdvancementHolder _adv = ((ServerPlayer) entity).server.getAdvancements().get(ResourceLocation.parse("veldenia:cchengjiubeiyuan"));
			if (_adv != null) {
				AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
				// Only criteria not yet met are awarded. A completed advancement, or an id that
				// resolves to no holder, causes no change.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
				}
			}
		}
		if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
			ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"));
			// Returning here skips every packet and the teleport; the player is already in
			// veldenia:beiyuan.
			if (_serverPlayer.level().dimension() == destinationType)
				return;
			ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
			// A missing level for this key leaves the player in place with no packets sent.
			if (nextLevel != null) {
				_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
				// The current coordinates and rotation are reused unchanged in the new dimension.
				_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
				_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
				// Each active effect is sent again after the level switch, following the abilities
				// packet, so the client's state matches the server's.
				for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
					_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
				_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
			}
		}
	}
}
