/*
 * Handles a right-click in the air with the item. If the entity lacks the CHENMO effect and its
 * zhenyuan covers a cost derived from jieduan and zhuanshu, it sets jieduan to 5 under
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN or to 4 otherwise. It then clears yali, plays a sound and
 * particles, removes one SHI_QIAO_GU and deducts the cost. Finally it plays the cuidongguchong2
 * animation, sets the zhneyuanhuifu score to 1 and sets shiqiao. Every step reads and writes the
 * same PlayerVariables attachment, and the cost is fixed before jieduan changes, so the amount
 * deducted equals the amount checked.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * 使用蚀窍蛊右击空气时执行的过程。
 * 功能：真元足够且未被沉默时，调整玩家阶段、重置压力、消耗一个蚀窍蛊和真元，并设置相关标记。
 */
public class ShiQiaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * 主方法，由游戏事件触发。
	 * @param world 世界访问器
	 * @param x, y, z 实体的位置
	 * @param entity 触发事件的实体（使用物品的玩家）
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity does nothing, since every later step reads the entity's attachment.
		if (entity == null)
			return;

		// 条件判断：当实体没有“沉默”效果，并且玩家的真元足够时，才执行后续操作。
		// 这是一个真元消耗判断，确保玩家有能力施展此技能。
		if ((!(entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 38400.0D
						/ (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0))) {
			// The cost is 38400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), taken from the
			// values before any change. For zhuanshu 1 and jieduan 1 the divisor is 2^5 * 1 * 3 /
			// 96 = 1, so the cost is 38400. For zhuanshu 2 and jieduan 1 it is 2^9 * 2 * 3 / 96 =
			// 32, so the cost is 1200. With zhuanshu 0 the divisor is 0 and the cost is positive
			// infinity, so the check above passes only for an infinite zhenyuan.
			final double _cost = 38400.0D
					/ (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
			// --- 第一部分：处理“九虫金莲真元”状态下的实体 ---
			// 这部分逻辑针对拥有该效果的玩家，将阶段设为5。
			if (entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
				// 转数保持不变，只修改阶段
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0D) {
					{
						// Writing zhuanshu back to its own value leaves it unchanged, so the three
						// checks in this branch match at most once. A zhuanshu other than 1, 2 or
						// 3 leaves jieduan as it was, while every later step still runs.
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 1.0D;
						_vars.jieduan = 5.0;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0D) {
					{
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 2.0D;
						_vars.jieduan = 5.0;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0D) {
					{
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 3.0D;
						_vars.jieduan = 5.0;
						_vars.markSyncDirty();
					}
				}
			}
			// --- 第二部分：处理普通状态下的实体 ---
			// 同样保持转数，将阶段设为4。
			else {
				// Each stage halves the cost, so stage 4 here costs twice what stage
				// 5 costs under the effect. For zhuanshu 1 that is 4800 against 2400.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0D) {
					{
						// This is the same pattern as the effect branch but with jieduan 4, and
						// zhuanshu is rewritten to the value it already had.
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 1.0D;
						_vars.jieduan = 4.0;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0D) {
					{
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 2.0D;
						_vars.jieduan = 4.0;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0D) {
					{
						final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 3.0D;
						_vars.jieduan = 4.0;
						_vars.markSyncDirty();
					}
				}
			}

			// --- 第三部分：更新玩家压力值 ---
			// 将玩家的“yali”（压力）值重置为0。
			{
				final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// yali is cleared on every use that passed the check, whichever branch set
				// jieduan.
				_vars.yali = 0.0D;
				_vars.markSyncDirty();
			}

			// --- 第四部分：音效与粒子 ---
			// 播放催动蛊虫的音效，给予玩家反馈。
			if (world instanceof Level _level) {
				// On the server a null player sends the sound to all nearby players without
				// excluding anyone. On the client it is played only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// 在实体位置生成白色粒子效果。
			{
				Entity _ent = entity;
				// The particle command runs only on the server, at permission level 4 with the
				// entity as source, so ~ ~1 ~ is one block above its position. It spawns 100 white
				// dust particles of scale 1, spread 0.2, 1, 0.2.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"particle minecraft:dust 1 1 1 1 ~ ~1 ~ 0.2 1 0.2 1 100");
				}
			}

			// --- 第五部分：消耗物品 ---
			// 从玩家背包中移除一个蚀窍蛊。
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_QIAO_GU.get());
				// A limit of 1 removes at most one SHI_QIAO_GU, matched by item only, from the
				// inventory or the crafting grid. The count it returns is not used, so the steps
				// after it run either way.
				_player.getInventory().clearOrCountMatchingItems(
						p -> _setstack.getItem() == p.getItem(),
						1,
						_player.inventoryMenu.getCraftSlots());
			}

			// --- 第六部分：消耗真元 ---
			// 按检查时的阶段和转数计算消耗，从玩家身上扣除真元。
			{
				final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This takes the cost that was checked, computed before jieduan was changed.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- _cost;
				_vars.markSyncDirty();
			}

			// --- 第七部分：动画与状态标记 ---
			// 播放“cuidongguchong2”动画：客户端直接播放，服务端发送给同维度的玩家。
			if (world.isClientSide()) {
				// On the client the animation starts directly for this entity.
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				// On the server it goes to every player in the entity's dimension, keyed by entity
				// id, and only when the entity is a player.
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(),
								false));
			}
			// 将计分板“zhneyuanhuifu”中该实体的分数设为1，目标不存在时先创建。
			{
				Entity _ent = entity;
				double _amount = 1;
				Entity _scboardEnt = _ent;
				String _scboardObjName = "zhneyuanhuifu";
				Scoreboard _scoreboard = _scboardEnt.level().getScoreboard();
				Objective _scoreboardObj = _scoreboard.getObjective(_scboardObjName);
				// The objective is created as a dummy objective rendered as an integer the first
				// time it is missing; later calls reuse it.
				if (_scoreboardObj == null)
					_scoreboardObj = _scoreboard.addObjective(_scboardObjName, ObjectiveCriteria.DUMMY,
					Component.literal(_scboardObjName),
					ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 1 rather than
				// added to, so repeated uses leave it at 1.
				_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_scboardEnt.getScoreboardName()),
						_scoreboardObj).set((int) _amount);
			}
			// 将玩家的“shiqiao”状态设为true。
			{
				final VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// shiqiao is set last, after the item and the zhenyuan have been taken.
				_vars.shiqiao = true;
				_vars.markSyncDirty();
			}
		}
	}
}
