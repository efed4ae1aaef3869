/*
 * Spends zhenyuan and one of the given item to move a player between the five veldenia dimensions
 * and the Nether, and records where they left so a later use brings them back. In a veldenia
 * dimension, it stores the current block position in the objectives wy_X, wy_Y and wy_Z and a
 * region number from 1 to 5 in 地域. A deferred task then sends the player to the Nether at the
 * caller's x and z with a random height. In the Nether, a deferred task reads 地域 back, returns the
 * player to that dimension and places them at the stored coordinates. These four scoreboard
 * objectives are the only state shared between the two trips, and both trips charge the same
 * zhenyuan cost, derived from jieduan and zhuanshu.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds a single entry point plus a scoreboard-reading helper, with no fields or instance state.
 */
public class DiYuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x and z are used only as the landing column for the trip into the Nether. itemstack is
	 * passed to GuChongCDProcedure, and its Item type picks what is removed from the inventory.
	 * Nothing happens unless the entity's zhenyuan covers the cost.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 2500 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double
		// because Math.pow returns double. For example, jieduan 1 and zhuanshu 1 give 2^5 = 32,
		// and 32·1·3/96 = 1, so the cost is 2500. With jieduan 2 the cost is 1250. With jieduan 1
		// and zhuanshu 2, 2^9·2·3/96 = 32, so the cost is 78.125. A zhuanshu of 0 makes the
		// divisor 0 and the cost infinite, so a finite zhenyuan never passes.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			// ResourceKey.create interns its keys, so the identity comparisons here match whenever
			// the dimension ids are equal. Only these five dimensions lead to the outbound trip.
			if (((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"))) == true)
					|| ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"))) == true)
					|| ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"))) == true)
					|| ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"))) == true)
					|| ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"))) == true)) {
				// Runs before any of the player's variables change, and is given the item stack
				// and the value 100.
				GuChongCDProcedure.execute(entity, itemstack, 100);
				// The 0.2 gain in liupai_yudao applies only on the trip into the Nether, and only
				// when zhuanshu is exactly 2. The return branch below has no such gain.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.2;
						_vars.markSyncDirty();
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Uses the same expression as the check above. jieduan and zhuanshu are not
					// changed in between, so the amount deducted equals the amount tested.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					// The (int) casts here and below truncate toward zero, so X = -3.7 is stored
					// as -3 and Y = 64.9 as 64. The return trip lands on these whole values, not
					// the exact spot the player left.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Each objective is created as a dummy integer objective the first time it is
					// needed. Later calls reuse it and overwrite this player's entry.
					Objective _so = _sc.getObjective("wy_X");
					if (_so == null)
						_so = _sc.addObjective("wy_X", ObjectiveCriteria.DUMMY, Component.literal("wy_X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scorer.set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("wy_Y");
					if (_so == null)
						_so = _sc.addObjective("wy_Y", ObjectiveCriteria.DUMMY, Component.literal("wy_Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scorer.set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("wy_Z");
					if (_so == null)
						_so = _sc.addObjective("wy_Z", ObjectiveCriteria.DUMMY, Component.literal("wy_Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scorer.set((int) (entity.getZ()));
				}
				// The dimension change is deferred by 2 through queueServerWork. The scores, the
				// item removal and the 地域 region below are all written in this call, before the
				// player moves. The lambda captures x, z and entity for use when it runs.
				VeldeniaMod.queueServerWork(2, () -> {
					if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
						ResourceKey<Level> destinationType = Level.NETHER;
						// This early return also skips the coordinate teleport further down, so a
						// player already in the Nether is not moved at all.
						if (_serverPlayer.level().dimension() == destinationType)
							return;
						// If the server has no Nether level, the dimension change is skipped, but
						// the teleport below still moves the player within their current
						// dimension.
						ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
						if (nextLevel != null) {
							// After the cross-dimension teleport, abilities and every active
							// effect are sent again so the client's state matches the server.
							_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
							_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
							_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
							for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
								_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
							_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
						}
					}
					// Mth.nextInt with these bounds returns a whole number from 50 to 100
					// inclusive. That number becomes the landing height at the caller's x and z.
					entity.teleportTo(x, Mth.nextInt(RandomSource.create(), 50, 100), z);
					if (entity instanceof ServerPlayer _serverPlayer) {
						_serverPlayer.connection.teleport(x, Mth.nextInt(RandomSource.create(), 50, 100), z, entity.getYRot(), entity.getXRot());
					}
				});
				// Removes at most one item whose Item matches the stack's Item, searching the
				// inventory and the 2x2 crafting grid. Item data beyond the type is not compared.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// The region is taken from the dimension the player is still in, because the move
				// is deferred. The codes are beiyuan 1, donghai 2, nanjiang 3, ximo 4 and
				// zhongzhou 5. The return branch maps these same numbers back to dimensions.
				if ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"))) == true) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("地域");
						if (_so == null)
							_so = _sc.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scorer.set(1);
					}
				} else if ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"))) == true) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("地域");
						if (_so == null)
							_so = _sc.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scorer.set(2);
					}
				} else if ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"))) == true) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("地域");
						if (_so == null)
							_so = _sc.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scorer.set(3);
					}
				} else if ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"))) == true) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("地域");
						if (_so == null)
							_so = _sc.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scorer.set(4);
					}
				} else if ((entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"))) == true) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("地域");
						if (_so == null)
							_so = _sc.addObjective("地域", ObjectiveCriteria.DUMMY, Component.literal("地域"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scorer = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scorer.set(5);
					}
				}
			}
			// This is a separate check, not an else branch. The outbound branch leaves the player
			// in their original dimension during this call, so both branches cannot fire together.
			if ((entity.level().dimension() == Level.NETHER) == true) {
				// Gets the same 100 as the outbound trip. No zhuanshu bonus is applied on this
				// side.
				GuChongCDProcedure.execute(entity, itemstack, 100);
				{
					// Charges the same cost as the outbound trip, using the values passed by the
					// check at the top.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The item is removed and zhenyuan charged before the deferred task runs. These
				// happen even if 地域 later holds no valid region.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// 地域 is read when the task runs, not when it is queued. A missing objective or an
				// unset entry reads as 0, and a value outside 1–5 matches no branch, so the player
				// stays where they are.
				VeldeniaMod.queueServerWork(2, () -> {
					if ((getEntityScore("地域", entity)) == 1) {
						if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
							// Region 1 returns to beiyuan. Each branch below follows the same
							// steps with its own dimension.
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan"));
							// Returning here also skips the coordinate teleport, so a player
							// already in the target dimension is not repositioned.
							if (_serverPlayer.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
								_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
								for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
									_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
								_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						// Runs after the dimension change, so the stored integer coordinates apply
						// in the destination level. If that level is absent, the player is moved
						// within the Nether instead.
						entity.teleportTo((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)));
						if (entity instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)), entity.getYRot(), entity.getXRot());
						}
					} else if ((getEntityScore("地域", entity)) == 2) {
						if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai"));
							if (_serverPlayer.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
								_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
								for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
									_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
								_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						entity.teleportTo((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)));
						if (entity instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)), entity.getYRot(), entity.getXRot());
						}
					} else if ((getEntityScore("地域", entity)) == 3) {
						if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:nanjiang"));
							if (_serverPlayer.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
								_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
								for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
									_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
								_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						entity.teleportTo((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)));
						if (entity instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)), entity.getYRot(), entity.getXRot());
						}
					} else if ((getEntityScore("地域", entity)) == 4) {
						if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo"));
							if (_serverPlayer.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
								_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
								for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
									_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
								_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						entity.teleportTo((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)));
						if (entity instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)), entity.getYRot(), entity.getXRot());
						}
					} else if ((getEntityScore("地域", entity)) == 5) {
						if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
							ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:zhongzhou"));
							if (_serverPlayer.level().dimension() == destinationType)
								return;
							ServerLevel nextLevel = _serverPlayer.server.getLevel(destinationType);
							if (nextLevel != null) {
								_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
								_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
								_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
								for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
									_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
								_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
							}
						}
						// The stored position is read once for the server-side move and again for
						// the client packet. Both reads see the same scores because nothing writes
						// them in between.
						entity.teleportTo((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)));
						if (entity instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((getEntityScore("wy_X", entity)), (getEntityScore("wy_Y", entity)), (getEntityScore("wy_Z", entity)), entity.getYRot(), entity.getXRot());
						}
					}
				});
			}
		}
	}

	/**
	 * Returns the entity's integer score in the named objective, looked up by scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore gives a holder with no entry a fresh entry starting at 0, so
			// an objective that exists but has no value still reads as 0.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		// A missing objective also yields 0, which the region check in execute treats as no
		// destination.
		return 0;
	}
}
