/*
 * Runs one step of a hand-in quest for an entity. The step is picked in priority order from the
 * main-hand stack and the per-player values renwu1 to renwu5 and rwdh. Holding exactly five
 * GU_CAI_QUAN_YAN takes those items and grants a fixed set of rewards. It also clears the first
 * slot holding 4, plays a sound and removes nearby Renwunpc4Entity instances. Otherwise, with no
 * slot at 4, calls first raise rwdh until it reaches 1; a later call writes 4 into the first slot
 * at 0 and records the entity's truncated position in three scoreboard objectives for that slot.
 * When a slot already holds 4, the player only gets a chat message.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc4Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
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
 * Holds no fields; everything it reads or writes lives in the entity's PLAYER_VARIABLES
 * attachment, the world scoreboard and the player's inventory.
 */
public class Rw4Procedure {
	/**
	 * x, y and z are used only as the sound position and as the centre of the entity search; the
	 * scoreboard records use the entity's own coordinates instead. A null entity ends the call
	 * with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The hand-in needs an exact stack size: a main hand holding 5 of this item enters the
		// branch, while 4 or 6 fall through to the slot checks below. A non-living entity is
		// compared through ItemStack.EMPTY, which never matches this item, so it can never take
		// this branch. The branch is chosen from the held stack alone, whatever the slots hold.
		if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get()
				&& (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getCount() == 5) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.GU_CAI_QUAN_YAN.get());
				// Removes at most 5 matching items, searching the whole inventory including the
				// crafting grid. The five are taken from whichever matching stacks the search
				// reaches first, which need not be the held one, so part of the held stack can
				// remain.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 5, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Each reward is a new stack sized with setCount; giveItemToPlayer inserts it and
				// drops whatever does not fit at the player, so a full inventory does not lose a
				// reward.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIANDAODASHIWEICANWU.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Seven grants in all, each given separately in this order: two stacks of 2
				// followed by five single items.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_3.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_4.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUALIANSHANGGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUALANGZI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CAN_POBAILIAN.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Sent only on the logical server, so a client-side run of this procedure does not
			// show the text a second time; false puts it in chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player means every nearby player, the trigger included,
					// hears the sound at (x, y, z).
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					// On the client the sound plays only for this client, with false turning off
					// the distance delay.
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Only the first slot holding 4 is cleared back to 0, checking renwu1 through renwu5
			// in order; if renwu2 and renwu4 both held 4, only renwu2 changes. If no slot holds 4,
			// the rewards are still given and no slot changes. The attachment object is changed in
			// place, then markSyncDirty is called on it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			// Closes whatever menu the player has open, after the rewards and the slot reset are
			// done.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Second server-only chat line, sent after the completion message above.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9690\u5c45\u7684\u70bc\u9053\u5927\u5e08:\u4e0d\u9519\u4e0d\u9519\uff01")), false);
			{
				// A zero-size box at (x, y, z) grown by 2 in every direction gives a 4 by 4 by 4
				// cube. Entities of every type inside it are collected and sorted nearest first.
				// The filters below decide which are removed, so the sort does not change the
				// outcome.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Skips any entity whose display name string equals the caller's, which always
					// excludes the caller; a Renwunpc4Entity carrying the same name as the player
					// would also be kept.
					if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
						if (entityiterator instanceof Renwunpc4Entity) {
							// Removal is done only on the server; the client copy goes away when
							// the server removes the entity.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						}
					}
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// Reached only with no slot at 4 and rwdh at 1 or more, so the counter branch further
			// down has to have raised rwdh first when it starts at 0.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Accepting writes 4 into the first slot whose value is 0, checked from renwu1 to
			// renwu5; a slot holding any other nonzero value counts as taken and is skipped.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 4;
					_vars.markSyncDirty();
				}
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective for this slot is looked up by name and created on first use as a
				// dummy objective shown as an integer, so later accepts reuse it and only
				// overwrite the score.
				Objective _so = _sc.getObjective(("\u4efb\u52a11\u5750\u6807X"));
				if (_so == null)
					_so = _sc.addObjective(("\u4efb\u52a11\u5750\u6807X"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a11\u5750\u6807X")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// The position is cast to int, which truncates toward zero: an entity at x = -12.7
				// stores -12 and one at 40.9 stores 40. The score is keyed by the entity's
				// scoreboard name, so each player keeps a separate entry.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				Entity _ent2 = entity;
				Scoreboard _sc2 = _ent2.level().getScoreboard();
				Objective _so2 = _sc2.getObjective(("\u4efb\u52a11\u5750\u6807Y"));
				if (_so2 == null)
					_so2 = _sc2.addObjective(("\u4efb\u52a11\u5750\u6807Y"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a11\u5750\u6807Y")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// Y and Z below follow the same lookup, create and truncate steps as X, each in
				// its own objective.
				_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getY()));
				Entity _ent3 = entity;
				Scoreboard _sc3 = _ent3.level().getScoreboard();
				Objective _so3 = _sc3.getObjective(("\u4efb\u52a11\u5750\u6807Z"));
				if (_so3 == null)
					_so3 = _sc3.addObjective(("\u4efb\u52a11\u5750\u6807Z"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a11\u5750\u6807Z")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set((int) (entity.getZ()));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Same accept steps as for renwu1, using the objectives named for the second slot.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 4;
					_vars.markSyncDirty();
				}
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(("\u4efb\u52a12\u5750\u6807X"));
				if (_so == null)
					_so = _sc.addObjective(("\u4efb\u52a12\u5750\u6807X"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a12\u5750\u6807X")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				Entity _ent2 = entity;
				Scoreboard _sc2 = _ent2.level().getScoreboard();
				Objective _so2 = _sc2.getObjective(("\u4efb\u52a12\u5750\u6807Y"));
				if (_so2 == null)
					_so2 = _sc2.addObjective(("\u4efb\u52a12\u5750\u6807Y"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a12\u5750\u6807Y")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getY()));
				Entity _ent3 = entity;
				Scoreboard _sc3 = _ent3.level().getScoreboard();
				Objective _so3 = _sc3.getObjective(("\u4efb\u52a12\u5750\u6807Z"));
				if (_so3 == null)
					_so3 = _sc3.addObjective(("\u4efb\u52a12\u5750\u6807Z"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a12\u5750\u6807Z")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set((int) (entity.getZ()));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				// Same accept steps as for renwu1, using the objectives named for the third slot.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 4;
					_vars.markSyncDirty();
				}
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(("\u4efb\u52a13\u5750\u6807X"));
				if (_so == null)
					_so = _sc.addObjective(("\u4efb\u52a13\u5750\u6807X"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a13\u5750\u6807X")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				Entity _ent2 = entity;
				Scoreboard _sc2 = _ent2.level().getScoreboard();
				Objective _so2 = _sc2.getObjective(("\u4efb\u52a13\u5750\u6807Y"));
				if (_so2 == null)
					_so2 = _sc2.addObjective(("\u4efb\u52a13\u5750\u6807Y"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a13\u5750\u6807Y")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getY()));
				Entity _ent3 = entity;
				Scoreboard _sc3 = _ent3.level().getScoreboard();
				Objective _so3 = _sc3.getObjective(("\u4efb\u52a13\u5750\u6807Z"));
				if (_so3 == null)
					_so3 = _sc3.addObjective(("\u4efb\u52a13\u5750\u6807Z"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a13\u5750\u6807Z")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set((int) (entity.getZ()));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				// Same accept steps as for renwu1, using the objectives named for the fourth slot.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 4;
					_vars.markSyncDirty();
				}
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(("\u4efb\u52a14\u5750\u6807X"));
				if (_so == null)
					_so = _sc.addObjective(("\u4efb\u52a14\u5750\u6807X"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a14\u5750\u6807X")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				Entity _ent2 = entity;
				Scoreboard _sc2 = _ent2.level().getScoreboard();
				Objective _so2 = _sc2.getObjective(("\u4efb\u52a14\u5750\u6807Y"));
				if (_so2 == null)
					_so2 = _sc2.addObjective(("\u4efb\u52a14\u5750\u6807Y"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a14\u5750\u6807Y")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getY()));
				Entity _ent3 = entity;
				Scoreboard _sc3 = _ent3.level().getScoreboard();
				Objective _so3 = _sc3.getObjective(("\u4efb\u52a14\u5750\u6807Z"));
				if (_so3 == null)
					_so3 = _sc3.addObjective(("\u4efb\u52a14\u5750\u6807Z"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a14\u5750\u6807Z")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set((int) (entity.getZ()));
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				// Same accept steps as for renwu1, using the objectives named for the fifth and
				// last slot.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C")), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 4;
					_vars.markSyncDirty();
				}
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(("\u4efb\u52a15\u5750\u6807X"));
				if (_so == null)
					_so = _sc.addObjective(("\u4efb\u52a15\u5750\u6807X"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a15\u5750\u6807X")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
				Entity _ent2 = entity;
				Scoreboard _sc2 = _ent2.level().getScoreboard();
				Objective _so2 = _sc2.getObjective(("\u4efb\u52a15\u5750\u6807Y"));
				if (_so2 == null)
					_so2 = _sc2.addObjective(("\u4efb\u52a15\u5750\u6807Y"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a15\u5750\u6807Y")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getY()));
				Entity _ent3 = entity;
				Scoreboard _sc3 = _ent3.level().getScoreboard();
				Objective _so3 = _sc3.getObjective(("\u4efb\u52a15\u5750\u6807Z"));
				if (_so3 == null)
					_so3 = _sc3.addObjective(("\u4efb\u52a15\u5750\u6807Z"), ObjectiveCriteria.DUMMY, Component.literal(("\u4efb\u52a15\u5750\u6807Z")), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set((int) (entity.getZ()));
			} else {
				// All five slots hold nonzero values other than 4, so nothing is written and the
				// player only gets a chat message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u4efb\u52a1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01")), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// Reached when no slot holds 4 and rwdh is below 1, since rwdh at 1 or more was
				// taken by the branch above. Starting from 0, one call sets rwdh to 1 with no
				// message, and the next call performs the accept.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// A call that matches none of these branches has some slot at 4 without the
				// five-item hand-in, and only gets a server-side chat message.
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(("\u4f60\u5df2\u63a5\u53d6\u6b64\u4efb\u52a1\uff01\u8bf7\u5148\u5b8c\u6210\uff01")), false);
	}
}
