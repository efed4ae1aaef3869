/*
 * For any non-null entity, sets its score on the wuyu objective to 1, sets the di_yu player
 * variable to 5.0, closes its open container if it is a player, and grants the chengjiudonghai
 * advancement to a server player. Afterwards it moves a server player into veldenia:donghai. Only
 * the move is skipped when the player is already in that dimension, so running it again still
 * rewrites the score, the variable and the advancement.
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

public class UixuznzedonghaiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity entity2 = entity;
		{
			// The scoreboard comes from the entity's own level. The objective is created on first
			// use as a dummy integer objective, so the score write below always has a target.
			Scoreboard _sc = entity2.level().getScoreboard();
			Objective _so = _sc.getObjective("wuyu");
			if (_so == null) {
				_so = _sc.addObjective("wuyu", ObjectiveCriteria.DUMMY, Component.literal("wuyu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by scoreboard name alone and overwritten with 1 whatever it held
			// before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(1);
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.di_yu = 5.0;
			// Flags the variables as changed so the new di_yu value of 5.0 gets synced.
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _player)
			_player.closeContainer();
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiudonghai"));
			// An unknown advancement id grants nothing. Otherwise each criterion still remaining
			// is awarded, which completes the advancement in one call.
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		if (entity instanceof ServerPlayer _ent) {
			if (!_ent.level().isClientSide()) {
				ResourceKey<Level> targetDimKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"));
				// This return ends the whole method, but only after the score, variable and
				// advancement steps have already run.
				if (_ent.level().dimension() == targetDimKey) {
					return;
				}
				// If the server has no level for this key, nothing is sent and the player stays
				// where they are.
				ServerLevel serverLevel = _ent.server.getLevel(targetDimKey);
				if (serverLevel != null) {
					// Order matters: the WIN_GAME event with value 0 goes out first, then the
					// teleport keeps x, y, z, yaw and pitch, then abilities, each active effect
					// and level event 1032 at the origin are sent.
					_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
					_ent.teleportTo(serverLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
					_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
					for (MobEffectInstance _effectinstance : _ent.getActiveEffects())
						_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), _effectinstance, false));
					_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
				}
			}
		}
	}
}
