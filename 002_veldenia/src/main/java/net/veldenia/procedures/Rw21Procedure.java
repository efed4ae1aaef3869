/*
 * Handles one interaction between an entity and a task giver, keeping its state in the entity's
 * attached variables (renwu1 to renwu5, rwdh, GongXianZhi, daode) and in several scoreboard
 * objectives. If the entity holds at least one XUEHUGU in its main hand and its score in the first
 * objective is 1, the task is completed: one XUEHUGU is removed, items and points are granted, a
 * completion score is set, the slot holding 21 is cleared and nearby Renwunpc21Entity instances
 * are discarded. Otherwise, if no slot holds 21, the call either counts rwdh up or, once rwdh is
 * at least 1, accepts the task into the first free slot. On a first acceptance it also spawns
 * RENWUNPC_21B at an offset position. If a slot already holds 21, only a chat message is sent;
 * most other effects apply only when the entity is a Player.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc21Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for the static entry point; all state it reads and writes lives in the entity's
 * attached variables and in the level's scoreboard.
 */
public class Rw21Procedure {
	/**
	 * The position (x, y, z) is used only for the sound and the entity search on completion, while
	 * acceptance records the entity's own coordinates. Scores are read from entity.level() but the
	 * spawn uses world, so both are expected to be the same level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity does nothing, since every later step reads its data or its scoreboard
		// name.
		if (entity == null)
			return;
		// A non-living entity is tested against ItemStack.EMPTY, which never matches XUEHUGU, so
		// it always falls to the else branch. The count test reads the same main-hand stack a
		// second time.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEHUGU.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getCount() >= 1.0) {
			// Holding the item is not enough: the score in the first objective must be exactly 1,
			// and only the acceptance path sets it to 1. With any other score this call does
			// nothing, because the else branch belongs to the item test, not to this one.
			if ((getEntityScore("\u8840\u623e\u5ddd", (entity)) == 1.0)) {
				{
					// GongXianZhi rises by 2 per completion; the value is read fresh from the
					// entity, written back into the data object and then marked with
					// markSyncDirty.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 2;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player) {
					// Removes at most one matching item, searching the whole inventory plus the
					// 2x2 crafting grid. The item taken therefore need not come from the stack
					// held in the main hand.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XUEHUGU.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// Rewards go through ItemHandlerHelper.giveItemToPlayer, which inserts what
					// fits and drops the rest near the player, so a full inventory does not lose
					// them. The first three item kinds are given two at a time, the next three
					// singly.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAODASHIJIWEICANWU.get()).copy();
					_setstack.setCount(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIWEICANWU.get()).copy();
					_setstack.setCount(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU.get()).copy();
					_setstack.setCount(2);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_LIN_YUE_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_JIAN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// Chat messages are sent only on the server side, so a call that runs on both
				// sides shows each message once; false sends it to chat rather than the action
				// bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u5b8c\u6210\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
				Entity _ent = entity;
				{
					Scoreboard _sc = _ent.level().getScoreboard();
					// A second objective is created on demand, and this player's score in it is
					// set to 2 as a completion mark; the first objective is not touched here.
					Objective _so = _sc.getObjective("\u57ce\u4e2d\u5947\u95fb\u5176\u4e8c\u8d3e");
					if (_so == null)
						_so = _sc.addObjective("\u57ce\u4e2d\u5947\u95fb\u5176\u4e8c\u8d3e", ObjectiveCriteria.DUMMY, Component.literal("\u57ce\u4e2d\u5947\u95fb\u5176\u4e8c\u8d3e"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9053\u5fb7\u63d0\u5347"), false);
				// On the server the sound is broadcast to nearby players with no excluded player;
				// on the client it plays only locally. The sound is looked up by the registry id
				// veldenia:tuisuanniantou.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Only the first of renwu1 to renwu5 that holds 21 is reset to 0, checked in that
				// order, so if two slots held 21 the later one keeps it. If no slot holds 21, no
				// slot changes.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 21.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu1 = 0.0;
						_vars.markSyncDirty();
					}
				} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 21.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu2 = 0.0;
						_vars.markSyncDirty();
					}
				} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 21.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu3 = 0.0;
						_vars.markSyncDirty();
					}
				} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 21.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu4 = 0.0;
						_vars.markSyncDirty();
					}
				} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 21.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu5 = 0.0;
						_vars.markSyncDirty();
					}
				}
				// Closes any open menu on the player before the daode reward and the closing
				// message.
				if (entity instanceof Player _player)
					_player.closeContainer();
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// daode rises by 40 per completion, after the slot has been cleared.
					_vars.daode = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode + 40.0;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u51db\u781a\u79cb:\u591a\u8c22\u9053\u53cb\uff0c\u6211\u5f97\u4ee5\u62a5\u6b64\u5927\u4ec7\uff01\u8fd9\u4e9b\u8584\u5229\u5c31\u8d60\u4e0e\u4f60\u4e86\uff01"), false);
				{
					// Searches a box that reaches 2 blocks from (x, y, z) along each axis, 4
					// blocks wide in all, and lists the entities nearest first.
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Skips any entity whose display name text equals the acting entity's, so
						// the acting entity itself is never removed, nor is any other entity shown
						// under the same name.
						if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
							if (entityiterator instanceof Renwunpc21Entity) {
								// Discards each Renwunpc21Entity left in range, and only on the
								// server side; other entity types in the box are left alone.
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							}
						}
					}
				}
			}
		} else {
			// Acceptance requires that none of renwu1 to renwu5 holds 21 and that rwdh is at least
			// 1. Example: with slots 0, 7, 0, 0, 0 and rwdh 1, this branch runs and fills renwu1.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 21.0)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 21.0)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1.0)) {
				// The menu is closed before the slot check, so it also closes when every slot
				// turns out to be full.
				if (entity instanceof Player _player)
					_player.closeContainer();
				// Takes the first slot equal to 0, in order 1 to 5, and treats any other number as
				// taken. Each branch sets that slot to 21 and stores the position under three
				// objectives whose names differ only by the slot digit.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0.0) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu1 = 21.0;
						_vars.markSyncDirty();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The (int) cast truncates toward zero, so an X of -12.7 is stored as -12
						// and 12.7 as 12; Y and Z below work the same way.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) entity.getY());
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) entity.getZ());
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0.0) {
					// Same steps as the renwu1 branch, but for renwu2; this branch runs only when
					// renwu1 is not 0.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu2 = 21.0;
						_vars.markSyncDirty();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) entity.getY());
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) entity.getZ());
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0.0) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
					{
						// renwu3 is used only when renwu1 and renwu2 are both non-zero.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu3 = 21.0;
						_vars.markSyncDirty();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) entity.getY());
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) entity.getZ());
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0.0) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
					{
						// renwu4 is used only when the three slots before it are all non-zero.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu4 = 21.0;
						_vars.markSyncDirty();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) entity.getY());
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) entity.getZ());
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0.0) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u57ce\u4e2d\u5947\u95fb.\u5176\u4e8c(\u8d3e)"), false);
					{
						// renwu5 is the last slot; if it is also non-zero, the else branch below
						// refuses the task.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.renwu5 = 21.0;
						_vars.markSyncDirty();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) entity.getY());
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) entity.getZ());
					}
				} else {
					// No free slot. The score step below is skipped, because nothing was
					// accepted.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u4efb\u52a1\u5df2\u63a5\u6ee1\uff01\u8bf7\u5148\u5b8c\u6210\u4e4b\u524d\u63a5\u53d6\u7684\u4efb\u52a1\uff01"), false);
					return;
				}
				// This runs only while the score is 0, i.e. the objective is missing or this
				// player never had it set. It therefore fires once per player even if the task is
				// accepted again later. It does not run when every slot was full and nothing was
				// accepted.
				if ((getEntityScore("\u8840\u623e\u5ddd", (entity)) == 0.0)) {
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u8840\u623e\u5ddd");
						if (_so == null)
							_so = _sc.addObjective("\u8840\u623e\u5ddd", ObjectiveCriteria.DUMMY, Component.literal("\u8840\u623e\u5ddd"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting this score to 1 is what later lets the completion path run for
						// this player.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					Entity _ent2 = entity;
					{
						Scoreboard _sc = _ent2.level().getScoreboard();
						Objective _so = _sc.getObjective("\u8840\u623e\u5ddd\u5750\u6807X");
						if (_so == null)
							_so = _sc.addObjective("\u8840\u623e\u5ddd\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u8840\u623e\u5ddd\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Stores a point 200 blocks further along X and Z and 100 blocks higher
						// than the player, truncated. For a player at (10.5, 64, -30.2) it stores
						// 210, 164 and 169.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((int) (entity.getX() + 200));
					}
					Entity _ent3 = entity;
					{
						Scoreboard _sc = _ent3.level().getScoreboard();
						Objective _so = _sc.getObjective("\u8840\u623e\u5ddd\u5750\u6807Y");
						if (_so == null)
							_so = _sc.addObjective("\u8840\u623e\u5ddd\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u8840\u623e\u5ddd\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so).set((int) (entity.getY() + 100));
					}
					Entity _ent4 = entity;
					{
						Scoreboard _sc = _ent4.level().getScoreboard();
						Objective _so = _sc.getObjective("\u8840\u623e\u5ddd\u5750\u6807Z");
						if (_so == null)
							_so = _sc.addObjective("\u8840\u623e\u5ddd\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u8840\u623e\u5ddd\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent4.getScoreboardName()), _so).set((int) (entity.getZ() + 200));
					}
					if (entity instanceof Player _player) {
						// Gives one XUELICHUANWEIZHI, which is dropped at the player if it does
						// not fit.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.XUELICHUANWEIZHI.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Spawns only when world is a ServerLevel. BlockPos.containing floors each
					// coordinate while the stored scores truncate, so the two agree for positive
					// sums but not for negative ones: an X of -250.5 gives -50.5, which is stored
					// as -50 but spawned in block -51.
					if (world instanceof ServerLevel _level) {
						VeldeniaModEntities.RENWUNPC_21B.get().spawn(_level, BlockPos.containing(entity.getX() + 200, entity.getY() + 100, entity.getZ() + 200), MobSpawnType.MOB_SUMMONED);
					}
				}
			} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 21.0)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 21.0)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 21.0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1.0)) {
				// the task is only offered once rwdh has reached 1; before that each interaction advances it
				{
					// Runs when no slot holds 21 and rwdh is below 1, because an rwdh of exactly 1
					// was already taken by the acceptance branch. Starting from 0, one call raises
					// rwdh to 1 and the next call accepts the task.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
					_vars.markSyncDirty();
				}
			} else {
				// Reached only when a slot already holds 21 and the item test failed, so only a
				// message is sent. If the item is held but the score is not 1, the call ends
				// earlier and does not get here.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4f60\u5df2\u63a5\u53d6\u6b64\u4efb\u52a1\uff01\u8bf7\u5148\u5b8c\u6210\uff01"), false);
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. When the objective exists but the entity has no
	 * entry, getOrCreatePlayerScore adds one starting at 0, so reading a score can itself create
	 * an entry. A score that was never set and an explicit 0 therefore look the same to callers.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
