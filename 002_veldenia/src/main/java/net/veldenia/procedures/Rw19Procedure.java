/*
 * Runs one interaction between an entity and a quest that is tracked as the value 19 in the player
 * variable slots renwu1 to renwu5, and picks one of four outcomes. If the main hand holds exactly
 * one JIU_CHONG item, the quest is completed. Contribution rises, the item is taken, a
 * WEILIANHUAXUEYIGU item is given, a slot holding 19 is cleared, and nearby Renwunpc19Entity
 * instances are removed. Otherwise, when no slot holds 19, the counter rwdh decides between
 * accepting the quest into the first empty slot and just raising rwdh. When a slot does hold 19,
 * the player is told to finish that quest first.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc19Entity;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Rw19Procedure {
	/**
	 * The coordinates x, y, z are used only as the centre of the nearby-entity search on
	 * completion; the positions saved on acceptance come from the entity itself. Chat messages are
	 * sent only on the server side, but the variable changes are not guarded that way.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every branch reads the entity's PLAYER_VARIABLES data, so a null entity ends the call
		// with no effect.
		if (entity == null)
			return;
		// 检查任务条件与物品消耗
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.JIU_CHONG.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)
						.getCount() == 1) {
			// 更新贡献点
			{
				// The completion branch is chosen by the held item alone; it does not first check
				// that any slot holds 19.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The contribution value gains 2 per completion, so a GongXianZhi of 5 becomes 7;
				// markSyncDirty then flags the changed variables for syncing.
				_vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 2;
				_vars.markSyncDirty();
			}
			// 消耗手中物品
			if (entity instanceof Player _player) {
				// The lookup uses the stack held at this moment, which the branch condition
				// requires to be a single JIU_CHONG.
				ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY);
				// At most one item of the same type is removed from the inventory together with
				// the player's own crafting slots, which need not be the main-hand slot itself.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// 给予物品
			if (entity instanceof Player _player) {
                // A new one-item reward stack is built each time and handed to the player through
                // ItemHandlerHelper.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAXUEYIGU.get());
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// 任务完成提示与进度更新
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("已完成任务：城中奇闻.其一(贾)"), false);
			{
				// Only one field changes on _vars; the conditions reread the same attachment for
				// each test.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The slots are checked in order from renwu1 to renwu5, and only the first one
				// holding 19 is reset to 0. If no slot holds 19, which can happen because the item
				// alone opened this branch, no slot changes and the reward has still been given.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 19) {
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 19) {
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 19) {
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 19) {
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 19) {
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// 关闭容器
			if (entity instanceof Player _player)
				_player.closeContainer();
			// NPC对话提示
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("李莫云：那在下就告辞了。"), false);
			// 移除附近NPC实体（非自身）
			{
				// The search box is the single point (x, y, z) inflated by 2 on every side, which
				// makes a 4 by 4 by 4 cube.
				final Vec3 _center = new Vec3(x, y, z);
				// Sorting by squared distance only fixes the order in which entities are visited,
				// because every match below is treated the same way.
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities whose display name text equals this entity's are skipped; the
					// comparison is by string, not by identity.
					if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
						// Of the remaining entities, only Renwunpc19Entity instances are affected,
						// and all of them inside the box are removed, not just the closest.
						if (entityiterator instanceof Renwunpc19Entity) {
							// Discarding happens only on the server side, so a client-side call
							// leaves the entities in place.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						}
					}
				}
			}
		}
		// 任务接取与记录坐标
		else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1) {
			// 关闭容器
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Acceptance needs rwdh of at least 1 and no slot already holding 19. The first slot
			// holding 0 takes 19: for example, renwu1 = 7 and renwu2 = 0 gives renwu2 = 19 and
			// fills the slot 2 objectives. A slot holding any other nonzero value counts as
			// occupied.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其一(贾)"), false);
				// 保存任务坐标
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 19;
					_vars.markSyncDirty();
				}
				{
					// Each axis block fetches its objective by name and, on first use, creates it
					// as a dummy objective with integer rendering and its name as display text.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务1坐标X");
					if (_obj == null) {
						_obj = _sco.addObjective("任务1坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// The score is stored under the entity's scoreboard name. The (int) cast
					// truncates toward zero, so an X of -12.7 is saved as -12 and an X of 12.7 as
					// 12.
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务1坐标Y");
					if (_obj == null) {
						_obj = _sco.addObjective("任务1坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// Same pattern for the Y coordinate of slot 1.
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务1坐标Z");
					if (_obj == null) {
						_obj = _sco.addObjective("任务1坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务1坐标Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// Same pattern for the Z coordinate of slot 1.
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0) {
				// Slot 2 repeats the slot 1 steps with its own objective names, so each slot keeps
				// an independent saved position.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其一(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 19;
					_vars.markSyncDirty();
				}
				{
					// The position objectives for slot 2 are named with the digit 2, which keeps
					// them apart from the other slots' scores for the same player.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务2坐标X");
					if (_obj == null) {
						_obj = _sco.addObjective("任务2坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务2坐标Y");
					if (_obj == null) {
						_obj = _sco.addObjective("任务2坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务2坐标Z");
					if (_obj == null) {
						_obj = _sco.addObjective("任务2坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务2坐标Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0) {
				// Slot 3 is tried only when renwu1 and renwu2 are both nonzero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其一(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 19;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务3坐标X");
					if (_obj == null) {
						_obj = _sco.addObjective("任务3坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务3坐标Y");
					if (_obj == null) {
						_obj = _sco.addObjective("任务3坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务3坐标Z");
					if (_obj == null) {
						_obj = _sco.addObjective("任务3坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务3坐标Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0) {
				// Slot 4 follows the same pattern, reached only when the first three slots are all
				// nonzero.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其一(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 19;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务4坐标X");
					if (_obj == null) {
						_obj = _sco.addObjective("任务4坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务4坐标Y");
					if (_obj == null) {
						_obj = _sco.addObjective("任务4坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务4坐标Z");
					if (_obj == null) {
						_obj = _sco.addObjective("任务4坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务4坐标Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0) {
				// Slot 5 is the last one; if it is also nonzero, none of the slot blocks runs and
				// the player is told that the quest list is full.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其一(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 19;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务5坐标X");
					if (_obj == null) {
						_obj = _sco.addObjective("任务5坐标X", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务5坐标Y");
					if (_obj == null) {
						_obj = _sco.addObjective("任务5坐标Y", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("任务5坐标Z");
					if (_obj == null) {
						_obj = _sco.addObjective("任务5坐标Z", ObjectiveCriteria.DUMMY, Component.literal("任务5坐标Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("任务已接满！请先完成之前接取的任务！"), false);
		}
		// 任务点击次数累加
		else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 19
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1) {
			{
				// This branch is reached only when no slot holds 19 and rwdh is below 1, since any
				// rwdh of 1 or more was taken by the acceptance branch above. A player at rwdh 0
				// therefore goes to 1 on this call and accepts on the next one. A player at rwdh
				// -1 needs two calls before accepting.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// rwdh is only ever increased in this method and is never reset here, so once it
				// reaches 1 every later call with no slot holding 19 goes straight to acceptance.
				_vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("你已接取此任务！请先完成！"), false);
	}
}
