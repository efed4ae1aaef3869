/*
 * Handles one use of an item in one of two ways, depending on whether the entity holds an iron
 * block in its offhand. With an iron block, it spends one block to repair the used stack by 8
 * damage and plays an eating sound. Otherwise it charges a per-entity counter kept in the "钢筋蛊"
 * scoreboard objective, and each charge below 20 also costs 8 durability on the server. When the
 * counter reaches 20, zhenyuan covers the cost and "钢筋蛊sy" is at most 10, the charge is released:
 * cooldown, sound, particles, counter reset, zhenyuan spent, daohen_jindao and "smz" raised.
 * Scores are read through getEntityScore, and each write creates its objective on demand.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class GanjinguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as holding ItemStack.EMPTY, so it never takes this branch.
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem())) == true) {
			// Lowering the damage value by 8 gives back 8 points of durability; the offhand stack
			// is shrunk on the next line to pay for it.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player sends the sound to all nearby clients; the
					// client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no iron block was used above, so using up the last one does not also
		// go on to the charging branch.
		else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem())) == false) {
			// Charging step. Example: at score 19 the stack takes 8 damage and the score becomes
			// 20, so the release check below passes in this same call if the other conditions
			// hold.
			if (getEntityScore("钢筋蛊", entity) < 20) {
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("钢筋蛊");
					if (_so == null)
						_so = _sc.addObjective("钢筋蛊", ObjectiveCriteria.DUMMY, Component.literal("钢筋蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("钢筋蛊", entity) + 1));
				}
			}
			// Cost = 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example,
			// jieduan 2 and zhuanshu 2 give 2^10 = 1024, then 1024*2*3/96 = 64, so the cost is
			// 24000. With zhuanshu 0 the divisor is 0, the double cost is Infinity, and the check
			// fails for any finite zhenyuan.
			if ((getEntityScore("钢筋蛊", entity) >= 20) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
					+ (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) && (getEntityScore("钢筋蛊sy", entity) <= 10))) {
				GuChongCDProcedure.execute(entity, itemstack, 600);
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
					Objective _so = _sc.getObjective("钢筋蛊");
					if (_so == null)
						_so = _sc.addObjective("钢筋蛊", ObjectiveCriteria.DUMMY, Component.literal("钢筋蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Resetting to 0 means 20 more charging uses are needed before the next
					// release.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("钢筋蛊sy");
					if (_so == null)
						_so = _sc.addObjective("钢筋蛊sy", ObjectiveCriteria.DUMMY, Component.literal("钢筋蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Counts releases; once this passes 10, the condition above blocks further
					// releases.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("钢筋蛊sy", entity) + 1));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Adds 12, then the next line adds 0.4, each time reading daohen_jindao back
					// from getData.
					_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 12;
					_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 0.4;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The command runs only on the server, from a source at the entity's position
					// with permission level 4, so the ~ ~ ~ coordinates centre the 50 dust
					// particles on the entity.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								("particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50"));
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost the release check compared against, so zhenyuan does
					// not go below 0 here.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- (1536000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// A "铁骨蛊sy" score of exactly 1 adds 120 to "smz"; any other value, including 0
				// from a missing objective, adds 80.
				if (getEntityScore("铁骨蛊sy", entity) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 120));
					}
				} else {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 80));
					}
				}
			}
		}
	}

	/**
	 * Reads a score without creating the objective: a missing objective gives 0, and
	 * getOrCreatePlayerScore adds an entry when the objective exists but the entity has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
