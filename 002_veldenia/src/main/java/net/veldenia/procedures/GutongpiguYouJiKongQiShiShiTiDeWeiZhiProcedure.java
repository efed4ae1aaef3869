/*
 * Consumes or restores an item's durability depending on whether the off-hand holds a copper
 * block, and pays out on a scoreboard-counted cycle. A copper block in the off-hand is eaten to
 * repair 8 damage. Otherwise the item is worn by 8 and the "古铜皮蛊" counter rises. At 20, with
 * enough zhenyuan and a "古铜皮蛊sy" count of at most 10, the counter resets and rewards, a zhenyuan
 * cost and GuChongCDProcedure with 800 apply. getEntityScore reads scores, and each write first
 * creates its objective if it is missing.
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

public class GutongpiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities read an empty off-hand, so they always take the else-if branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.COPPER_BLOCK.asItem()) == true) {
			// Lowering the damage repairs the stack, e.g. 30 becomes 22; the copper block is then
			// taken from the live off-hand stack.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no copper block was used above, so using the last one does not also
		// run this branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.COPPER_BLOCK.asItem()) == false) {
			// Below 20, each call wears the item by 8 and adds 1, so a missing objective, read as
			// 0, needs 20 calls to reach the threshold.
			if (getEntityScore("古铜皮蛊", entity) < 20) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("古铜皮蛊");
					if (_so == null) {
						_so = _sc.addObjective("古铜皮蛊", ObjectiveCriteria.DUMMY, Component.literal("古铜皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
							.set((getEntityScore("古铜皮蛊", entity) + 1));
				}
			}
			// The counter is re-read after the increment, so the call that lifts it from 19 to 20
			// can pay out at once. The cost is 1536000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3
			// / 96) in doubles: jieduan 2 and zhuanshu 2 give 1024 * 6 / 96 = 64, so the cost is
			// 24000. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so the check
			// fails.
			if (getEntityScore("古铜皮蛊", entity) >= 20
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))
					&& getEntityScore("古铜皮蛊sy", entity) <= 10) {
				GuChongCDProcedure.execute(entity, itemstack, 800);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("古铜皮蛊");
					if (_so == null) {
						_so = _sc.addObjective("古铜皮蛊", ObjectiveCriteria.DUMMY, Component.literal("古铜皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Resetting to 0 means another 20 wearing calls are needed before the next
					// payoff.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("古铜皮蛊sy");
					if (_so == null) {
						_so = _sc.addObjective("古铜皮蛊sy", ObjectiveCriteria.DUMMY, Component.literal("古铜皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
							.set((getEntityScore("古铜皮蛊sy", entity) + 1));
				}
				// The two additions give 15.4 per payoff, e.g. 100 becomes 115.4.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 15;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 0.4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null) {
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
							.set((getEntityScore("smz", entity) + 80));
				}
				{
					Entity _ent = entity;
					// Only the server runs the command, at the entity's position with permission
					// level 4, so ~ ~ ~ resolves to the entity; it spawns 50 yellow dust
					// particles.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _servel ? _servel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
										_ent.level().getServer(), _ent),
								"particle minecraft:dust 1 1 0 1 ~ ~ ~ 2 2 2 1 50");
					}
				}
				// This is the same cost the check compared against, so zhenyuan does not drop
				// below 0 from this step.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * Returns 0 without creating anything when the objective is missing; for an existing
	 * objective, getOrCreatePlayerScore adds an entry if the entity has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}
