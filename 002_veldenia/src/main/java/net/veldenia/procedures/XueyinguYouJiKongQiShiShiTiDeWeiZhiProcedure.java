/*
 * Handles one use of a held item stack that works in two stages. With GUCAIXIANXUE in the offhand,
 * one is eaten to restore 2 points of the stack's durability. Otherwise each use costs 16
 * durability and raises the entity's "血印蚣" score. Once that score reaches 20, and zhenyuan covers
 * the cost and "血印蚣cs" is at most 10, zhenyuan is spent, a cooldown starts, the score resets,
 * "血印蚣cs" goes up by one and the dao values change. Scores live on the level scoreboard under the
 * entity's scoreboard name, while the numbers live in PLAYER_VARIABLES.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XueyinguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the offhand is checked. A non-living entity yields the empty stack, whose item
		// never matches, so it goes to the else branch.
		if (((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() ? true : false) == true) {
			// Lowering the damage value restores durability, so each offhand item repairs 2
			// points.
			itemstack.setDamageValue((itemstack.getDamageValue() - 2));
			(entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound is sent to nearby players, and on the client only this
			// client hears it.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no GUCAIXIANXUE was used above, so using up the last one does not
		// also run this branch.
		else if (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() ? true : false) == false) {
			// A missing objective reads as 0 here and is created at the first increment below.
			if (getEntityScore("血印蚣", entity) < 20) {
				// Durability loss is applied only on a ServerLevel.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(16, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("血印蚣");
					if (_so == null)
						_so = _sc.addObjective("血印蚣", ObjectiveCriteria.DUMMY, Component.literal("血印蚣"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is read again and written back plus one, so the 20th use (19 to
					// 20) goes straight on to the release check below in the same call.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("血印蚣", entity) + 1);
				}
			}
			// Cost is 136000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96); with jieduan 1 and
			// zhuanshu 2 this is 2^9 = 512, 512*2*3/96 = 32, so the cost is 4250. With zhuanshu 0
			// the divisor is 0.0, the cost is infinite and the check fails for any finite
			// zhenyuan. Allowing "血印蚣cs" up to 10 before its increment permits 11 releases.
			if (getEntityScore("血印蚣", entity) >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 136000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
					&& getEntityScore("血印蚣cs", entity) <= 10) {
				{
					net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(net.veldenia.network.VeldeniaModVariables.PLAYER_VARIABLES);
					// Recomputes the same cost as the check above, so the two formulas must stay
					// identical for the check to match what is taken.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 136000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					// Marks the variables to be synced after the change.
					_vars.markSyncDirty();
				}
				// Passes 1200 as the cooldown length for this item stack.
				GuChongCDProcedure.execute(entity, itemstack, 1200);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("血印蚣");
					if (_so == null)
						_so = _sc.addObjective("血印蚣", ObjectiveCriteria.DUMMY, Component.literal("血印蚣"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Setting the score to 0 restarts the 20-use charging stage.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("血印蚣cs");
					if (_so == null)
						_so = _sc.addObjective("血印蚣cs", ObjectiveCriteria.DUMMY, Component.literal("血印蚣cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("血印蚣cs", entity) + 1);
				}
				{
					net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(net.veldenia.network.VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao + 30;
					_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 3;
					_vars.markSyncDirty();
				}
				// liupai_xuedao grows by 0.3 only when zhuanshu is exactly 3.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(net.veldenia.network.VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.3;
						_vars.markSyncDirty();
					}
				}
				// Mth.nextInt includes both bounds, so the bonus XUESHUGU comes with a 1 in 5
				// chance. giveItemToPlayer drops it at the player if it does not fit.
				if (Mth.nextInt(RandomSource.create(), 1, 5) == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.XUESHUGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's value under the named objective, or 0 when the objective does not
	 * exist. getOrCreatePlayerScore adds a zero entry if the holder has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
