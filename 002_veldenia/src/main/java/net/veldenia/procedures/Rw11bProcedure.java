/*
 * Completes a task for a player whose hcxs score is 1. It closes their open container, gives two
 * stacks of two items, shows three chat messages and plays a sound at (x, y, z), then sets hcxs to
 * 2. The reward branch needs a score of 1 and ends by writing 2, so a second call for the same
 * player does nothing. It also clears the first renwu slot that holds 11, removes nearby
 * Renwunpc11BEntity instances and lowers daode by 25, flagging each change with markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Renwunpc11BEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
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

public class Rw11bProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The menu is closed even when the score check below fails.
		if (entity instanceof Player _player)
			_player.closeContainer();
		// getEntityScore yields 0 when the hcxs objective does not exist, so a player who was
		// never scored is skipped.
		if (getEntityScore("hcxs", entity) == 1) {
			if (entity instanceof Player _entGiveArg) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get()).copy();
				// setCount fixes the amount at 2 before the stack is handed to giveItemToPlayer.
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_entGiveArg, _setstack);
			}
			if (entity instanceof Player _entGiveArg) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get()).copy();
				_setstack.setCount(2);
				ItemHandlerHelper.giveItemToPlayer(_entGiveArg, _setstack);
			}
			{
				// Messages go out only on the server side, and false puts the text in chat rather
				// than the action bar; the three fixed messages arrive in this order.
				final String _displayTxt = "\u5df2\u5b8c\u6210\u4efb\u52a1\uff1a\u9b42\u85cf\u8840\u8a93";
				final boolean _broadcast = false;
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(_displayTxt), _broadcast);
				}
			}
			{
				final String _displayTxt = "\u591c\u65e0\u75d5\uff1a\u7b97\u4f60\u8bc6\u76f8";
				final boolean _broadcast = false;
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(_displayTxt), _broadcast);
				}
			}
			{
				final String _displayTxt = "\u9053\u5fb7\u964d\u4f4e";
				final boolean _broadcast = false;
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(_displayTxt), _broadcast);
				}
			}
			// On the server the sound is played with no excluded player, so nearby clients, this
			// player included, hear it; on a client it plays locally only.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			Entity ent = entity;
			{
				// If the objective is absent it is created as a dummy integer objective, so the
				// score write below has a target.
				Scoreboard _sc = ent.level().getScoreboard();
				Objective _so = _sc.getObjective("hcxs");
				if (_so == null)
					_so = _sc.addObjective("hcxs", ObjectiveCriteria.DUMMY, Component.literal("hcxs"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Writing 2 here blocks repeat rewards, because the branch only runs when the
				// score is 1.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(2);
			}
			// Only the first slot holding 11, checked from renwu1 to renwu5, is reset to 0; if two
			// slots hold 11, the later one stays set.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 11) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 11) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 11) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 11) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 11) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// inflate(14 / 2d) grows the zero-size box by 7 in every direction, giving a
				// 14-block cube centred on (x, y, z); the predicate accepts every entity.
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class,
								new AABB(_center, _center).inflate(14 / 2d),
								e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities that share the player's display name are skipped, and only
					// Renwunpc11BEntity instances are discarded, on the server alone.
					if (!((entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString()))) && entityiterator instanceof Renwunpc11BEntity) {
						if (!entityiterator.level().isClientSide())
							entityiterator.discard();
					}
				}
			}
			{
				// No lower bound is applied: daode 10 becomes -15.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 25;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads a score by scoreboard name and returns 0 when the objective is missing; when the
	 * objective exists, getOrCreatePlayerScore adds an entry for the holder if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
