/*
 * Charges a zhenyuan cost and one of the given item to send a player from one of five veldenia
 * dimensions to the End, or from the End back to where it left. The outbound path writes the
 * truncated position into the scoreboard objectives wy_X, wy_Y and wy_Z, and the source dimension
 * as a code from 1 to 5 into 地域; the return path reads those scores back through getEntityScore.
 * The scoreboard is the only state carried between the two separate calls, so a return lands
 * correctly only after an outbound trip has written it. Both cross-dimension moves are queued
 * through VeldeniaMod.queueServerWork, while the cost, the item removal and the GuChongCDProcedure
 * call happen right away in the calling code.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.network.VeldeniaModVariables;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class MoDiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * Entry point for both directions; which path runs depends only on the entity's current
	 * dimension, and a dimension outside the five listed and the End changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 2500 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96.0), evaluated left to right
		// in double. Example: jieduan 1, zhuanshu 1 gives 32 · 1 · 3 / 96 = 1.0, so the cost is
		// 2500; jieduan 0, zhuanshu 2 gives 256 · 2 · 3 / 96 = 16, so the cost is 156.25. With
		// zhuanshu 0 the divisor is 0.0 and the cost is positive infinity, so the check fails for
		// any finite zhenyuan.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2500 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96.0)) {
			// Only these five dimensions start the outbound trip; ResourceKey.create returns the
			// interned key instance, so == against the entity's dimension key compares correctly.
			if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"))) ? 1 : 0) == 1 || ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"))) ? 1 : 0) == 1 || ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"))) ? 1 : 0) == 1
					|| ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"))) ? 1 : 0) == 1 || ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"))) ? 1 : 0) == 1) {
				// Only a zhuanshu of exactly 2 earns the extra 0.2 liupai_yudao, and only on the
				// outbound trip.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {

					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.2;
						_vars.markSyncDirty();
					}
				}

				GuChongCDProcedure.execute(entity, itemstack, 100);

				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost as the check, recomputed from fields that have not
					// changed since, so zhenyuan cannot drop below zero here.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2500 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96.0);
					_vars.markSyncDirty();
				}

				// Remember the current position so the player can return here from the End
				{
					Entity _ent = entity;
					// The cast truncates toward zero, so x = 3.7 is stored as 3 and x = -3.7 as
					// -3; the return trip lands on these whole numbers, not on the exact position.
					// Each objective is created as a dummy integer objective the first time it is
					// missing.
					int _sc = (int) entity.getX();
					Scoreboard _sb = _ent.level().getScoreboard();
					Objective _so = _sb.getObjective("wy_X");
					if (_so == null)
						_so = _sb.addObjective("wy_X", ObjectiveCriteria.DUMMY, Component.literal("wy_X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
				}
				{
					Entity _ent = entity;
					int _sc = (int) entity.getY();
					Scoreboard _sb = _ent.level().getScoreboard();
					Objective _so = _sb.getObjective("wy_Y");
					if (_so == null)
						_so = _sb.addObjective("wy_Y", ObjectiveCriteria.DUMMY, Component.literal("wy_Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
				}
				{
					Entity _ent = entity;
					int _sc = (int) entity.getZ();
					Scoreboard _sb = _ent.level().getScoreboard();
					Objective _so = _sb.getObjective("wy_Z");
					if (_so == null)
						_so = _sb.addObjective("wy_Z", ObjectiveCriteria.DUMMY, Component.literal("wy_Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
				}

				// The End teleport is only queued, so the rest of this branch, including the 地域
				// write below, still sees the source dimension through entity.level().
				VeldeniaMod.queueServerWork(2, () -> {
					// Only a server-side ServerPlayer is moved; for any other entity the queued
					// work does nothing.
					if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
						ResourceKey<Level> destinationType = Level.END;
						// This return leaves only the lambda, so a player already in the End is
						// not sent again.
						if (_ent.level().dimension() == destinationType)
							return;
						ServerLevel nextLevel = _ent.server.getLevel(destinationType);
						if (nextLevel != null) {
							// The player keeps its x, y, z and rotation in the End; after the move
							// the abilities and every active effect are sent to the client again.
							_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
							_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
							for (MobEffectInstance effect : _ent.getActiveEffects())
								_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
							_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
				});
				// Removes at most one item whose Item equals the used stack's Item, so matching
				// goes by item type alone, and the craft slots of the inventory menu are searched
				// too.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				// Records the source as 1 beiyuan, 2 donghai, 3 nanjiang, 4 ximo, 5 zhongzhou; the
				// return path maps each number back to the same dimension, so both chains have to
				// change together.
				if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"))) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						int _sc = 1;
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective("地域");
						if (_so == null)
							_so = _sb.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
					}
				} else if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"))) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						int _sc = 2;
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective("地域");
						if (_so == null)
							_so = _sb.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
					}
				} else if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"))) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						int _sc = 3;
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective("地域");
						if (_so == null)
							_so = _sb.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
					}
				} else if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"))) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						int _sc = 4;
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective("地域");
						if (_so == null)
							_so = _sb.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
					}
				} else if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"))) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						int _sc = 5;
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective("地域");
						if (_so == null)
							_so = _sb.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
					}
				}
			}
			// A separate if, not an else: because the outbound teleport above is only queued, the
			// dimension here is still the source one, so a single call never takes both paths. A
			// call made in the End has passed the same zhenyuan check at the top.
			if (((entity.level().dimension() == Level.END) ? 1 : 0) == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2500 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96.0);
					_vars.markSyncDirty();
				}
				// Here the item is removed and the cost taken before the cooldown call, the
				// reverse of the outbound order.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				GuChongCDProcedure.execute(entity, itemstack, 100);
				VeldeniaMod.queueServerWork(2, () -> {
					// Reads the 地域 code saved on the outbound trip; a missing objective reads as
					// 0, and any value outside 1 to 5 matches no branch, so the queued work does
					// nothing.
					if (getEntityScore("地域", entity) == 1) {
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"));
							// This return exits the whole lambda, so a player already in the
							// target dimension also skips the move to the saved coordinates below.
							if (_ent.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _ent.server.getLevel(destinationType);
							if (nextLevel != null) {
								_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
								_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
								for (MobEffectInstance effect : _ent.getActiveEffects())
									_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
								_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						{
							Entity _ent = entity;
							// Runs whenever the block above did not return, including when
							// nextLevel was null or the entity is not a ServerPlayer, in which
							// case the move happens inside the current level. Scores 120, 64, -40
							// put the entity at 120.0, 64.0, -40.0; connection.teleport sends the
							// same position to the client with the current rotation.
							_ent.teleportTo(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity), _ent.getYRot(), _ent.getXRot());
						}
					} else if (getEntityScore("地域", entity) == 2) {
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"));
							if (_ent.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _ent.server.getLevel(destinationType);
							if (nextLevel != null) {
								_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
								_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
								for (MobEffectInstance effect : _ent.getActiveEffects())
									_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
								_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						{
							Entity _ent = entity;
							_ent.teleportTo(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity), _ent.getYRot(), _ent.getXRot());
						}
					} else if (getEntityScore("地域", entity) == 3) {
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"));
							if (_ent.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _ent.server.getLevel(destinationType);
							if (nextLevel != null) {
								_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
								_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
								for (MobEffectInstance effect : _ent.getActiveEffects())
									_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
								_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						{
							Entity _ent = entity;
							_ent.teleportTo(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity), _ent.getYRot(), _ent.getXRot());
						}
					} else if (getEntityScore("地域", entity) == 4) {
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"));
							if (_ent.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _ent.server.getLevel(destinationType);
							if (nextLevel != null) {
								_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
								_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
								for (MobEffectInstance effect : _ent.getActiveEffects())
									_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
								_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						{
							Entity _ent = entity;
							_ent.teleportTo(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity), _ent.getYRot(), _ent.getXRot());
						}
					} else if (getEntityScore("地域", entity) == 5) {
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							// Code 5 is the last region; a sixth would need a new branch here as
							// well as entries in the outbound 地域 chain and in the five-dimension
							// list at the top.
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"));
							if (_ent.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _ent.server.getLevel(destinationType);
							if (nextLevel != null) {
								_ent.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_ent.teleportTo(nextLevel, _ent.getX(), _ent.getY(), _ent.getZ(), _ent.getYRot(), _ent.getXRot());
								_ent.connection.send(new ClientboundPlayerAbilitiesPacket(_ent.getAbilities()));
								for (MobEffectInstance effect : _ent.getActiveEffects())
									_ent.connection.send(new ClientboundUpdateMobEffectPacket(_ent.getId(), effect, false));
								_ent.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						{
							Entity _ent = entity;
							_ent.teleportTo(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(getEntityScore("wy_X", entity), getEntityScore("wy_Y", entity), getEntityScore("wy_Z", entity), _ent.getYRot(), _ent.getXRot());
						}
					}
				});
			}
		}
	}

	/**
	 * Looks the score up by objective name and the entity's scoreboard name, returning 0 when the
	 * objective does not exist. When the objective exists but holds nothing for this holder,
	 * getOrCreatePlayerScore adds a new entry, which reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		// A zero here is indistinguishable from a stored 0, so a wy coordinate of 0 and a missing
		// objective look the same to the caller.
		return 0;
	}
}
