/*
 * Runs one interaction with the giver of quest 22 and picks one of four outcomes from the entity's
 * PLAYER_VARIABLES attachment and its main-hand item. Holding XUEBAOGU turns the quest in:
 * GongXianZhi rises by 2, one such item is taken, the matching slot is cleared, and a delayed task
 * later swaps nearby Renwunpc22Entity instances for a RENWUNPC_22BOSS. With no slot among
 * renwu1..renwu5 holding 22, rwdh decides between accepting the quest and raising rwdh by one.
 * Accepting writes 22 into the first zero slot, records the entity's position in that slot's
 * scoreboard objectives, and gives one XUEBAOGUGUFANG item. Every change to the attachment is
 * followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.Renwunpc22Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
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
 * Has no fields. All state it reads or writes lives in the entity's PLAYER_VARIABLES attachment,
 * the entity's inventory and the level scoreboard.
 */
public class Rw22Procedure {
	/**
	 * x, y and z set where sounds play, where the cleanup box is centred and where the boss
	 * spawns. The scoreboard branches use the entity's own position instead. A null entity does
	 * nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Turn-in is tested first, so holding the item always wins, whatever rwdh or the slots
		// hold. An empty hand yields ItemStack.EMPTY, whose item never matches, so both tests
		// fail.
		if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEBAOGU.get()
				&& (entity instanceof LivingEntity _livEnt19 ? _livEnt19.getMainHandItem() : ItemStack.EMPTY).getCount() >= 1) {
			{
				// The reward is added without checking that any slot holds 22. Turning in the item
				// pays 2 even if the quest was never accepted.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 2;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEBAOGU.get());
				// Removes at most one item whose type matches, ignoring stack data, searched
				// across the inventory and the crafting grid. It need not be the held stack.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}

			// Chat messages are sent only from the logical server, so a call on both sides shows
			// each message once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("已完成任务：城中奇闻.其三(贾)"), false);

			// On the server, playSound with a null player sends the sound to every nearby player.
			// On the client, playLocalSound plays it only for this client.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
			// The else-if chain clears only the first slot, checked from renwu1 to renwu5, that
			// holds 22. If a duplicate 22 sits in a later slot it stays. If no slot holds 22, none
			// is touched.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 22) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 22) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 22) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 22) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 22) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// Closing any open menu after the item is removed means the player sees the updated
			// inventory once the dialogue ends.
			if (entity instanceof Player _player)
				_player.closeContainer();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("李藏锋:多谢道友帮我如此大忙！但此蛊虫刚刚炼成定是十分饥渴，小友不如再帮我一忙，将此具血身献出好解我燃眉之急啊！"), false);
			// The work is queued with a delay of 20. The lambda captures world, x, y, z and entity
			// from this call and uses them when it runs, not the entity's later position.
			VeldeniaMod.queueServerWork(20, () -> {
				{
					Vec3 _center = new Vec3(x, y, z);
					// A zero-size box at the centre, inflated by 2, spans 2 blocks each way. For x
					// = 10 it runs from 8 to 12 on that axis. The sort by squared distance does
					// not change the result, because every match is handled the same way.
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Entities are skipped by comparing display-name strings. The triggering
						// entity is skipped, and so is any other entity that shares its name.
						if (!((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()))) {
							// Only Renwunpc22Entity instances in a server level are removed. Other
							// entities in the box, including other players, stay.
							if (entityiterator instanceof Renwunpc22Entity && !entityiterator.level().isClientSide())
								entityiterator.discard();
						}
					}
				}
				if (world instanceof ServerLevel _level) {
					// spawn returns null when it fails, so the velocity reset is guarded. Zeroing
					// the delta movement keeps the boss from drifting away from the spawn point.
					Entity entityToSpawn = VeldeniaModEntities.RENWUNPC_22BOSS.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				// The three warden sounds are started in the same tick at one position, so they
				// overlap rather than play in sequence.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.agitated")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.angry")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.emerge")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.emerge")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			});
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 22
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 22
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1) {
			// Acceptance is reached only without the held item, with no slot holding 22, and with
			// rwdh at least 1. Because this test precedes the rwdh <= 1 branch, rwdh equal to 1
			// lands here.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// The first slot equal to 0, checked from renwu1 to renwu5, takes the quest. A slot
			// holding any other nonzero id counts as occupied.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其三(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Setting the slot to 22 makes later calls skip this branch and the next.
					// Without the held item they fall through to the already-accepted message.
					_vars.renwu1 = 22;
					_vars.markSyncDirty();
				}
				{
					// Each slot keeps its own X, Y and Z objectives, named by slot number, so one
					// slot's position does not overwrite another's. The objective is created as a
					// dummy integer objective on first use and reused afterwards.
					final String _scoreObjName = "任务1坐标X";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name. The int cast truncates
					// toward zero: 45.9 becomes 45 and -12.7 becomes -12.
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					final String _scoreObjName = "任务1坐标Y";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					final String _scoreObjName = "任务1坐标Z";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其三(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Slot 2 follows the same steps as slot 1, and its coordinates go to the
					// slot-2 objectives.
					_vars.renwu2 = 22;
					_vars.markSyncDirty();
				}
				{
					final String _scoreObjName = "任务2坐标X";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The X, Y and Z values are truncated to int exactly as in slot 1.
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					final String _scoreObjName = "任务2坐标Y";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					final String _scoreObjName = "任务2坐标Z";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其三(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Slot 3 follows the same steps, with the slot-3 objectives.
					_vars.renwu3 = 22;
					_vars.markSyncDirty();
				}
				{
					final String _scoreObjName = "任务3坐标X";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					final String _scoreObjName = "任务3坐标Y";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					final String _scoreObjName = "任务3坐标Z";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其三(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Slot 4 follows the same steps, with the slot-4 objectives.
					_vars.renwu4 = 22;
					_vars.markSyncDirty();
				}
				{
					final String _scoreObjName = "任务4坐标X";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					final String _scoreObjName = "任务4坐标Y";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					final String _scoreObjName = "任务4坐标Z";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("已接取任务：城中奇闻.其三(贾)"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Slot 5 is the last free slot checked. Past it, the quest is refused.
					_vars.renwu5 = 22;
					_vars.markSyncDirty();
				}
				{
					final String _scoreObjName = "任务5坐标X";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore makes the score entry on first write, so no setup is
					// needed before the quest is accepted.
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getX()));
				}
				{
					final String _scoreObjName = "任务5坐标Y";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getY()));
				}
				{
					final String _scoreObjName = "任务5坐标Z";
					Entity _sc = entity;
					Scoreboard _sb = _sc.level().getScoreboard();
					Objective _obj = _sb.getObjective(_scoreObjName);
					if (_obj == null)
						_obj = _sb.addObjective(_scoreObjName, ObjectiveCriteria.DUMMY, Component.literal(_scoreObjName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _obj).set((int) (entity.getZ()));
				}
			} else {
				// Every slot here is nonzero and none holds 22, so all five hold other quests. The
				// return skips the item grant below, and the menu closed earlier stays closed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("任务已接满！请先完成之前接取的任务！"), false);
				return;
			}
			// The recipe item is given once the quest is taken; a refusal (all five slots full)
			// returned above. The rwdh value is left unchanged here.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEBAOGUGUFANG.get());
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops any part that does
				// not fit near the player, so a full inventory still receives the item.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 22
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 22
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1) {
			{
				// Reached only when rwdh is below 1, because 1 and above were taken by the
				// acceptance branch. For example, rwdh 0 becomes 1 on this call, and the next call
				// accepts the quest.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// No message is shown and no menu is closed here, so the only visible effect is
				// the synced rwdh value.
				_vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when some slot already holds 22 and the main hand lacks XUEBAOGU. The player
			// is told to finish the accepted quest, and no state changes.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("你已接取此任务！请先完成！"), false);
		}
	}
}
