/*
 * Puts one entity back to a starting state in four passes that run in a fixed order. First, twelve
 * fields of its attached variables get fixed starting values. Next, a long list of named
 * scoreboard objectives each get a score of 0 for it, and any objective that does not exist yet is
 * created first. Then seven specific mod items are removed from the four armor slots if worn, and
 * last the base value of its ARMOR attribute is set to 0. All of this runs inside one static
 * execute method that keeps no state and returns nothing; a null entity makes the call a no-op,
 * and a non-living entity gets only the variable and scoreboard passes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields and a single static entry point, so calls share nothing through this class;
 * everything a call changes lives on the entity, its level's scoreboard or its equipment.
 */
public class SxProcedure {
	/**
	 * Runs the reset passes strictly top to bottom: attached variables, then scoreboard
	 * objectives, then armor slots, then the ARMOR base value. Nothing is rolled back, so if any
	 * step throws, the steps before it stay applied and the ones after it do not run. Calling it
	 * twice in a row gives the same end state as calling it once, because every write sets a fixed
	 * value.
	 */
	public static void execute(Entity entity) {
		// The guard is needed because the very next step dereferences the entity to read its
		// attached data; with null the method returns before touching any state.
		if (entity == null)
			return;
		// 玩家变量重置
		{
			// The variables object is fetched once and written field by field; all twelve
			// assignments below go to the same object before the single markSyncDirty call at the
			// end of the block.
			var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The first five fields, zishenshijianjiasu through zhoudao_cd_baifenbi, are all set
			// to 1 rather than 0.
			vars.zishenshijianjiasu = 1;
			vars.zhoudao_shijian = 1;
			vars.zhoudao_shijian_baifenbi = 1;
			vars.zhoudao_cd = 1;
			vars.zhoudao_cd_baifenbi = 1;
			// zhongzu and qiyun_shangxian are the only two fields this block sets to 0.
			vars.zhongzu = 0;
			vars.qiyun_shangxian = 0;
			// zuida_hunpo, zuida_jingli, niantou and niantou_zhida are all set to 100, so niantou
			// starts equal to niantou_zhida.
			vars.zuida_hunpo = 100;
			vars.zuida_jingli = 100;
			vars.niantou = 100;
			vars.niantou_zhida = 100;
			// niantou_rongliang alone gets 1000, ten times the 100 given to niantou_zhida just
			// above.
			vars.niantou_rongliang = 1000;
			// Called once, after all twelve assignments, so whatever it triggers sees the complete
			// set of new values rather than a half-written state.
			vars.markSyncDirty();
		}
		// 计分板清零，不存在的计分项先创建
		{
			// Each reset block below copies the entity into a block-local and repeats the same
			// four steps: fetch the scoreboard, look the objective up by name, create it if
			// missing, write 0 for this entity. To add a counter to the reset, copy a whole block
			// and change all three strings in it together.
			Entity _ent = entity;
			// Each block asks the entity's level for its scoreboard again; nothing in this method
			// moves the entity, so every block writes to the same scoreboard as the first one.
			var _sc = _ent.level().getScoreboard();
			// getObjective returns null when no objective has this exact name; matching is on the
			// whole string, so for example "锻拳蛊" and "锻拳蛊cs" further down are two unrelated
			// objectives.
			Objective _obj = _sc.getObjective("去芜存菁蛊");
			// Creating on a miss means the reset does not depend on the objective having been used
			// before in this world; once created here, the objective exists for all other entities
			// as well, with no scores for them.
			if (_obj == null) {
				// New objectives get the DUMMY criterion, so the game itself never changes their
				// scores, an integer render type, the objective name reused as the display title,
				// display auto-update on, and no number format.
				_obj = _sc.addObjective("去芜存菁蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("去芜存菁蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score holder is built from getScoreboardName(), which for a player is the
			// player's name, so a player named player1 gets the entry player1 on this objective.
			// getOrCreatePlayerScore adds that entry if absent, and set(0) then overwrites it, so
			// afterwards the entity holds 0 here whether or not it had a score before.
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Like the first block, this writes 0 even when the entity never had a score on 剑毁蛊,
			// because the score entry is created on demand before set(0).
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑毁蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("剑毁蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑毁蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The lookup name and the creation name must stay identical: Scoreboard.addObjective
			// throws IllegalArgumentException when an objective with that name already exists, and
			// only the null check on the lookup keeps that call away from existing names.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("锻剑蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("锻剑蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("锻剑蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 五转剑眉 here and 四转剑眉 in the next block differ only in their first character and are
			// stored as two separate objectives.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("五转剑眉");
			if (_obj == null) {
				_obj = _sc.addObjective("五转剑眉", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("五转剑眉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("四转剑眉");
			if (_obj == null) {
				_obj = _sc.addObjective("四转剑眉", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("四转剑眉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// set(0) replaces whatever value was stored, so a score of -5 and a score of 250 both
			// end at 0.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("电炼蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("电炼蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("电炼蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// If this block has to create 烛火蛊, only the current entity gets an entry on it; other
			// players show no score there until something else writes one.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("烛火蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("烛火蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("烛火蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 锻拳蛊 and, in the next block, 锻拳蛊cs are reset side by side but looked up
			// independently; zeroing one has no effect on the other.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("锻拳蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("锻拳蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("锻拳蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("锻拳蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("锻拳蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("锻拳蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 剑路, 剑纹, 剑迹 and 剑痕 follow in a row; their order does not affect the result, since
			// each block reads and writes only its own objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑路");
			if (_obj == null) {
				_obj = _sc.addObjective("剑路", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑路"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑纹");
			if (_obj == null) {
				_obj = _sc.addObjective("剑纹", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑纹"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑迹");
			if (_obj == null) {
				_obj = _sc.addObjective("剑迹", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑迹"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑痕");
			if (_obj == null) {
				_obj = _sc.addObjective("剑痕", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑痕"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Zeroing 永久气道增幅 changes only the scoreboard entry; no attribute or attached variable
			// is touched alongside it here.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("永久气道增幅");
			if (_obj == null) {
				_obj = _sc.addObjective("永久气道增幅", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("永久气道增幅"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// From here the list resets objectives in 四/五 pairs that share a suffix after 吞: 剑气,
			// 火气, 血气, 水气, 元气, 力气, 金气, 生气, 运气, and later 晦气.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转剑气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转剑气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转剑气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转剑气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转剑气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转剑气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Within each pair the 四 name comes before the 五 name; swapping them would not change
			// the outcome, since the two blocks share nothing but the scoreboard.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转火气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转火气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转火气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转火气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转火气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转火气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 吞四转血气 and 吞五转血气 are created here if missing, in that order, so on a fresh world they
			// appear in the scoreboard in the order of this list.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转血气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转血气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转血气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转血气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转血气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转血气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// If any block throws, for example from addObjective, the method stops there: earlier
			// objectives stay at 0, and later objectives, the equipment checks and the armor reset
			// are all skipped.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转水气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转水气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转水气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转水气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转水气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转水气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 元气 pair; as with the others, both objectives end at 0 for this entity no matter
			// what values they held before.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转元气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转元气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转元气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转元气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转元气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转元气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 力气 pair is reset here; the 力 names further down, such as 龙力蛊 or 斤力蛊, are
			// separate objectives handled in their own blocks.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转力气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转力气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转力气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转力气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转力气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转力气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 吞四转金气 in this method; the same name comes up again further down.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转金气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转金气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转金气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 吞五转金气; like its 四 partner, the name appears a second time later in
			// the list.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转金气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转金气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转金气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 生气 pair, reset once each in this method.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转生气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转生气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转生气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转生气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转生气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转生气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 吞四转运气; the name appears again a few blocks further down.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转运气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转运气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转运气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 吞五转运气, which is also reset again shortly after.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转运气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转运气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转运气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// By this point 吞四转金气 has already been created or found and set to 0 above, so
			// getObjective returns it, the creation branch is skipped, and this block writes 0 a
			// second time, leaving the score unchanged.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转金气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转金气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转金气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Same as the block above for 吞五转金气: the objective already exists, so only a second
			// write of 0 happens.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转金气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转金气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转金气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 吞四转运气 already holds 0 from its earlier block; this lookup finds it and writes 0
			// again.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转运气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转运气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转运气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 吞五转运气 likewise already holds 0 here, so the result after this block is the same as
			// before it.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转运气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转运气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转运气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 晦气 pair closes the run of 吞 pairs and appears only once in this method.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞四转晦气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞四转晦气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞四转晦气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞五转晦气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞五转晦气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞五转晦气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The only 三转 name among the 吞 objectives; no 四 or 五 counterpart of 吞三转精气 is reset
			// here.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞三转精气");
			if (_obj == null) {
				_obj = _sc.addObjective("吞三转精气", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞三转精气"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The trailing digit is part of the name, so 脑海蛊3 and 脑海蛊4 are two objectives, and an
			// objective named 脑海蛊 without a digit would not be touched.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("脑海蛊3");
			if (_obj == null) {
				_obj = _sc.addObjective("脑海蛊3", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("脑海蛊3"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("脑海蛊4");
			if (_obj == null) {
				_obj = _sc.addObjective("脑海蛊4", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("脑海蛊4"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 二更蛊 and 三更蛊 are reset in consecutive blocks and are independent objectives.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("二更蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("二更蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("二更蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("三更蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("三更蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("三更蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 太素涅槃相 is handled exactly like the 蛊 names; the reset logic does not care what the
			// name contains.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("太素涅槃相");
			if (_obj == null) {
				_obj = _sc.addObjective("太素涅槃相", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("太素涅槃相"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("电疗蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("电疗蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("电疗蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 淬剑蛊 and 淬剑蛊cs, reset in this block and the next, follow the same plain-then-cs
			// pattern as 锻拳蛊 above.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("淬剑蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("淬剑蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("淬剑蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("淬剑蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("淬剑蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("淬剑蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Five consecutive blocks reset 幼学蛊, 知学蛊, 乐学蛊, 好学蛊 and 博学蛊; each ends at 0 for this
			// entity.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("幼学蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("幼学蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("幼学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("知学蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("知学蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("知学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Third of the five 学 names; if it is missing it is created here with the same
			// settings as every other objective in this method.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("乐学蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("乐学蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("乐学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("好学蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("好学蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("好学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Last of the 学 run; after this block all five of those objectives exist and hold 0
			// for the entity.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("博学蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("博学蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("博学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 血印蛊; both it and 血印蛊cs are reset again in the final two blocks of the
			// list.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("血印蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("血印蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("血印蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of 血印蛊cs; the later block for this name finds the objective already
			// present and only writes 0 again.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("血印蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("血印蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("血印蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 无复瞬蛊 stands alone, with no cs or sy companion in this list.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("无复瞬蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("无复瞬蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("无复瞬蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 月道五转 through 月道一转 are reset in descending order over five blocks; each is its own
			// objective, and the order has no effect on the end state.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月道五转");
			if (_obj == null) {
				_obj = _sc.addObjective("月道五转", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月道五转"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月道四转");
			if (_obj == null) {
				_obj = _sc.addObjective("月道四转", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月道四转"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Middle of the 月道 run; a score held here by the entity is cleared independently of
			// the 四转 and 二转 entries beside it.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月道三转");
			if (_obj == null) {
				_obj = _sc.addObjective("月道三转", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月道三转"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月道二转");
			if (_obj == null) {
				_obj = _sc.addObjective("月道二转", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月道二转"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 月道一转 completes the 月道 run; after it all five hold 0 for this entity.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月道一转");
			if (_obj == null) {
				_obj = _sc.addObjective("月道一转", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月道一转"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 吞焕月蛊 and 吞月生蛊 follow the 月道 run but are reset in their own blocks, unrelated to the
			// 吞 pairs above.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞焕月蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("吞焕月蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞焕月蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("吞月生蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("吞月生蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("吞月生蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Here the sy-suffixed name comes before the plain one: 宇增蛊sy, then 宇增蛊; the order
			// within a pair does not change the result.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("宇增蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("宇增蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("宇增蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("宇增蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("宇增蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("宇增蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 宇合蛊sy and 宇合蛊 repeat the sy-first order used for 宇增蛊.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("宇合蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("宇合蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("宇合蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("宇合蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("宇合蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("宇合蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 填肌蛊sy then 填肌蛊, again as two separate objectives.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("填肌蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("填肌蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("填肌蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("填肌蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("填肌蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("填肌蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Only the sy form of 展距蛊 is reset; no plain 展距蛊 appears in this list, so a score
			// under that name, if there is one, keeps its value.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("展距蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("展距蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("展距蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// For 补隙蛊 the plain name is reset first and 补隙蛊sy second, the reverse of the 宇增蛊 and
			// 填肌蛊 pairs.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("补隙蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("补隙蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("补隙蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("补隙蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("补隙蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("补隙蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First of two consecutive blocks for 万砺剑身.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("万砺剑身");
			if (_obj == null) {
				_obj = _sc.addObjective("万砺剑身", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("万砺剑身"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The block above has already created or found 万砺剑身 and zeroed it, so here the lookup
			// succeeds and a second 0 is written with no further effect.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("万砺剑身");
			if (_obj == null) {
				_obj = _sc.addObjective("万砺剑身", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("万砺剑身"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 剑心cs is reset before 剑心, the cs-first order that appears again later for the 力蛊
			// names.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑心cs");
			if (_obj == null) {
				_obj = _sc.addObjective("剑心cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑心cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑心");
			if (_obj == null) {
				_obj = _sc.addObjective("剑心", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑心"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 飞僵 is reset on its own; 僵化, a few blocks down, is a different objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("飞僵");
			if (_obj == null) {
				_obj = _sc.addObjective("飞僵", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 虎骨蛊sy and 金刃虎骨蛊sy share a suffix but are matched as whole strings, so they are two
			// objectives.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虎骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("虎骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虎骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("金刃虎骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("金刃虎骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("金刃虎骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 寿命增加 is cleared on the scoreboard only; no health or other attribute is touched
			// here.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("寿命增加");
			if (_obj == null) {
				_obj = _sc.addObjective("寿命增加", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("寿命增加"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("僵化");
			if (_obj == null) {
				_obj = _sc.addObjective("僵化", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 烈火熊躯 and 玄武重躯 are scoreboard objectives; the armor-slot checks at the end of the
			// method compare items, not these scores, so zeroing them here does not by itself
			// remove any equipment.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("烈火熊躯");
			if (_obj == null) {
				_obj = _sc.addObjective("烈火熊躯", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("烈火熊躯"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 虎皮蛊sy is the only form of that name reset here.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虎皮蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("虎皮蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虎皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("玄武重躯");
			if (_obj == null) {
				_obj = _sc.addObjective("玄武重躯", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("玄武重躯"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Short Latin-letter names such as gjl work exactly like the Chinese ones; only exact
			// string equality decides which objective the lookup finds.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("gjl");
			if (_obj == null) {
				_obj = _sc.addObjective("gjl", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First reset of smz; the same name is reset again much further down.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("smz");
			if (_obj == null) {
				_obj = _sc.addObjective("smz", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 剑脉 is reset here between the smz block and the 龙力蛊 pair.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑脉");
			if (_obj == null) {
				_obj = _sc.addObjective("剑脉", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑脉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 龙力蛊 and 龙力蛊cs start a series of plain-then-cs pairs that runs through 剑伤蛊.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("龙力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("龙力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("龙力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("龙力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("龙力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("龙力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 虎力蛊 pair; both end at 0 regardless of their old values.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虎力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("虎力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虎力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虎力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("虎力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虎力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 铁爪鹰力蛊 and its cs form are created here if missing, in that order.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("铁爪鹰力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("铁爪鹰力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("铁爪鹰力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("铁爪鹰力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("铁爪鹰力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("铁爪鹰力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 剑伤蛊 and 剑伤蛊cs close the plain-then-cs series.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑伤蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("剑伤蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑伤蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("剑伤蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("剑伤蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("剑伤蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// From 钢筋蛊 on, several names come as plain then sy: 钢筋蛊, 精铁皮蛊 and 古铜皮蛊.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("钢筋蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("钢筋蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("钢筋蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("钢筋蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("钢筋蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("钢筋蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 精铁皮蛊 pair, plain first and sy second.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("精铁皮蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("精铁皮蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("精铁皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("精铁皮蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("精铁皮蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("精铁皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 古铜皮蛊 pair, the last of the plain-then-sy run.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("古铜皮蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("古铜皮蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("古铜皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("古铜皮蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("古铜皮蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("古铜皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 无常骨蛊sy and 精铁骨蛊sy appear only in their sy forms here.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("无常骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("无常骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("无常骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("精铁骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("精铁骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("精铁骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 十钧之力蛊 and 十钧之力蛊cs; 一钧之力蛊 further down is a different objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("十钧之力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("十钧之力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("十钧之力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("十钧之力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("十钧之力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("十钧之力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 冰肌蛊sy is reset alone, with no plain 冰肌蛊 in this list.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("冰肌蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("冰肌蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("冰肌蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 体魄蛊使用 and 鬼气蛊使用 use 使用 as part of the name and are reset like any other objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("体魄蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("体魄蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("体魄蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("鬼气蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("鬼气蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("鬼气蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// bpgsy is another short Latin-letter name; it shares no state with the Chinese-named
			// objectives around it.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("bpgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("bpgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("bpgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// From here through 一钧之力蛊 each pair is reset cs first, then the plain name: 烈焰熊力蛊,
			// 狂电狼力蛊, 石龟负力蛊, 青牛劳力蛊, 驰马骏力蛊, 一钧之力蛊.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("烈焰熊力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("烈焰熊力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("烈焰熊力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("烈焰熊力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("烈焰熊力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("烈焰熊力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 狂电狼力蛊 pair, cs form first.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("狂电狼力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("狂电狼力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("狂电狼力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("狂电狼力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("狂电狼力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("狂电狼力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 石龟负力蛊 pair, cs form first.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("石龟负力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("石龟负力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("石龟负力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("石龟负力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("石龟负力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("石龟负力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 青牛劳力蛊 pair, cs form first.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("青牛劳力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("青牛劳力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("青牛劳力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("青牛劳力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("青牛劳力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("青牛劳力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 驰马骏力蛊 pair, cs form first.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("驰马骏力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("驰马骏力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("驰马骏力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("驰马骏力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("驰马骏力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("驰马骏力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 一钧之力蛊 pair ends the cs-first series.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("一钧之力蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("一钧之力蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("一钧之力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("一钧之力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("一钧之力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("一钧之力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 铁骨蛊sy is reset in its sy form only.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("铁骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("铁骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("铁骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// dhgsy is matched as written, lower case included; a differently cased name would be
			// a different objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("dhgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("dhgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("dhgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 鳞甲蛊sy and 玉骨蛊sy, two sy-only names in a row.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("鳞甲蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("鳞甲蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("鳞甲蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("玉骨蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("玉骨蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("玉骨蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 十斤力蛊 and, further down, 斤力蛊 are separate objectives, since lookup is by whole name.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("十斤力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("十斤力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("十斤力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// sjlg follows 十斤力蛊 and is looked up under its own Latin-letter name.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("sjlg");
			if (_obj == null) {
				_obj = _sc.addObjective("sjlg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("sjlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// elgsy is reset before elg; the two are independent objectives.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("elgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("elgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("elgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("elg");
			if (_obj == null) {
				_obj = _sc.addObjective("elg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("elg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// xhgsy, ylgsy and gzgsy are three sy-ending Latin-letter names reset one after
			// another.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("xhgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("xhgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("xhgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("ylgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("ylgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("ylgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("gzgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("gzgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("gzgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// xlg then xlgsy, plain form first.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("xlg");
			if (_obj == null) {
				_obj = _sc.addObjective("xlg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("xlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("xlgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("xlgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("xlgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// jlg and the Chinese 斤力蛊 in the next block are looked up separately, so each needs
			// its own block to be cleared.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("jlg");
			if (_obj == null) {
				_obj = _sc.addObjective("jlg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("jlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("斤力蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("斤力蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("斤力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// hzg then hzgsy.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("hzg");
			if (_obj == null) {
				_obj = _sc.addObjective("hzg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("hzg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("hzgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("hzgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("hzgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// bzg then bzgsy.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("bzg");
			if (_obj == null) {
				_obj = _sc.addObjective("bzg", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("bzg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("bzgsy");
			if (_obj == null) {
				_obj = _sc.addObjective("bzgsy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("bzgsy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// smz was already zeroed earlier in this method, so this block finds the objective and
			// writes 0 again with no visible change.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("smz");
			if (_obj == null) {
				_obj = _sc.addObjective("smz", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 转数 and 阶段 are reset to 0 like the rest; nothing in this method reads them back or
			// sets them to any other starting value.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("转数");
			if (_obj == null) {
				_obj = _sc.addObjective("转数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("转数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("阶段");
			if (_obj == null) {
				_obj = _sc.addObjective("阶段", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("阶段"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// kaiqiao is another Latin-letter objective, zeroed the same way.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("kaiqiao");
			if (_obj == null) {
				_obj = _sc.addObjective("kaiqiao", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("kaiqiao"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 败羽, 鲛尾, 虫豸 and 地狼爪 are reset in four consecutive blocks.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("败羽");
			if (_obj == null) {
				_obj = _sc.addObjective("败羽", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("败羽"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("鲛尾");
			if (_obj == null) {
				_obj = _sc.addObjective("鲛尾", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("鲛尾"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虫豸");
			if (_obj == null) {
				_obj = _sc.addObjective("虫豸", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虫豸"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 地狼爪 ends the run of four; its score is cleared independently of any armor item
			// removed later in this method.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("地狼爪");
			if (_obj == null) {
				_obj = _sc.addObjective("地狼爪", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("地狼爪"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 历战属性 is reset once; 历战鲜血 follows in two consecutive blocks.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("历战属性");
			if (_obj == null) {
				_obj = _sc.addObjective("历战属性", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("历战属性"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// First of two blocks for 历战鲜血.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("历战鲜血");
			if (_obj == null) {
				_obj = _sc.addObjective("历战鲜血", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("历战鲜血"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 历战鲜血 already exists and holds 0 from the block above, so this block writes 0 again
			// and nothing else changes.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("历战鲜血");
			if (_obj == null) {
				_obj = _sc.addObjective("历战鲜血", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("历战鲜血"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 流水蛊次数, 水湾蛊次数, 水体蛊次数 and 血水蛊次数 end in 次数 and are reset in a row, each as its own
			// objective.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("流水蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("流水蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("流水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("水湾蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("水湾蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("水湾蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("水体蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("水体蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("水体蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 血水蛊次数 is the last of that run of four.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("血水蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("血水蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("血水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 五行 on its own is separate from the 五行-suffixed names that follow, such as 金肺蛊五行.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("五行");
			if (_obj == null) {
				_obj = _sc.addObjective("五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Five groups of three follow, one per name: plain, 五行 suffix, sy suffix, for 金肺蛊,
			// 木肝蛊, 水肾蛊, 火心蛊 and 土脾蛊.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("金肺蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("金肺蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("金肺蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 金肺蛊五行 is its own objective, not a sub-score of 金肺蛊 or of 五行.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("金肺蛊五行");
			if (_obj == null) {
				_obj = _sc.addObjective("金肺蛊五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("金肺蛊五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 金肺蛊sy closes the 金肺蛊 group.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("金肺蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("金肺蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("金肺蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 木肝蛊 group starts with its plain name.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("木肝蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("木肝蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("木肝蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("木肝蛊五行");
			if (_obj == null) {
				_obj = _sc.addObjective("木肝蛊五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("木肝蛊五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 木肝蛊sy closes the 木肝蛊 group.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("木肝蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("木肝蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("木肝蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 水肾蛊 group, same three-part pattern.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("水肾蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("水肾蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("水肾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("水肾蛊五行");
			if (_obj == null) {
				_obj = _sc.addObjective("水肾蛊五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("水肾蛊五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("水肾蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("水肾蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("水肾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 火心蛊 group, same three-part pattern.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("火心蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("火心蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("火心蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("火心蛊五行");
			if (_obj == null) {
				_obj = _sc.addObjective("火心蛊五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("火心蛊五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("火心蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("火心蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("火心蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// The 土脾蛊 group is the last of the five.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("土脾蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("土脾蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("土脾蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("土脾蛊五行");
			if (_obj == null) {
				_obj = _sc.addObjective("土脾蛊五行", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("土脾蛊五行"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 土脾蛊sy completes the five groups; after it all fifteen of those objectives exist and
			// hold 0 for the entity.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("土脾蛊sy");
			if (_obj == null) {
				_obj = _sc.addObjective("土脾蛊sy", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("土脾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 虎魄蛊使用, 犬魄蛊使用, 羚魂蛊使用, 熊魂蛊使用 and 狼魂蛊使用 share the 使用 ending and are reset in five
			// consecutive blocks.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("虎魄蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("虎魄蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("虎魄蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("犬魄蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("犬魄蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("犬魄蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("羚魂蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("羚魂蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("羚魂蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("熊魂蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("熊魂蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("熊魂蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 狼魂蛊使用 ends the run of five.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("狼魂蛊使用");
			if (_obj == null) {
				_obj = _sc.addObjective("狼魂蛊使用", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("狼魂蛊使用"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 泉涌命蛊次数, 反水蛊次数 and 食水蛊次数 are three more 次数 names, reset in a row.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("泉涌命蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("泉涌命蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("泉涌命蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("反水蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("反水蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("反水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("食水蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("食水蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("食水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 怒目血眼 is reset on its own between the 次数 names.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("怒目血眼");
			if (_obj == null) {
				_obj = _sc.addObjective("怒目血眼", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("怒目血眼"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 月生蛊次数 is separate from 吞月生蛊 above; the two names differ, so both need their own
			// blocks.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("月生蛊次数");
			if (_obj == null) {
				_obj = _sc.addObjective("月生蛊次数", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("月生蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// 血印蛊cs was already reset near the middle of the list; here the lookup finds it and
			// writes 0 again.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("血印蛊cs");
			if (_obj == null) {
				_obj = _sc.addObjective("血印蛊cs", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("血印蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		{
			// Last scoreboard block: 血印蛊 was also reset earlier, so this only writes 0 again.
			// After it, the method moves on from scores to equipment.
			Entity _ent = entity;
			var _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective("血印蛊");
			if (_obj == null) {
				_obj = _sc.addObjective("血印蛊", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
						Component.literal("血印蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()),
					_obj).set(0);
		}
		// 清除头部的特定装备
		if ((entity instanceof LivingEntity _dyhelmLiv ? _dyhelmLiv.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHONG_ZHI_HELMET.get()) {
			{
				// The head slot is emptied only if it holds CHONG_ZHI_HELMET. The check above
				// reads the slot through LivingEntity and falls back to ItemStack.EMPTY otherwise,
				// whose item is air and cannot equal this mod item, so non-living entities skip
				// the whole block.
				Entity _lvHelm = entity;
				// Players are written through their inventory's armor list, the storage behind a
				// player's armor slots, instead of through setItemSlot.
				if (_lvHelm instanceof Player _player) {
					// new ItemStack(Blocks.AIR) is an empty stack, so writing it removes the
					// helmet outright; the item is not dropped and not moved to the inventory.
					ItemStack _setstack = new ItemStack(Blocks.AIR);
					// Index 3 of the armor list is the head slot; the list runs feet 0, legs 1,
					// chest 2, head 3, and the other three blocks below use the matching indices.
					_player.getInventory().armor.set(3, _setstack);
					// A direct list write does not go through the slot setters, so setChanged is
					// called to mark the inventory as modified.
					_player.getInventory().setChanged();
				} else if (_lvHelm instanceof LivingEntity _entity) {
					// Living entities that are not players are handled with setItemSlot on the
					// head slot, which also takes an empty stack to clear it.
					_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
				}
			}
		}
		// 清除胸部的特定装备
		if ((entity instanceof LivingEntity _dyhelmLiv2 ? _dyhelmLiv2.getItemBySlot(EquipmentSlot.CHEST)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get()
				|| (entity instanceof LivingEntity _dyhelmLiv3 ? _dyhelmLiv3.getItemBySlot(EquipmentSlot.CHEST)
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get()
				|| (entity instanceof LivingEntity _dyhelmLiv4 ? _dyhelmLiv4.getItemBySlot(EquipmentSlot.CHEST)
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUANWUZHONGQU_1_CHESTPLATE.get()
				|| (entity instanceof LivingEntity _dyhelmLiv5 ? _dyhelmLiv5.getItemBySlot(EquipmentSlot.CHEST)
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIEHUOXIONGQU_1_CHESTPLATE.get()) {
			{
				// The chest slot is emptied if it holds any one of four chestplates; the tests are
				// joined with ||, so for a worn XUANWUZHONGQU_1_CHESTPLATE the first two tests
				// fail, the third succeeds, and the fourth is not evaluated. Any other chest item
				// stays in place.
				Entity _lvHelm = entity;
				// Same split as for the head: players through the inventory list, other living
				// entities through setItemSlot.
				if (_lvHelm instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.AIR);
					// Index 2 is the chest slot, matching EquipmentSlot.CHEST used in the branch
					// for other living entities.
					_player.getInventory().armor.set(2, _setstack);
					_player.getInventory().setChanged();
				} else if (_lvHelm instanceof LivingEntity _entity) {
					// For non-players the chest item is replaced by an empty stack and discarded,
					// the same as in the player branch.
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
				}
			}
		}
		// 清除腿部的特定装备
		if ((entity instanceof LivingEntity _dyhelmLiv6 ? _dyhelmLiv6.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAO_WEI_LEGGINGS.get()) {
			{
				// Only JIAO_WEI_LEGGINGS triggers this removal; any other leggings are left on.
				Entity _lvHelm = entity;
				if (_lvHelm instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.AIR);
					// Index 1 is the legs slot, matching EquipmentSlot.LEGS below.
					_player.getInventory().armor.set(1, _setstack);
					_player.getInventory().setChanged();
				} else if (_lvHelm instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
				}
			}
		}
		// 清除脚部的特定装备
		if ((entity instanceof LivingEntity _dyhelmLiv7 ? _dyhelmLiv7.getItemBySlot(EquipmentSlot.FEET)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DI_XIONG_ZHUA_BOOTS.get()) {
			{
				// Only DI_XIONG_ZHUA_BOOTS triggers this removal; any other boots are left on.
				Entity _lvHelm = entity;
				if (_lvHelm instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.AIR);
					// Index 0 is the feet slot, the lowest index in the armor list.
					_player.getInventory().armor.set(0, _setstack);
					_player.getInventory().setChanged();
				} else if (_lvHelm instanceof LivingEntity _entity) {
					// This is the last slot cleared. After it the method sets the ARMOR
					// attribute's base value to 0, but only when the entity has that attribute,
					// since getAttribute would give null otherwise. Only the base changes;
					// modifiers still add on top, so a base of 0 with a +2 modifier still gives 2
					// armor.
					_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
				}
			}
		}
		// 护甲基础值清零
		if (entity instanceof LivingEntity _ent && _ent.getAttributes().hasAttribute(Attributes.ARMOR))
			_ent.getAttribute(Attributes.ARMOR).setBaseValue((double) 0);
	}
}
