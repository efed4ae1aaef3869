/*
 * Handles one interaction for a single quest, with the outcome chosen from the entity's held item
 * and its per-player variables. When the main-hand item is one of six accepted items carrying at
 * least 5000 under a custom-data key, the value is reduced by 5000, item rewards are handed out, a
 * scoreboard marker is set to 2 and the first quest slot holding 15 is cleared. Otherwise, if no
 * slot renwu1 to renwu5 holds 15, the counter rwdh gates acceptance. Below 1 it is only
 * incremented. At 1 or more, 15 is written into the first slot that is 0 and the entity's position
 * is stored in three scoreboard objectives for that slot. If a slot already holds 15 and the
 * hand-in fails, only a notice is shown.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holder for the single static entry point, with no fields of its own. All state lives in the
 * entity's PLAYER_VARIABLES attachment, the held stack's custom data and the world scoreboard.
 */
public class Rw15bProcedure {
	/**
	 * Runs exactly one of four branches per call, tested in order: hand-in, acceptance, rwdh
	 * increment and the already-accepted notice. The hand-in test looks only at the held item, so
	 * a qualifying item also completes when no slot holds 15; the rewards are then still given and
	 * no slot changes. The second and third branches share the slot test and split on rwdh at
	 * least 1 versus below 1, so the final else is reached only when some slot holds 15.
	 */
	public static void execute(Entity entity) {
		// A null entity has no level, attachment or inventory to act on, so the call does nothing.
		if (entity == null)
			return;
		// Hand-in: a held Yuan Lao Gu holding at least 5000 primeval stones completes the task
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SANZHUANYUANLAOGU.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YUAN_LAO_GU_4.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YUAN_LAO_GU_5.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.TIANYUANBAOWANGLIAN.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDouble("\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf")) >= 5000) {
			{
				// This is the same key the hand-in test read, and it holds a double. A stack
				// without the key reads as 0.0 through getDouble, which fails the 5000 threshold.
				String _tagName = "\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf";
				// The new balance is computed before the update, from a fresh copy of the tag, so
				// the lambda only writes a precomputed number. For example 7200 becomes 2200, and
				// exactly 5000 leaves 0. The branch requires at least 5000, so the result is never
				// negative.
				double _tagValue = ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDouble("\u5143\u8001\u86ca\u5185\u5143\u77f3\u6570\u91cf")) - 5000);
				// CustomData.update copies the stack's current tag, applies the lambda and stores
				// the result back on the same main-hand stack, so other keys in its custom data
				// are kept. The ItemStack.EMPTY fallback is not reached, because the item test
				// above already required a LivingEntity.
				CustomData.update(DataComponents.CUSTOM_DATA,
						entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY,
						_tag -> _tag.putDouble(_tagName, _tagValue));
			}
			// The completion notice is sent only from the server side, as a chat line rather than
			// the action bar because the second argument is false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5df2\u5b8c\u6210\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"),
						false);
			// Rewards are granted on whichever side runs the call. giveItemToPlayer inserts into
			// the player's inventory and drops whatever does not fit.
			if (entity instanceof Player _player) {
				// A new stack defaults to a count of 1, so setCount raises it to 2 before the
				// stack is handed over; the copy is another fresh stack of the same item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The second reward is a single item, built and granted the same way as the first.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_LIN_YUE_GU.get())
						.copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The marker objective is looked up by name and created on first use, so the score
				// can be set even on a scoreboard that lacks it.
				Objective _so = _sc.getObjective("\u53e4\u6708\u6447\u5149");
				// A created objective uses the dummy criterion, integer rendering, display
				// auto-update on and no number format.
				if (_so == null)
					_so = _sc.addObjective("\u53e4\u6708\u6447\u5149", ObjectiveCriteria.DUMMY, Component.literal("\u53e4\u6708\u6447\u5149"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. It is overwritten with 2 on
				// every completion, not incremented.
				_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set(2);
			}
			// Only the first slot holding 15 is cleared back to 0, scanning renwu1 to renwu5 in
			// order. For example renwu1 = 3 and renwu2 = 15 clears renwu2. Each write to the
			// attachment is followed by markSyncDirty on the same object.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 15) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// The open container is closed last, after the stack, score and slot changes are
			// applied.
			if (entity instanceof Player _player)
				_player.closeContainer();
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// Here the container closes before the slot search, so it closes even when every slot
			// is taken and only the full notice follows. Acceptance never changes rwdh, so it
			// stays at 1 or more afterwards.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Accept the task into the first free slot and remember where it was taken
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				// The first free slot is renwu1. The five arms below differ only in the slot field
				// they write and the digit inside their position objective names.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"), false);
				{
					// Writing 15 marks this slot as holding the quest. The hand-in branch will
					// clear it later, and until then calls without a qualifying item reach the
					// already-accepted notice.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 15;
					_vars.markSyncDirty();
				}
				{
					// The three position objectives for a slot are created on demand like the
					// marker objective. Each stores one axis of the entity's position at the
					// moment the quest was taken.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The (int) cast truncates toward zero rather than flooring, so X = -3.7 is
					// stored as -3 and 3.7 as 3; every value strictly between -1 and 1 becomes 0.
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a11\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a11\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// Reached only when renwu1 is nonzero and renwu2 is 0. It takes the same steps as
				// the renwu1 arm, using the second set of position objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 15;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a12\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a12\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				// Reached only when renwu1 and renwu2 are both nonzero and renwu3 is 0.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 15;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a13\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a13\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				// Reached only when the first three slots are nonzero and renwu4 is 0.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 15;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a14\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a14\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getZ());
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				// Reached only when the first four slots are nonzero and renwu5 is 0.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u6708\u534e\u5f15\u9053.\u5176\u4e8c"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 15;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807X");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807X"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Y");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Y"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4efb\u52a15\u5750\u6807Z");
					if (_so == null)
						_so = _sc.addObjective("\u4efb\u52a15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4efb\u52a15\u5750\u6807Z"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_so).set((int) entity.getZ());
				}
			} else {
				// Every slot is nonzero and, by this branch's entry test, none holds 15, so the
				// quest cannot be taken. No variable or score changes and rwdh keeps its value.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4efb\u52a1\u5df2\u63a5\u6ee1\uff01\u8bf7\u5148\u5b8c\u6210\u4e4b\u524d\u63a5\u53d6\u7684\u4efb\u52a1\uff01"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// Reached only when no slot holds 15 and rwdh is below 1, because rwdh at 1 or
				// more was taken by the branch above; the <= 1 test therefore never matches
				// exactly 1. For example rwdh 0 becomes 1, and the next call without a qualifying
				// item accepts the quest; rwdh -1 needs two increments first.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached only when some slot already holds 15 and the held item did not qualify, so
			// the notice is the only effect and nothing is changed.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4f60\u5df2\u63a5\u53d6\u6b64\u4efb\u52a1\uff01\u8bf7\u5148\u5b8c\u6210\uff01"), false);
		}
	}
}
