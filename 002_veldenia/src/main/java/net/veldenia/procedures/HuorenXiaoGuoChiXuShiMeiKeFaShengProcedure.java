/*
 * Runs one pass of an ongoing status on a non-null entity. When the entity lacks JINFEI and holds
 * enough jingli, player flight is tied to having HUOREN, and while the block underneath is air a
 * scoreboard counter paces a jingli charge. After that, every call spawns flame and lava
 * particles, refreshes speed, jump and fire-resistance effects, adds jingli and zhenyuan, and
 * strips six effects. Player data is read and written through getData with PLAYER_VARIABLES, and
 * markSyncDirty follows the changes. getEntityScore reads the counter without creating its
 * objective, while the writes create that objective on demand.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HuorenXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The negated pattern is also true for entities that are not LivingEntity, so only a
		// living entity carrying JINFEI is excluded. The cost is 6 / (1 + liupai_feixingdao): a
		// value of 0 gives 6, 1 gives 3 and 2 gives 2. The counter branch below deducts the same
		// expression.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JINFEI))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 6 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao))) {
			if (entity instanceof Player _player)
				_player.getAbilities().flying = ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.HUOREN)) ? 1 : 0) == 1;
			if (entity instanceof Player _player)
				_player.onUpdateAbilities();
			// Air at y - 1 means no block sits directly under the entity, and the charging steps
			// run only in that case.
			if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
				if (world instanceof ServerLevel _level) {
					// Runs only on the server, from the given position at permission level 4, with
					// command output suppressed.
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minecraft:dust 1 0 0 1 ~ ~ ~ 0.2 0.2 0.2 1 10");
				}
				// The counter paces the charge: from 0 it rises by one per airborne call until it
				// reads 25, and the next call resets it to 0 and deducts the cost, so one charge
				// falls every 26 airborne calls. A missing objective reads as 0.
				if (getEntityScore("\u706B\u4EBA\u6D88\u8017\u7CBE\u529B", entity) >= 25) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _name = "\u706B\u4EBA\u6D88\u8017\u7CBE\u529B";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli
							- 6 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				} else {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _name = "\u706B\u4EBA\u6D88\u8017\u7CBE\u529B";
						Objective _so = _sc.getObjective(_name);
						if (_so == null)
							_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal(_name), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The objective exists by the time getEntityScore is called here, so the
						// stored value is the previous score plus one.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u706B\u4EBA\u6D88\u8017\u7CBE\u529B", entity) + 1));
					}
				}
			}
		}
		// Everything from here on runs on every call, whether or not the branch above ran.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.FLAME, x, y, z, 35, 0.5, 1, 0.5, 0.1);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.LAVA, x, y, z, 1, 0.2, 1, 0.2, 0.1);
		// Each effect lasts 60 ticks, with the ambient and visible flags both false, and is
		// applied only server-side. The amplifier is 5 for speed and 3 for jump and fire
		// resistance.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 5, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 3, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 3, false, false));
		// jingli grows by 1 and zhenyuan by 0.1 on every call, so the periodic airborne charge is
		// set against these steady gains.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 1;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 0.1;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// These six removals repeat on every call, so none of these effects outlasts a pass of
		// this procedure.
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(VeldeniaModMobEffects.LLIUXUE);
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(VeldeniaModMobEffects.HHANLENG);
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(MobEffects.DIG_SLOWDOWN);
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(VeldeniaModMobEffects.CHENMO);
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(VeldeniaModMobEffects.CHENMO_2);
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.removeEffect(MobEffects.WEAKNESS);
	}

	/**
	 * Returns the entity's score for the named objective, or 0 when that objective does not exist.
	 * It never creates the objective, though getOrCreatePlayerScore may add an entry for the
	 * holder.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
