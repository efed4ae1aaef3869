/*
 * Reverts a transformation when the 僵化 score is 0 and zhongzu is 3. In that case the race stored
 * in the 僵尸化前种族 score goes back into zhongzu, all four armor slots are emptied, the 僵化 and 修罗变
 * scores are zeroed and every Pehkui scale type is reset. Two private helpers read and write
 * scoreboard objectives under the entity's scoreboard name. State is shared with other procedures
 * only through those objectives and the player variables.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

public class XiuLuoBian6DangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The same revert as XiuLuoBian5Procedure's second cast: race, armor, scores and scale. When that cast
		// removes the effect itself, it has already restored zhongzu, so nothing runs twice here.
		if (getEntityScore("僵化", entity) == 0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
			// A missing 僵尸化前种族 objective reads as 0, so zhongzu then becomes 0 rather than a
			// remembered race.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu = getEntityScore("僵尸化前种族", entity);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof Player _player) {
				// In the player armor list, index 3 is the head and 0 the feet, which matches the
				// EquipmentSlot order used below for other living entities; the worn armor is
				// deleted, not returned.
				_player.getInventory().armor.set(3, ItemStack.EMPTY);
				_player.getInventory().armor.set(2, ItemStack.EMPTY);
				_player.getInventory().armor.set(1, ItemStack.EMPTY);
				_player.getInventory().armor.set(0, ItemStack.EMPTY);
				_player.getInventory().setChanged();
			} else if (entity instanceof LivingEntity _entity) {
				_entity.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
				_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
				_entity.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
				_entity.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
			}
			// The check above also passes when 僵化 has no objective at all, so this write may be
			// what creates it.
			setEntityScore("僵化", entity, 0);
			setEntityScore("修罗变", entity, 0);
			for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
				type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
				// Every registered scale type is reset, not only those the transformation changed,
				// so any other scaling on the entity is undone too.
				type.getScaleData(entity).resetScale();
			}
		}
	}

	/**
	 * Creates the objective as a dummy with integer display when it is missing, so callers never
	 * need to set it up before writing a score.
	 */
	private static void setEntityScore(String score, Entity entity, int value) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so == null)
			_so = _sc.addObjective(score, ObjectiveCriteria.DUMMY, Component.literal(score), ObjectiveCriteria.RenderType.INTEGER, true, null);
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(value);
	}

	/**
	 * Returns 0 when the objective is missing; when it exists, getOrCreatePlayerScore adds an
	 * entry for the entity if there was none, so even a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
