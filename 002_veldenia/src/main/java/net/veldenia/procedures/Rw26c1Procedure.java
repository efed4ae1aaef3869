/*
 * Runs one dialog step of a staged quest for the given entity. Holding exactly one of a particular
 * item in the main hand completes the quest. Otherwise the step does one of three things: it bumps
 * a dialog counter, it assigns the quest to a free slot, or it reports that the quest is already
 * held. Quest state sits in the entity's player variables: five numeric slots renwu1 to renwu5,
 * where 26 is the value this procedure writes and clears and 0 counts as free, plus the counter
 * rwdh. Further progress is kept in scoreboard objectives keyed by the entity's scoreboard name,
 * created on demand, and read back through getEntityScore with 0 as the default.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields, so all state lives in the entity's attached variables and the world scoreboard.
 * Scores are keyed by scoreboard name, so two calls for the same name share progress.
 */
public class Rw26c1Procedure {
	/**
	 * The branches are tested in priority order: turn-in, then accept, then counter bump, then the
	 * already-held message. Because turn-in comes first, an entity holding the item completes the
	 * quest even when no slot holds 26.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Turn-in needs the main-hand stack to be exactly one of this item. A stack of two or more
		// fails here and falls through to the later branches. Non-living entities compare against
		// an empty stack and never pass. No renwu slot is checked (the dialog opens only at stage
		// 2 of 石擎天, and the turn-in sets 3); the held item is used up on turn-in.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQUANLIYIFUGUFANG.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount() == 1) {
			// The count was checked to be 1, so shrinking by one leaves the main-hand stack empty
			// before any reward is handed out.
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.getMainHandItem().shrink(1);
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and created only when absent, as a dummy
				// integer objective whose display name equals its id. Later lookups then find the
				// same objective.
				Objective _so = _sc.getObjective("石擎天");
				if (_so == null)
					_so = _sc.addObjective("石擎天", ObjectiveCriteria.DUMMY, Component.literal("石擎天"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is overwritten with 3 whatever it held before, so a repeated turn-in
				// keeps it at 3 rather than raising it.
				ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_scoreInfo.set(3);
			}
			// The completion message is sent only when the level is not client side, so a
			// client-side call shows nothing while the rest of the branch still runs.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
			// Six reward stacks follow, one after another, each built fresh and passed to
			// ItemHandlerHelper.giveItemToPlayer. That helper places what fits in the inventory
			// and drops the rest near the player, so a full inventory does not lose rewards.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAOZHUNDASHIWEICANWU.get()).copy();
				// This reward is the only one given as a stack of 3; each of the five others is a
				// single item.
				_setstack.setCount(3);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUALIEYANXIONGLIGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUALEIDIANLANGLIGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_GUI_FU_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QING_NIU_LAO_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Only the first slot, in order 1 to 5, that equals 26 is reset to 0. For example, if
			// renwu2 and renwu4 both hold 26, only renwu2 is cleared. If no slot holds 26, no slot
			// changes but the rewards above are still given.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 26) {
				{
					final double _setval = 0;
					// Each write to a slot is followed by markSyncDirty on the same data; the
					// accept and counter branches below follow the same pairing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 26) {
				{
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 26) {
				{
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 26) {
				{
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 26) {
				{
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			// The open container is closed only after the score, rewards and slot have been
			// updated.
			if (entity instanceof Player _player)
				_player.closeContainer();
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// This branch is reached when the entity is not turning in, no slot holds 26 and rwdh
			// is at least 1. rwdh is not reset here, so every later call that finds no slot at 26
			// lands in this branch again. The container is closed first, even when the quest
			// cannot be accepted.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// A missing objective reads as 0, so the first time through the extra item is given
			// and the score is set to 1; later calls skip this. It needs a free slot, so a
			// refusal (all five slots taken) gives nothing.
			if (getEntityScore("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9", entity) == 0
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0)) {
				// This item is handed out once per scoreboard name, before the slot is picked. It
				// goes through the same give helper as the rewards, so it is dropped if it does
				// not fit.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANQUANLIYIFUCANFANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9");
					if (_so == null)
						_so = _sc.addObjective("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9", ObjectiveCriteria.DUMMY, Component.literal("\u5168\u529B\u4EE5\u8D74\u6B8B\u65B9"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// Setting the score to 1 makes getEntityScore return nonzero from now on,
					// which blocks this give on later accepts, even after the quest is finished
					// and taken again.
					_scoreInfo.set(1);
				}
			}
			// The quest goes into the first slot, in order 1 to 5, that equals 0. For example,
			// with renwu1 = 12 and renwu2 = 0, renwu2 becomes 26 and the position is stored in the
			// objectives tied to slot 2.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					// Writing 26 into the slot is what makes the later turn-in clear this slot and
					// what sends later dialog calls to the already-held message.
					final double _setval = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// The accept position is saved in three objectives whose names carry the slot
					// number and the axis letter X, Y or Z. Each is created on first use, like the
					// other objectives in this file.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// Scores are integers, so each coordinate is cast with (int), which truncates
					// toward zero. For example, X = -3.7 is stored as -3 and X = 12.9 is stored as
					// 12.
					_scoreInfo.set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A11\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					final double _setval = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A12\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					final double _setval = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A13\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					final double _setval = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A14\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09"), false);
				{
					final double _setval = 26;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4EFB\u52A15\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
					ScoreAccess _scoreInfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scoreInfo.set((int) entity.getZ());
				}
			} else {
				// Every slot is nonzero here, so no slot takes 26, no coordinates are stored, and
				// rwdh stays as it was. Only this message is shown, and the container was already
				// closed above.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 26 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// This branch needs rwdh <= 1, but every value of 1 or more is caught by the
				// accept branch first, so in practice it runs only for rwdh below 1. For example,
				// rwdh = 0 becomes 1 and the next call accepts the quest; rwdh = -1 needs two
				// calls. No message is shown and the container is left open.
				final double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else {
			// Reached when some slot already holds 26 and the entity is not holding exactly one
			// turn-in item. Only a message is sent, and no state changes. For a non-player entity
			// this branch has no visible effect.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
		}
	}

	/**
	 * Returns the score of this entity's scoreboard name in the objective named _id. It returns 0
	 * when that objective does not exist, so a missing objective and a stored 0 read the same.
	 */
	private static int getEntityScore(String _id, Entity _ent) {
		int _retval = 0;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(_id);
		if (_so != null) {
			// getOrCreatePlayerScore adds an entry for the holder when none exists yet. A first
			// read therefore returns the new entry's value and leaves that entry on the
			// scoreboard.
			ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			_retval = _sco.get();
		}
		return _retval;
	}
}
