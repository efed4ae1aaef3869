/*
 * Runs one step for an entity and an item stack, taking one of two branches depending on the
 * offhand item. With an iron block in the offhand, one block is used up to lower the item's damage
 * by 20. Otherwise a per-entity scoreboard counter rises and the item takes damage. Once the
 * counter reaches 10 and zhenyuan covers a cost derived from jieduan and zhuanshu, the counter
 * resets and the entity gets score and player-variable bonuses, at most 100 times as counted by
 * 锻拳蛊cs. Scores are kept under the entity's scoreboard name, and each objective is created on its
 * first write.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DuanquanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity yields an empty stack here, so it always takes the else branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() ? true : false) == true) {
			// setDamageValue clamps to the range 0 to the maximum damage, so damage 15 becomes 0,
			// not -5.
			itemstack.setDamageValue((itemstack.getDamageValue() - 20));
			if (entity instanceof LivingEntity _entGetArmor)
				_entGetArmor.getOffhandItem().shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server sends the sound to every nearby player, and
					// the client plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no iron block was used above, so using the last one does not also run
		// this branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() ? true : false) == false) {
			// Below 50, each call deals 20 damage (server-side only) and adds 1 to the counter. At
			// 50 or more neither happens, so the counter stays there unless a bonus resets it.
			if (getEntityScore("锻拳蛊", entity) < 50) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				Entity ent = entity;
				Scoreboard sc = ent.level().getScoreboard();
				Objective so = sc.getObjective("锻拳蛊");
				if (so == null)
					so = sc.addObjective("锻拳蛊", ObjectiveCriteria.DUMMY, Component.literal("锻拳蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				ScoreAccess sco = sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so);
				sco.set((getEntityScore("锻拳蛊", entity) + 1));
			}
			// The cost is 1.536E6 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For zhuanshu 1
			// and jieduan 0 that is 1.536E6 / 0.5 = 3,072,000, and each extra jieduan halves it.
			// With zhuanshu 0 the divisor is 0.0 and the cost is infinite, so the check fails for
			// any finite zhenyuan.
			if (getEntityScore("锻拳蛊", entity) >= 10
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
					&& getEntityScore("锻拳蛊cs", entity) < 100) {
				GuChongCDProcedure.execute(entity, itemstack, 500);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("锻拳蛊");
					if (so == null)
						so = sc.addObjective("锻拳蛊", ObjectiveCriteria.DUMMY, Component.literal("锻拳蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess sco = sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so);
					// After this reset, the next bonus again needs 10 more calls without an iron
					// block.
					sco.set(0);
				}
				{
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("锻拳蛊cs");
					if (so == null)
						so = sc.addObjective("锻拳蛊cs", ObjectiveCriteria.DUMMY, Component.literal("锻拳蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess sco = sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so);
					sco.set((getEntityScore("锻拳蛊cs", entity) + 1));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES
					);
					_vars.daohen_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + 2;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES
					);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.8;
					_vars.markSyncDirty();
				}
				{
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("gjl");
					if (so == null)
						so = sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess sco = sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so);
					// With 锻拳蛊cs starting at 0, at most 100 bonuses run, adding up to 5,500 to
					// gjl.
					sco.set((getEntityScore("gjl", entity) + 55));
				}
				{
					Entity _ent = entity;
					// Runs only server-side, at permission level 4 with the entity's position as
					// origin, so ~ ~ ~ spawns 50 white dust particles around the entity.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								("particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50"));
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES
					);
					// Deducts the same cost formula the guard checked, recomputed from the current
					// variables.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// 锻拳蛊cs has already been raised, so 攻击距离 gains 4 only on the bonus that takes it
				// from 98 to 99.
				if (getEntityScore("锻拳蛊cs", entity) == 99) {
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("攻击距离");
					if (so == null)
						so = sc.addObjective("攻击距离", ObjectiveCriteria.DUMMY, Component.literal("攻击距离"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess sco = sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so);
					sco.set((getEntityScore("攻击距离", entity) + 4));
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore adds
	 * an entry for an entity that had none, which reads as 0.
	 */
	private static int getEntityScore(String _sbName, Entity _entity) {
		Scoreboard _sc = _entity.level().getScoreboard();
		Objective _so = _sc.getObjective(_sbName);
		if (_so != null) {
			ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so);
			return _sa.get();
		}
		return 0;
	}
}
