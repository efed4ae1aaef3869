/*
 * Runs one step of a quest flow that uses five per-player slots, renwu1 to renwu5, where the value
 * 20 marks this quest. The entity's main-hand item and its PLAYER_VARIABLES attachment pick one of
 * four outcomes. Holding exactly one YEWUHENWEIZHIZUOBIAO hands the quest in: it adds 2 to
 * GongXianZhi, takes that item, gives a fixed set of items, resets the first slot at 20 and
 * removes nearby Renwunpc20Entity instances. Otherwise, if no slot is at 20, an rwdh of at least 1
 * puts the quest into the first free slot and records the entity's truncated coordinates on the
 * scoreboard, while a lower rwdh only raises rwdh. In the remaining case only a message is sent;
 * every message goes out on the server side only.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc20Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only the static entry point and keeps no state of its own, so every call is decided by the
 * attachment and the scoreboard.
 */
public class Rw20Procedure {
	/**
	 * The world and x, y, z are used only as the centre of the entity sweep after a hand-in.
	 * Scoreboard writes use the entity's own level and position instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity makes the call do nothing.
		if (entity == null)
			return;
		// A non-living entity is tested against ItemStack.EMPTY, so it never takes this branch.
		// The count must be exactly 1: a stack of 2 falls through to the branches below.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YEWUHENWEIZHIZUOBIAO.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount() == 1)) {
			{
				// Reads the current value and stores it plus 2, for example 5 becomes 7. Each
				// write in this file is followed by markSyncDirty on the same variables object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 2;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				// Captures the main-hand stack before any rewards are given. The predicate
				// compares item type only, at most one item is removed, and the player's crafting
				// slots are searched as well.
				ItemStack _stktoremove = (entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMainHandItem() : ItemStack.EMPTY);
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Each reward is a new stack of count 1. giveItemToPlayer puts it in the
				// inventory, or drops it at the player when there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HE_HUN_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Second reward item, given the same way.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUABAIGUIYEXINGGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Third reward item, given the same way.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUN_BAO_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// This item is given here and again in the next block, so the player receives two
				// of it.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Second copy of the item from the previous block.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// This item is also given twice, here and in the next block.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Second copy of the item from the previous block.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The isClientSide check sends the message once, from the server; false sends it to
			// chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
			// Only the first slot holding 20 is reset, checked in order 1 to 5. If slots 2 and 4
			// both hold 20, only slot 2 goes back to 0. If no slot holds 20, no slot changes, but
			// the rewards above have still been given.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// Closes whatever menu the player has open once the state changes are done.
			if (entity instanceof Player _player)
				_player.closeContainer();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal("\u7389\u65E0\u7F3A\uFF1A\u65B9\u4F4D\u5DF2\u660E\uFF0C\u5927\u6069\u4E0D\u8A00\u8C22\u3002\u5F85\u4E86\u7ED3\u6B64\u4E8B\uFF0C\u8BF7\u518D\u6765\u5BFB\u6211\u3002\u53E6\u6709\u8981\u4E8B\u76F8\u6258\u3002"), false);
			{
				// The zero-size box around (x, y, z) is widened by 2 on every axis. A centre of
				// (10, 64, 10) gives a box from 8 to 12, 62 to 66 and 8 to 12.
				Vec3 _center = new Vec3(x, y, z);
				// Collects every entity type in the box and sorts it nearest first by squared
				// distance to the centre.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Entities whose display-name string equals the caller's are skipped, which
					// always excludes the caller itself.
					if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
						if (entityiterator instanceof Renwunpc20Entity) {
							// Removal happens only on the server side; a client-side call skips
							// the discard.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						}
					}
				}
			}
		} else if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 20)
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1) {
			// Reached only when the hand check failed, no slot holds 20 and rwdh is at least 1.
			// Any open menu is closed before a slot is chosen.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Takes the first slot still at 0, in order 1 to 5. For example, with renwu1 at 7 and
			// renwu2 at 0, slot 2 is used and its objectives are written.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Writing 20 marks the slot, which later sends calls to the hand-in check or
					// the final message.
					_vars.renwu1 = 20;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// Looks up the slot-1 objective with suffix X. If it is missing, it is created
					// as a dummy objective rendered as an integer, then the entity's score in it
					// is set. The (int) cast truncates toward zero: 12.9 becomes 12 and -3.7
					// becomes -3.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807X") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807X")).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					// Same lookup-or-create for the slot-1 objective with suffix Y, storing the
					// truncated height.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807Y") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807Y")).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					// Same for the slot-1 objective with suffix Z.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807Z") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A11\u5750\u6807Z")).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0) {
				// Slot 2 is used only when renwu1 is nonzero; the steps match slot 1 but use the
				// slot-2 objectives.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Marks slot 2 with 20.
					_vars.renwu2 = 20;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// Stores the truncated X in the slot-2 objective, creating it first if
					// missing.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807X") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807X")).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Y for slot 2.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807Y") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807Y")).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Z for slot 2.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807Z") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A12\u5750\u6807Z")).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0) {
				// Slot 3 is used only when slots 1 and 2 are nonzero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Marks slot 3 with 20.
					_vars.renwu3 = 20;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// Stores the truncated X in the slot-3 objective, creating it first if
					// missing.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807X") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807X")).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Y for slot 3.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807Y") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807Y")).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Z for slot 3.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807Z") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A13\u5750\u6807Z")).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0) {
				// Slot 4 is used only when slots 1 to 3 are nonzero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Marks slot 4 with 20.
					_vars.renwu4 = 20;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// Stores the truncated X in the slot-4 objective, creating it first if
					// missing.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807X") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807X")).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Y for slot 4.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807Y") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807Y")).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Z for slot 4.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807Z") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A14\u5750\u6807Z")).set((int) entity.getZ());
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0) {
				// Slot 5 is the last candidate, used when slots 1 to 4 are nonzero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u62A5\u8E2A\u8FFD\u51F6"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Marks slot 5 with 20.
					_vars.renwu5 = 20;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// Stores the truncated X in the slot-5 objective, creating it first if
					// missing.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807X") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807X")).set((int) entity.getX());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Y for slot 5.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807Y") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807Y")).set((int) entity.getY());
				}
				{
					Entity _ent = entity;
					// Stores the truncated Z for slot 5.
					_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
							_ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807Z") == null
									? _ent.level().getScoreboard().addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"),
											ObjectiveCriteria.RenderType.INTEGER, true, null)
									: _ent.level().getScoreboard().getObjective("\u4EFB\u52A15\u5750\u6807Z")).set((int) entity.getZ());
				}
			} else {
				// Every slot is nonzero and none is 20, so nothing is written and only a message
				// is sent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 20)
				&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 20)
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1) {
			{
				// An rwdh of exactly 1 is taken by the branch above, so this runs only when rwdh
				// is below 1. An rwdh of 0 becomes 1, and the next call with no slot at 20 accepts
				// the quest.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when some slot already holds 20 but the hand check failed; no state changes
			// and only a message is sent.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
		}
	}
}
