/*
 * Handles one use of an item that keeps a charge counter on the scoreboard. With an iron block in
 * the offhand, the use repairs the item and takes one block. Otherwise each use costs 8 durability
 * and raises the objective 精铁皮蛊 until it reaches 20. At 20, the effect fires if the player has
 * enough zhenyuan and 精铁皮蛊sy is at most 10: it starts an 800 cooldown through GuChongCDProcedure,
 * resets the counter and grants rewards. Scores are read through getEntityScore, which treats a
 * missing objective as 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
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

public class JingtiepiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An iron block in the offhand is consumed to repair the item
		if ((((entity instanceof LivingEntity _living) ? _living.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()) == true) {
			// Lowering the damage value by 8 gives back the same 8 points that a plain use takes
			// below.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(((entity instanceof LivingEntity _living) ? _living.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
			if (world instanceof Level _level) {
				// The server plays the sound with a null player, so every nearby client hears it;
				// the client branch only plays it locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							(net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat"))), SoundSource.NEUTRAL, 1,
							(float) 1);
				} else {
					_level.playLocalSound(x, y, z, (net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat"))),
							SoundSource.NEUTRAL, 1, (float) 1, false);
				}
			}
		}
		// This runs only when no iron block was used above, so using a lone one does not also run
		// this branch.
		else if ((((entity instanceof LivingEntity _living) ? _living.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()) == false) {
			// The counter charges only below 20. Once it reaches 20, later uses skip the
			// durability cost until an activation resets it.
			if (getEntityScore("精铁皮蛊", entity) < 20) {
				// Durability is only taken on the server, since hurtAndBreak needs a ServerLevel;
				// the break callback is empty.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("精铁皮蛊");
					// The objective is created on first use, so the first increment reads 0 and
					// stores 1.
					if (_so == null)
						_so = _sc.addObjective("精铁皮蛊", ObjectiveCriteria.DUMMY, Component.literal("精铁皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("精铁皮蛊", entity) + 1));
				}
			}
			// The score is read again after the increment, so the use that lifts it from 19 to 20
			// can fire in the same call. If zhenyuan is short, the score stays at 20 and each
			// later use retries.
			if (getEntityScore("精铁皮蛊", entity) >= 20) {
				// Zhenyuan cost scales with the player's stage and rank
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536e6 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// 精铁皮蛊sy counts activations and is raised only after this check, so values 0
					// to 10 pass and at most 11 activations happen.
					if (getEntityScore("精铁皮蛊sy", entity) <= 10) {
						GuChongCDProcedure.execute(entity, itemstack, 800);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use"))), SoundSource.NEUTRAL, 1,
										(float) 1);
							} else {
								_level.playLocalSound(x, y, z,
										(net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use"))),
										SoundSource.NEUTRAL, 1, (float) 1, false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("精铁皮蛊");
							if (_so == null)
								_so = _sc.addObjective("精铁皮蛊", ObjectiveCriteria.DUMMY, Component.literal("精铁皮蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Resetting to 0 starts a new 20-use charge cycle.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("精铁皮蛊sy");
							if (_so == null)
								_so = _sc.addObjective("精铁皮蛊sy", ObjectiveCriteria.DUMMY, Component.literal("精铁皮蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("精铁皮蛊sy", entity) + 1));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This block and the next one together add 15.4 to daohen_jindao.
							_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 15;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 0.4;
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("smz");
							if (_so == null)
								_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 90));
						}
						{
							final Entity _ent = entity;
							// The command runs only on the server. CommandSource.NULL discards its
							// output, level 4 lets it run whatever the player's own permission,
							// and ~ ~ ~ resolves to the entity's position, giving 50 white dust
							// particles over a 2-block spread.
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost tested above. With jieduan 1 and zhuanshu 1:
							// 2^5 = 32, 32*1*3/96 = 1, so the cost is 1.536e6. With jieduan 0 and
							// zhuanshu 2: 256*2*3/96 = 16, so the cost is 96000. With zhuanshu 0
							// the divisor is 0, the cost is infinite and no finite zhenyuan
							// passes.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 1.536e6 / (Math.pow(2,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the holder's score in the named objective, or 0 when that objective does not exist;
	 * getOrCreatePlayerScore adds an entry of 0 for a holder not yet scored.
	 */
	private static int getEntityScore(String scoreboardName, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(scoreboardName);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}
}
